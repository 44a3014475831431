/*
 * Holds one battery reading, a level, a state and a timestamp, on top of the inherited sensor
 * fields, and can copy it into another instance.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

import com.elrelia.sdk.drive.sdkWrapper.enums.DeviceBatteryState;

public class SensorsBatteryValue extends SensorValue {
    public long timeStamp;
    /**
     * Starts at Unknown rather than null.
     */
    public DeviceBatteryState batteryState = DeviceBatteryState.DeviceBatteryStateUnknown;
    public double batteryLevel;

    public void copyTo(SensorsBatteryValue dest) {
        // The cast routes to the base overload instead of back into this method.
        copyTo((SensorValue) dest);
        dest.timeStamp = this.timeStamp;
        dest.batteryLevel = this.batteryLevel;
        dest.batteryState = this.batteryState;
    }
}
