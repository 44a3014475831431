/*
 * Holds one reference file's worth of events together with the profile version read from
 * configuration, and serializes both to JSON. The mode-aware constructor picks the target file
 * under the TripTests documents folder and builds a Gson that writes only Expose fields. The
 * caller then appends events and calls dumpToFile. The no-arg constructor sets neither a file nor
 * a Gson, so that form serves only as an in-memory container, such as a comparison result, or as a
 * target for reading JSON.
 */
package com.elrelia.mobile.asimov.uiTests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.PlaybackRefMode;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the class of A SINGLE EVENT FILE
 * In each EventsReference the eventslist is the list of the events themselves
 */
@Instrumented
public class EventsReference {

    @Expose
    @SerializedName("events")
    private List<EventReferenceEntity> events;

    @Expose
    @SerializedName("vsp")
    private int vsp;

    /**
     * Neither gson nor recordingFile carries Expose, so neither is written into the JSON.
     */
    private Gson gson;
    private File recordingFile;

    public EventsReference() {
        events = new ArrayList<>();
        // The profile version is taken when the object is built. When Gson fills this object from
        // JSON, the stored value replaces it.
        vsp = Configurator.get().getInteger("profileVersion");
    }

    public EventsReference(PlaybackRefMode mode, String recordingName) {
        // Only TempReference writes to the temp folder with the "_temp.txt" suffix. Reference mode
        // and any other mode write "<name>.txt" into the reference folder.
        switch (mode) {
            case Reference:
                recordingFile = SystemUtils.getPublicDocumentsStorageDir(EventsReferencerManager.TRIP_TEST_ROOT_FOLDER, EventsReferencerManager.REF_SUB_FOLDER, recordingName + EventsReferencerManager.FILE_POSTFIX);
                break;
            case TempReference:
                recordingFile = SystemUtils.getPublicDocumentsStorageDir(EventsReferencerManager.TRIP_TEST_ROOT_FOLDER, EventsReferencerManager.TEMP_REF_SUB_FOLDER, recordingName + EventsReferencerManager.TEMP_FILE_POSTFIX);
                break;
            default:
                recordingFile = SystemUtils.getPublicDocumentsStorageDir(EventsReferencerManager.TRIP_TEST_ROOT_FOLDER, EventsReferencerManager.REF_SUB_FOLDER, recordingName + EventsReferencerManager.FILE_POSTFIX);
        }

        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        events = new ArrayList<>();
        vsp = Configurator.get().getInteger("profileVersion");
    }

    public void addEventToEventsList(EventReferenceEntity e) {
        events.add(e);
    }

    /**
     * Requires the mode-aware constructor, since it uses the Gson and target file set there. It
     * returns whatever writeStringAsFile reports about the write.
     */
    public boolean dumpToFile() {

        String eventsAsJson = gson ==null?gson.toJson(this):GsonInstrumentation.toJson(gson, this);
        return SystemUtils.writeStringAsFile(eventsAsJson, recordingFile);
    }

    public List<EventReferenceEntity> getEvents() {
        return this.events;
    }

    public int getVsp() {
        return this.vsp;
    }

}
