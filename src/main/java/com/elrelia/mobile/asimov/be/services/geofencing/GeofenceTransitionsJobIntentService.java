package com.elrelia.mobile.asimov.be.services.geofencing;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.Backend;
import com.elrelia.mobile.asimov.be.services.LifecycleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for geofence transition changes.
 *
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Notifies the lifecycle
 * service and starts the backend service in the foreground.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * enqueueWork needs the same job id for every enqueue of this service class.
     */
    private static final int JOB_ID = 573;

    private static final String TAG = GeofenceTransitionsJobIntentService.class.getCanonicalName();

    private static final String CHANNEL_ID = "channel_01";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }
    /**
     * Gets transition details and returns them as a formatted string.
     *
     * @param geofenceTransition    The ID of the geofence transition.
     * @param triggeringGeofences   The geofence(s) triggered.
     * @return                      The transition details formatted as String.
     */
    private String getGeofenceTransitionDetails(
            Context context,
            int geofenceTransition,
            List<Geofence> triggeringGeofences) {

        String geofenceTransitionString = getTransitionString(geofenceTransition);

        // Get the Ids of each geofence that was triggered.
        ArrayList triggeringGeofencesIdsList = new ArrayList();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        // For example, triggered ids "a1" and "a2" join to "a1, a2".
        String triggeringGeofencesIdsString = TextUtils.join(", ",  triggeringGeofencesIdsList);

        // The result looks like "<transition text>: a1, a2" and is only used for the log line.
        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    private String getTransitionString(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getString(R.string.geofence_transition_exited);
            default:
                // Any transition other than enter or exit, such as dwell, falls back to the
                // unknown text.
                return getString(R.string.unknown_geofence_transition);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleWork(Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An errored event carries no transition or geofences, so stop after logging.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this,
                    geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        Location triggeringLocation = geofencingEvent.getTriggeringLocation();
        //Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
            geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // Enter sends lifecycle code 4 and exit sends code 5. Both carry the triggering
            // location.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                LifecycleService.sendMessage(
                        4,
                        0L,
                        triggeringLocation
                );
            } else {
                LifecycleService.sendMessage(
                        5,
                        0L,
                        triggeringLocation
                );
            }
            // Get the geofences that were triggered. A single event can trigger multiple geofences.
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            // Get the transition details as a String.
            String geofenceTransitionDetails = getGeofenceTransitionDetails(
                    this,
                    geofenceTransition,
                    triggeringGeofences
            );

            // This and the foreground start below run for both enter and exit. They run only after
            // the lifecycle message has been sent.
            Dal.getInstance().onDeviceLocationChangedDetectedEvent();

            // Uses the application context rather than this service, which can stop once
            // onHandleWork returns.
            Backend.startServiceAsForeground(Application.getContextFromApplicationClass());

            Log.i(TAG, "Geofence crossed, " + geofenceTransitionDetails);

        } else {
            // Log the error.
            Log.e(TAG, getString(R.string.geofence_transition_invalid_type, geofenceTransition));
        }
    }
}
