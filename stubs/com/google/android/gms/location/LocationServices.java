// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): the entry points: the fused location client and the
// geofencing API, both handing on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Void> API = new Api<>("LocationServices.API");
    public static final GeofencingApi GeofencingApi = new GeofenceMonitor();

    private LocationServices() { }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
