/*
 * Carries one three-axis acceleration sample and its timestamp next to the inherited sensor
 * fields, with a field-by-field copy and a short log string.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorAccelerationValue extends SensorValue {

    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;

    /**
     * Sensor's data sample time stamp
     */
    public long timeStamp = 0;

    public void copyTo (SensorAccelerationValue dest) {
        // The cast picks the base overload for the inherited fields; without it the call would
        // resolve to this method and call itself.
        copyTo((SensorValue) dest);
        dest.x = this.x;
        dest.y= this.y;
        dest.z = this.z;
        dest.timeStamp = this.timeStamp;
    }

    @Override
    public String toString() {
        // Axes print with three decimals, so x=9.81 gives 9.810, and confidence prints with one.
        return String
                .format(
                        "ACC:x:%4.3f:y:%4.3f:z:%4.3f:c:%2.1f:s:%d",
                        x,
                        y,
                        z,
                        confidence,
                        status.ordinal() );

    }


}
