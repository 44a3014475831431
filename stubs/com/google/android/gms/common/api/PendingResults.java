// Stand-in for Google Play services (com.google.android.gms.common.api, not run here): makes
// PendingResults of results already known.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResults {
    private PendingResults() { }

    public static <R extends Result> PendingResult<R> immediatePendingResult(R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(ResultCallback<? super R> callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        };
    }
}
