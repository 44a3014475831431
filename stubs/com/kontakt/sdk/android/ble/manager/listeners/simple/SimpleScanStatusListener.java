// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): a ScanStatusListener that ignores what it isn't overridden for.
package com.kontakt.sdk.android.ble.manager.listeners.simple;

import com.kontakt.sdk.android.ble.exception.ScanError;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;

public abstract class SimpleScanStatusListener implements ScanStatusListener {
    @Override public void onScanStart() { }
    @Override public void onScanStop() { }
    @Override public void onScanError(ScanError scanError) { }
}
