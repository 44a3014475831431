/*
 * Drives alert playback for one landmark. It binds the five state objects to itself, starts in the
 * init state, and creates play bookkeeping for each alert type the landmark lists. handleLocation
 * forwards positions to the current state while the handler is active. Transitions go through
 * setCurrentLandmarkEventState and setPreviousState. checkEventTypeStateAndNotify filters an alert
 * request by the previous state and by play limits, then hands a LandmarkEventEntity to the data
 * layer. Deactivating resets both state references to init.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkApproachingFromState;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkApproachingToState;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkInitState;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkInsideState;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkOutsideState;
import com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine.LandmarkStateMachineBase;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkEventState;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LandmarkEventsStateMachineHandler {

    /**
     * Only types that LandmarkAlertType.getFromString recognizes get an entry, so requests for any
     * other type are dropped at the lookup in checkEventTypeStateAndNotify.
     */
    protected Map<LandmarkAlertType, LandmarkEventState> landmarkEventStates = new HashMap<>();
    private Landmark thisLandmark;
    private LandmarkStateMachineBase initState;
    private LandmarkStateMachineBase insideState;
    private LandmarkStateMachineBase outsideState;
    private LandmarkStateMachineBase approachingFromState;
    private LandmarkStateMachineBase approachingToState;
    /**
     * currentState receives positions. previousState is what checkEventTypeStateAndNotify
     * inspects, and it changes only through setPreviousState or deactivation.
     */
    private LandmarkStateMachineBase currentState;
    private LandmarkStateMachineBase previousState;
    private Position currentPosition;
    private boolean isActive = true;
    // Last alert type logged on an early return, so the same log line is not repeated.
    private LandmarkAlertType landmarkAlertTypeForLogs;

    public LandmarkEventsStateMachineHandler(Landmark landmark) {

        thisLandmark = landmark;

        initState = LandmarkInitState.getInstance().init(this, thisLandmark);
        insideState = LandmarkInsideState.getInstance().init(this, thisLandmark);
        outsideState = LandmarkOutsideState.getInstance().init(this, thisLandmark);
        approachingFromState = LandmarkApproachingFromState.getInstance().init(this, thisLandmark);
        approachingToState = LandmarkApproachingToState.getInstance().init(this, thisLandmark);

        currentState = initState;
        previousState = initState;

        // Type strings that getFromString cannot map are skipped. If the landmark lists the same
        // type twice, the later entry overwrites the earlier one.
        for (LandmarkAlertTypes landmarkAlertTypes : thisLandmark.getAlerts()) {
            LandmarkAlertType landmarkAlertType = LandmarkAlertType.getFromString(landmarkAlertTypes.getType());
            if (landmarkAlertType != null) {
                landmarkEventStates.put(landmarkAlertType, new LandmarkEventState(landmarkAlertTypes));
            }
        }
    }

    private void log(String message) {
        Logger.log("LandmarkStateMachine", message, Logger.ERROR);
    }

    /**
     * EnteringLandmark always passes the previous-state check. ApproachingFromLandmark is played
     * as EnteringLandmark after Outside or ApproachingTo, kept as is after Inside, and dropped
     * after any other state. ApproachingToLandmark passes only after Outside. ExitingLandmark is
     * dropped only after Init. For example, previous Outside plus ApproachingFrom ends up checking
     * and counting the EnteringLandmark entry.
     */
    public void checkEventTypeStateAndNotify(LandmarkAlertType landmarkAlertType) {
        switch (landmarkAlertType) {
            case EnteringLandmark:
                // Only records the type for log suppression; this case logs nothing.
                if (landmarkAlertTypeForLogs != landmarkAlertType) {
                    landmarkAlertTypeForLogs = landmarkAlertType;
                }
                break;
            case ApproachingFromLandmark:
                if (previousState instanceof LandmarkOutsideState || previousState instanceof LandmarkApproachingToState) {
                    landmarkAlertType = LandmarkAlertType.EnteringLandmark;
                } else if (!(previousState instanceof LandmarkInsideState)) {
                    if (landmarkAlertTypeForLogs != landmarkAlertType) {
                        landmarkAlertTypeForLogs = landmarkAlertType;
                        log(String.format(Locale.ENGLISH, "Returning from checkEventTypeStateAndNotify. Landmark[%s] | PreviousState[%s] | landmarkAlertType [%s]", thisLandmark.getName(), previousState.getClass().getSimpleName(), landmarkAlertType.name()));
                    }
                    return;
                }
                break;
            case ApproachingToLandmark:
                if (!(previousState instanceof LandmarkOutsideState)) {
                    if (landmarkAlertTypeForLogs != landmarkAlertType) {
                        landmarkAlertTypeForLogs = landmarkAlertType;
                        log(String.format(Locale.ENGLISH, "Returning from checkEventTypeStateAndNotify. Landmark[%s] | PreviousState[%s] | landmarkAlertType [%s]", thisLandmark.getName(), previousState.getClass().getSimpleName(), landmarkAlertType.name()));
                    }
                    return;
                }
                break;
            case ExitingLandmark:
                if (previousState instanceof LandmarkInitState) {
                    if (landmarkAlertTypeForLogs != landmarkAlertType) {
                        landmarkAlertTypeForLogs = landmarkAlertType;
                        log(String.format(Locale.ENGLISH, "Returning from checkEventTypeStateAndNotify. Landmark[%s] | PreviousState[%s] | landmarkAlertType [%s]", thisLandmark.getName(), previousState.getClass().getSimpleName(), landmarkAlertType.name()));
                    }
                    return;
                }
                break;
        }

        // The type may have been remapped above, so this looks up the remapped type's bookkeeping,
        // not the requested one.
        LandmarkEventState landmarkEventState = landmarkEventStates.get(landmarkAlertType);

        // Skip when the alert type is unknown, already played its maximum times, or played too recently
        if (landmarkEventState == null ||
                landmarkEventState.getNumOfPlays() >= landmarkEventState.getMaxNumOfPlays() ||
                (System.currentTimeMillis() - landmarkEventState.getLastPlayTS() <= landmarkEventState.getTimeIntervalBetweenPlays())) {
            return;
        }

        // Timestamp and count are updated only after the event is handed off. With a 60000 ms
        // interval, a request exactly 60000 ms after the last play is still skipped because the
        // test uses <=. With maxNumOfPlays 2, a third request is skipped whenever it arrives.
        executeEventOnLandmark(thisLandmark, thisLandmark.getAlertStringByType(landmarkAlertType));
        landmarkEventState.setLastPlayTS(System.currentTimeMillis());
        landmarkEventState.setNumOfPlays(landmarkEventState.getNumOfPlays() + 1);

        String message = String.format("Landmark [%s] alert type [%s] state is: %s", thisLandmark.getName(), landmarkAlertType.name(), landmarkEventState.toString());
        log(message);
    }

    public void executeEventOnLandmark(Landmark landmark, String alertString) {
        // Wraps the landmark and the text from getAlertStringByType in a LandmarkEventEntity,
        // which also captures the landmark's language symbol at this moment.
        Dal.getInstance().onLandmarkEventNeeded(new LandmarkEventEntity(landmark, alertString));
    }

    public LandmarkStateMachineBase getApproachingFromState() {
        return approachingFromState;
    }

    public LandmarkStateMachineBase getApproachingToState() {
        return approachingToState;
    }

    public Position getCurrentPosition() {
        return currentPosition;
    }

    public LandmarkStateMachineBase getInitState() {
        return initState;
    }

    public LandmarkStateMachineBase getInsideState() {
        return insideState;
    }

    public LandmarkStateMachineBase getOutsideState() {
        return outsideState;
    }

    /**
     * The position is stored even while inactive, so getCurrentPosition stays current; only an
     * active handler lets the state react to it.
     */
    public void handleLocation(Position newPosition) {
        currentPosition = newPosition;
        if (isActive()) {
            currentState.handleLocation(newPosition);
        }
    }

    /**
     * Re-initializes each alert's play bookkeeping through LandmarkEventState.init; currentState
     * and previousState are left unchanged.
     */
    public void initStates() {

        for (LandmarkEventState landmarkEventState : landmarkEventStates.values()) {
            landmarkEventState.init();
        }
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Only a real change logs and takes effect. Turning off returns both state references to init.
     * With previousState at init, every request except EnteringLandmark is dropped until a new
     * previous state is recorded.
     */
    public void setActive(boolean active) {
        if (isActive != active) {
            log(String.format("Setting landmark events detection to [%b] for landmark [%s]", active, thisLandmark.getName()));
            isActive = active;
            if (!isActive()) {
                currentState = getInitState();
                previousState = getInitState();
            }
        }
    }

    /**
     * Changes only the current state. previousState follows only when setPreviousState is called,
     * so the order of the two calls decides which state later filtering sees.
     */
    public void setCurrentLandmarkEventState(LandmarkStateMachineBase newState) {
        currentState = newState;
    }

    /**
     * Marks the type as used up, so the play-limit check skips later requests for it; a type with
     * no entry is ignored.
     */
    public void setLandmarkEventTypeStateToMaxValues(LandmarkAlertType landmarkAlertType) {

        LandmarkEventState landmarkEventState = landmarkEventStates.get(landmarkAlertType);
        if (landmarkEventState != null) {
            landmarkEventState.setNumOfPlays(landmarkEventState.getMaxNumOfPlays());
        }
    }

    public void setPreviousState() {
        previousState = currentState;
    }

    /**
     * Passes the given state to every alert's bookkeeping; currentState and previousState are not
     * touched here.
     */
    public void setStateAtTripStart(LandmarkStateMachineBase stateAtTripStart) {

        for (LandmarkEventState landmarkEventState : landmarkEventStates.values()) {
            landmarkEventState.setStateAtTripStart(stateAtTripStart);
        }
    }

}
