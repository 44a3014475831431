package com.elrelia.mobile.asimov.core.networking.progressManager;

import okhttp3.OkHttpClient;

/**
 * Process-wide hook through which AsimovRestClient hands every OkHttpClient builder before it is
 * built. No upload or download progress listener is registered anywhere in the app, so the builder
 * goes on unchanged.
 */
public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
