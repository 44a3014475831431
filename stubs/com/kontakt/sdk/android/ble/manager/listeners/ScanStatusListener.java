// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the scan's start, stop and errors.
package com.kontakt.sdk.android.ble.manager.listeners;

import com.kontakt.sdk.android.ble.exception.ScanError;

public interface ScanStatusListener {
    void onScanStart();

    void onScanStop();

    void onScanError(ScanError scanError);
}
