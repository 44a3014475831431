/*
 * Carries one flag for whether a trip is active, copied together with the inherited fields.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorTripStateValue extends SensorValue {
    public boolean isActive;

    public void copyTo(SensorTripStateValue dest) {
        copyTo((SensorValue) dest);
        dest.isActive = this.isActive;
    }
}
