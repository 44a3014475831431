/*
 * Static logging front end. Each log call is routed by level to TripLog, to the LogServerService
 * upload path and, when asked, to CrashReporter, gated by the "minLogLevel" value read from
 * Configurator. Calls made while Application is still in onCreate are queued and replayed when
 * onApplicationClassCreationComplete runs. Network messages take their own path: excluded URLs are
 * dropped and long bodies are cut before printing to NetworkCallsLog. It also maps between its
 * numeric levels and the SDK LogLevel enum, and keeps two Logcat timers: one start time and a
 * numbered list of marks.
 */
package com.elrelia.mobile.asimov;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elrelia.mobile.asimov.be.ed.processors.NetworkCallsLog;
import com.elrelia.mobile.asimov.be.ed.processors.TripLog;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.managers.logs.LogServerService;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

@Deprecated
public class Logger {

    // Defines
    public static final int INFO = 800;
    public static final int DEBUG = 300;
    public static final int ERROR = 1000;
    public static final int WARNING = 900;
    public static final int LOG_CAT = -1;
    public static final int FILE_ONLY = 0;
    /**
     * Upper bound, in characters, on a network message passed to NetworkCallsLog.
     */
    private static final int BUFFER_TO_READ_LENGTH = 15000;

    /**
     * Set by setStartTimeMeasure and read by printElapsedTime. It stays 0 until set, so the
     * printed gap is then measured from the epoch.
     */
    private static long startTime;

    /**
     * Timestamp marks keyed 1, 2, 3 in call order. printLoggerElapsedTimes pairs each key with the
     * next one.
     */
    private static HashMap<Integer, Long> loggerElapsedTimes = new HashMap<>();

    /**
     * CALCULATE ELAPSED TIME
     */
    public static void addStartTimeMeasure() {
        addStartTimeMeasure(true);
    }

    public static void addStartTimeMeasure(boolean printTime) {
        if (!printTime) return;
        // The key is size + 1, so keys stay consecutive from 1 only while nothing is removed
        // except by the full clear in printLoggerElapsedTimes.
        int elementNumber = loggerElapsedTimes.size();
        loggerElapsedTimes.put(elementNumber + 1, System.currentTimeMillis());
    }

    /**
     * Defaults to INFO with no crash-report breadcrumb.
     */
    public static void log(String tag, String data) {
        log(tag, data, INFO, false);
    }

    public static void log(String tag, String data, int logLevel) {
        log(tag, data, logLevel, false);
    }

    /**
     * Holds entries logged during Application onCreate, in arrival order, until
     * onApplicationClassCreationComplete replays them.
     */
    private static Queue<SavedLogEntity> savedLogEntities = new LinkedList<>();

    //change this to true in order to enable any log to crash reporter.
    public static void log(String tag, String data, int logLevel, boolean enableReportToCrashReporterForSpecificMessage) {
        try {

            //after whole application onCreate will fully done (who called to log based on its context)
            if (Application.isApplicationInOnCreate.get()) {
                // The entry is parked whole, level and crash flag included, so the replay later
                // goes through the same gating.
                savedLogEntities.add(new SavedLogEntity(tag, data, logLevel, enableReportToCrashReporterForSpecificMessage));
                return;
            }

            // Only non-store builds echo to simpleLog.
            if (!DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
                simpleLog(tag, data);
            }

            int minedLogLevel = Configurator.get().getInteger("minLogLevel");

            // TripLog gets every call that reaches this point, whatever its level.
            TripLog.Info.print(tag, data);

            // FILE_ONLY never uploads, even if the minimum is lower. For example, with minLogLevel
            // 800 a DEBUG (300) call reaches only TripLog, while WARNING (900) is also sent to
            // LogServerService.
            if (logLevel != FILE_ONLY && (logLevel >= minedLogLevel)) {
                LogServerService.INSTANCE.log("Class: " + tag + " :: " + data);
                if (enableReportToCrashReporterForSpecificMessage) {
                    CrashReporter.enhanceCrashWithLog(tag + " : " + data);
                }
            }

        } catch (Exception e) {
            // Failures are reported rather than thrown, so a log call never raises an exception to
            // its caller.
            CrashReporter.reportCrash(e);
        }
    }

