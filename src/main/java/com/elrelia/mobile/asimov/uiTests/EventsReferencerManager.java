/*
 * Runs trip-test playback checks: it records detected events into a reference file, loads stored
 * references, compares two of them and writes result files under the TripTests documents folder. A
 * recording goes through initEventsReferenceRecording, then addEvent for each event, then
 * finishRecording. finishRecording writes the file and raises the flag that isTempRefFileDumpReady
 * reports. cancelRecording discards the recording and also the shared instance. The static loaders
 * read JSON from the app assets, the public downloads folder or the temp reference folder, and
 * return null on any exception.
 */
package com.elrelia.mobile.asimov.uiTests;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.PlaybackRefMode;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.SuffixFileFilter;

@SuppressWarnings({"UnusedDeclaration", "TryFinallyCanBeTryWithResources"})
@Instrumented
public class EventsReferencerManager {

    private static final String TAG = EventsReferencerManager.class.getName();

    // Created on the first call to get(). Because cancelRecording clears it, the next get() builds
    // a fresh manager.
    private static EventsReferencerManager instance;

    // The recording in progress. While it is null, addEvent and finishRecording do nothing.
    private EventsReference eventsReference;
    // Becomes true only after finishRecording writes its file successfully. Both
    // initEventsReferenceRecording and cancelRecording reset it to false.
    private AtomicBoolean isDumpReady = new AtomicBoolean(false);

    public static final String TRIP_TEST_RESULT_FILE = "trip_test_results.txt";
    public static final String TRIP_TEST_ROOT_FOLDER = "TripTests";
    public static final String REF_SUB_FOLDER = "Playback References";
    public static final String TEMP_REF_SUB_FOLDER = "Temp Playback References";
    public static final String PLAYBACK_REF_COMPARISON_RESULT_SUB_FOLDER = "Playback References Results";

    public static final String FILE_POSTFIX = ".txt";
    public static final String TEMP_FILE_POSTFIX = "_temp.txt";
    public static final String PLAY_BACK_RESULT_FILE_POSTFIX = "_result.txt";

    // Largest allowed gap between the timestamps of paired events. For example, 10000 against
    // 13400 differs by 3400 and passes, while 10000 against 13600 differs by 3600 and fails.
    public static final int EVENT_TIME_STAMP_DELTA_THRESHOLD = 3500;


    public static EventsReferencerManager get() {
        if (instance == null) {
            instance = new EventsReferencerManager();
        }
        return instance;
    }

    // Reads the asset "playbacks/<name>/<name>.txt". Any failure, including a missing asset or bad
    // JSON, prints the stack trace and returns null. The finally block closes both the reader and
    // the stream, and closeQuietly tolerates them still being null.
    public static EventsReference getEventsReferenceFileFromAssetsFolder(String recordingName){

        InputStream is = null;
        InputStreamReader isr = null;
        Gson gson = null;
        EventsReference eventsReference = null;
        try {
            is = Application.getContextFromApplicationClass().getAssets().open("playbacks/" + recordingName + "/" + recordingName + ".txt");
            isr = new InputStreamReader(is);
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            eventsReference = gson ==null?gson.fromJson(isr, EventsReference.class):GsonInstrumentation.fromJson(gson, isr, EventsReference.class);

        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(isr);
            IOUtils.closeQuietly(is);
        }

        return eventsReference;
    }

