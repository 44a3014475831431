// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): an app-side filter: only iBeacons it accepts are reported.
package com.kontakt.sdk.android.ble.filter.ibeacon;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;

public interface IBeaconFilter {
    boolean apply(IBeaconDevice iBeaconDevice);
}
