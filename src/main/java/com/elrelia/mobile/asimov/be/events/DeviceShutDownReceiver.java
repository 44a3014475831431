/*
 * Records and sends recovery messages when the device is about to shut down, and picks the message
 * set by whether the injected Trip reports an active trip. During a trip it flags the kill and
 * saves and sends the trip messages; otherwise it saves and sends the tampering message. If the
 * injector returns null, neither set runs and only the log line follows.
 */
package com.elrelia.mobile.asimov.be.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.U2HMessagesRecoveryHandler;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.di.DI;

public class DeviceShutDownReceiver extends BroadcastReceiver {

    private static final String TAG = "DeviceShutDownReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Trip trip = DI.getRootInjector().getInstance(Trip.class);
        if (trip != null) {
            if (trip.isActive()) {
                U2HMessagesRecoveryHandler.getInstance().setAppWasKilledDuringTripFlag();
                U2HMessagesRecoveryHandler.getInstance().saveAppKillMonitorMessageDuringTrip();
                U2HMessagesRecoveryHandler.getInstance().sendKillAppDuringTripMessageIfNeeded();
                U2HMessagesRecoveryHandler.getInstance().sendKillAppMonitorMessageDuringTripIfNeeded();
            } else {
                U2HMessagesRecoveryHandler.getInstance().saveAppKillMobileTamperingMessageData();
                U2HMessagesRecoveryHandler.getInstance().sendKillAppMobileTamperingMessageIfNeeded();
            }
        }

        // Logged at ERROR level after the message handling, so it runs even when no Trip instance
        // is available.
        Logger.log(TAG, "Device is about to shut down!!", Logger.ERROR);



    }


}
