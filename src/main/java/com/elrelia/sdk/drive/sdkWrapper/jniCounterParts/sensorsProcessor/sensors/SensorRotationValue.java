/*
 * Carries one three-axis rotation-rate sample and its timestamp next to the inherited sensor
 * fields, with a field copy and a short log string.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorRotationValue extends SensorValue {
    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;
    /**
     * Sensor's data sample time stamp
     */
    public long timeStamp = 0;
    public void copyTo (SensorRotationValue dest) {
        // The cast picks the base overload; uncast, this method would call itself.
        copyTo((SensorValue) dest);
        dest.x = this.x;
        dest.y= this.y;
        dest.z = this.z;
        dest.timeStamp = this.timeStamp;
    }
    @Override
    public String toString() {
        // Tagged GYR; axes print with three decimals, so z=0.1234 gives 0.123, and confidence with
        // one.
        return String
                .format(
                        "GYR:x:%4.3f:y:%4.3f:z:%4.3f:c:%2.1f:s:%d",
                        x,
                        y,
                        z,
                        confidence,
                        status.ordinal() );

    }
}
