/*
 * Holds one position fix: latitude, longitude, altitude in meters, accuracy and horizontal
 * accuracy in meters, satellite count and the provider name, next to the inherited sensor fields.
 * copyTo moves all eight of its own fields into another instance after the base fields, and
 * toString lists them for logging. Provider starts as an empty string rather than null.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors;

public class SensorPositionValue extends SensorValue {

    /**
     *  "Sample time"
     */
    public double timestamp = 0.0;

    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * "Altitude [meters]"
     */
    public double altitude = 0.0;

    /**
     * "Accuracy [meters]"
     */
    public float accuracy = 0.f;

    /**
     *  "Number of satellites used for fix calculation
     */
    public int numOfSatellites = 0;

    /**
     * "Position provider: "gps", "network", "passive" (enum Enum_ProviderType)
     */
    public String provider = "";

    /**
     * "Horizontal accuracy [meters]"
     */
    public double horizontalAccuracy = 0.0;

    public void copyTo(SensorPositionValue dest) {
        // The cast routes to the base overload; uncast, the call would resolve to this method and
        // recurse.
        copyTo((SensorValue) dest);
        dest.timestamp = this.timestamp;
        dest.latitude = this.latitude;
        dest.longitude = this.longitude;
        dest.altitude = this.altitude;
        dest.accuracy = this.accuracy;
        dest.numOfSatellites = this.numOfSatellites;
        // Only the String reference is copied; Strings are immutable, so the two objects cannot
        // change each other's text.
        dest.provider = this.provider;
        dest.horizontalAccuracy = this.horizontalAccuracy;
    }

    @Override
    public String toString() {
        // Provider is wrapped in single quotes, so the default empty provider still shows up as ''
        // in the log line.
        return "SensorPositionValue{" + "timestamp=" + timestamp + ", latitude=" + latitude + ", longitude=" + longitude + ", altitude="
               + altitude + ", accuracy=" + accuracy + ", numOfSatellites=" + numOfSatellites + ", provider='" + provider + '\''
               + ", horizontalAccuracy=" + horizontalAccuracy + ", status=" + status + ", confidence=" + confidence + ", sampleTimeStamp="
               + sampleTimeStamp + '}';
    }
}
