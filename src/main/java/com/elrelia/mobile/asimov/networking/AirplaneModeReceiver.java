/*
 * Receives airplane-mode broadcasts, logs the new state and passes it to Dal.
 */
package com.elrelia.mobile.asimov.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;

public class AirplaneModeReceiver extends BroadcastReceiver {

    public static final String AIRPLANE = "Airplane";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "state" extra carries the new mode; if the extra is missing, it is read as false,
        // meaning off.
        boolean state = intent.getBooleanExtra("state", false);
        Logger.log(AIRPLANE, "Airplane mode changed to [" + state + "]", Logger.INFO);
        Dal.getInstance().onAirPlaneModeChanged(state);
    }
}
