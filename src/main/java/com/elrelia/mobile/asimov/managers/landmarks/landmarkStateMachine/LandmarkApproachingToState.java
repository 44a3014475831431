/*
 * State for a position outside a landmark but within its ApproachingToLandmark offset of the edge.
 * On each fix it re-checks that alert type's notification, then moves according to where the new
 * position falls.
 */
package com.elrelia.mobile.asimov.managers.landmarks.landmarkStateMachine;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

public class LandmarkApproachingToState extends LandmarkStateMachineBase {
    public static final String TAG = LandmarkApproachingToState.class.getSimpleName();

    public static LandmarkStateMachineBase getInstance() {
        return new LandmarkApproachingToState();
    }

    @Override
    protected LandmarkStateMachineBase doHandleLocation(Position currentPosition) {
        // Uses the same classification as the other states. An inside position near the edge leads
        // to ApproachingFrom and a deeper one to Inside; an outside position stays here while
        // within the ApproachingToLandmark offset, otherwise it goes to Outside.
        if (polygonsHelper.isIntersecting(currentPosition, thisLandmark)) {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingFromLandmark))) {
                return stateMachineHandler.getApproachingFromState();
            } else {
                return stateMachineHandler.getInsideState();
            }
        } else {
            if (polygonsHelper.isIntersectingWithOffset(currentPosition, thisLandmark, thisLandmark.getOffset(LandmarkAlertType.ApproachingToLandmark))) {
                return this;
            }
            return stateMachineHandler.getOutsideState();
        }
    }

    @Override
    public void handleLocation(Position currentPosition) {
        // This check runs on each fix in this state, before the transition, and not only when the
        // state is entered.
        checkEventTypeStateAndNotify(LandmarkAlertType.ApproachingToLandmark);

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
