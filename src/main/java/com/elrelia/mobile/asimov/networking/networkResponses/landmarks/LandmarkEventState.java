/*
 * Tracks at runtime how often one landmark alert has played. The counters live in a
 * LandmarkEventStateEntity, and every getter and setter except type forwards to it. The
 * constructor seeds the entity's maximum play count and its interval between plays from a
 * LandmarkAlertTypes rule, and turns the rule's type string into a LandmarkAlertType. init()
 * clears the per-run counters but keeps those limits.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkStateMachineBase;

public class LandmarkEventState {
    private LandmarkAlertType type;

    /**
     * The entity is created once in the constructor and never reassigned, so all the delegating
     * accessors share the same counters.
     */
    LandmarkEventStateEntity actualState;

    public LandmarkEventState(LandmarkAlertTypes landmarkAlertTypes) {
        // The rule's interval is converted from seconds to milliseconds here, so
        // getTimeIntervalBetweenPlays returns milliseconds.
        actualState = new LandmarkEventStateEntity(landmarkAlertTypes.getMaxRepeatCounter(),
                TimeUnit.SECOND.toMillis(landmarkAlertTypes.getRepeatIntervalInSec()));

        type = LandmarkAlertType.getFromString(landmarkAlertTypes.getType());
    }
    public long getLastPlayTS() {
        return actualState.getLastPlayTS();
    }

    public int getMaxNumOfPlays() {
        return actualState.getMaxNumOfPlays();
    }

    public int getNumOfPlays() {
        return actualState.getNumOfPlays();
    }

    public LandmarkStateMachineBase getStateAtTripStart() {
        return actualState.getStateAtTripStart();
    }

    public long getTimeIntervalBetweenPlays() {
        return actualState.getTimeIntervalBetweenPlays();
    }

    public LandmarkAlertType getType() {
        return type;
    }

    /**
     * Resets the play count, the last-play timestamp and the saved state. The maximum play count
     * and the interval set by the constructor stay unchanged, so the same limits apply after a
     * reset.
     */
    public void init() {
        setNumOfPlays(0);
        setLastPlayTS(0);
        setStateAtTripStart(null);
    }
    public void setLastPlayTS(long lastPlayTS) {
        actualState.setLastPlayTS(lastPlayTS);
    }

    public void setMaxNumOfPlays(int maxNumOfPlays) {
        actualState.setMaxNumOfPlays(maxNumOfPlays);
    }

    public void setNumOfPlays(int numOfPlays) {
        actualState.setNumOfPlays(numOfPlays);
    }

    public void setStateAtTripStart(LandmarkStateMachineBase stateAtTripStart) {
        actualState.setStateAtTripStart(stateAtTripStart);
    }

    public void setTimeIntervalBetweenPlays(long timeIntervalBetweenPlays) {
        actualState.setTimeIntervalBetweenPlays(timeIntervalBetweenPlays);
    }

    public void setType(LandmarkAlertType type) {
        this.type = type;
    }
    /**
     * Only the entity is printed; the alert type is left out.
     */
    @Override
    public String toString() {
        return "LandmarkEventState{" +
                "actualState=" + actualState +
                '}';
    }
}
