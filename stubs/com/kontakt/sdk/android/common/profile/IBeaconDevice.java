// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): an iBeacon as read from one advertisement.
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public interface IBeaconDevice {
    String getAddress();

    UUID getProximityUUID();

    int getMajor();

    int getMinor();

    int getRssi();

    /** Battery level in percent, or -1 when the advertisement does not carry it (plain iBeacon frames). */
    int getBatteryPower();
}
