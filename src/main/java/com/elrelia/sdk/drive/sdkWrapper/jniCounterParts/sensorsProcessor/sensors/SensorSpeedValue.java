/*
 * Holds one speed sample in meters per second together with the raw speed, the satellite count,
 * its accuracy and its sample time, on top of the inherited sensor fields. speedAccuracy starts at
 * -1.0 while the other fields start at zero. copyTo moves all five of its own fields after the
 * base fields, and toString lists them for logging.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorSpeedValue extends SensorValue  {

    /**
     *  "Sample time"
     */
    public double timestamp = 0.0;

    /**
     * "Value [m/sec]"
     */
    public double speed = 0.0;

    /**
     * Number of satellites
     */
    public int satellites = 0;

    /**
     *  "Accuracy [meters]"
     */
    public double speedAccuracy = -1.0;

    /**
     * "Raw data speed [m/sec]"
     */
    public double rawSpeed = 0.0;

    public void copyTo(SensorSpeedValue dest) {
        // The cast routes to the base overload instead of back into this method.
        copyTo((SensorValue) dest);
        dest.timestamp = this.timestamp;
        dest.speed = this.speed;
        dest.satellites = this.satellites;
        dest.speedAccuracy = this.speedAccuracy;
        dest.rawSpeed = this.rawSpeed;
    }

    @Override
    public String toString() {
        // Own fields come first, then the inherited status, confidence and sampleTimeStamp.
        return "SensorSpeedValue{" + "timestamp=" + timestamp + ", speed=" + speed + ", satellites=" + satellites + ", speedAccuracy="
                + speedAccuracy + ", rawSpeed=" + rawSpeed + ", status=" + status + ", confidence=" + confidence + ", sampleTimeStamp="
                + sampleTimeStamp + '}';
    }
}
