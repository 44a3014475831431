/*
 * Carries one location fix: latitude, longitude, altitude, two accuracy figures, a satellite
 * count, a provider name and a timestamp. It copies the fix field by field to another instance, or
 * to and from its SDK counterpart, always starting with the SensorValue copy of confidence, status
 * and sampleTimeStamp. The three copy methods list the same eight own fields, so a new field must
 * be added to all three. It must also go into toString if it should appear in logs.
 */
package com.elrelia.mobile.asimov.be.sensors;

public class SensorPositionValue extends SensorValue {
    public long timestamp = 0;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    /**
     * This accuracy is a float, unlike the double horizontalAccuracy, and each of the two is
     * copied on its own.
     */
    public float accuracy = 0.0f;
    public int numOfSatellites = 0;
    /**
     * Starts as an empty string rather than null, so a fresh value still has a provider reference.
     */
    public String provider = "";

    public double horizontalAccuracy = 0.0;

    public SensorPositionValue() {
    }

    public void copyTo(SensorPositionValue to) {
        super.copyTo(to);
        to.timestamp = this.timestamp ;
        to.latitude = this.latitude ;
        to.longitude = this.longitude ;
        to.altitude = this.altitude ;
        to.accuracy = this.accuracy ;
        to.numOfSatellites = this.numOfSatellites ;
        // The String reference is shared between the two objects, and because Java strings are
        // immutable, a change through one copy cannot show up in the other.
        to.provider = this.provider ;
        to.horizontalAccuracy = this.horizontalAccuracy ;
    }

    public SensorPositionValue copyFromSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorPositionValue sdkValue) {
        super.copyFromSdkValue(sdkValue);
        // The cast truncates any fractional SDK timestamp toward zero.
        this.timestamp = (long) sdkValue.timestamp;
        this.latitude = sdkValue.latitude;
        this.longitude = sdkValue.longitude;
        this.altitude = sdkValue.altitude;
        this.accuracy = sdkValue.accuracy;
        this.numOfSatellites = sdkValue.numOfSatellites;
        this.provider = sdkValue.provider;
        this.horizontalAccuracy = sdkValue.horizontalAccuracy;
        return this;
    }

    public SensorPositionValue copyToSdkValue(com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorPositionValue sdkValue) {
        super.copyToSdkValue(sdkValue);
        sdkValue.timestamp = this.timestamp;
        sdkValue.latitude = this.latitude;
        sdkValue.longitude = this.longitude;
        sdkValue.altitude = this.altitude;
        sdkValue.accuracy = this.accuracy;
        sdkValue.numOfSatellites = this.numOfSatellites;
        sdkValue.provider = this.provider;
        sdkValue.horizontalAccuracy = this.horizontalAccuracy;
        return this;
    }

    @Override
    public String toString() {
        return "SensorPosition: {" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", horizontalAccuracy=" + horizontalAccuracy +
                ", sampleTimeStamp=" + sampleTimeStamp +
                ", confidence=" + confidence +
                ", status=" + status +
                '}';
    }
}
