/*
 * Carries a suspected trip-end report: an int timestamp, a latitude and longitude pair, and a
 * state flag, each read and written through plain getters and setters with no checks. Unlike
 * StandStillEvent, no field has a @SerializedName, so any Gson conversion uses the Java field
 * names as JSON keys.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripEndEvent;

public final class SuspectedTripEndEvent
{

    /**
     * timeStamp is an int, not a long, so it holds at most 2,147,483,647, and every field reads as
     * 0, 0.0 or false until its setter runs.
     */
    private int timeStamp;
    private double latitude;
    private double longitude;
    private boolean isInSuspectedTripEndState;

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final int getTimeStamp() {
        return timeStamp;
    }

    public final boolean isInSuspectedTripEndState() {
        return isInSuspectedTripEndState;
    }

    public final void setInSuspectedTripEndState(boolean isInSuspectedTripEndState) {
        this.isInSuspectedTripEndState = isInSuspectedTripEndState;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "SuspectedTripEndEvent(timeStamp=" +
                timeStamp +
                ", latitude=" +
                latitude +
                ", longitude=" +
                longitude +
                ", isInSuspectedTripEndState=" +
                isInSuspectedTripEndState +
                ")";
    }
}
