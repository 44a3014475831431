package com.elrelia.mobile.asimov.broadcasts;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;

/**
 * Tells the DAL when the Bluetooth adapter has been switched on or off. The turning-on and
 * turning-off states in between are ignored.
 */
public class BTStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            boolean isOn = state == BluetoothAdapter.STATE_ON;
            Logger.log("BTStatusReceiver", "Bluetooth turned " + (isOn ? "on" : "off"), Logger.INFO);
            Dal.getInstance().onBlueToothStateChanged(isOn);
        }
    }
}
