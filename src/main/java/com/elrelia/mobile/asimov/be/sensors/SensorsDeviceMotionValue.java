/*
 * Carries one device-motion sample split into gravity, user acceleration and magnetic field
 * vectors, each held as three double axes, plus a long timestamp. It copies all ten own fields to
 * another instance, or to and from its SDK counterpart. Each path runs after SensorValue's copy of
 * confidence, status and sampleTimeStamp. Adding a field means editing each of the three copy
 * methods, and toString too if the field should appear in logs.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorsDeviceMotionValue extends SensorValue {
    /**
     * The nine axis fields have no initializers, so Java defaults them to 0.0, while the timestamp
     * is set to 0 explicitly.
     */
    public double gravityX;
    public double gravityY;
    public double gravityZ;

    public double userAccX;
    public double userAccY;
    public double userAccZ;

    public double magneticFieldX;
    public double magneticFieldY;
    public double magneticFieldZ;

    public long timestamp = 0;

    public SensorsDeviceMotionValue() { }

    public SensorsDeviceMotionValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorsDeviceMotionValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        // The assignment has no cast, so it compiles only while the SDK field is a long or a
        // narrower integer type.
        this.timestamp = sdkValue.timestamp;
        this.gravityX = sdkValue.gravityX;
        this.gravityY = sdkValue.gravityY;
        this.gravityZ = sdkValue.gravityZ;
        this.userAccX = sdkValue.userAccX;
        this.userAccY = sdkValue.userAccY;
        this.userAccZ = sdkValue.userAccZ;
        this.magneticFieldX = sdkValue.magneticFieldX;
        this.magneticFieldY = sdkValue.magneticFieldY;
        this.magneticFieldZ = sdkValue.magneticFieldZ;
        return this;
    }

    public void copyTo(SensorsDeviceMotionValue to) {
        super.copyTo(to);

        // Every field here is a primitive copied by value, so later changes to this object do not
        // reach the target.
        to.timestamp = this.timestamp;
        to.gravityX = this.gravityX;
        to.gravityY = this.gravityY;
        to.gravityZ = this.gravityZ;
        to.userAccX = this.userAccX;
        to.userAccY = this.userAccY;
        to.userAccZ = this.userAccZ;
        to.magneticFieldX = this.magneticFieldX;
        to.magneticFieldY = this.magneticFieldY;
        to.magneticFieldZ = this.magneticFieldZ;
    }

    /**
     * Writes into the given SDK object and returns this, so a caller can chain further calls on
     * the app-side value.
     */
    public SensorsDeviceMotionValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorsDeviceMotionValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timestamp = this.timestamp;
        sdkValue.gravityX = this.gravityX;
        sdkValue.gravityY = this.gravityY;
        sdkValue.gravityZ = this.gravityZ;
        sdkValue.userAccX = this.userAccX;
        sdkValue.userAccY = this.userAccY;
        sdkValue.userAccZ = this.userAccZ;
        sdkValue.magneticFieldX = this.magneticFieldX;
        sdkValue.magneticFieldY = this.magneticFieldY;
        sdkValue.magneticFieldZ = this.magneticFieldZ;
        return this;
    }


    @Override
    public String toString() {
        // Logs all nine axes and the shared fields, but not the timestamp.
        return "SensorsDeviceMotion: {" +
                "gravityX=" + gravityX +
                ", gravityY=" + gravityY +
                ", gravityZ=" + gravityZ +
                ", userAccX=" + userAccX +
                ", userAccY=" + userAccY +
                ", userAccZ=" + userAccZ +
                ", magneticFieldX=" + magneticFieldX +
                ", magneticFieldY=" + magneticFieldY +
                ", magneticFieldZ=" + magneticFieldZ +
                ", sampleTimeStamp=" + this.sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +
                '}';
    }
}
