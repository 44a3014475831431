/*
 * Keeps one shared record of the user's current activity, taken from Google Play services activity
 * recognition, and answers whether that activity looks like being in a vehicle. onStart checks
 * that Play services and the permission are present, connects a GoogleApiClient and registers a
 * local broadcast receiver. Once connected, updates are requested every
 * DETECTION_INTERVAL_IN_MILLISECONDS through a PendingIntent to DetectedActivitiesIntentService,
 * whose local broadcasts the receiver stores as the most probable activity. The query methods read
 * that stored value through getDetectedActivityInternal, which can replace a stale sample with
 * IN_VEHICLE. Failed connections are retried a few times before the service is marked unusable,
 * and onStop removes the updates and disconnects.
 */
package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.DetectedActivity;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.Backend;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.ActivityDetectorState;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ActivityMonitor extends AbstractComponent implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {
    protected static final String TAG = "ActivityMonitor";


    /**
     * Created in the constructor only when motion detection is available, otherwise lazily in
     * onStart; registered with LocalBroadcastManager in onStart and unregistered in onStop.
     */
    protected ActivityDetectionBroadcastReceiver mBroadcastReceiver;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Latest most probable activity, written by the receiver, by inject and by the stale-sample
     * fallback; set to null on stop, on a failed connection and on suspension, and a null value
     * makes the vehicle checks return false.
     */
    private DetectedActivity detectedActivity;
    /**
     * Wall-clock millis of the last broadcast received; starting at 0 means that with a non-zero
     * maxAgeInSeconds the stale fallback fires on the first query before any sample arrives.
     */
    public long lastKnownDetectedActivityTS = 0;
    /**
     * Limits the stale-sample log line to once every 10 seconds.
     */
    private Long logTime = 0L;
    /**
     * Starts at 1 so isConnected is false until onConnected sets it to 0; from 1, failures raise
     * it to 2, 3 and 4 with a reconnect each time, and the fourth failure sets
     * cannotConnectToService; after a successful connect, four reconnects are made before that
     * happens.
     */
    private int failCounter = 1;
    /**
     * Once true, isActive returns false and both vehicle checks count it as a match, but only
     * after they find a non-null activity.
     */
    private boolean cannotConnectToService = false;
    private boolean requestingUpdates;
    /**
     * Used to check if the device have Motion Detection capabilities
     */
    private boolean deviceHasMotionDetection;
    /**
     * Loaded from configuration in each onStart; 0 turns the stale-sample fallback off.
     */
    public long maxAgeInSeconds = 0;
    private final Context mContext;

    /**
     * Runs once through the lazy holder with the application context; it builds the client but
     * does not connect, which onStart does.
     */
    private ActivityMonitor(Context context) {
        this.mContext = context;
        deviceHasMotionDetection = isDeviceHasMotionDetection();

        if (deviceHasMotionDetection) {
            mBroadcastReceiver = new ActivityDetectionBroadcastReceiver();
            initGoogleApiClient();
        }
    }

    @Override
    public void onResult(Status status) {
        // Receives the results of both requestActivityUpdates and removeActivityUpdates, so each
        // success flips requestingUpdates; failures are only logged.
        if (status.isSuccess()) {
            requestingUpdates = !requestingUpdates;
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "Error adding or removing activity detection: "
                    + status.getStatusMessage(), 300);
        }
    }


    private class ActivityDetectionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // While isInPlaybackMode is set, broadcasts leave the stored activity and timestamp
            // untouched, so a value set through inject is kept.
            if (!Configurator.get().getBoolean("isInPlaybackMode")) {
                // The previous value is kept so a change in activity type can be detected below.
                DetectedActivity day_OldDetectedActivity = detectedActivity;
                detectedActivity = intent.getParcelableExtra(Constants.MOST_PROBABLE_ACTIVITY_EXTRA);
                // The timestamp is refreshed even when the broadcast carries no most probable
                // activity.
                lastKnownDetectedActivityTS = System.currentTimeMillis();
                ArrayList<DetectedActivity> day_list = intent.getParcelableArrayListExtra(Constants.ACTIVITY_EXTRA);
                // In debug mode every list is logged and the foreground service start is skipped.
                if (FeatureDebug.debugActivityDetector) {
                    if (day_list != null) {
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, day_list.toString(), 0);
                    }
                } else {
                    if (detectedActivity != null) {
                        // Only the first sample or a change of type starts the backend service and
                        // logs the list; the same type repeated on each update does neither.
                        if (day_OldDetectedActivity == null || day_OldDetectedActivity.getType() != detectedActivity.getType()) {
                            Backend.startServiceAsForeground(Application.getContextFromApplicationClass());
                            if (day_list != null) {
                                FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, day_list.toString(), 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Class initialisation creates the instance on the first getInstance call, and the JVM runs
     * that initialisation once even with concurrent callers.
     */
    private static class ActivityMonitorLazyHolder {
        private static final ActivityMonitor INSTANCE = new ActivityMonitor(Application.getContextFromApplicationClass());
    }

    /**
     * Request code 0 with the same target gives an equal PendingIntent on each call, which lets
     * removeActivityUpdates in onStop match the one passed to requestActivityUpdates; from Android
     * 12 a mutability flag must be given, and the mutable one lets Play services add the result
     * extras.
     */
    private PendingIntent getActivityDetectionPendingIntent() {
        Intent intent = new Intent(mContext, DetectedActivitiesIntentService.class);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return PendingIntent.getService(
                    mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getService(
                    mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    // Falls back to IN_VEHICLE when the last sample is older than maxAgeInSeconds.
    private DetectedActivity getDetectedActivityInternal() {
        // Example: with maxAgeInSeconds 30 and the last sample 45 s old, 45000 > 30000, so the
        // sample is replaced; the check is skipped entirely when maxAgeInSeconds is 0.
        if (maxAgeInSeconds != 0 && (System.currentTimeMillis() - lastKnownDetectedActivityTS) > TimeUnit.SECONDS.toMillis(maxAgeInSeconds)) {
            if (System.currentTimeMillis() - logTime > TimeUnit.SECONDS.toMillis(10)) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, String.format(Locale.ENGLISH, "Sample is (%d) seconds old with max of (%d). Setting hardcoded IN_VEHICLE",
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastKnownDetectedActivityTS), maxAgeInSeconds), 0);
                logTime = System.currentTimeMillis();
            }
            // The substitute is stored in the field, so getRawActivity also returns it until the
            // next broadcast overwrites it.
            this.detectedActivity = new DetectedActivity(DetectedActivity.IN_VEHICLE, 100);
        }
        return this.detectedActivity;
    }

    public static ActivityMonitor getInstance() {
        return ActivityMonitorLazyHolder.INSTANCE;
    }

    /**
     * Builds a GoogleApiClient. Uses the addApi() method to request the ActivityRecognition API.
     */
    private void initGoogleApiClient() {
        // Only builds the client; connect is called from onStart and the retry callbacks.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(ActivityRecognition.API)
                .build();
    }

    /**
     * Both Play services and the activity recognition permission are required; onStart calls this
     * again so a permission granted later takes effect.
     */
    private boolean isDeviceHasMotionDetection() {
        if (!DeviceHelper.get().isGooglePlayServicesAvailable(mContext)) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "Activity Recognition - not supported, no GooglePlayServicesAvailable", 300);
            return false;
        }

        if (!PermissionsManager.INSTANCE.isActivityRecognitionPermissionGranted()) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "Activity Recognition - not supported, permission not granted", 300);
            return false;
        }
        return true;
    }


    /**
     * A null activity maps to the Unknown state with Unavailable status and confidence 100;
     * otherwise the activity type is translated to the SDK state and its confidence copied.
     */
    public SensorActivityDetectorValue getActivityDetectorValueForDriveSdk() {
        SensorActivityDetectorValue sensorActivityDetectorValue = new SensorActivityDetectorValue();
        DetectedActivity detectedActivity = getDetectedActivityInternal();
        if (detectedActivity != null) {
            int activityDetectorState = ActivityDetectorState.getStateByActivityMonitorValue(detectedActivity.getType()).getCppValue();
            sensorActivityDetectorValue.state = activityDetectorState;
            sensorActivityDetectorValue.status = SensorValueStatus.ValueStatusValid;
            sensorActivityDetectorValue.confidence = detectedActivity.getConfidence();
        } else {
            sensorActivityDetectorValue.state = ActivityDetectorState.ActivityDetectorStateUnknown.getCppValue();
            sensorActivityDetectorValue.status = SensorValueStatus.ValueStatusUnavailable;
            sensorActivityDetectorValue.confidence = 100d;
        }
        return sensorActivityDetectorValue;
    }

    /**
     * Returns the field directly, without the stale-sample check that the other queries apply.
     */
    public DetectedActivity getRawActivity() {
        return detectedActivity;
    }

    /**
     * An injected value lasts until the receiver stores the next broadcast, which it does only
     * outside playback mode.
     */
    public void inject(DetectedActivity detectedActivity) {
        this.detectedActivity = detectedActivity;
    }

    public boolean isActive() {
        return deviceHasMotionDetection && !cannotConnectToService;
    }

    /**
     * True only after onConnected has reset failCounter to 0.
     */
    public boolean isConnected() {
        return failCounter == 0 && deviceHasMotionDetection;
    }

    public boolean isInSuspectVehicle() {
        DetectedActivity detectedActivity = getDetectedActivityInternal();
        if (detectedActivity == null) return false;

        // Wider than isInVehicle: walking, running and on foot also match, and on bicycle matches
        // only when isMotorcycle is configured.
        return detectedActivity.getType() == DetectedActivity.IN_VEHICLE || detectedActivity.getType() == DetectedActivity.ON_FOOT || detectedActivity.getType() == DetectedActivity.WALKING
                || detectedActivity.getType() == DetectedActivity.RUNNING || (Configurator.get().getBoolean("isMotorcycle") && detectedActivity.getType() == DetectedActivity.ON_BICYCLE)
                || !deviceHasMotionDetection || (cannotConnectToService);
    }

    public boolean isInVehicle() {
        DetectedActivity detectedActivity = getDetectedActivityInternal();
        if (detectedActivity == null) return false;
        return detectedActivity.getType() == DetectedActivity.IN_VEHICLE || (Configurator.get().getBoolean("isMotorcycle") && detectedActivity.getType() == DetectedActivity.ON_BICYCLE) || !deviceHasMotionDetection || (cannotConnectToService);
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Clearing both flags here means a later failure starts the retry count from 0.
        failCounter = 0;
        cannotConnectToService = false;
        // The client stays connected, but no updates are requested without the permission.
        if (!PermissionsManager.INSTANCE.isActivityRecognitionPermissionGranted()) {
            return;
        }

        // Request activity updates.
        ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(
                mGoogleApiClient, Constants.DETECTION_INTERVAL_IN_MILLISECONDS,
                getActivityDetectionPendingIntent()).setResultCallback(this);
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "GoogleApiClient [CONNECTED]", 300);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned
        // in onConnectionFailed.
        detectedActivity = null;
        // Each retry reconnects right away from this callback, with no delay between attempts.
        if (failCounter < 4) {
            failCounter++;
            mGoogleApiClient.connect();
        } else {
            cannotConnectToService = true;
        }
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, String.format(Locale.ENGLISH, "GoogleApiClient [CONNECTION FAILED] - %s | failCounter - %d", result.getErrorCode(), failCounter), 300);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "GoogleApiClient [SUSPENDED]", 300);
        // The old activity is cleared so no value from before the suspension is reported while
        // reconnecting.
        detectedActivity = null;
        mGoogleApiClient.connect();
    }


    @Override
    protected boolean onStart() {
        deviceHasMotionDetection = isDeviceHasMotionDetection();

        if (!deviceHasMotionDetection) return false;

        // The client is null here when the constructor found no motion detection capability.
        if (mGoogleApiClient == null) initGoogleApiClient();

        // Connecting and registering happen only when the client is idle, so repeated onStart
        // calls on a live connection do not register the receiver twice.
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
            cannotConnectToService = false;

            if (mBroadcastReceiver == null) {
                mBroadcastReceiver = new ActivityDetectionBroadcastReceiver();
            }
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, new IntentFilter(Constants.BROADCAST_ACTION));
        }

        maxAgeInSeconds = Configurator.get().getLong("activityDetectionMaxAgeInSeconds");
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "Module started", 0);
        return true;
    }


    @Override
    protected boolean onStop() {
        detectedActivity = null;
        cannotConnectToService = false;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);


        // Updates are removed with an equal PendingIntent before disconnecting; a client still
        // connecting is simply disconnected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(
                    mGoogleApiClient,
                    getActivityDetectionPendingIntent()
            ).setResultCallback(this);
            mGoogleApiClient.disconnect();
        } else if (mGoogleApiClient != null && mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
        FeatureLogger.INSTANCE.log(FeatureLoggerType.ActivityRecognition, TAG, "Module stopped", 0);
        return true;
    }
}
