/*
 * Immutable record of one trip update: an id, start and end time strings, a distance as an int and
 * a safety level. All are set once by the constructor and read through getters.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory;

public class TripHistoryUpdateEntity{

    private int mTripId;
    private String mTripStartTime;
    private String mTripEndTime;
    private int mTripDistance;
    private int mSafetyLevel;

    /**
     * The safetyLevel parameter is stored in mSafetyLevel; the other parameters match their field
     * names.
     */
    public TripHistoryUpdateEntity(int mTripId, String mTripStartTime, String mTripEndTime, int mTripDistance, int safetyLevel) {
        this.mTripId = mTripId;
        this.mTripStartTime = mTripStartTime;
        this.mTripEndTime = mTripEndTime;
        this.mTripDistance = mTripDistance;
        this.mSafetyLevel = safetyLevel;
    }

    public int getSafetyLevel() {
        return mSafetyLevel;
    }

    public int getTripDistance() {
        return mTripDistance;
    }

    public String getTripEndTime() {
        return mTripEndTime;
    }

    public int getTripId() {
        return mTripId;
    }

    public String getTripStartTime() {
        return mTripStartTime;
    }
}
