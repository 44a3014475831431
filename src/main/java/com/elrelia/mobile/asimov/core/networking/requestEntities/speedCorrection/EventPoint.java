package com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One map point of a speed correction request (its start and end points) or of a drawn landmark.
 */
public class EventPoint {

    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;

    public EventPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
