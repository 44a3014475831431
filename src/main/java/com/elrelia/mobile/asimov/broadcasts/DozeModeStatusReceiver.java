/*
 * Receives a broadcast and reads PowerManager's device-idle flag to tell Dal whether the device is
 * currently in Doze mode.
 */
package com.elrelia.mobile.asimov.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;

public class DozeModeStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The handler reads the current idle state rather than the intent's contents, so each
        // broadcast reports the state at that moment. If PowerManager is unavailable, the device
        // is treated as not dozing and false is reported.
        if (powerManager != null && powerManager.isDeviceIdleMode()) {
            Dal.getInstance().onDozeModeStateChange(true);
            Logger.log("DozeModeStatusReceiver", "Device entered Doze mode", Logger.INFO);
        } else {
            Dal.getInstance().onDozeModeStateChange(false);
            Logger.log("DozeModeStatusReceiver", "Device just woke from Doze mode", Logger.INFO);
        }
    }
}
