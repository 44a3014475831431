/*
 * Snapshot of a trip's progress: timing, active and suspected flags, running duration and
 * distance, time below a speed threshold, and a count of valid GPS fixes. Every field is a
 * primitive set on its own with no validation. Consistency between fields, such as tripActive
 * against currentTripDurationSec, is therefore up to whoever fills the object.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.tripState;

public final class TripState {
    /**
     * time and tripStartTimestamp are doubles, so they keep fractions, while the duration fields
     * are longs and hold only whole numbers.
     */
    private double time;

    private double tripStartTimestamp;

    /**
     * All fields start at zero or false, so a fresh TripState reads as an inactive, unsuspected
     * trip with no distance and no GPS fixes counted.
     */
    private boolean tripActive;

    private boolean isSuspectedTrip;

    private long currentTripDurationSec;

    private double currentTripDistance;

    private long periodBelowSpeedThresholdSec;

    private int validGPSCount;

    public final double getCurrentTripDistance() {
        return this.currentTripDistance;
    }

    public final long getCurrentTripDurationSec() {
        return this.currentTripDurationSec;
    }

    public final long getPeriodBelowSpeedThresholdSec() {
        return this.periodBelowSpeedThresholdSec;
    }

    public final double getTime() {
        return this.time;
    }

    /**
     * This flag's getter uses the get prefix while isSuspectedTrip uses is, so the two booleans
     * appear under different accessor styles to callers.
     */
    public final boolean getTripActive() {
        return this.tripActive;
    }

    public final double getTripStartTimestamp() {
        return this.tripStartTimestamp;
    }

    public final int getValidGPSCount() {
        return this.validGPSCount;
    }

    public final boolean isSuspectedTrip() {
        return this.isSuspectedTrip;
    }

    public final void setCurrentTripDistance(double currentTripDistance) {
        this.currentTripDistance = currentTripDistance;
    }

    public final void setCurrentTripDurationSec(long currentTripDurationSec) {
        this.currentTripDurationSec = currentTripDurationSec;
    }

    public final void setPeriodBelowSpeedThresholdSec(long periodBelowSpeedThresholdSec) {
        this.periodBelowSpeedThresholdSec = periodBelowSpeedThresholdSec;
    }

    public final void setSuspectedTrip(boolean isSuspectedTrip) {
        this.isSuspectedTrip = isSuspectedTrip;
    }

    public final void setTime(double time) {
        this.time = time;
    }

    public final void setTripActive(boolean tripActive) {
        this.tripActive = tripActive;
    }

    public final void setTripStartTimestamp(double tripStartTimestamp) {
        this.tripStartTimestamp = tripStartTimestamp;
    }

    public final void setValidGPSCount(int validGPSCount) {
        this.validGPSCount = validGPSCount;
    }

    /**
     * Prints all eight fields in declaration order; a field added later appears here only if it is
     * added to this string by hand.
     */
    @Override
    public String toString() {
        return "TripState(time=" + this.time + ", tripStartTimestamp=" + this.tripStartTimestamp + ", tripActive=" + this.tripActive + ", isSuspectedTrip=" + this.isSuspectedTrip + ", currentTripDurationSec=" + this.currentTripDurationSec + ", currentTripDistance=" + this.currentTripDistance + ", periodBelowSpeedThresholdSec=" + this.periodBelowSpeedThresholdSec + ", validGPSCount=" + this.validGPSCount + ")";
    }
}
