/*
 * Builds the trip start message from ids the caller supplies and from a TripState. The start
 * position, start time, current speed and heading become one GPSInfo, and the approval state and
 * form id are copied from the state. Each field is written under its serialized JSON name.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.Date;

public class V5MessageStartTrip extends V5MessageBase {

    @SerializedName("uuid")
    public String uuid;
    @SerializedName("mid")
    public int mid;
    @SerializedName("tripId")
    public long tripId;
    @SerializedName("sessionSN")
    public int sessionSN;

    @SerializedName("msn")
    public int msn;
    @SerializedName("startCause")
    public int startCause;
    @SerializedName("gps")
    public GPSInfo gps;
    @SerializedName("approvalStatus")
    public Integer approvalStatus;
    @SerializedName("formId")
    public String formId;
    
    /**
     * tripState and its startPosition must be non-null, because both are dereferenced below.
     */
    public V5MessageStartTrip(Date date, int unitId, String uuid, int mid, long tripId, int sessionSN, TripState tripState, int msn, int startCause) {
        super(V5OutMessageType.OutMessageTypeStart, date, unitId);
        this.uuid = uuid;
        this.mid = mid;
        this.tripId = tripId;
        this.sessionSN = sessionSN;
        this.msn = msn;
        this.startCause = startCause;

        Position position = tripState.startPosition;
        // Only a valid position fills GPSInfo; otherwise an empty GPSInfo is sent. startTimestamp
        // goes straight into new Date, so it is taken as epoch milliseconds.
        if (position.isValid()) {
            this.gps = new GPSInfo(position.getLatitude(), position.getLongitude(), V5MessageBase.serverDateFormat.format(new Date(tripState.startTimestamp)), tripState.currentSpeed, tripState.currentHeading, position.getConfidence());
        } else {
            this.gps = new GPSInfo();
        }
        this.approvalStatus = tripState.tripStartApprovalState;
        this.formId = tripState.dvirFormId;
    }
}
