// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics, a remote service): the
// breadcrumbs and recorded exceptions are not uploaded; they are written to the log (tag
// "FirebaseCrashlytics") with the user id they would be filed under.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        Log.w(TAG, "Recorded non-fatal exception for user " + userId, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
