/*
 * State for a position inside a landmark and within its ApproachingFromLandmark offset of the
 * edge. On each fix it re-checks the notification for that alert type, then classifies the
 * position and moves to the matching state.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

public class LandmarkApproachingFromState extends LandmarkStateMachineBase {
    public static final String TAG = LandmarkApproachingFromState.class.getSimpleName();

    public static LandmarkStateMachineBase getInstance() {
        return new LandmarkApproachingFromState();
    }

    @Override
    protected LandmarkStateMachineBase doHandleLocation(Position currentPosition) {
        // If the position is inside and still near the edge, the machine stays here; deeper inside
        // goes to Inside. Outside but within the ApproachingToLandmark offset goes to
        // ApproachingTo, otherwise to Outside.
        if (polygonsHelper.isIntersecting(currentPosition, thisLandmark)) {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingFromLandmark))) {
                return this;
            } else {
                return stateMachineHandler.getInsideState();
            }
        } else {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingToLandmark))) {
                return stateMachineHandler.getApproachingToState();
            }
            return stateMachineHandler.getOutsideState();
        }
    }

    @Override
    public void handleLocation(Position currentPosition) {
        // This check runs on every fix spent in this state, not only on entry, and it runs before
        // the transition for this fix is made.
        checkEventTypeStateAndNotify(LandmarkAlertType.ApproachingFromLandmark);

        LandmarkStateMachineBase nextStateToGo = doHandleLocation(currentPosition);

        moveToState(nextStateToGo);
    }

    @Override
    protected void onEnter(LandmarkStateMachineBase prevState) {
        log("Entering: " + TAG);
    }

    @Override
    protected void onExit(LandmarkStateMachineBase nextState) {
        log("Exiting: " + TAG);
    }
}
