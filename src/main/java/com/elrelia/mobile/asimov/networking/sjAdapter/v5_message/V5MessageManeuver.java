/*
 * Describes one driving maneuver: category, strength, peak X, Y and Z values, entry and exit
 * speed, duration and confidence, tied to a trip, session and msn. The full constructor tags it
 * OutMessageTypeManeuver through the base, copies each measurement as given and attaches a GPSInfo
 * for where the maneuver happened. The getters return the stored fields; eventConfidence has no
 * getter and reaches the server only through serialization.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.Date;

public class V5MessageManeuver extends V5MessageBase {

    @SerializedName("sessionSN")
    int sessionSN;

    @SerializedName("tripId")
    long tripId;

    @SerializedName("msn")
    int msn;

    @SerializedName("mid")
    int mid;

    @SerializedName("category")
    int category;

    @SerializedName("strength")
    int strength;

    @SerializedName("maxX")
    double maxX;

    @SerializedName("maxY")
    double maxY;

    @SerializedName("maxZ")
    double maxZ;

    @SerializedName("enterSpeed")
    double enterSpeed;

    @SerializedName("exitSpeed")
    double exitSpeed;

    @SerializedName("duration")
    long duration;

    @SerializedName("eventConfidence")
    double eventConfidence;

    /**
     * Never null after the full constructor: it holds either a real fix or an empty GPSInfo.
     */
    @SerializedName("gps")
    GPSInfo gps;

    /**
     * Leaves gps null and every measurement 0, since only the base no-arg constructor runs.
     */
    public V5MessageManeuver() {
        super();
    }

    /**
     * bearing is not stored as its own field; it only becomes the heading inside gps.
     */
    public V5MessageManeuver(Date serverDate, long unitId, int sessionSN, long tripId, int mid, int category, int msn, int strength, double maxX, double maxY, double maxZ, double enterSpeed, double exitSpeed, Position position, double bearing, long duration, double eventConfidence) {
        super(V5OutMessageType.OutMessageTypeManeuver, serverDate, unitId);
        this.sessionSN = sessionSN;
        this.tripId = tripId;
        this.msn = msn;
        this.mid = mid;
        this.category = category;
        this.strength = strength;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.enterSpeed = enterSpeed;
        this.exitSpeed = exitSpeed;
        this.duration = duration;
        this.eventConfidence = eventConfidence;
        // A null or invalid position gives an empty GPSInfo. Otherwise the fix carries exitSpeed
        // as its speed, bearing as its heading and serverDate as its time, the same date the
        // header's time field holds.
        if (position != null && position.isValid()) {
            gps = new GPSInfo(position.getLatitude(), position.getLongitude(), serverDateFormat.format(serverDate), exitSpeed, bearing, position.getConfidence());
        } else {
            gps = new GPSInfo();
        }
    }

    public int getCategory() {
        return category;
    }

    public long getDuration() {
        return duration;
    }

    public double getEnterSpeed() {
        return enterSpeed;
    }

    public double getExitSpeed() {
        return exitSpeed;
    }

    public GPSInfo getGps() {
        return gps;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getMaxZ() {
        return maxZ;
    }

    public int getMid() {
        return mid;
    }

    public int getMsn() {
        return msn;
    }

    public int getSessionSN() {
        return sessionSN;
    }

    public int getStrength() {
        return strength;
    }

    public long getTripId() {
        return tripId;
    }
}
