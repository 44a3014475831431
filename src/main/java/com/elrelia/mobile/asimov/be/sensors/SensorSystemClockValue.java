/*
 * Holds a wall-clock time in seconds since 1970 and a time since boot, both as doubles. It copies
 * them to another instance or to and from its SDK counterpart.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorSystemClockValue extends SensorValue {
    public double timeInSecSince1970;
    public double timeFromBoot;

    public SensorSystemClockValue() {
    }

    public void copyTo(SensorSystemClockValue to) {
        super.copyTo(to);
        to.timeInSecSince1970 = this.timeInSecSince1970 ;
        to.timeFromBoot = this.timeFromBoot ;
    }

    /**
     * This is an overload of copyTo rather than a method named copyToSdkValue. The argument's SDK
     * type selects it, and it still calls SensorValue.copyToSdkValue for the shared fields.
     */
    public SensorSystemClockValue copyTo(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSystemClockValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timeInSecSince1970 = this.timeInSecSince1970;
        sdkValue.timeFromBoot = this.timeFromBoot;
        return this;
    }

    public SensorSystemClockValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSystemClockValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        this.timeInSecSince1970 = sdkValue.timeInSecSince1970;
        this.timeFromBoot = sdkValue.timeFromBoot;
        return this;
    }


    @Override
    public String toString() {
        // Logs only the two times and the status, without confidence or sampleTimeStamp.
        return "SensorSystemClock: {" +
                "timeInSecSince1970=" + timeInSecSince1970 +
                ", timeFromBoot=" + timeFromBoot +
                ", status=" + status +
                '}';
    }
}
