// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): gets location updates and availability changes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) { }

    public void onLocationAvailability(LocationAvailability availability) { }
}
