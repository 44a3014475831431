/*
 * Holds one three-axis magnetometer sample and its timestamp, with a copy that fills another
 * instance field by field.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorMagnetometerValue extends SensorValue{
    public long timestamp;
    public double x;
    public double y;
    public double z;

    public void copyTo(SensorMagnetometerValue dest) {
        // The cast routes to the base overload instead of back into this method.
        copyTo((SensorValue) dest);
        dest.x = this.x;
        dest.y = this.y;
        dest.z = this.z;
        dest.timestamp = this.timestamp;
    }
}
