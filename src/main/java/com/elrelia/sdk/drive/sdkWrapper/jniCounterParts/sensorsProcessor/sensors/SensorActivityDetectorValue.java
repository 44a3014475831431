/*
 * Carries an activity-detector reading as a raw int code taken from ActivityDetectorState, and can
 * copy it into another instance.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorActivityDetectorValue extends SensorValue {

    /**
     * Starts at the Unknown constant's code, 0.
     */
    public int state =  ActivityDetectorState.ActivityDetectorStateUnknown.getCppValue();

    public void copyTo(SensorActivityDetectorValue dest) {
        copyTo((SensorValue) dest);
        dest.state = this.state;
    }

}
