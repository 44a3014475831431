// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): the fused location provider, handing on to Android's
// LocationManager: the last known location of its providers, and updates from GPS and network
// delivered to the app's LocationCallback on its looper or executor.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            source.setResult(PlatformLocations.lastKnown(context));
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * With a null looper this stub delivers on the main thread, where Play services uses the
     * calling thread's looper; each provider picked for the priority is registered on its own.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = listenerFor(request, callback);
        return run(() -> PlatformLocations.request(context, request.getPriority(), request.getIntervalMillis(), listener, looper));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        LocationListener listener = listenerFor(request, callback);
        return run(() -> PlatformLocations.request(context, request.getPriority(), request.getIntervalMillis(), executor, listener));
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        return run(() -> {
            if (listener != null) PlatformLocations.remove(context, listener);
        });
    }

    /** A new request for a callback replaces its old one. */
    private LocationListener listenerFor(LocationRequest request, LocationCallback callback) {
        LocationManager manager = PlatformLocations.manager(context);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each platform fix, from GPS or network alike, reaches the callback as a
                // one-location result, not as one fused stream.
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(PlatformLocations.anyEnabled(manager, request.getPriority())));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(PlatformLocations.anyEnabled(manager, request.getPriority())));
            }
        };
        LocationListener old;
        synchronized (listeners) {
            old = listeners.put(callback, listener);
        }
        if (old != null) PlatformLocations.remove(context, old);
        return listener;
    }

    private static Task<Void> run(Runnable action) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            action.run();
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
