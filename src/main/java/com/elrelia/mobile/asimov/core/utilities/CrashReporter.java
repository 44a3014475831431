package com.elrelia.mobile.asimov.core.utilities;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.elrelia.mobile.asimov.Logger;

/**
 * This utility class responsible for reporting any error occurs on the application to external server
 */
public class CrashReporter {

    /**
     * Submit Log message to the external server
     * @param strLog - message to submit
     */
    public static void enhanceCrashWithLog(String strLog) {
        // Any exception from Crashlytics is logged to Logcat and swallowed, so adding a breadcrumb
        // never crashes the caller.
        try {
            FirebaseCrashlytics.getInstance().log(strLog);
        } catch (Exception e) {
            Log.e("CrashReporter", "Crashlytics has thrown an exception: " + e);
        }
    }

    /**
     * Submit an exception
     * @param throwable - exception object
     */
    public static void reportCrash(Throwable throwable) {
        // A null throwable is ignored and never passed to Crashlytics.
        if (throwable == null) {
            return;
        }

        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            Log.e("CrashReporter", "Crashlytics has thrown an exception: " + e);
        }
    }

    /**
     * Associate current User with the crashes sent
     * @param id - user identifier to associate with
     */
    public static void setUserIdentifier(String id) {
        // A failure here goes to the app Logger, not Logcat, and is otherwise ignored.
        try {
            FirebaseCrashlytics.getInstance().setUserId(id);
        } catch (Exception crashlyticsNotAvailable) {
            Logger.log("CrashReporter", "Failed to set user identifier with exception: " + crashlyticsNotAvailable.getMessage(), Logger.ERROR);
        }
    }

}
