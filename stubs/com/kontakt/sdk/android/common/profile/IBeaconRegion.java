// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): a region of iBeacons: a proximity UUID and, optionally, a
// major and a minor (-1 = any).
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public interface IBeaconRegion {
    String getIdentifier();

    UUID getProximity();

    int getMajor();

    int getMinor();
}
