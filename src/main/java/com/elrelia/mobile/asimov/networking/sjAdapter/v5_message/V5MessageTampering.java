/*
 * Builds the mobile tampering message, which reports an event's start, peak and end points as
 * GPSInfo values along with formatted start and end times. The explicit constructor takes every
 * value from its caller. The other two look up the unit id in Configurator and the driver in
 * Persistence, make a new trip id, and fill the three points from either a DistractedDrivingEvent
 * or a MobileTamperingMessage. Every time string is produced by V5MessageBase.serverDateFormat.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;
import com.elrelia.mobile.asimov.protocol.messages.MobileTamperingMessage;
import com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving.DistractedDrivingEvent;

import java.util.Date;

public class V5MessageTampering extends V5MessageBase {

    @SerializedName("uuid")
    public String uuid;
    @SerializedName("driverId")
    public int driverId;
    @SerializedName("tripId")
    public long tripId;
    @SerializedName("startGPSInfo")
    public GPSInfo startGPSInfo;
    @SerializedName("maxGPSInfo")
    public GPSInfo maxGPSInfo;
    @SerializedName("tamperingState")
    public int tamperingState;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("endGPSInfo")
    public GPSInfo endGPSInfo;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("sessionSN")
    int sessionSn;

    /**
     * maxGPSInfo is never assigned in this constructor, so it stays null. The GPSInfo arguments
     * are stored as the same references the caller passed.
     */
    public V5MessageTampering(final Date date, final long unitId, final String uuid, final long tripId, final GPSInfo startGPSInfo, final int driverId, final int tamperingState, final Date endTime, final GPSInfo endGPSInfo, final Date startTime, int sessionSn) {
        super(V5OutMessageType.OutMessageTypeMobileTampering, date, unitId);
        this.uuid = uuid;
        this.tripId = tripId;
        this.startGPSInfo = startGPSInfo;
        this.driverId = driverId;
        this.tamperingState = tamperingState;
        this.endTime = V5MessageBase.serverDateFormat.format(endTime);
        this.endGPSInfo = endGPSInfo;
        this.startTime = V5MessageBase.serverDateFormat.format(startTime);
        this.sessionSn = sessionSn;
    }

    public V5MessageTampering(int sessionSn, DistractedDrivingEvent distractedDrivingEvent) {
        super(V5OutMessageType.OutMessageTypeMobileTampering, new Date(), Configurator.get().getInteger("unitId"));
        DriverInfo driverInfo = Persistence.get().getDriverInfo();
        // With no stored driver info, uuid falls back to "n_a" and driverId to -1. Both values
        // come from the same single lookup.
        this.uuid = (driverInfo != null) ? driverInfo.realmGet$guid() : "n_a";
        this.driverId = (driverInfo != null) ? driverInfo.realmGet$userId().intValue() : -1;
        // The trip id is the unit id plus the current epoch milliseconds. For example, unit 42
        // with a clock reading of 5000 ms gives 5042.
        this.tripId = Long.valueOf(Configurator.get().getInteger("unitId")) + System.currentTimeMillis();
        // Event timestamps are treated as epoch seconds and scaled to milliseconds. The 1000L
        // keeps the multiplication in long arithmetic, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms instead of overflowing int.
        this.startTime = serverDateFormat.format(new Date(distractedDrivingEvent.getStartTimeStamp()*1000L));
        // This GPSInfo overload takes confidence first, cast to int. Each location, along with its
        // position, speed and bearing, must be non-null, or the call throws NullPointerException.
        this.startGPSInfo = new GPSInfo(
                (int) distractedDrivingEvent.getStartLocation().getPosition().confidence,
                distractedDrivingEvent.getStartLocation().getPosition().latitude,
                distractedDrivingEvent.getStartLocation().getPosition().longitude,
                serverDateFormat.format(new Date(distractedDrivingEvent.getStartTimeStamp()*1000L)),
                distractedDrivingEvent.getStartLocation().getSpeed().speed,
                distractedDrivingEvent.getStartLocation().getBearing().bearing,
                distractedDrivingEvent.getStartLocation().getDistance(),
                false);
        // The peak point uses the max-speed location and getMaxTimeStamp, scaled from seconds the
        // same way as the start point.
        this.maxGPSInfo = new GPSInfo(
                (int) distractedDrivingEvent.getMaxSpeedLocation().getPosition().confidence,
                distractedDrivingEvent.getMaxSpeedLocation().getPosition().latitude,
                distractedDrivingEvent.getMaxSpeedLocation().getPosition().longitude,
                serverDateFormat.format(new Date(distractedDrivingEvent.getMaxTimeStamp()*1000L)),
                distractedDrivingEvent.getMaxSpeedLocation().getSpeed().speed,
                distractedDrivingEvent.getMaxSpeedLocation().getBearing().bearing,
                distractedDrivingEvent.getMaxSpeedLocation().getDistance(),
                false);
        this.endTime = serverDateFormat.format(new Date(distractedDrivingEvent.getEndTimeStamp()*1000L));
        this.endGPSInfo = new GPSInfo(
                (int) distractedDrivingEvent.getEndLocation().getPosition().confidence,
                distractedDrivingEvent.getEndLocation().getPosition().latitude,
                distractedDrivingEvent.getEndLocation().getPosition().longitude,
                serverDateFormat.format(new Date(distractedDrivingEvent.getEndTimeStamp()*1000L)),
                distractedDrivingEvent.getEndLocation().getSpeed().speed,
                distractedDrivingEvent.getEndLocation().getBearing().bearing,
                distractedDrivingEvent.getEndLocation().getDistance(),
                false);
        // The state is fixed at 8 for this source, while the other two constructors take it as an
        // argument.
        this.tamperingState = 8;
        this.sessionSn = sessionSn;
    }

    /**
     * Applies the same unit, driver and trip-id rules as the event constructor, but the caller
     * supplies the tampering state.
     */
    public V5MessageTampering (int tamperingState, MobileTamperingMessage msg, int sessionSn) {
        super(V5OutMessageType.OutMessageTypeMobileTampering, new Date(), Configurator.get().getInteger("unitId"));
        DriverInfo driverInfo = Persistence.get().getDriverInfo();
        this.uuid = (driverInfo != null) ? driverInfo.realmGet$guid() : "n_a";
        this.driverId = (driverInfo != null) ? driverInfo.realmGet$userId().intValue() : -1;
        this.tripId = Long.valueOf(Configurator.get().getInteger("unitId")) + System.currentTimeMillis();
        // Here the message timestamps go straight into new Date, so they must already be epoch
        // milliseconds. startTime and the start point's time are formatted from the same value.
        this.startGPSInfo = new GPSInfo(msg.getEventStartConfidence()
                , msg.getStartLat(), msg.getStartLng()
                , serverDateFormat.format(new Date(msg.getStartTS())), msg.getStartSpeed()
                , msg.getStartHeading(), msg.getStartDistance(),false);
        this.maxGPSInfo = new GPSInfo(msg.getEventMaxConfidence()
                , msg.getMaxLat(), msg.getMaxLong()
                , serverDateFormat.format(new Date(msg.getMaxTS())), msg.getMaxSpeed()
                , msg.getMaxHeading(), msg.getMaxDistance(),false);
        this.tamperingState = tamperingState;
        // endTime and endGPSInfo's time are both formatted from getEndTS, so they always match.
        this.endTime = serverDateFormat.format(new Date(msg.getEndTS()));
        this.endGPSInfo = new GPSInfo(msg.getEventEndConfidence()
                , msg.getEndLat(), msg.getEndLng()
                , serverDateFormat.format(new Date(msg.getEndTS())), msg.getEndSpeed()
                , msg.getEndHeading(), msg.getEndDistance(),false);
        this.startTime = serverDateFormat.format(new Date(msg.getStartTS()));
        this.sessionSn = sessionSn;
    }
}
