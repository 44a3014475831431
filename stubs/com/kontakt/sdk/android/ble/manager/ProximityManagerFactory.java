// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): makes a ProximityManager.
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;

public final class ProximityManagerFactory {
    private ProximityManagerFactory() { }

    public static ProximityManager create(Context context) {
        if (!com.kontakt.sdk.android.common.KontaktSDK.isInitialized()) throw new IllegalStateException("KontaktSDK is not initialized");
        return new ProximityManager(context);
    }
}
