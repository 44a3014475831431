// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, a remote service):
// the OkHttp wrapper, which hands the call on unchanged; no traces are sent.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() { }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
