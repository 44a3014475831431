/*
 * Gson model of one sensor record, filled by deserialization and read only through getters. It
 * holds a time string, a Unix timestamp in seconds, speed in km/h, heading, latitude, longitude
 * and a list of acceleration entries. Nothing in the class validates or converts these values.
 */
package com.elrelia.mobile.asimov.managers.accidentReportManager.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Sensor {

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Seconds since the Unix epoch, held in an int.
     */
    @SerializedName("unixTimestampInSeconds")
    @Expose
    private int unixTimestampInSeconds;

    @SerializedName("speedKmh")
    @Expose
    private double speedKmh;

    @SerializedName("heading")
    @Expose
    private double heading;

    @SerializedName("lat")
    @Expose
    private double lat;

    /**
     * The JSON key "long" is mapped to _long because long is a reserved word in Java; its getter
     * is get_long.
     */
    @SerializedName("long")
    @Expose
    private double _long;

    /**
     * The JSON key "accelerations" fills this field; it stays null when the key is absent.
     */
    @SerializedName("accelerations")
    @Expose
    private List<Accelerometer> accelerometers = null;


    public List<Accelerometer> getAccelerometers() {
        return accelerometers;
    }

    public double getHeading() {
        return heading;
    }

    public double getLat() {
        return lat;
    }

    public double getSpeedKmh() {
        return speedKmh;
    }

    public String getTime() {
        return time;
    }

    public int getUnixTimestampInSeconds() {
        return unixTimestampInSeconds;
    }

    public double get_long() {
        return _long;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("time", time).append("unixTimestampInSeconds", unixTimestampInSeconds).append("speedKmh", speedKmh).append("heading", heading).append("lat", lat).append("_long", _long).append("accelerations", accelerometers).toString();
    }
}
