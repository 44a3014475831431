// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): activity recognition worked out from the speed of the locations that Android's
// LocationManager reports (there is no motion classifier here): under 0.5 m/s still, under 2.5 on
// foot walking, under 4.5 on foot running, under 7 on a bicycle, faster in a vehicle. Each
// registered PendingIntent gets an ActivityRecognitionResult at most once per its interval.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActivityDetector implements ActivityRecognitionApi, LocationListener {
    static final ActivityDetector INSTANCE = new ActivityDetector();
    private static final int CONFIDENCE = 90;

    private static final class Registration {
        final long intervalMillis;
        long lastSent = Long.MIN_VALUE;

        Registration(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }
    }

    private final Map<PendingIntent, Registration> registrations = new LinkedHashMap<>();
    private Context context;
    private Location previous;

    private ActivityDetector() { }

    @Override
    public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent callbackIntent) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        request(client.getContext(), detectionIntervalMillis, callbackIntent);
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        remove(callbackIntent);
        return PendingResults.immediatePendingResult(new Status(0));
    }

    synchronized void request(Context context, long intervalMillis, PendingIntent callbackIntent) {
        boolean wasIdle = registrations.isEmpty();
        this.context = context;
        registrations.put(callbackIntent, new Registration(Math.max(0, intervalMillis)));
        if (wasIdle) PlatformLocations.request(context, Priority.PRIORITY_HIGH_ACCURACY, 0, this, Looper.getMainLooper());
    }

    synchronized void remove(PendingIntent callbackIntent) {
        if (registrations.remove(callbackIntent) != null && registrations.isEmpty()) {
            PlatformLocations.remove(context, this);
            previous = null;
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        float speed;
        if (location.hasSpeed()) {
            speed = location.getSpeed();
        } else if (previous != null && location.getTime() > previous.getTime()) {
            // The first fix without a reported speed only seeds previous. After it, two fixes 50 m
            // and 20 000 ms apart give 50 * 1000 / 20 000 = 2.5 m/s, which is not under 2.5 and so
            // counts as running.
            speed = previous.distanceTo(location) * 1000f / (location.getTime() - previous.getTime());
        } else {
            previous = location;
            return;
        }
        previous = location;
        ActivityRecognitionResult result = new ActivityRecognitionResult(classify(speed), location.getTime(), SystemClock.elapsedRealtime());
        long now = SystemClock.elapsedRealtime();
        for (Iterator<Map.Entry<PendingIntent, Registration>> it = registrations.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<PendingIntent, Registration> entry = it.next();
            Registration registration = entry.getValue();
            if (registration.lastSent != Long.MIN_VALUE && now - registration.lastSent < registration.intervalMillis) continue;
            registration.lastSent = now;
            try {
                entry.getKey().send(context, 0, new Intent().putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT, result));
            } catch (PendingIntent.CanceledException e) {
                it.remove();
            }
        }
    }

    /**
     * Confidences are fixed here, 90 for the chosen activities and 10 for UNKNOWN, while the
     * library's results carry confidences that vary. For example, 3 m/s gives ON_FOOT and RUNNING
     * at 90 and UNKNOWN at 10.
     */
    static List<DetectedActivity> classify(float speed) {
        List<DetectedActivity> activities = new ArrayList<>();
        if (speed < 0.5f) {
            activities.add(new DetectedActivity(DetectedActivity.STILL, CONFIDENCE));
        } else if (speed < 2.5f) {
            activities.add(new DetectedActivity(DetectedActivity.ON_FOOT, CONFIDENCE));
            activities.add(new DetectedActivity(DetectedActivity.WALKING, CONFIDENCE));
        } else if (speed < 4.5f) {
            activities.add(new DetectedActivity(DetectedActivity.ON_FOOT, CONFIDENCE));
            activities.add(new DetectedActivity(DetectedActivity.RUNNING, CONFIDENCE));
        } else if (speed < 7f) {
            activities.add(new DetectedActivity(DetectedActivity.ON_BICYCLE, CONFIDENCE));
        } else {
            activities.add(new DetectedActivity(DetectedActivity.IN_VEHICLE, CONFIDENCE));
        }
        activities.add(new DetectedActivity(DetectedActivity.UNKNOWN, 100 - CONFIDENCE));
        return activities;
    }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onProviderDisabled(String provider) { }
}
