/*
 * Idle state of the speed machine: the singleton instance checks each valid sample against the
 * current limit and moves to SpeedCameraOverLimitState once speed exceeds both the limit and the
 * minimum query speed. Entering it clears the speed alert, the fleet flags and the shared speed
 * event, so the next over-limit episode starts from scratch.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed;

import com.elrelia.mobile.asimov.be.ed.EventDetectionLog;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.core.database.Configurator;

public class SpeedCameraSafeState extends SpeedIdentificationCameraState {

    public static final SpeedIdentificationCameraState instance = new SpeedCameraSafeState();

    /**
     * Resets the started-on-fleet flag and the current limit-type flags, and discards any speed
     * event left by the previous states.
     */
    private void initStateMachine() {
        setCurrentSpeedAlert(-1);
        mSpeedEventStartedOnFleetLimit = false;
        isFleetSpeedLimit = false;
        isLandmarkSpeedLimit = false;

        speedHandler.clearSpeedCameraEvent();
    }

    @Override
    public SpeedIdentificationCameraState doHandleSpeedData(SensorSpeedValue speedData, double speedLimit) {
        setCurrentSpeedAlert(speedLimit);
        currentSpeed = speedData.speed;

        //handle exiting Safe state to Over Limit state
        if (speedData.speed > speedLimit
                && speedData.speed > Configurator.get().getInteger("psMinimumSpeedForQuery")) {
            EventDetectionLog.SpeedAboveLimit.print("Speed Camera exit Safe State", speedData.speed);
            return SpeedCameraOverLimitState.instance;
        }

        // we are under speed limit
        if (speedData.speed > Configurator.get().getInteger("psMinimumSpeedForQuery")) {
            // Below the minimum query speed nothing is logged, even when under the limit.
            sendLogToServer("Speed Safe");
        }
        return this;
    }

    @Override
    public void handleSpeedData(SensorSpeedValue speedData) {
        // there is only one case we want to handle in this state: when we are over posted speed limit.
        isLandmarkSpeedLimit = isUsingLandmarkSpeed();
        // Limit-type flags are refreshed before getSpeedAlert, on every sample, valid or not.
        isFleetSpeedLimit = isUsingFleetSpeed();

        double speedAlert = getSpeedAlert();

        // Invalid samples are acknowledged but never change state.
        if (speedData.status == SensorValueStatus.ValueStatusValid) {
            moveToState(doHandleSpeedData(speedData, speedAlert), speedData, speedAlert);
        }
        postedSpeed.informDataWasProcessed();
    }

    @Override
    public void onEnter(SpeedIdentificationCameraState previousState, SensorSpeedValue firstSpeedData) {
        EventDetectionLog.SpeedStateChange.print("Enter", "Safe Camera State");
        sendLogToServer("Speed Safe");
        initStateMachine();
    }

    @Override
    public void onExit(SpeedIdentificationCameraState nextState, SensorSpeedValue speedData) {
        EventDetectionLog.SpeedStateChange.print("Exit", "Speed Camera Safe State");
    }
}
