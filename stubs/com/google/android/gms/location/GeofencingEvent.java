// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): a geofence transition as read from the intent that
// GeofencingApi's PendingIntent delivered.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    static final String EXTRA_ERROR_CODE = "gms_error_code";
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_GEOFENCES = "com.google.android.location.intent.extra.geofence_list";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** Null when the intent carries no geofencing data. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || (!intent.hasExtra(EXTRA_ERROR_CODE) && !intent.hasExtra(EXTRA_TRANSITION))) return null;
        ArrayList<Geofence> geofences = intent.getParcelableArrayListExtra(EXTRA_GEOFENCES);
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1), intent.getIntExtra(EXTRA_TRANSITION, -1),
                geofences, intent.getParcelableExtra(EXTRA_LOCATION));
    }

    public boolean hasError() { return errorCode != -1; }

    public int getErrorCode() { return errorCode; }

    public int getGeofenceTransition() { return transition; }

    public List<Geofence> getTriggeringGeofences() { return triggeringGeofences; }

    public Location getTriggeringLocation() { return triggeringLocation; }
}
