package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.ArrayList;

/**
 * IntentService for handling incoming intents that are generated as a result of requesting
 * activity updates using
 * {@link com.google.android.gms.location.ActivityRecognitionApi#requestActivityUpdates}.
 */
public class DetectedActivitiesIntentService extends IntentService {

    /**
     * Also names the worker thread through the constructor.
     */
    protected static final String TAG = "GoogleActivityDetectorS";

    /**
     * The name value defines the name of the worker thread for the service.
     */
    public DetectedActivitiesIntentService() {
        // Use the TAG to name the worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Called when a new activity detection update is available.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Runs on the IntentService worker thread, one intent at a time.
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);

        // Broadcast the detected activities and the most probable one locally.
        Intent localIntent = new Intent(Constants.BROADCAST_ACTION);
        localIntent.putParcelableArrayListExtra(Constants.ACTIVITY_EXTRA, (ArrayList<? extends Parcelable>) result.getProbableActivities());
        localIntent.putExtra(Constants.MOST_PROBABLE_ACTIVITY_EXTRA, result.getMostProbableActivity());

        // Local broadcast is delivered only within this process, to receivers registered for
        // BROADCAST_ACTION, such as the one ActivityMonitor registers in onStart.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

}
