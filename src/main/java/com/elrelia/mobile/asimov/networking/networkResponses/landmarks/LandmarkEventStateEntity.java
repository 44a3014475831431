/*
 * A plain mutable holder for one alert's play tracking: the allowed plays, the plays so far, the
 * minimum gap between plays, the last play timestamp and a state-machine snapshot. It does not
 * extend RealmObject, so none of this is persisted by Realm. LandmarkEventState creates it and
 * forwards all of its counter access here.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkStateMachineBase;

public class LandmarkEventStateEntity {
    /**
     * These defaults of one play and no interval apply only when the no-argument constructor is
     * used. numOfPlays and lastPlayTS start at 0, and stateAtTripStart starts at null.
     */
    private int maxNumOfPlays = 1;
    private int numOfPlays;
    private long timeIntervalBetweenPlays = 0;
    private long lastPlayTS;
    private LandmarkStateMachineBase stateAtTripStart;

    public LandmarkEventStateEntity() {}

    /**
     * numOfPlays and lastPlayTS are left at 0, and stateAtTripStart at null.
     */
    public LandmarkEventStateEntity(int maxNumOfPlays, long timeIntervalBetweenPlays) {
        this.maxNumOfPlays = maxNumOfPlays;
        this.timeIntervalBetweenPlays = timeIntervalBetweenPlays;
    }

    public long getLastPlayTS() {
        return lastPlayTS;
    }

    public int getMaxNumOfPlays() {
        return maxNumOfPlays;
    }

    public int getNumOfPlays() {
        return numOfPlays;
    }

    public LandmarkStateMachineBase getStateAtTripStart() {
        return stateAtTripStart;
    }

    public long getTimeIntervalBetweenPlays() {
        return timeIntervalBetweenPlays;
    }

    public void setLastPlayTS(long lastPlayTS) {
        this.lastPlayTS = lastPlayTS;
    }

    public void setMaxNumOfPlays(int maxNumOfPlays) {
        this.maxNumOfPlays = maxNumOfPlays;
    }

    public void setNumOfPlays(int numOfPlays) {
        this.numOfPlays = numOfPlays;
    }

    public void setStateAtTripStart(LandmarkStateMachineBase stateAtTripStart) {
        this.stateAtTripStart = stateAtTripStart;
    }

    public void setTimeIntervalBetweenPlays(long timeIntervalBetweenPlays) {
        this.timeIntervalBetweenPlays = timeIntervalBetweenPlays;
    }

    /**
     * stateAtTripStart is not included in this output.
     */
    @Override
    public String toString() {
        return "LandmarkEventStateEntity{" +
                "maxNumOfPlays=" + maxNumOfPlays +
                ", numOfPlays=" + numOfPlays +
                ", timeIntervalBetweenPlays=" + timeIntervalBetweenPlays +
                ", lastPlayTS=" + lastPlayTS +
                '}';
    }
}
