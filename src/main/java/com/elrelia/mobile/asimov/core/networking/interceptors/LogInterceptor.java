/*
 * Sends each message from OkHttp's HttpLoggingInterceptor to the app Logger at DEBUG level under
 * the LogInterceptor tag.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors;

import com.elrelia.mobile.asimov.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class LogInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String pNetworkCommunication) {

        Logger.log("LogInterceptor", pNetworkCommunication, Logger.DEBUG);

    }

}
