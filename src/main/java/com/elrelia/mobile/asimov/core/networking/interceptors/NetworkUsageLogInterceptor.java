package com.elrelia.mobile.asimov.core.networking.interceptors;

import com.elrelia.mobile.asimov.core.logger.NetworkUsageLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that records each request (TX) and its response (RX) in the network usage
 * log. NetworkUsageLogger writes nothing while FeatureDebug.debugNetworkUsage is off.
 */
public class NetworkUsageLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetworkUsageLogger.getInstance().log(request);
        Response response = chain.proceed(request);
        NetworkUsageLogger.getInstance().log(response);
        return response;
    }
}
