// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): the stand-ins' way to Android's LocationManager, which does the
// work here (and which Robolectric lets a test feed with locations).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class PlatformLocations {
    private PlatformLocations() { }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** GPS and network for high accuracy; otherwise the network provider, or GPS when there is none. */
    static List<String> providers(LocationManager manager, int priority) {
        List<String> all = manager.getAllProviders();
        List<String> chosen = new ArrayList<>();
        boolean highAccuracy = priority == Priority.PRIORITY_HIGH_ACCURACY;
        if (all.contains(LocationManager.GPS_PROVIDER) && (highAccuracy || !all.contains(LocationManager.NETWORK_PROVIDER))) chosen.add(LocationManager.GPS_PROVIDER);
        if (all.contains(LocationManager.NETWORK_PROVIDER)) chosen.add(LocationManager.NETWORK_PROVIDER);
        return chosen;
    }

    static boolean anyEnabled(LocationManager manager, int priority) {
        for (String provider : providers(manager, priority)) if (manager.isProviderEnabled(provider)) return true;
        return false;
    }

    static void request(Context context, int priority, long minTimeMs, LocationListener listener, Looper looper) {
        LocationManager manager = manager(context);
        for (String provider : providers(manager, priority)) {
            manager.requestLocationUpdates(provider, minTimeMs, 0f, listener, looper != null ? looper : Looper.getMainLooper());
        }
    }

    static void request(Context context, int priority, long minTimeMs, Executor executor, LocationListener listener) {
        LocationManager manager = manager(context);
        for (String provider : providers(manager, priority)) manager.requestLocationUpdates(provider, minTimeMs, 0f, executor, listener);
    }

    static void remove(Context context, LocationListener listener) {
        manager(context).removeUpdates(listener);
    }

    /** The newest last-known location over the providers, or null. */
    static Location lastKnown(Context context) {
        LocationManager manager = manager(context);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) best = location;
        }
        return best;
    }
}
