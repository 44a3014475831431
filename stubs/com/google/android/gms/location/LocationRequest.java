// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): what location updates are wanted: priority and interval.
package com.google.android.gms.location;

public final class LocationRequest {
    @Deprecated public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    @Deprecated public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * Only PRIORITY_HIGH_ACCURACY adds GPS beside network; any other priority uses network, or GPS
     * where there is none.
     */
    private int priority;
    private long intervalMillis;

    private LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3_600_000L);
    }

    /**
     * Any int is stored, where Play services throws IllegalArgumentException for an unknown
     * priority.
     */
    @Deprecated
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Deprecated
    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        this.intervalMillis = millis;
        return this;
    }

    public int getPriority() { return priority; }

    public long getIntervalMillis() { return intervalMillis; }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis);
        }
    }
}
