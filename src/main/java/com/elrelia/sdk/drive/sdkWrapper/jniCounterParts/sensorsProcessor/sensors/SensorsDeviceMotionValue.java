/*
 * Bundles one device-motion sample: gravity, user acceleration and magnetic field, three axes
 * each, plus a timestamp. copyTo moves all ten of these fields into another instance after the
 * inherited fields.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorsDeviceMotionValue extends SensorValue {
    public long timestamp = 0;

    //Gravity fields
    public double gravityX;
    public double gravityY;
    public double gravityZ;

    //Acceleration fields
    public double userAccX;
    public double userAccY;
    public double userAccZ;

    //Magnetic Field
    public double magneticFieldX;
    public double magneticFieldY;
    public double magneticFieldZ;

    public void copyTo (SensorsDeviceMotionValue dest) {
        // The cast picks the base overload; without it the call would resolve to this method and
        // recurse.
        copyTo((SensorValue) dest);
        dest.timestamp = this.timestamp;
        dest.gravityX = this.gravityX;
        dest.gravityY = this.gravityY;
        dest.gravityZ = this.gravityZ;
        dest.userAccX = this.userAccX;
        dest.userAccY = this.userAccY;
        dest.userAccZ = this.userAccZ;
        dest.magneticFieldX = this.magneticFieldX;
        dest.magneticFieldY = this.magneticFieldY;
        dest.magneticFieldZ = this.magneticFieldZ;
    }

}
