/*
 * Holds an activity detector reading as an int cppValue of ActivityDetectorState, plus the
 * inherited SensorValue fields. It copies the reading to and from the SDK wrapper's class and to
 * other instances.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorActivityDetectorValue extends SensorValue {

    /**
     * Kept as a raw int, so any value is stored as given; it starts at the unknown state's
     * cppValue, 0x00.
     */
    public int state = ActivityDetectorState.ActivityDetectorStateUnknown.getCppValue();

    public SensorActivityDetectorValue() {
    }

    public SensorActivityDetectorValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.state = sdkValue.state;
        return this;
    }

    public void copyTo(SensorActivityDetectorValue activityDetector) {
        super.copyTo(activityDetector);
        activityDetector.state = this.state;
    }

    public SensorActivityDetectorValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.state = this.state;
        return this;
    }

    @Override
    public String toString() {
        // A value outside the known table prints as the unknown name.
        return "SensorActivityDetector: {state=" + ActivityDetectorState.getStateNameByCppValue(state) +
                ", confidence=" + confidence + ", status=" + status + "}";
    }
}
