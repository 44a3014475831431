package com.elrelia.mobile.asimov.enums;

/**
 * Simple enum class for some implementations of Geofence types/classes
 */
public enum TripGeofenceType {
    /**
     * Only these four geofence kinds exist; LandMarkA and LandMarkB are distinct constants.
     */
    LowBridge,
    GasStation,
    LandMarkA,
    LandMarkB
}
