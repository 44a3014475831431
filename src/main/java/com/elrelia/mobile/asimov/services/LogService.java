/*
 * Collects diagnostic data into zip files. createReportFile first refreshes the "info" folder
 * under the profile home with device, configuration and log snapshots through writeInfoLogFiles.
 * It then packs that folder, the "FeatureLogger" folder and each configured logger folder into a
 * password-encrypted zip, rebuilding it with fewer files while it stays above 20 MB.
 * createRecordingFile works separately: it packs the live sensors.rec file and up to two
 * "recording-" files from the app files directory into a plain zip, and returns null when that
 * fails or exceeds 5 MB. The Guice-injected ConfigurationService and ProfileService must be set
 * before either is called.
 */
package com.elrelia.mobile.asimov.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.logger.NetworkUsageLogger;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.lang.ArrayUtils;

/**
 * A utility class that provides means for generating the logs file.
 */
public class LogService {

    /**
     * Name of the recording zip in the profile home; any earlier copy is deleted before each
     * rebuild.
     */
    private static final String RECORDING_FILENAME = "record.zip";
    private static final String TOKENS_FOLDER = "FeatureLogger";
     private static final String INFO_FOLDER = "info";
    /**
     * Cap shared by both zips: the number of recordings taken per call, and the number of files
     * kept per folder when a report is built with latestOnly.
     */
    private static final int NUM_RECORDINGS_TO_SEND = 2;
    private static final int MAX_RECORDING_FILESIZE = 5242880; // 5MB

    @Inject private ConfigurationService configurationService;
    @Inject private ProfileService profileService;

    /**
     * Folder names go into a set built from the configured logger dirs plus info and
     * FeatureLogger, so a configured name equal to one of these is added only once. HashSet
     * iteration gives the zip no fixed folder order. Folders that are missing or are not
     * directories are skipped, and files whose names end in "lck" are left out.
     */
    private void addLogsToReport(net.lingala.zip4j.io.outputstream.ZipOutputStream outs, ZipParameters zipParameters, boolean latestOnly, int skipLatest) throws IOException {
        File profileHome = profileService.getProfileHome();
        Set<String> dirNames = new HashSet<String>(Arrays.asList(configurationService.getStringArray("/logger[@name]/dir")));
        dirNames.add(INFO_FOLDER);
        dirNames.add(TOKENS_FOLDER);

        for (String dirName: dirNames){
            ErrorCode.Info.print("Adding log directory to zip:" + dirName);
            File dir = new File(profileHome, dirName);
            if(!dir.isDirectory())
                continue;
            // File.listFiles guarantees no order, so the files are sorted newest first and the
            // first files count as the latest.
            File files[] = dir.listFiles((FileFilter) (FileFilterUtils.notFileFilter(FileFilterUtils.suffixFileFilter("lck"))));
            if (files != null)
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            File filesToAdd[] = files;
            // Example: with six files and latestOnly set, only the two newest are kept.
            if (latestOnly && files != null && files.length > NUM_RECORDINGS_TO_SEND)
                filesToAdd = Arrays.copyOfRange(files, 0, NUM_RECORDINGS_TO_SEND);

            if (filesToAdd != null) {
                // Trimming drops the last skipLatest entries of the newest-first list, which are
                // the oldest files kept so far, and happens only when at least one file would
                // remain. Example: with five files, latestOnly false and skipLatest 2, files[0..2]
                // are kept and files[3] and files[4] are deleted. The delete loop runs up to
                // files.length, so files already cut by latestOnly are deleted too.
                if(skipLatest > 0 && filesToAdd.length > skipLatest) {
                    filesToAdd = Arrays.copyOfRange(filesToAdd, 0, filesToAdd.length - skipLatest);
                    // files left out of the report are deleted
                    for(int i = filesToAdd.length; i < files.length; i++)
                        files[i].delete();
                }
                for (File file : filesToAdd) {

                    // Entry names keep the folder, for example "info/settings.txt". The same
                    // ZipParameters object is reused for every file, with only its entry name
                    // changed.
                    zipParameters.setFileNameInZip(dirName + "/" + file.getName());

                    outs.putNextEntry(zipParameters);

                    // closeEntry runs only after a full copy. The input stream is closed either
                    // way, and an IOException still ends the whole report build.
                    InputStream ins = new FileInputStream(file);
                    try {
                        org.apache.commons.io.IOUtils.copy(ins, outs);
                        outs.closeEntry();
                    } finally {
                        ins.close();
                    }
                }
            }
        }
    }