    public static void simpleLog(String tag, String data) {
        simpleLog(tag, data, true);
    }

    public static void simpleLog(String tag, String data, boolean debugMode) {
    }

    public static void log(String tag, String data, FeatureDebug.Features feature) {
        log(tag, data, DEBUG, feature);
    }

    /**
     * Logs only when that feature's debug switch in FeatureDebug is on. Features without a case
     * fall to the empty default and are dropped.
     */
    public static void log(String tag, String data, int logLevel, FeatureDebug.Features feature) {
        switch (feature) {
            case TRIP_MANAGEMENT:
                if (FeatureDebug.debugTripManagement) {
                    log(tag, data, logLevel);
                }
                break;
            case ACTIVITY_DETECTOR:
                if (FeatureDebug.debugActivityDetector) {
                    log(tag, data, logLevel);
                }
                break;
            case BLUETOOTH_DETECTION:
                if (FeatureDebug.debugBluetoothDetection) {
                    log(tag, data, logLevel);
                }
                break;
            default:
        }
    }

    @Deprecated
    public static void d(String tag, String data) {
        log(tag, data, DEBUG);
    }

    /**
     * Prints a network message to NetworkCallsLog unless its URL is excluded, shortening oversized
     * bodies first. A null url makes isUrlExcluded throw, which lands in the catch below.
     */
    public static void doNetworkLog(String remainingData, String url) {
        try {
            if (!DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
                simpleLog("Network", remainingData);
            }
            // The debug echo above runs before this check, so excluded URLs still appear there.
            if (isUrlExcluded(url)) {
                return;
            }
            // Example: a 20000-char body with a prefix of length P keeps the first 15000 - P
            // chars, so the recursive call gets exactly 15000 chars, fails this test, and prints.
            if (remainingData.length() > BUFFER_TO_READ_LENGTH) {
                String prefix = "Data length of Network message is: " + remainingData.length() + ". Printing first " + BUFFER_TO_READ_LENGTH + " bytes: ";
                String firstBytes = remainingData.substring(0, Math.min(BUFFER_TO_READ_LENGTH - prefix.length(), remainingData.length() - 1));
                doNetworkLog(prefix + firstBytes, url);
            } else {
                // The current connection type is appended to every printed message.
                NetworkCallsLog.NetworkCalls.print(remainingData + "| NetworkType: " + NetworkUtils.get().getNetworkConnectionType());
            }
        } catch (Exception e) {
            // The fallback goes through the normal log path at INFO and keeps only the length, the
            // exception message and at most 100 chars.
            String errorMessage = "Data length of Network message is: " + remainingData.length() + ". Failed to transmit with exception: " + e.getMessage() + ". Printing first " + 100 + "bytes: ";
            String firstBytes = remainingData.substring(0, Math.min(100, remainingData.length()));
            log("Logger", errorMessage + firstBytes);
        }
    }

    private static long getBufferToReadSize(long remainingData) {
        long r = Math.min(BUFFER_TO_READ_LENGTH, remainingData);
        if (r < 0) {
            return 0;
        }
        return r;
    }

    /**
     * Translates the configured minimum into the SDK enum. LOG_CAT and any unlisted value map to
     * LOG_LEVEL_DISABLED, the same as FILE_ONLY.
     */
    public static LogLevel getLogLevelForSDK() {
        int minedLogLevel = Configurator.get().getInteger("minLogLevel");
        switch (minedLogLevel) {
            case DEBUG:
                return LogLevel.LOG_LEVEL_DEBUG;
            case INFO:
                return LogLevel.LOG_LEVEL_INFO;
            case WARNING:
                return LogLevel.LOG_LEVEL_WARN;
            case ERROR:
                return LogLevel.LOG_LEVEL_ERROR;
            case FILE_ONLY:
                return LogLevel.LOG_LEVEL_DISABLED;
            default:
                return LogLevel.LOG_LEVEL_DISABLED;
        }
    }

