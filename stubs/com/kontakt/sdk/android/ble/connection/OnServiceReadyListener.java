// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): called once the ProximityManager is connected and can scan.
package com.kontakt.sdk.android.ble.connection;

public interface OnServiceReadyListener {
    void onServiceReady();
}
