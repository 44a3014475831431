/*
 * Immutable holder for five integers: heading, latitude gap, longitude gap, speed and timestamp
 * gap. Each is tied by Gson to a JSON key of the same name. The constructor fixes all values, and
 * the getters only read them back.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps;

import com.google.gson.annotations.SerializedName;

public final class DeltaLocations {
    /**
     * Every field is an int, so none of them can hold a fractional value.
     */
    @SerializedName("heading")
    private final int heading;
    @SerializedName("latGap")
    private final int latGap;
    @SerializedName("lonGap")
    private final int lonGap;
    @SerializedName("speed")
    private final int speed;
    @SerializedName("timeStampGap")
    private final int timeStampGap;

    /**
     * Arguments are stored as given with no range checks, so negative gaps or headings pass
     * through unchanged.
     */
    public DeltaLocations(int heading, int latGap, int lonGap, int speed, int timeStampGap) {
        this.heading = heading;
        this.latGap = latGap;
        this.lonGap = lonGap;
        this.speed = speed;
        this.timeStampGap = timeStampGap;
    }

    public int getHeading() {
        return heading;
    }

    public int getLatGap() {
        return latGap;
    }

    public int getLonGap() {
        return lonGap;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTimeStampGap() {
        return timeStampGap;
    }

    @Override
    public String toString() {
        return "DeltaLocations(heading=" + heading + ", latGap=" + latGap + ", lonGap=" + lonGap + ", speed=" + speed +
                ", timeStampGap=" + timeStampGap + ")";
    }
}
