/*
 * Assembles the end-of-speeding-event message from a SpeedEventData. The base constructor fills
 * the header as OutMessageTypeSpeedEnd. The constructor then overwrites time with the event end,
 * and derives the limit, the duration and three GPSInfo snapshots for the start, the maximum-speed
 * point and the end of the event. It also reads the speed alert setting from Configurator and the
 * driver guid from Persistence, so both must be available when it runs. toString renders most
 * fields through ToStringBuilder.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedEventData;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class V5MessagePostedSpeed extends V5MessageBase {

    /**
     * maxX, maxY and maxZ are never assigned by the constructor, so they serialize as 0.
     */
    @SerializedName("maxX")
    public int maxX;

    @SerializedName("maxY")
    public int maxY;

    @SerializedName("maxZ")
    public int maxZ;

    @SerializedName("maxSpeedKM")
    public double maxSpeedKM;

    @SerializedName("maxSpeedTime")
    public String maxSpeedTime;

    @SerializedName("speedMessageType")
    public int speedMessageType;

    @SerializedName("speedLimit")
    public int speedLimit;

    @SerializedName("mid")
    public int mid;

    @SerializedName("msn")
    public int msn;

    @SerializedName("speedAlert")
    public int speedAlert;

    @SerializedName("duration")
    public double duration;

    @SerializedName("exitSpeed")
    public double exitSpeed;

    @SerializedName("category")
    public int category;

    @SerializedName("strength")
    public int strength;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("sessionSN")
    public int sessionSN;

    /**
     * Declared int, unlike the long tripId of the other messages; the constructor fills it from
     * sessionSN.
     */
    @SerializedName("tripId")
    public int tripId;

    @SerializedName("enterSpeed")
    public double enterSpeed;

    @SerializedName("limitType")
    public int limitType;

    @SerializedName("startGPSInfo")
    public GPSInfo startGPSInfo;

    @SerializedName("maxGPSInfo")
    public GPSInfo maxGPSInfo;

    @SerializedName("gps")
    public GPSInfo gps;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("eventGpsSamples")
    public ArrayList<GPSInfo> eventGpsSamples;

    @SerializedName("landmarkId")
    public int landmarkId;

    /**
     * speedEventData and its start, max-speed and end positions are dereferenced without checks,
     * so none of them may be null.
     */
    public V5MessagePostedSpeed(Date serverDate, long unitId, int sessionSN, int msn, int mid, SpeedEventData speedEventData, int strength) {
        super(V5OutMessageType.OutMessageTypeSpeedEnd, serverDate, unitId);
        this.maxSpeedKM = speedEventData.maxSpeed;
        // Replaces the header time, which the base formatted from serverDate, with the event's end
        // timestamp, so the message is dated when the speeding ended.
        this.time = serverDateFormat.format(new Date(speedEventData.endTimestamp));
        this.maxSpeedTime = serverDateFormat.format(new Date(speedEventData.maxSpeedTimestamp));
        this.speedMessageType = speedEventData.speedEventType;
        // The cast truncates toward zero, so a limit of 54.9 is sent as 54.
        this.speedLimit = (int) speedEventData.postedSpeedLimitInEventStart;
        this.mid = mid;
        this.msn = msn;
        this.speedAlert = Configurator.get().getInteger("speedAlert");
        // Computed from the two timestamps in their own units and widened to double; for example,
        // start 1000 and end 4500 give 3500.0.
        this.duration = speedEventData.endTimestamp - speedEventData.startTimestamp;
        this.exitSpeed = speedEventData.endSpeed;
        this.category = 2;
        this.strength = strength;
        // getDriverInfo() must return non-null here, or the call on its result throws
        // NullPointerException.
        this.uuid = Persistence.get().getDriverInfo().realmGet$guid();
        this.sessionSN = sessionSN;
        // tripId takes the session number, so both JSON keys carry the same value.
        this.tripId = sessionSN;
        this.enterSpeed = speedEventData.startSpeed;
        this.limitType = speedEventData.getSpeedType();
        // Each snapshot takes confidence first, then position, formatted time, speed, heading and
        // distance, with the last flag false; this order differs from the six-argument GPSInfo
        // constructor used by the other messages.
        this.startGPSInfo = new GPSInfo(speedEventData.startGpsConfidence, speedEventData.startPosition.getLatitude(), speedEventData.startPosition.getLongitude(), serverDateFormat.format(new Date(speedEventData.startTimestamp)), speedEventData.startSpeed, speedEventData.startHeading, speedEventData.startDistance, false);
        this.maxGPSInfo = new GPSInfo(speedEventData.maxGpsConfidence, speedEventData.maxSpeedPosition.getLatitude(), speedEventData.maxSpeedPosition.getLongitude(), serverDateFormat.format(new Date(speedEventData.maxSpeedTimestamp)), speedEventData.maxSpeed, speedEventData.maxSpeedHeading, speedEventData.maxDistance, false);
        this.gps = new GPSInfo(speedEventData.endGpsConfidence, speedEventData.endPosition.getLatitude(), speedEventData.endPosition.getLongitude(), serverDateFormat.format(new Date(speedEventData.endTimestamp)), speedEventData.endSpeed, speedEventData.endHeading, speedEventData.endDistance, false);
        this.startTime = serverDateFormat.format(new Date(speedEventData.startTimestamp));
        // Assigns the caller's list itself, so later changes to speedEventData.eventGpsSamples
        // show up in this message until it is serialized.
        this.eventGpsSamples = speedEventData.eventGpsSamples;
        this.landmarkId = speedEventData.landmarkId;
    }

    /**
     * Leaves out eventGpsSamples, landmarkId, sequenceNumber and timeStamp.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("maxGPSInfo", maxGPSInfo)
                .append("maxSpeedKM", maxSpeedKM)
                .append("time", time)
                .append("maxSpeedTime", maxSpeedTime)
                .append("speedMessageType", speedMessageType)
                .append("speedLimit", speedLimit)
                .append("mid", mid)
                .append("speedAlert", speedAlert)
                .append("maxZ", maxZ)
                .append("duration", duration)
                .append("exitSpeed", exitSpeed)
                .append("maxX", maxX)
                .append("category", category)
                .append("strength", strength)
                .append("uuid", uuid)
                .append("unitId", unitId)
                .append("sessionSN", sessionSN)
                .append("msn", msn)
                .append("type", type)
                .append("fwVersion", fwVersion)
                .append("tripId", tripId)
                .append("maxY", maxY)
                .append("enterSpeed", enterSpeed)
                .append("limitType", limitType)
                .append("startGPSInfo", startGPSInfo)
                .append("startTime", startTime)
                .append("gps", gps)
                .toString();
    }

}