    /**
     * Produces "name=value\n". Settings.System.getString returns null for an absent key, and
     * concatenation prints that as "null".
     */
    private String logSystemParam(String name) {
        String settingStr = name + "=" +
                Settings.System.getString(Application.getContextFromApplicationClass().getContentResolver(), name);
        settingStr += "\n";
        return settingStr;
    }

    /**
     * Writes one line per setting and then one line per android.os.Build field. Any exception is
     * reported to CrashReporter, and the rest of the info gathering still runs.
     */
    private void writeAndroidSettings(File infoDir) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(infoDir, "settings.txt")));

            writer.write(logSystemParam(Settings.System.ACCELEROMETER_ROTATION));
            writer.write(logSystemParam(Settings.System.BLUETOOTH_DISCOVERABILITY));
            writer.write(logSystemParam(Settings.System.BLUETOOTH_DISCOVERABILITY_TIMEOUT));
            writer.write(logSystemParam(Settings.System.DATE_FORMAT));
            writer.write(logSystemParam("end_button_behavior"));
            writer.write(logSystemParam(Settings.System.FONT_SCALE));
            writer.write(logSystemParam(Settings.System.HAPTIC_FEEDBACK_ENABLED));
            writer.write(logSystemParam(Settings.System.SCREEN_BRIGHTNESS));
            writer.write(logSystemParam(Settings.System.SCREEN_BRIGHTNESS_MODE));
            writer.write(logSystemParam(Settings.System.SCREEN_OFF_TIMEOUT));
            writer.write(logSystemParam(Settings.System.SOUND_EFFECTS_ENABLED));
            writer.write(logSystemParam(Settings.System.TIME_12_24));
            writer.write(logSystemParam(Settings.System.VIBRATE_ON));

            writer.write(logSystemParam(Settings.Secure.ACCESSIBILITY_ENABLED));
            writer.write(logSystemParam("allowed_geolocation_origins"));
            writer.write(logSystemParam(Settings.Secure.ALLOW_MOCK_LOCATION));
            writer.write(logSystemParam(Settings.Secure.DEFAULT_INPUT_METHOD));
            writer.write(logSystemParam(Settings.Secure.SETTINGS_CLASSNAME));

            writer.write("Build.BOARD=" + Build.BOARD + "\n" );
            writer.write("Build.BOOTLOADER=" +Build.BOOTLOADER + "\n" );
            writer.write("Build.BRAND=" +Build.BRAND + "\n" );
            writer.write("Build.CPU_ABI=" +Build.CPU_ABI + "\n" );
            writer.write("Build.CPU_ABI2=" +Build.CPU_ABI2 + "\n" );
            writer.write("Build.DEVICE=" +Build.DEVICE + "\n" );
            writer.write("Build.DISPLAY=" +Build.DISPLAY + "\n" );
            writer.write("Build.FINGERPRINT=" +Build.FINGERPRINT + "\n" );
            writer.write("Build.HARDWARE=" +Build.HARDWARE + "\n" );
            writer.write("Build.HOST=" +Build.HOST + "\n" );
            writer.write("Build.ID=" +Build.ID + "\n" );
            writer.write("Build.MANUFACTURER=" +Build.MANUFACTURER + "\n" );
            writer.write("Build.MODEL=" +Build.MODEL + "\n" );
            writer.write("Build.PRODUCT=" +Build.PRODUCT + "\n" );
            writer.write("Build.TAGS=" +Build.TAGS + "\n" );
            writer.write("Build.TYPE=" +Build.TYPE + "\n" );
            writer.write("Build.USER=" +Build.USER + "\n" );

            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Dumps every Configurator value as "key = value" under a header; each value prints through
     * its toString.
     */
    private void writeAsimovParameters(File infoDir) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(infoDir, "asimovParams.txt")));
            writer.write("Configuration:");
            writer.newLine();
            writer.write("==============");
            writer.newLine();
            for (Map.Entry<String, Object> entry: Configurator.get().values().entrySet()){
                writer.write(entry.getKey() + " = " + entry.getValue());
                writer.newLine();
            }
            writer.close();
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * With -d, logcat dumps the current log buffer and exits instead of streaming, so the read
     * loop ends. The -v time option adds a timestamp to each line.
     */
    private void writeCatlog(File infoDir) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(infoDir, "catlog.txt")));
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                writer.write(line);
                writer.newLine();
            }
            writer.close();
            bufferedReader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Copies each collision_*.txt file from the app files directory into the info folder under the
     * same name, overwriting older copies. listFiles can return null, and the check below handles
     * that.
     */
    private void writeCollisionLog(File infoDir) {
        try {
            File []files = Application.getContextFromApplicationClass().getFilesDir().listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.startsWith("collision_") && s.endsWith(".txt");
                }
            });
            if (files != null) {
                for (File file : files) {
                    FileUtils.copyFile(file, new File(infoDir, file.getName()));
                }
            }
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Resolves the same profileHome/info folder that addLogsToReport later zips. Each writer
     * catches and reports its own exceptions, so one failing step does not stop the steps after
     * it.
     */
    private File writeInfoLogFiles() {
        File infoDir = new File(profileService.getProfileHome().getAbsolutePath(), INFO_FOLDER);
        if (!infoDir.exists()) {
            infoDir.mkdirs();
        }

        writeCatlog(infoDir);
        writeNetworkLog(infoDir);
        writeCollisionLog(infoDir);
        writeSensorsInfo(infoDir);
        writeSystemProperties(infoDir);
        writeAndroidSettings(infoDir);
        writeAsimovParameters(infoDir);
        return infoDir;
    }

    /**
     * The copy happens only when the source file exists. If it does not, whatever
     * network_usage.csv is already in the folder is left as it is.
     */
    private void writeNetworkLog(File infoDir) {
        try {
            File logFile = new File(infoDir, "network_usage.csv");
            File origFile = new File(NetworkUsageLogger.LOG_FILE_NAME);
            if(origFile.exists()) {
                FileUtils.copyFile(origFile, logFile);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Writes a tab-separated table with a header row and one row per sensor of every type.
     */
    private void writeSensorsInfo(File infoDir) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(infoDir, "sensors.txt")));

            SensorManager sensorManager = (SensorManager) Application.getContextFromApplicationClass().getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            writer.write("Sensor Name\tMax\tRes\tPower\tVendor\tVersion");
            writer.newLine();
            for (int i = 0; i < sensorList.size(); i++) {
                Sensor sensor = sensorList.get(i);
                String sensorEntry = sensor.getName() + "\t" +
                        sensor.getMaximumRange() + "\t" +
                        sensor.getResolution() + "\t" +
                        sensor.getPower() + "\t" +
                        sensor.getVendor() + "\t" +
                        sensor.getVersion();
                writer.write(sensorEntry);
                writer.newLine();
            }
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Writes one "key:value" line per JVM system property, in the order the Properties enumeration
     * gives them.
     */
    private void writeSystemProperties(File infoDir) {
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(infoDir, "properties.txt")));
            Properties p = System.getProperties();
            Enumeration keys = p.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                String value = (String) p.get(key);
                writer.write(key + ":" + value);
                writer.newLine();
            }
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Returns null when there are no "recording-" files, when the finished zip exceeds
     * MAX_RECORDING_FILESIZE (the oversized file stays on disk), or on an IOException.
     */
    public File createRecordingFile(){
        try{
            File file = new File(profileService.getProfileHome(), RECORDING_FILENAME);
            if(file.exists()){
                file.delete();
            }

            String []files = Application.getContextFromApplicationClass().getFilesDir().list(FileFilterUtils.prefixFileFilter("recording-"));
            if (files.length == 0){
                ErrorCode.Warning.print("No recordings");
                return null;
            }

            // Names are sorted ascending and then reversed, so the lexically greatest come first;
            // with recording-a, recording-b and recording-c, c and b are added.
            Arrays.sort(files);
            ArrayUtils.reverse(files);

            java.util.zip.ZipOutputStream zip = new  java.util.zip.ZipOutputStream(new FileOutputStream(file));
            try {
                // The in-progress sensors.rec file is stored under the entry name "current", ahead
                // of the saved recordings.
                File currentRecorder = new File(profileService.getProfileHome(), "sensors.rec");
                if(currentRecorder.exists()){
                    com.elrelia.mobile.asimov.core.io.IOUtils.copyToZip(currentRecorder, zip, "current");
                }

                for (int i=0; i<Math.min(NUM_RECORDINGS_TO_SEND, files.length); i++) {
                    ErrorCode.Info.print("Adding recording:" + files[i]);
                    com.elrelia.mobile.asimov.core.io.IOUtils.copyToZip(new File(Application.getContextFromApplicationClass().getFilesDir(), files[i]), zip, files[i]);
                }
            } finally {
                zip.close();
            }
            // The size is checked only after closing, when the zip on disk is complete.
            if(file.length() > MAX_RECORDING_FILESIZE) {
                ErrorCode.Warning.print("Recoding size is too big");
                return null;
            }
            return file;
        } catch (IOException e) {
            ErrorCode.Error.print("Error while creating recording file", e);
            CrashReporter.reportCrash(e);
            return null;
        }
    }

    /**
     * The zip name is "logs-", then the date as yyyy-MMM-dd with English month names, then the
     * driver's user id, with no extension. A second report on the same day therefore replaces the
     * first. latestOnly limits each folder to its two newest files.
     */
    public File createReportFile(boolean latestOnly) throws IOException {
        writeInfoLogFiles();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd", Locale.ENGLISH);
        String driverId = String.valueOf(Dal.getInstance().getDriverInfo().getUserId());
        String zipFileName = "logs-" + dateFormat.format(new Date()) + "-" + driverId;
        File zipFile = new File(profileService.getProfileHome(), zipFileName);
        int skipLatest = 0;
        long length = Long.MAX_VALUE;
        long lastLength;
        // Each pass rebuilds the whole zip. skipLatest is incremented after use, so the first pass
        // skips nothing, the second skips one file per folder, and so on. Files dropped this way
        // are deleted, so retries permanently remove logs. Passes stop once a pass no longer
        // shrinks the zip.
        do {
            lastLength = length;
            if(zipFile.exists()){
                zipFile.delete();
            }
            // The password is read again on each pass, and each entry is encrypted with standard
            // zip encryption.
            String password = FeatureFlag.getInstance().getLogsPassword();
            //Initiate Zip Parameters which define various properties such
            //as compression method, etc.
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);

            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile), password.toCharArray());
            try {
                addLogsToReport(zip, zipParameters, latestOnly, skipLatest++);

                zip.flush();
            } finally {
                zip.close();
            }
            // Example: a first pass of 30 MB leads to a second pass that skips one file per
            // folder. If that gives 24 MB, a third pass runs, and if it also gives 24 MB the loop
            // stops and returns that file. A pass at or under 20 MB ends the loop at once.
            length = zipFile.length();

        // 20 MB
        } while (length > 20 * 1024 * 1024 && length < lastLength);

        return zipFile;
    }
}
