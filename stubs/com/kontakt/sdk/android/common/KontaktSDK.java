// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the SDK's entry point,
// initialised once with the app's API key before a ProximityManager scans.
package com.kontakt.sdk.android.common;

import com.kontakt.sdk.android.common.log.KontaktSdkLogger;

public final class KontaktSDK {
    private static KontaktSDK instance;
    private final String apiKey;
    private KontaktSdkLogger logger;

    private KontaktSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized KontaktSDK initialize(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API key is empty");
        instance = new KontaktSDK(apiKey);
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public KontaktSDK setKontaktSdkLogger(KontaktSdkLogger logger) {
        this.logger = logger;
        return this;
    }

    /** Hands an SDK message to the logger the app set, at the levels it accepts. */
    public static void log(com.kontakt.sdk.android.common.log.LogLevel level, String tag, String message, Throwable error) {
        KontaktSDK sdk = instance;
        if (sdk != null && sdk.logger != null && sdk.logger.isLoggable(level, tag)) sdk.logger.log(level, tag, message, error);
    }
}