    /**
     * Inverse of getLogLevelForSDK. An SDK value matching no known level yields LOG_CAT.
     */
    public static int gotDriveAppLogLevelFromSDKValue(int value) {
        if (value == LogLevel.LOG_LEVEL_DEBUG.getLogLevel()) {
            return DEBUG;
        } else if (value == LogLevel.LOG_LEVEL_INFO.getLogLevel()) {
            return INFO;
        } else if (value == LogLevel.LOG_LEVEL_WARN.getLogLevel()) {
            return WARNING;
        } else if (value == LogLevel.LOG_LEVEL_ERROR.getLogLevel()) {
            return ERROR;
        } else if (value == LogLevel.LOG_LEVEL_DISABLED.getLogLevel()) {
            return FILE_ONLY;
        } else {
            return LOG_CAT;
        }
    }

    public static boolean isUrlExcluded(String url) {

        // The bare path "/" is never excluded. Any other URL is excluded if it contains any entry
        // from the feature-flag list as a substring.
        if (!url.equalsIgnoreCase("/")) {
            String[] excludeUrl = FeatureFlag.getInstance().getNetworkExcludeUrls();
            for (String urlExclude : excludeUrl) {
                if (url.contains(urlExclude)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Toast.show needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(final String msg) {
        Toast.makeText(Application.getContextFromApplicationClass(), msg, Toast.LENGTH_LONG).show();
    }

    public static void logStackTrace(String tag) {
        // Logs at DEBUG, so with a higher minimum the trace reaches only TripLog.
        log(tag, "stack trace " + TextUtils.join("\n", Thread.currentThread().getStackTrace()), DEBUG, false);
    }

    /**
     * Replays the queued entries through log() in insertion order, then empties the queue. Any
     * exception is swallowed, and the clear is skipped if it happens.
     */
    public static void onApplicationClassCreationComplete() {
        try {
            for (SavedLogEntity entity : savedLogEntities) {
                log(entity.getTag(), entity.getData(), entity.getLogLevel(), entity.getReportToCrashReporter());
            }
            savedLogEntities.clear();
        } catch (Exception ignored) {
        }
    }

    public static void printElapsedTime() {

        android.util.Log.e("M!@#", "Time elapsed " + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime) + " ||| MS: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Example: marks at 1000, 1050 and 1300 ms print gaps of 50 and 250 ms, with the 250 flagged "
     * *" for exceeding 100, and a total of 300. The last key has no successor and is skipped.
     */
    public static void printLoggerElapsedTimes(boolean addCurrentCallTime) {

        if (addCurrentCallTime) {
            addStartTimeMeasure();
        }
        long allTime = 0;
        for (Integer index : loggerElapsedTimes.keySet()) {
            Long prevMeasure = loggerElapsedTimes.get(index);
            Long nextMeasure = loggerElapsedTimes.get(index + 1);

            if (prevMeasure == null || nextMeasure == null) continue;
            long elapsedMillis = nextMeasure - prevMeasure;
            String longTimeMark = elapsedMillis > 100 ? " *" : "";
            android.util.Log.e("@@@", "Time elapsed for (" + index + ") - (" + (index + 1) + ") --> " + "Seconds: " + TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) + " ||| MS: " + elapsedMillis + longTimeMark);
            allTime += elapsedMillis;
        }
        android.util.Log.e("@@@", "*** Total elapsed time in MS: " + allTime + " ***");
        // Clearing lets the next round of marks start again at key 1.
        loggerElapsedTimes.clear();

    }

    public static void printScreensBackStack(String name, Navigator navigator) {
        Log.i(name, navigator.getBackStackDescription());
    }

    public static void setStartTimeMeasure() {
        startTime = System.currentTimeMillis();
    }
}
