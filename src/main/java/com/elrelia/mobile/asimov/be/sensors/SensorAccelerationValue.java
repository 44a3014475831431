/*
 * Holds one acceleration reading, x, y, z and timeStamp, on top of the inherited SensorValue
 * fields. It has copy methods to and from the SDK wrapper's class of the same name and to another
 * instance. Each copy calls the superclass copy first and then copies the four fields.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorAccelerationValue extends SensorValue {

    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;

    public long timeStamp = 0;

    public SensorAccelerationValue() {
    }

    public SensorAccelerationValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAccelerationValue sdkAcceleration) {
        super.copyFromSdkValue(sdkAcceleration);
        this.x = sdkAcceleration.x;
        this.y = sdkAcceleration.y;
        this.z = sdkAcceleration.z;
        this.timeStamp = sdkAcceleration.timeStamp;
        return this;
    }

    public void copyTo(SensorAccelerationValue acceleration) {
        super.copyTo(acceleration);
        acceleration.x = this.x;
        acceleration.y = this.y;
        acceleration.z = this.z;
        acceleration.timeStamp = this.timeStamp;
    }

    /**
     * Writes into the given SDK object but returns this local value, not the SDK object, so a
     * chained call continues on the local copy.
     */
    public SensorAccelerationValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAccelerationValue sdkAcceleration) {
        super.copyToSdkValue(sdkAcceleration);
        sdkAcceleration.x = this.x;
        sdkAcceleration.y = this.y;
        sdkAcceleration.z = this.z;
        sdkAcceleration.timeStamp = this.timeStamp;
        return this;
    }

    @Override
    public String toString() {
        // Prints the inherited sampleTimeStamp rather than timeStamp.
        return "SensorAcceleration: {x=" + x + ", y=" + y + ", z=" + z + ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence + ", status=" + status + "}";
    }
}
