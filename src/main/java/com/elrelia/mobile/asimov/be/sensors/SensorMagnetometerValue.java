/*
 * Holds a magnetometer sample made of x, y and z axes plus a long timestamp. It moves the sample
 * between this class, another instance and its SDK counterpart. Every copy path calls the
 * SensorValue version first, so confidence, status and sampleTimeStamp travel with the axis
 * values.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorMagnetometerValue extends SensorValue {
    /**
     * These fields have no initializers, so Java defaults them to 0.0 and the timestamp to 0.
     */
    public double x;
    public double y;
    public double z;
    public long timestamp;

    public SensorMagnetometerValue() {

    }

    public SensorMagnetometerValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorMagnetometerValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.x = sdkValue.x;
        this.y = sdkValue.y;
        this.z = sdkValue.z;
        this.timestamp = sdkValue.timestamp;
        return this;
    }

    public void copyTo(SensorMagnetometerValue to) {
        super.copyTo(to);
        to.x = this.x;
        to.y = this.y;
        to.z = this.z;
        to.timestamp = this.timestamp;
    }

    /**
     * Writes into the caller's SDK object and returns this rather than sdkValue, so chaining
     * continues on the app-side value.
     */
    public SensorMagnetometerValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorMagnetometerValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.x = this.x;
        sdkValue.y = this.y;
        sdkValue.z = this.z;
        sdkValue.timestamp = this.timestamp;
        return this;
    }


    @Override
    public String toString() {
        return "SensorMagnetometer: {" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +
                '}';
    }
}
