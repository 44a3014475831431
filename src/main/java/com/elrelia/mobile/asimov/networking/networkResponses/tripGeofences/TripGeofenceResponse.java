package com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences;

/**
 * Pairs a geofence type code with a hash string. Equality and hashing look only at the hash.
 */
public class TripGeofenceResponse {

    private int geoFenceType;
    private String hash;

    public TripGeofenceResponse(int geoFenceType, String hash) {
        this.geoFenceType = geoFenceType;
        this.hash = hash;
    }

    /**
     * geoFenceType is ignored here. Two responses with the same hash but types 1 and 2 are
     * therefore equal, so a HashSet keeps only the first one added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripGeofenceResponse response = (TripGeofenceResponse) o;

        return hash != null ? hash.equals(response.hash) : response.hash == null;

    }

    @Override
    public int hashCode() {
        // This stays consistent with equals: objects that are equal share a hash, so the value
        // depends on the hash string alone.
        int result = 0;
        // Example: a null hash gives 31 * 0 + 0 = 0, whatever the type.
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        return result;
    }

    public int getGeoFenceType() {
        return geoFenceType;
    }

    public String getHash() {
        return hash;
    }
}
