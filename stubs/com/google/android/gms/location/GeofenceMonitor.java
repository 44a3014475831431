// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): watches the added geofences against the locations of Android's LocationManager
// and sends each entry and exit (and the initial trigger) to the geofences' PendingIntent. When no
// location provider is on any more, it reports GEOFENCE_NOT_AVAILABLE (1000) and drops them.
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

final class GeofenceMonitor implements GeofencingApi, LocationListener {
    static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private static final class Watched {
        final Geofence geofence;
        final int initialTrigger;
        final long addedAt;
        Boolean inside;

        Watched(Geofence geofence, int initialTrigger) {
            this.geofence = geofence;
            this.initialTrigger = initialTrigger;
            this.addedAt = SystemClock.elapsedRealtime();
        }
    }

    private final Map<PendingIntent, List<Watched>> watched = new LinkedHashMap<>();
    private Context context;
    private boolean listening;

    @Override
    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        context = client.getContext();
        List<Watched> list = watched.get(pendingIntent);
        if (list == null) watched.put(pendingIntent, list = new ArrayList<>());
        for (Geofence geofence : request.getGeofences()) {
            for (Iterator<Watched> it = list.iterator(); it.hasNext(); ) {
                if (it.next().geofence.getRequestId().equals(geofence.getRequestId())) it.remove();
            }
            list.add(new Watched(geofence, request.getInitialTrigger()));
        }
        if (!listening) {
            PlatformLocations.request(context, Priority.PRIORITY_HIGH_ACCURACY, 0, this, Looper.getMainLooper());
            listening = true;
        }
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        watched.remove(pendingIntent);
        stopIfIdle();
        return PendingResults.immediatePendingResult(new Status(0));
    }

    private void stopIfIdle() {
        if (listening && watched.isEmpty()) {
            PlatformLocations.remove(context, this);
            listening = false;
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        long now = SystemClock.elapsedRealtime();
        for (Iterator<Map.Entry<PendingIntent, List<Watched>>> entries = watched.entrySet().iterator(); entries.hasNext(); ) {
            Map.Entry<PendingIntent, List<Watched>> entry = entries.next();
            ArrayList<Geofence> entered = new ArrayList<>();
            ArrayList<Geofence> exited = new ArrayList<>();
            for (Iterator<Watched> it = entry.getValue().iterator(); it.hasNext(); ) {
                Watched w = it.next();
                Geofence g = w.geofence;
                // Expiry is only checked when a location arrives, and an expired geofence is
                // dropped without any event.
                if (g.expirationDuration != Geofence.NEVER_EXPIRE && now - w.addedAt > g.expirationDuration) {
                    it.remove();
                    continue;
                }
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.latitude, g.longitude, distance);
                boolean inside = distance[0] <= g.radius;
                Boolean before = w.inside;
                w.inside = inside;
                // On the first fix after adding, the initial trigger decides; later, only a change
                // of side is reported. DWELL is never reported, from either the initial trigger or
                // the transition types, unlike Play services, which reports it after the loitering
                // delay.
                boolean report = before == null
                        ? (inside ? (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 : (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0)
                        : before != inside;
                if (!report) continue;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((g.transitionTypes & transition) != 0) (inside ? entered : exited).add(g);
            }
            if (!entered.isEmpty() && !send(entry.getKey(), transitionIntent(Geofence.GEOFENCE_TRANSITION_ENTER, entered, location))) {
                entries.remove();
                continue;
            }
            if (!exited.isEmpty() && !send(entry.getKey(), transitionIntent(Geofence.GEOFENCE_TRANSITION_EXIT, exited, location))) {
                entries.remove();
            }
        }
        stopIfIdle();
    }

    private static Intent transitionIntent(int transition, ArrayList<Geofence> geofences, Location location) {
        return new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putParcelableArrayListExtra(GeofencingEvent.EXTRA_GEOFENCES, geofences)
                .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
    }

    private boolean send(PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public synchronized void onProviderDisabled(String provider) {
        if (PlatformLocations.anyEnabled(PlatformLocations.manager(context), Priority.PRIORITY_HIGH_ACCURACY)) return;
        for (PendingIntent pendingIntent : watched.keySet()) send(pendingIntent, new Intent().putExtra(GeofencingEvent.EXTRA_ERROR_CODE, GEOFENCE_NOT_AVAILABLE));
        watched.clear();
        stopIfIdle();
    }
}
