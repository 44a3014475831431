/*
 * Base for raw OkHttp callbacks that retry failed calls with exponential delay on a shared
 * single-thread scheduler. Retries re-enqueue clones through Firebase Performance's OkHttp
 * wrapper. Subclasses implement onResponse and onFailedAfterRetry, and can schedule extra attempts
 * through retryWithDelay.
 */
package com.elrelia.mobile.asimov.core.networking;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.elrelia.mobile.asimov.Logger;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class OkHttpBackoffCallback implements Callback {

    /**
     * Put at the start of each retry log line so the entries show which subclass logged them.
     */
    private String CHILD_TAG;

    /**
     * Five retries wait 1000, 2000, 4000, 8000 and 16000 ms, and the sixth failure is reported.
     */
    private static final int RETRY_COUNT = 5;
    private static final double RETRY_DELAY = 1000.0;

    private int retryCount = 0;
    private static final ScheduledExecutorService scheduledExecutorService = Executors
            .newSingleThreadScheduledExecutor();

    public OkHttpBackoffCallback(String CHILD_TAG) {
        this.CHILD_TAG = CHILD_TAG;
    }

    @Override
    public void onFailure(
            @Nonnull final Call call,
            @Nonnull final IOException e) {
        // A cancelled call, for example after cancelAll on its client, fails with the message
        // Canceled. It is reported at once, without a retry and without changing retryCount.
        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equalsIgnoreCase("Canceled")){
            onFailedAfterRetry(call, e, null);
        } else {
            if (++retryCount <= RETRY_COUNT) {
                // delay grows exponentially with the number of previous attempts
                int expDelay = (int) (RETRY_DELAY * Math.pow(2, Math.max(0, retryCount - 1)));
                Logger.log("BackoffCallback", String.format(Locale.ENGLISH, "%s - onFailure: Retry delay [%s] * %s | Retry count [%s] | expDelay [%s]", CHILD_TAG,
                        RETRY_DELAY, retryCount, Math.pow(2, Math.max(0, retryCount - 1)), expDelay), Logger.FILE_ONLY);
                retry(call, expDelay);
            } else {
                // Resetting lets the same instance run a fresh series of retries later.
                retryCount = 0;
                onFailedAfterRetry(call, e, null);
            }
        }
    }

    public abstract void onFailedAfterRetry(final Call call, @Nonnull final Exception e, Response response);


    @Override
    public abstract void onResponse(@Nonnull final Call call, @Nonnull final Response response) throws IOException;

    private void retry(final Call call, long expDelay) {
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                // An OkHttp Call can run only once, so a clone is enqueued, with this instance
                // again as the callback.
                FirebasePerfOkHttpClient.enqueue(call.clone(), OkHttpBackoffCallback.this);
            }
        }, expDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * Schedules an attempt with a delay the caller chooses and leaves retryCount unchanged, for
     * example for retries decided in onResponse.
     */
    public void retryWithDelay(final Call call, long expDelay) {
        retry(call, expDelay);
    }
}
