// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the platform scan filters the SDK can hand to Android's
// BLE scanner; IBEACON_MANUFACTURER_DATA_FILTER passes Apple iBeacon advertisements only.
package com.kontakt.sdk.android.ble.configuration;

import android.bluetooth.le.ScanFilter;

public final class KontaktScanFilter {
    public static final int APPLE_COMPANY_ID = 0x004C;
    public static final KontaktScanFilter IBEACON_MANUFACTURER_DATA_FILTER = new KontaktScanFilter(
            new ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, new byte[]{0x02, 0x15}, new byte[]{(byte) 0xFF, (byte) 0xFF}).build());

    private final ScanFilter scanFilter;

    private KontaktScanFilter(ScanFilter scanFilter) {
        this.scanFilter = scanFilter;
    }

    public ScanFilter getScanFilter() { return scanFilter; }
}
