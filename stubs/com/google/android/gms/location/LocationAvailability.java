// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): whether locations can be had at the moment.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() { return available; }

    @Override
    public String toString() { return "LocationAvailability[" + available + "]"; }
}
