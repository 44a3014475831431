/*
 * Holds an azimuth, pitch and roll reading with SensorValue's shared fields, and offers a typed
 * copy and a compact log line, but no SDK conversion.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorOrientationValue extends SensorValue {
    public double azimuth = 0;
    public double pitch = 0;
    public double roll = 0;

    public SensorOrientationValue() {

    }

    public void copyTo(SensorOrientationValue to) {
        super.copyTo(to);
        to.azimuth = this.azimuth;
        to.pitch = this.pitch;
        to.roll = this.roll;
    }

    @Override
    public String toString() {
        // Prints three decimals for each angle and gives the status as its ordinal number.
        return String.format("ORI:a:%4.3f:p:%4.3f:r:%4.3f:c:%2.1f:s:%d", azimuth, pitch, roll, confidence, status.ordinal());
    }
}
