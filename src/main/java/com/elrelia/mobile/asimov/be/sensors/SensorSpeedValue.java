/*
 * Carries a speed reading with its accuracy, an unprocessed rawSpeed, a satellite count and a
 * timestamp. It copies these to another instance or to and from its SDK counterpart. Each
 * conversion copies SensorValue's common fields first and then the same five own fields, so all
 * three methods need changing together when a field is added.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorSpeedValue extends SensorValue {
    public long timestamp = 0;
    public double speed = 0.0;
    public int satellites = 0;

    public double speedAccuracy = 0.0;
    public double rawSpeed = 0.0;

    public SensorSpeedValue() {

    }

    public SensorSpeedValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSpeedValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        // The cast truncates any fractional SDK timestamp toward zero.
        this.timestamp = (long) sdkValue.timestamp;
        this.speed = sdkValue.speed;
        this.satellites = sdkValue.satellites;

        this.speedAccuracy = sdkValue.speedAccuracy;
        this.rawSpeed = sdkValue.rawSpeed;

        return this;
    }

    public void copyTo(SensorSpeedValue to) {
        super.copyTo(to);
        to.timestamp = this.timestamp ;
        to.speed = this.speed ;
        to.satellites = this.satellites ;
        to.speedAccuracy = this.speedAccuracy ;
        to.rawSpeed = this.rawSpeed ;
    }

    public SensorSpeedValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSpeedValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timestamp = this.timestamp;
        sdkValue.speed = this.speed;
        sdkValue.satellites = this.satellites;

        sdkValue.speedAccuracy = this.speedAccuracy;
        sdkValue.rawSpeed = this.rawSpeed;
        return this;
    }


    @Override
    public String toString() {
        // Logs speed next to rawSpeed and speedAccuracy, but leaves satellites and timestamp out
        // of the string.
        return "SensorSpeedValue: {" +
                "speed=" + speed +
                ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +

                ", speedAccuracy=" + speedAccuracy +
                ", rawSpeed=" + rawSpeed +
                '}';
    }
}
