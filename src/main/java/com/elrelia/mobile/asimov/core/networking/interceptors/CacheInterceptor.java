/*
 * Marks two kinds of trip-data responses as cacheable for two minutes. intercept first lets the
 * request go through the rest of the chain, then tests the URL of the response's request against
 * two path patterns. On a match it returns a copy of the response with a rewritten Cache-Control
 * header; any other response passes through unchanged.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

@Instrumented
public class CacheInterceptor implements Interceptor {
    private static final String CACHE_CONTROL = "Cache-Control";

    /**
     * Four digits, dash, two digits, dash, two digits; this checks only the shape, not that the
     * date exists.
     */
    private static String datePtrn = "[0-9][0-9][0-9][0-9]-[0-9][0-9]-[0-9][0-9]";
    private static Pattern tripsByDatesPtrn = Pattern
        .compile("/api/Driver/[0-9]+/Trips/" + datePtrn + "/" + datePtrn);
    private static Pattern eventDetailsPtrn = Pattern.compile("/api/Trips/[0-9]+/EventDetailes");

    private boolean isMatching(Response response, Pattern ptrn) {
        if (response.request() != null && response.request().url() != null) {
            // Searches the full URL text, so "/api/" always sits after the scheme and host and idx
            // is above zero when it is found.
            int idx = response.request().url().toString().indexOf("/api/");
            if (idx > 0) {
                // Keeps everything from the first /api/ on, query string included, and matches()
                // needs the whole of it to fit, so /api/Trips/7/EventDetailes matches but the same
                // path ending in ?x=1 does not.
                String path = response.request().url().toString().substring(idx);
                return ptrn.matcher(path).matches();
            }
        }
        return false;
    }

    private boolean shouldCache(Response response) {
        if (isMatching(response, tripsByDatesPtrn)) {
            return true;
        }
        else if (isMatching(response, eventDetailsPtrn)) {
            return true;
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (shouldCache(originalResponse)) {
            CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(2, TimeUnit.MINUTES)
                .build();
            // header() replaces any Cache-Control the server sent, and the value written is
            // max-age=120.
            return originalResponse.newBuilder()
                .header(CACHE_CONTROL, cacheControl.toString())
                .build();
        }
        return originalResponse;
    }
}
