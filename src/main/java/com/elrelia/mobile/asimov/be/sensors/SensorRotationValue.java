/*
 * Holds a three-axis rotation sample plus a long timeStamp. It converts the sample to and from its
 * SDK counterpart or into another instance, always copying SensorValue's common fields first.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorRotationValue extends SensorValue {
    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;
    /**
     * This field is spelled timeStamp, with a capital S, and the SDK counterpart's field uses the
     * same spelling.
     */
    public long timeStamp = 0;

    public SensorRotationValue() {

    }

    public SensorRotationValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorRotationValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.x = sdkValue.x;
        this.y = sdkValue.y;
        this.z = sdkValue.z;
        // The assignment has no cast, unlike the bearing, position and speed conversions, so it
        // compiles only while the SDK field is a long or a narrower integer type.
        this.timeStamp = sdkValue.timeStamp;
        return this;
    }

    public void copyTo(SensorRotationValue to) {
        super.copyTo(to);
        to.x = this.x;
        to.y = this.y;
        to.z = this.z;
        to.timeStamp = this.timeStamp;
    }

    public SensorRotationValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorRotationValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.x = this.x;
        sdkValue.y = this.y;
        sdkValue.z = this.z;
        sdkValue.timeStamp = this.timeStamp;
        return this;
    }



    @Override
    public String toString() {
        return "SensorGyro: {" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +
                '}';
    }
}
