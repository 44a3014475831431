package com.elrelia.mobile.asimov.be.ed.processors;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

/**
 * This service handles the activity recognition data passed to it.
 * It logs the detected activities and broadcasts them locally.
 */
public class DetectedActivitiesIntentService extends IntentService {

    protected static final String TAG = "DetectedActivitiesIS";

    public DetectedActivitiesIntentService() {
        // Use the TAG to name the worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * IntentService calls this on its single worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);

        // Create the intent
        Intent localIntent = new Intent("ACT_ACTION");

        // The ArrayList cast lets the whole list travel as one extra. Receivers read it as
        // ACT_EXTRA from an ACT_ACTION broadcast, which stays inside this app's process.
        ArrayList<DetectedActivity> detectedActivities = (ArrayList) result.getProbableActivities();
        Log.i(TAG, "activities detected");
        for (DetectedActivity da: detectedActivities) {
            Log.i(TAG, "Get type: " + da.getType() + " Get confidance: "
                    + da.getConfidence());
        }
        // Attach the activity data to the intent
        localIntent.putExtra("ACT_EXTRA", detectedActivities);

        // Broadcast the intent to all the subscribers
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

    }

}
