// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): a circular region to watch, with the transitions to report
// and how long to watch it.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class Geofence implements Parcelable {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final long expirationDuration;
    final int transitionTypes;

    private Geofence(String requestId, double latitude, double longitude, float radius, long expirationDuration, int transitionTypes) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.transitionTypes = transitionTypes;
    }

    public String getRequestId() { return requestId; }

    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + "m transitions=" + transitionTypes + "]";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeLong(expirationDuration);
        dest.writeInt(transitionTypes);
    }

    public static final Creator<Geofence> CREATOR = new Creator<Geofence>() {
        @Override
        public Geofence createFromParcel(Parcel in) {
            return new Geofence(in.readString(), in.readDouble(), in.readDouble(), in.readFloat(), in.readLong(), in.readInt());
        }

        @Override
        public Geofence[] newArray(int size) { return new Geofence[size]; }
    };

    public static final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius = -1f;
        private long expirationDuration = Long.MIN_VALUE;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis < 0 ? NEVER_EXPIRE : durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /**
         * No loitering delay is kept, so this accepts GEOFENCE_TRANSITION_DWELL, where Play
         * services throws IllegalArgumentException unless a non-negative loitering delay was set.
         */
        public Geofence build() {
            if (requestId == null) throw new IllegalArgumentException("Request ID not set.");
            if (transitionTypes == 0) throw new IllegalArgumentException("Transitions types not set.");
            if (expirationDuration == Long.MIN_VALUE) throw new IllegalArgumentException("Expiration not set.");
            if (radius <= 0) throw new IllegalArgumentException("Geofence region not set.");
            return new Geofence(requestId, latitude, longitude, radius, expirationDuration, transitionTypes);
        }
    }
}