    public static EventsReference getEventsReferenceFileFromDocumentsFolder(String name) {

        File recordingFile;
        BufferedReader br = null;
        Gson gson;
        EventsReference eventsReference;
        try {
            // Unlike the other loaders, this one reads from the public downloads folder at
            // "recordings/<name>/<name>.txt" rather than from the TripTests tree.
            recordingFile = SystemUtils.getPublicDownloadsStorageDir("recordings/" + name + "/" + name + EventsReferencerManager.FILE_POSTFIX);
            br = new BufferedReader(new FileReader(recordingFile));
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            eventsReference = gson ==null?gson.fromJson(br, EventsReference.class):GsonInstrumentation.fromJson(gson, br, EventsReference.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(br);
        }

        return eventsReference;
    }

    public static EventsReference getEventsReferenceTempFile(String name) {

        File recordingFile;
        BufferedReader br = null;
        Gson gson;
        EventsReference eventsReference;
        try {
            // Reads the same path that a TempReference-mode recording writes to, so it loads what
            // finishRecording produced in that mode.
            recordingFile = SystemUtils.getPublicDocumentsStorageDir(EventsReferencerManager.TRIP_TEST_ROOT_FOLDER, EventsReferencerManager.TEMP_REF_SUB_FOLDER, name + EventsReferencerManager.TEMP_FILE_POSTFIX);
            br = new BufferedReader(new FileReader(recordingFile));
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            eventsReference = gson ==null?gson.fromJson(br, EventsReference.class):GsonInstrumentation.fromJson(gson, br, EventsReference.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(br);
        }

        return eventsReference;
    }

    // If no recording has been initialised, the event is dropped without any error.
    public void addEvent(EventReferenceEntity event){

        if (eventsReference != null) {
            eventsReference.addEventToEventsList(event);
        }
    }

    public void cancelRecording() {
        eventsReference = null;
        // Callers that still hold this object keep a detached manager, because get() will return a
        // new one.
        EventsReferencerManager.instance = null;
        isDumpReady.set(false);
    }

    public void cleanTempRefFile(String recordingName) {

        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "Elrelia" + "/" + TRIP_TEST_ROOT_FOLDER;

        File dir = new File(filePath, TEMP_REF_SUB_FOLDER);

        // Deletes only that recording's "_temp.txt" file, and the result of delete is ignored.
        File tempFile = new File(dir, recordingName + TEMP_FILE_POSTFIX);
        if(tempFile.exists()){
            tempFile.delete();
        }
    }

    public void cleanTempRefFiles() {

        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "Elrelia" + "/" + TRIP_TEST_ROOT_FOLDER;

        File dir = new File(filePath, TEMP_REF_SUB_FOLDER);

        // The ".txt" suffix also matches "_temp.txt" names, so every temp reference in the folder
        // is removed.
        File[] allTempListOfFiles = dir.listFiles((FilenameFilter)(new SuffixFileFilter(FILE_POSTFIX)));

        // listFiles returns null when the folder does not exist yet
        if (allTempListOfFiles == null) {
            return;
        }

        for(File file : allTempListOfFiles){
            file.delete();
        }
    }

    public void cleanTripTestRootFolder(){
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "Elrelia" + "/" + TRIP_TEST_ROOT_FOLDER;

        try {
            File dir = new File(filePath);

            // Removes the whole TripTests tree, including references, temp references and result
            // files. A failure is only printed.
            FileUtils.deleteDirectory(dir);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // Returns true only when the vsp, the event count and every event pair all match. On success
    // no file is written. An early mismatch writes a plain-text reason, and a mismatch between
    // events writes JSON that marks each event's result.
    public boolean compareReferences(String recordingName, EventsReference refFile, EventsReference tempRefFile ){

        boolean isTestSuccess = true;
        String resultDescription = "";
        if (refFile == null || tempRefFile == null ) {
            isTestSuccess = false;
            resultDescription = "One of the EventsReference objects is null";
        } else {
            // The vsp is checked before the event count, so only the first reason found is
            // reported.
            if (refFile.getVsp() != tempRefFile.getVsp()) {
                resultDescription = "VSPs are not identical. Ref File vsp: " + refFile.getVsp() + " ||| while Temp Ref File vsp: " + tempRefFile.getVsp();
                isTestSuccess = false;
            } else if (refFile.getEvents().size() != tempRefFile.getEvents().size()) {
                resultDescription = "Number of events is not identical. Ref File: " + refFile.getEvents().size() + " ||| while Temp Ref File: " + tempRefFile.getEvents().size();
                isTestSuccess = false;
            }
        }

        if (!isTestSuccess) {
            File recordingFile = SystemUtils.getPublicDocumentsStorageDir(TRIP_TEST_ROOT_FOLDER, PLAYBACK_REF_COMPARISON_RESULT_SUB_FOLDER, recordingName + PLAY_BACK_RESULT_FILE_POSTFIX);
            SystemUtils.writeStringAsFile(resultDescription, recordingFile);
            return false;
        }

        // Built with the no-arg constructor, so its vsp comes from the current configuration, not
        // from either input.
        EventsReference eventsReferenceResult = new EventsReference();

        // Events are paired by index. If one file has an extra event in the middle, the counts
        // differ and the comparison stops at the earlier check. If the counts are equal, every
        // pair is checked.
        for (int i= 0; i < refFile.getEvents().size(); i++) {
            EventReferenceEntity refEvent = refFile.getEvents().get(i);
            EventReferenceEntity tempRefEvent = tempRefFile.getEvents().get(i);
            if (refEvent.getEventType() == tempRefEvent.getEventType() && refEvent.getSeverity() == tempRefEvent.getSeverity() && Math.abs(refEvent.getTimeStamp() - tempRefEvent.getTimeStamp()) <= EVENT_TIME_STAMP_DELTA_THRESHOLD) {
                // This sets the flag on refFile's own entity object, and the same object is added
                // to the result.
                refEvent.setResult(true);
                eventsReferenceResult.addEventToEventsList(refEvent);
            } else {
                refEvent.setResult(false);
                eventsReferenceResult.addEventToEventsList(refEvent);
                // The loop continues after a mismatch, so the result file lists every event with
                // its own flag.
                isTestSuccess = false;
            }
        }

        if (!isTestSuccess) {
            File recordingFile = SystemUtils.getPublicDocumentsStorageDir(TRIP_TEST_ROOT_FOLDER, PLAYBACK_REF_COMPARISON_RESULT_SUB_FOLDER, recordingName + PLAY_BACK_RESULT_FILE_POSTFIX);

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson ==null?gson.toJson(eventsReferenceResult):GsonInstrumentation.toJson(gson, eventsReferenceResult);

            SystemUtils.writeStringAsFile(json, recordingFile);
            return false;
        }
        return true;
    }

    public void dumpResultsToFile(List<TripTestResultEntity> results) {

        // This Gson has no Expose filter, which is harmless here because both fields of
        // TripTestResultEntity carry Expose.
        Gson gson = new GsonBuilder().create();
        String json = gson ==null?gson.toJson(results):GsonInstrumentation.toJson(gson, results);
        File resultsFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "Elrelia" + "/" + TRIP_TEST_ROOT_FOLDER, TRIP_TEST_RESULT_FILE);
        SystemUtils.writeStringAsFile(json, resultsFile);
    }

    public void finishRecording() {

        // Does nothing if no recording was started. If the write fails, it throws and isDumpReady
        // stays false.
        if (eventsReference!=null) {
            if (eventsReference.dumpToFile()) {
                isDumpReady.set(true);
            } else {
                throw new IllegalStateException("FAILED TO DUMP CONTENT");
            }
        }
    }

    public void initEventsReferenceRecording(String playbackRefRecordName) {

        // todo: think of some kind of lock.
        isDumpReady.set(false);
        // The configured integer is used as an index into the enum's values. An out-of-range
        // number throws ArrayIndexOutOfBoundsException before any recording is created.
        PlaybackRefMode playbackRefMode = PlaybackRefMode.values()[Configurator.get().getInteger("playBackRefMode")];
        // Replaces any earlier recording, including its unsaved events.
        eventsReference = new EventsReference(playbackRefMode, playbackRefRecordName);
    }

    public boolean isTempRefFileDumpReady(){
        return isDumpReady.get();
    }
}
