/*
 * Holds one magnetic field sample as x, y and z doubles on top of SensorValue's shared fields,
 * with a typed copy and a compact, colon-separated log string.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorMagneticFieldValue extends SensorValue {
    public double x = 0;
    public double y = 0;
    public double z = 0;

    public SensorMagneticFieldValue() {
    }

    public void copyTo(SensorMagneticFieldValue to) {
        super.copyTo(to);
        to.x = this.x;
        to.y = this.y;
        to.z = this.z;
    }


    @Override
    public String toString() {
        // status.ordinal() prints the enum position: Valid is 0, Invalid is 1 and DataUnknown is
        // 2. Reordering SensorValueStatus would change these logs.
        return String.format("MAG:x:%4.3f:y:%4.3f:z:%4.3f:c:%2.1f:s:%d", x , y, z, confidence, status.ordinal());
    }
}
