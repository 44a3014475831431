package com.elrelia.mobile.asimov.services;

import android.bluetooth.BluetoothAdapter;

import com.elrelia.mobile.asimov.core.components.AbstractComponent;

/**
 * The state of the device's Bluetooth adapter, for vehicle association by Bluetooth and beacons.
 */
public class BluetoothService extends AbstractComponent {

    @Override
    protected boolean onStart() {
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    /**
     * False when the device has no Bluetooth adapter or it is off.
     */
    public boolean isBlueToothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
