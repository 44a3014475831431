// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): the entry points of activity recognition.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {
    public static final Api<Void> API = new Api<>("ActivityRecognition.API");
    public static final ActivityRecognitionApi ActivityRecognitionApi = ActivityDetector.INSTANCE;

    private ActivityRecognition() { }

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }
}
