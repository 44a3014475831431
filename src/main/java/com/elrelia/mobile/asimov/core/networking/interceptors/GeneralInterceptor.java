/*
 * Adds a JSON Accept header and a fixed User-Agent to every outgoing request, then passes the
 * rebuilt request down the chain. The User-Agent text is built once, from app configuration and
 * device build data.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors;

import android.os.Build;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * USE THIS INTERCEPTOR FOR ALL APIs THAT WANT TO ENFORCE (add/delete/update) HEADERS. Adds the
 * Accept and User-Agent headers to all requests
 */

@Instrumented
public class GeneralInterceptor implements Interceptor {

    /**
     * Computed at class load, so Configurator.get() must be usable by then; with version 1.2,
     * brand acme, model X1 and SDK 30 it reads ElreLia Drive/1.2 (acme-X1; Android 30;).
     */
    public static final String USER_AGENT_HEADER = String
        .format(Locale.US,
            "ElreLia Drive/%s (%s-%s; Android %d;)",
            Configurator.get().getString("asimovVersion"),
            Build.BRAND, Build.MODEL,
            Build.VERSION.SDK_INT);

    public GeneralInterceptor() {

    }

    @Override
    public Response intercept(Chain pChain) throws IOException {

        Request originalRequest = pChain.request();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // addHeader appends, so a request that already has Accept or User-Agent ends up carrying
        // both values.
        requestBuilder.addHeader("Accept", "application/json;");
        requestBuilder.addHeader("User-Agent", USER_AGENT_HEADER);

        // Built through the instrumentation helper in place of requestBuilder.build().
        Request request = OkHttp3Instrumentation.build(requestBuilder);

        return pChain.proceed(request);
    }
}
