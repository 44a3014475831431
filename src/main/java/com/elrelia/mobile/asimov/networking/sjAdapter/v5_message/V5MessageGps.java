/*
 * Sends the current GPS fix of a trip: the constructor tags it OutMessageTypeGPS and builds a
 * GPSInfo from the TripState's current position, speed and heading.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.Date;

public class V5MessageGps extends V5MessageBase {

    @SerializedName("tripId")
    long tripId;

    @SerializedName("gpsInfo")
    GPSInfo gpsInfo;

    @SerializedName("sessionSN")
    int sessionSN;

    public V5MessageGps() {
        super();
    }

    public V5MessageGps(Date serverDate, long unitId, TripState ts, long tripId, int sessionSN) {
        super(V5OutMessageType.OutMessageTypeGPS, serverDate, unitId);
        this.sessionSN = sessionSN;
        this.tripId = tripId;
        // Unlike the end-trip and maneuver messages, there is no validity check here, so
        // ts.currentPosition must be non-null; the fix time comes from ts.startTimestamp, not
        // serverDate.
        gpsInfo = new GPSInfo(ts.currentPosition.getLatitude(), ts.currentPosition.getLongitude(), serverDateFormat.format(new Date(ts.startTimestamp)), ts.currentSpeed, ts.currentHeading, ts.currentPosition.getConfidence());
    }

    public GPSInfo getGpsInfo() {
        return gpsInfo;
    }

    public int getSessionSN() {
        return sessionSN;
    }

    public long getTripId() {
        return tripId;
    }
}
