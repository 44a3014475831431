// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): what a ProximityManager reports about iBeacons in a region.
package com.kontakt.sdk.android.ble.manager.listeners;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.List;

public interface IBeaconListener {
    void onIBeaconDiscovered(IBeaconDevice iBeacon, IBeaconRegion region);

    void onIBeaconsUpdated(List<IBeaconDevice> iBeacons, IBeaconRegion region);

    void onIBeaconLost(IBeaconDevice iBeacon, IBeaconRegion region);
}
