/*
 * Holds a clock reading as two doubles, wall time in seconds since 1970 and time from boot, with a
 * copy into another instance and a log string.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorSystemClockValue extends SensorValue {
    public double timeInSecSince1970;

    public double timeFromBoot;



    public void copyTo(SensorSystemClockValue dest){
        // The cast routes to the base overload; uncast, this method would call itself.
        copyTo((SensorValue) dest);
        dest.timeInSecSince1970 = timeInSecSince1970;
        dest.timeFromBoot = timeFromBoot;
    }

    @Override
    public String toString() {
        return "SensorSystemClockValue{" + "timeFromBoot=" + timeFromBoot + ", status=" + status + ", confidence=" + confidence
                + ", sampleTimeStamp=" + sampleTimeStamp + '}';
    }

}
