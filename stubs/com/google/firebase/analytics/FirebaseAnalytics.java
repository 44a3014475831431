// Stand-in for Firebase Analytics (com.google.firebase.analytics, a remote service): events
// are not sent anywhere; each is written to the log (tag "FA") with the default parameters, the
// user id and the user properties it would carry, the way Analytics logs events in debug mode.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;
    private final Bundle defaultParameters = new Bundle();
    private final Map<String, String> userProperties = new TreeMap<>();
    private String userId;

    private FirebaseAnalytics() { }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        Bundle all = new Bundle(defaultParameters);
        if (params != null) all.putAll(params);
        StringBuilder text = new StringBuilder("Logging event: name=").append(name).append(", params={");
        for (String key : new java.util.TreeSet<>(all.keySet())) text.append(key).append('=').append(all.get(key)).append(", ");
        text.append("}, userId=").append(userId).append(", userProperties=").append(userProperties);
        Log.i(TAG, text.toString());
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
    }

    public synchronized void setDefaultEventParameters(Bundle parameters) {
        if (parameters == null) defaultParameters.clear(); else defaultParameters.putAll(parameters);
    }
}
