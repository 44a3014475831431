// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the scan modes, each the platform's BLE scan mode.
package com.kontakt.sdk.android.ble.configuration;

import android.bluetooth.le.ScanSettings;

public enum ScanMode {
    LOW_POWER(ScanSettings.SCAN_MODE_LOW_POWER),
    BALANCED(ScanSettings.SCAN_MODE_BALANCED),
    LOW_LATENCY(ScanSettings.SCAN_MODE_LOW_LATENCY);

    private final int platformMode;

    ScanMode(int platformMode) {
        this.platformMode = platformMode;
    }

    public int getPlatformMode() { return platformMode; }
}
