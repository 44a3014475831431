/*
 * Wraps a Retrofit callback with exponential retry. Both onFailure and onResponse increment
 * retryCount and schedule a retry on the shared scheduler. Only once the count exceeds RETRY_COUNT
 * is the subclass's onFailedAfterRetry called.
 */
package com.elrelia.mobile.asimov.core.networking;

import com.elrelia.mobile.asimov.Logger;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retries by re-enqueueing a clone of the call after a doubling delay. retryCount belongs to the
 * instance and is never reset, so each request needs its own instance. All instances share one
 * scheduler thread.
 */
public abstract class BackoffCallback<T> implements Callback<T> {


    /**
     * Allows up to 1000 retries, so the 1001st callback on one instance goes to
     * onFailedAfterRetry.
     */
    private static final int RETRY_COUNT = 1000;
    /**
     * Base delay in milliseconds: retries 1, 2 and 3 wait 1000, 2000 and 4000 ms, doubling each
     * time.
     */
    private static final double RETRY_DELAY = 1000;
    private int retryCount = 0;
    private static final ScheduledExecutorService scheduledExecutorService = Executors
            .newSingleThreadScheduledExecutor();

    /**
     * Gets the last Throwable and, when reached from onResponse, the last Response. From onFailure
     * the response is null.
     */
    public abstract void onFailedAfterRetry(Call<T> call, Throwable t, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (++retryCount <= RETRY_COUNT) {

            // delay grows exponentially with the number of previous attempts
            int expDelay = (int) (RETRY_DELAY * Math.pow(2, Math.max(0, retryCount - 1)));
            Logger.log("BackoffCallback", String.format(Locale.ENGLISH, "onFailure: Retry delay [%s] * %s | Retry count [%s] | expDelay [%s]",
                    RETRY_DELAY, retryCount, Math.pow(2, Math.max(0, retryCount - 1)), expDelay), Logger.FILE_ONLY);
            scheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    retry(call);
                }
            }, expDelay, TimeUnit.MILLISECONDS);
            return;
        }
        onFailedAfterRetry(call, t, null);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (++retryCount <= RETRY_COUNT) {
            int expDelay = (int) (RETRY_DELAY * Math.pow(2, Math.max(0, retryCount - 1)));
            Logger.log("BackoffCallback", String.format(Locale.ENGLISH, "onResponse: Retry delay [%s] * %s | Retry count [%s] | expDelay [%s]",
                    RETRY_DELAY, retryCount, Math.pow(2, Math.max(0, retryCount - 1)), expDelay), Logger.DEBUG);
            scheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    retry(call);
                }
            }, expDelay, TimeUnit.MILLISECONDS);
            return;
        }
        // No exception exists on this path, so a generated Throwable is passed along with the last
        // response.
        onFailedAfterRetry(call, new Throwable("Failed on max network call retries"), response);
    }

    /**
     * A Retrofit Call can run only once, so a clone is enqueued. This same instance is the
     * callback, so the count carries on across attempts.
     */
    private void retry(Call<T> call) {
        call.clone().enqueue(this);
    }

}
