/*
 * Holds one bearing reading with a course accuracy and a timestamp, on top of the confidence,
 * status and sample time that SensorValue shares. It converts the reading to and from its SDK
 * counterpart or into another instance. Each copy method first lets SensorValue copy the common
 * fields and then copies this class's own fields.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorBearingValue extends SensorValue {
    public long timestamp = 0;
    public double bearing = 0.0;
    public double courseAccuracy = 0.0;

    public SensorBearingValue() {
    }

    public SensorBearingValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorBearingValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        // If the SDK field holds a fractional value, the cast truncates it toward zero, so 12.9
        // becomes 12.
        timestamp = (long) sdkValue.timestamp;
        bearing = sdkValue.bearing;
        // Returning this lets the caller chain further calls on the app-side value.
        return this;
    }

    public void copyTo(SensorBearingValue to) {
        super.copyTo(to);
        to.timestamp = this.timestamp ;
        to.bearing = this.bearing ;
        to.courseAccuracy = this.courseAccuracy ;
    }


    public SensorBearingValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorBearingValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timestamp = this.timestamp;
        sdkValue.bearing = this.bearing;
        return this;
    }

    @Override
    public String toString() {
        return "SensorBearing: {" +
                "bearing=" + bearing +
                ", courseAccuracy=" + courseAccuracy +
                ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +
                '}';
    }
}
