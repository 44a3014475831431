/*
 * Holds a battery level, a charging state and a timestamp, and copies them to another instance or
 * to and from its SDK counterpart. The state enum goes through DeviceBatteryState's own mapping
 * methods, while the numeric fields are copied directly. The SensorValue part is copied first in
 * every path.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorsBatteryValue extends SensorValue {
    /**
     * Starts at the unknown state rather than null, so copyToSdkValue can call
     * batteryState.copyToSdkValue on a fresh instance.
     */
    public DeviceBatteryState batteryState = DeviceBatteryState.DeviceBatteryStateUnknown;
    public double batteryLevel;
    public long timeStamp;

    public SensorsBatteryValue() { }

    public SensorsBatteryValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorsBatteryValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.timeStamp = sdkValue.timeStamp;
        this.batteryLevel = sdkValue.batteryLevel;
        this.batteryState = DeviceBatteryState.copyFromSdkValue(sdkValue.batteryState);
        return this;
    }

    public void copyTo(SensorsBatteryValue to) {
        super.copyTo(to);
        to.timeStamp = this.timeStamp;
        to.batteryLevel = this.batteryLevel;
        to.batteryState = this.batteryState;
    }

    public SensorsBatteryValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorsBatteryValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timeStamp = this.timeStamp;
        sdkValue.batteryLevel = this.batteryLevel;
        sdkValue.batteryState = this.batteryState.copyToSdkValue();
        return this;
    }


    @Override
    public String toString() {
        // Leaves out timeStamp, confidence and sampleTimeStamp.
        return "SensorsBattery: {" +
                "batteryLevel=" + batteryLevel +
                ", batteryState=" + batteryState +
                ", status=" + status +
                '}';
    }
}
