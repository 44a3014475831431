// Stand-in for Mixpanel (com.mixpanel.android; the served 7.3.1 runs here, but its worker sends
// every event to Mixpanel's servers, a remote back end). One instance per token; the distinct id is
// a random device id kept in the app's shared preferences until identify replaces it; events are
// written to the log (tag "MixpanelAPI.API") with the distinct id they would be sent under.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final String TAG = "MixpanelAPI.API";
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();
    private final SharedPreferences preferences;
    private final String token;

    private MixpanelAPI(Context context, String token) {
        this.token = token;
        this.preferences = context.getSharedPreferences("com.mixpanel.android.mpmetrics.MixpanelAPI_" + token, Context.MODE_PRIVATE);
    }

    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        if (token == null || context == null) return null;
        synchronized (INSTANCES) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            MixpanelAPI instance = INSTANCES.get(token);
            if (instance == null) INSTANCES.put(token, instance = new MixpanelAPI(app, token));
            return instance;
        }
    }

    public synchronized String getDistinctId() {
        String id = preferences.getString("events_distinct_id", null);
        if (id == null) {
            id = "$device:" + UUID.randomUUID();
            preferences.edit().putString("events_distinct_id", id).apply();
        }
        return id;
    }

    public synchronized void identify(String distinctId) {
        if (distinctId == null) return;
        preferences.edit().putString("events_distinct_id", distinctId).apply();
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " distinct_id=" + getDistinctId() + " token=" + token
                + " properties=" + (properties == null ? "{}" : properties.toString()));
    }
}
