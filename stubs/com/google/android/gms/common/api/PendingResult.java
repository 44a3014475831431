// Stand-in for Google Play services (com.google.android.gms.common.api, not run here): a result
// that reaches its callback on the main thread.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
