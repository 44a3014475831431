// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): activity updates as Tasks.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ActivityRecognitionClient {
    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        ActivityDetector.INSTANCE.request(context, detectionIntervalMillis, callbackIntent);
        return done();
    }

    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        ActivityDetector.INSTANCE.remove(callbackIntent);
        return done();
    }

    /** No transition updates are ever registered here (the app asks for activity updates), so there is nothing to drop. */
    public Task<Void> removeActivityTransitionUpdates(PendingIntent callbackIntent) {
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
