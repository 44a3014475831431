/*
 * Holds a latitude, longitude and accuracy with a valid flag, and converts to and from Android
 * Location and Parcel. Accuracy is graded into a confidence score by fixed thresholds, and the
 * speed-reading checks compare that score with a minimum from FeatureFlag. Instances are mutable
 * and are refilled in place by setValues or copyInNewPosition. The valid flag is false after the
 * no-argument constructor and true once coordinates are set.
 */
package com.elrelia.mobile.asimov.be.sensors;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.elrelia.mobile.asimov.utilities.FeatureFlag;

public class Position  implements Parcelable {

    /**
     * after mapping the gps accuracy to confidence value, we get the following result: (the actual accuracy value is also added)
     *  confidence  |  accuracy [meters]
     *      100     |  accuracy < 5
     *     90       |  5 <= accuracy < 15
     *     50       |  15 <= accuracy < 30
     *     30       |  30 <= accuracy < 100
     *     10       |  100 <= accuracy
     * @param accuracy - gps accuracy
     * @return confidence according to gps accuracy
     */
    public static int getConfidence(float accuracy) {
        // The checks run in rising order, so the first threshold the accuracy is below decides the
        // result: 12 m is not below 5 but is below 15, giving 90. A NaN accuracy fails every
        // comparison and gets 10; a zero or negative accuracy gets 100.
        if (accuracy < 5){
            return 100;
        }
        if (accuracy < 15) {
            return 90;
        }
        if (accuracy < 30) {
            return 50;
        }
        if (accuracy < 100) {
            return 30;
        }
        return 10;
    }

    /**
     * checks if the POSTED SPEED reading is valid. reading is valid once the confidence is at least the configured confidence
     * @return true if position is valid, false otherwise
     */
    public boolean isValidForSpeedReading() {
        // Uses the instance accuracy, so a Position built with no arguments, whose accuracy is 0,
        // scores 100 here even though isValid() is false.
        int postedSpeedConfidence = FeatureFlag.getInstance().postedSpeedMinConfidenceForReading();
        return (getConfidence() >= postedSpeedConfidence);
    }

    public int getConfidence() {
        return getConfidence(getAccuracy());
    }


    /**
     * this method does the same as getConfidence(),
     * but works with android Location
     */
    public static int getConfidence(Location location) {
        // Uses the same thresholds as getConfidence(float) written out again, and as
        // getConfidenceBySpeedAccuracy, so the tables agree only while all three are edited
        // together.
        float accuracy = location.getAccuracy();
        if (accuracy < 5){
            return 100;
        }
        if (accuracy < 15) {
            return 90;
        }
        if (accuracy < 30) {
            return 50;
        }
        if (accuracy < 100) {
            return 30;
        }
        return 10;
    }

    /**
     * checks if the POSTED SPEED reading is valid. reading is valid once the confidence is higher than configured confidence
     * @return true if position is valid, false otherwise
     */
    public static boolean isValidForSpeedReading(Location location) {
        int confidenceThresh = FeatureFlag.getInstance().postedSpeedMinConfidenceForReading();
        // Requires a score strictly greater than the threshold, unlike the instance method's
        // at-least test. With a threshold of 50, a 20 m fix scores 50, passes the instance check
        // and fails this one.
        return (Position.getConfidence(location) > confidenceThresh);
    }

    /**
     * False until coordinates are given through the three-argument constructor, setValues,
     * copyInNewPosition or a Parcel.
     */
    private boolean valid = false;

    private double latitude=0.0;

    private double longitude=0.0;

    private float accuracy=0.0f;

    public Position() {
    }

    public Position(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.valid = true;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: valid byte, latitude, longitude,
     * accuracy. Changing one order without the other corrupts every unparcelled Position.
     */
    public Position(Parcel in) {
        valid = in.readByte() == 1;
        latitude = in.readDouble();
        longitude = in.readDouble();
        accuracy = in.readFloat();
    }

    public static int getConfidenceBySpeedAccuracy(float accuracy){
        if (accuracy < 5){
            return 100;
        }
        if (accuracy < 15) {
            return 90;
        }
        if (accuracy < 30) {
            return 50;
        }
        if (accuracy < 100) {
            return 30;
        }
        return 10;
    }

    /**
     * Copies field by field, valid flag included, so this object keeps its identity and holds no
     * reference to the source.
     */
    public void copyInNewPosition(Position position){
        this.latitude = position.latitude;
        this.longitude = position.longitude;
        this.accuracy = position.accuracy;
        this.valid = position.valid;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getDistanceFrom(Location comparedLocation){

        // The Location with an empty provider name only carries the coordinates, and distanceTo
        // returns meters.
        Location currLocation = new Location("");
        currLocation.setLatitude(latitude);
        currLocation.setLongitude(longitude);
        currLocation.setAccuracy(accuracy);

        float distanceFromLastPos = currLocation.distanceTo(comparedLocation);

        return Math.abs(distanceFromLastPos);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValues(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.valid = true;
    }

    public Location toLocation(String provider) {

        Location location = new Location(provider);

        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        // Position stores no time, so the Location gets the current wall-clock and
        // elapsed-realtime values rather than the time the coordinates were measured.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());

        return location;
    }

    @Override
    public String toString() {
        return "Position{" +
                "valid=" + valid +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", confidence=" + getConfidence() +
                ", accuracy=" + accuracy +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(accuracy);
    }
    
    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
