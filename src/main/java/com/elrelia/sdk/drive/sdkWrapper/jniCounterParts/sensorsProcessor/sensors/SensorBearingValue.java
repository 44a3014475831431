/*
 * Holds a bearing sample in degrees with its sample time and course accuracy, on top of the
 * inherited sensor fields. It can copy itself into another instance or list every field for
 * logging, and courseAccuracy starts at -1.0 rather than 0.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorBearingValue extends SensorValue {
    /**
     * "Sample time"
     */
    public double timestamp = 0.0;

    /**
     * Value:  bearing [degrees]
     */
    public double bearing = 0.0;

    /**
     * "accuracy, confidence [rad]"
     */
    public double courseAccuracy = -1.0;

    public void copyTo(SensorBearingValue dest) {
        // The cast routes to the base overload; uncast, the call would resolve to this same
        // method.
        copyTo((SensorValue) dest);
        dest.timestamp = this.timestamp;
        dest.bearing = this.bearing;
        dest.courseAccuracy = this.courseAccuracy;
    }

    @Override
    public String toString() {
        // Lists its own fields first, then the inherited status, confidence and sampleTimeStamp.
        return "SensorBearingValue{" + "timestamp=" + timestamp + ", bearing=" + bearing + ", courseAccuracy=" + courseAccuracy
                + ", status=" + status + ", confidence=" + confidence + ", sampleTimeStamp=" + sampleTimeStamp + '}';
    }
}
