/*
 * Before each request goes out, reads the "sjAdapterCookie" configuration value that
 * ReceivedCookieInterceptor stores and adds it as a Cookie header. Any failure while reading the
 * configuration is caught, so the request always proceeds, just without the header.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor will take the stored "sticky" cookie from the configuration
 * and embed it in our network request as a Cookie header.
 */

@Instrumented
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The original request is not changed. A builder copy collects the extra header.
        Request.Builder builder = chain.request().newBuilder();

        try {
            String stickyCookieString = Configurator.get().getString("sjAdapterCookie");

            // A null or empty value adds no header. This is the normal state until
            // ReceivedCookieInterceptor has stored a cookie pair.
            if (!TextUtils.isEmpty(stickyCookieString)) {
                builder.addHeader("Cookie", stickyCookieString);
            }
        } catch (Exception ex) {
            // The exception is logged and reported only in the production flavor. In other flavors
            // it is silently swallowed.
            if (EnvProperties.isCurrentFlavorProduction()) {
                String logMessage = "Failed to add Cookie to sJadapter request with exception: " + ex.getMessage();
                Logger.log("AddCookieInterceptor", logMessage, Logger.FILE_ONLY);
                CrashReporter.reportCrash(ex);
                CrashReporter.enhanceCrashWithLog(logMessage);
            }
        }

        // The request is built through the New Relic OkHttp3Instrumentation wrapper instead of
        // builder.build(), and is sent whether or not the header was added.
        return chain.proceed(OkHttp3Instrumentation.build(builder));
    }
}
