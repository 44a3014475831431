/*
 * Starting state of a landmark's machine. It sends no alert of its own, classifies the first
 * position it handles into one of the other states, and when it is left it stores the state it
 * hands over to as the trip-start state.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

public class LandmarkInitState extends LandmarkStateMachineBase {
    public static final String TAG = LandmarkInitState.class.getSimpleName();

    public static LandmarkStateMachineBase getInstance() {
        return new LandmarkInitState();
    }

    @Override
    protected LandmarkStateMachineBase doHandleLocation(Position currentPosition) {
        // An inside position within the ApproachingFromLandmark offset of the edge goes to
        // ApproachingFrom, otherwise to Inside; an outside one goes to ApproachingTo when within
        // the ApproachingToLandmark offset, otherwise to Outside.
        if (polygonsHelper.isIntersecting(currentPosition, thisLandmark)) {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingFromLandmark))) {
                return stateMachineHandler.getApproachingFromState();
            }
            return stateMachineHandler.getInsideState();
        } else {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingToLandmark))) {
                return stateMachineHandler.getApproachingToState();
            }
            return stateMachineHandler.getOutsideState();
        }
    }

    @Override
    public void handleLocation(Position currentPosition) {
        // Unlike the approaching states, this state makes no notification check; any alert comes
        // from the onEnter of the state it moves to.
        LandmarkStateMachineBase nextStateToGo = doHandleLocation(currentPosition);

        moveToState(nextStateToGo);
    }


    @Override
    protected void onEnter(LandmarkStateMachineBase prevState) {
        log("Entered: " + TAG);
    }

    @Override
    protected void onExit(LandmarkStateMachineBase nextState) {
        // Record the first real state as the state at trip start
        nextState.stateMachineHandler.setStateAtTripStart(nextState);
    }
}
