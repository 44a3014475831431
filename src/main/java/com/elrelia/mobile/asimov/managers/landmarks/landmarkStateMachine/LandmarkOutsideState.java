/*
 * State for a position outside a landmark and beyond its ApproachingToLandmark offset. Entering it
 * checks the ExitingLandmark notification once, and each later fix is classified with the same
 * rules as in the other states.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

public class LandmarkOutsideState extends LandmarkStateMachineBase {
    public static final String TAG = LandmarkOutsideState.class.getSimpleName();

    public static LandmarkStateMachineBase getInstance() {
        return new LandmarkOutsideState();
    }

    @Override
    protected LandmarkStateMachineBase doHandleLocation(Position currentPosition) {
        if (polygonsHelper.isIntersecting(currentPosition, thisLandmark)) {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingFromLandmark))) {
                return stateMachineHandler.getApproachingFromState();
            } else {
                return stateMachineHandler.getInsideState();
            }
        } else {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingToLandmark))) {
                return stateMachineHandler.getApproachingToState();
            }

            // Returning this makes moveToState do nothing, so onEnter and its ExitingLandmark
            // check are not repeated while the position stays far away.
            return this;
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
        // This also runs when the previous state was Init, so a trip that starts outside checks
        // ExitingLandmark as well.
        checkEventTypeStateAndNotify(LandmarkAlertType.ExitingLandmark);
    }

    @Override
    protected void onExit(LandmarkStateMachineBase nextState) {
        log("Exiting: " + TAG);
    }
}
