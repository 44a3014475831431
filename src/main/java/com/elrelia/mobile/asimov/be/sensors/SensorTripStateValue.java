/*
 * Wraps one active or inactive trip flag with SensorValue's shared fields, and converts it to and
 * from its SDK counterpart.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorTripStateValue extends SensorValue {
    public boolean isActive;


    public SensorTripStateValue() {
    }

    public void copyTo(SensorTripStateValue to) {
        super.copyTo(to);
        to.isActive = this.isActive;
    }


    /**
     * Overloads copyTo by parameter type for the SDK direction. Passing an SDK object selects this
     * version, which copies the shared fields through SensorValue and returns this for chaining.
     */
    public SensorTripStateValue copyTo(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorTripStateValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.isActive = this.isActive;
        return this;
    }

    public SensorTripStateValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorTripStateValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.isActive = sdkValue.isActive;
        return this;
    }


    @Override
    public String toString() {
        return "SensorTripState: {" +
                "isActive=" + isActive +
                ", status=" + status +
                '}';
    }
}
