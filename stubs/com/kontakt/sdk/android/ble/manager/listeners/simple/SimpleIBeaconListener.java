// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): an IBeaconListener that ignores what it isn't overridden for.
package com.kontakt.sdk.android.ble.manager.listeners.simple;

import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.List;

public abstract class SimpleIBeaconListener implements IBeaconListener {
    @Override public void onIBeaconDiscovered(IBeaconDevice iBeacon, IBeaconRegion region) { }
    @Override public void onIBeaconsUpdated(List<IBeaconDevice> iBeacons, IBeaconRegion region) { }
    @Override public void onIBeaconLost(IBeaconDevice iBeacon, IBeaconRegion region) { }
}
