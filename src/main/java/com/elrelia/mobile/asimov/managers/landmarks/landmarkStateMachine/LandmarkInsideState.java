/*
 * State for a position inside a landmark and farther than its ApproachingFromLandmark offset from
 * the edge. The EnteringLandmark notification check runs once per entry, from onEnter, rather than
 * on every fix.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

public class LandmarkInsideState extends LandmarkStateMachineBase {
    public static final String TAG = LandmarkInsideState.class.getSimpleName();

    public static LandmarkInsideState getInstance() {
        return new LandmarkInsideState();
    }

    @Override
    protected LandmarkStateMachineBase doHandleLocation(Position currentPosition) {
        // Moving back toward the edge leads to ApproachingFrom, so a later return deeper inside
        // enters this state again and repeats the EnteringLandmark check.
        if (polygonsHelper.isIntersecting(currentPosition, thisLandmark)) {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingFromLandmark))) {
                return stateMachineHandler.getApproachingFromState();
            } else {
                return this;
            }
        } else {
            // outside the landmark, but possibly within the approaching offset
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingToLandmark))) {
                return stateMachineHandler.getApproachingToState();
            } else {
                return stateMachineHandler.getOutsideState();
            }
        }
    }

    @Override
    public void handleLocation(Position currentPosition) {
        LandmarkStateMachineBase nextStateToGo = doHandleLocation(currentPosition);

        moveToState(nextStateToGo);
    }

    @Override
    protected void onEnter(LandmarkStateMachineBase prevState) {
        log("Entering: " + TAG);
        // moveToState calls this hook before the handler registers this state as current.
        checkEventTypeStateAndNotify(LandmarkAlertType.EnteringLandmark);
    }

    @Override
    protected void onExit(LandmarkStateMachineBase nextState) {
        log("Exiting: " + TAG);
    }
}
