package com.elrelia.mobile.asimov.be.services.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Creates a JobIntentService
 * that will handle the intent in future.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hand the intent to a JobIntentService so that the work can continue after onReceive
        // returns. No parsing is done here.
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }

}
