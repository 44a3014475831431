/*
 * Builds the end-of-trip message from a final position, the trip totals and the TripState. The
 * base constructor sets the header as OutMessageTypeEnd. The constructor then scales the distance,
 * fills a GPSInfo from the position and trip state, and copies the approval status and form id
 * from the TripState. ts is dereferenced on every path, so it must not be null; position may be
 * null.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo;

import java.util.Date;

public class V5MessageEndTrip extends V5MessageBase {

    @SerializedName("tripDistance")
    public double tripDistance;

    @SerializedName("idlingTime")
    public long idlingTime;

    @SerializedName("mid")
    public int mid;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("tripId")
    public long tripId;

    @SerializedName("endReason")
    public int endReason;

    @SerializedName("sessionSN")
    public int sessionSN;

    @SerializedName("msn")
    public int msn;

    @SerializedName("validGPSCount")
    public int validGPSCount;

    @SerializedName("gps")
    public GPSInfo gps;

    @SerializedName("approvalStatus")
    public Integer approvalStatus;

    @SerializedName("formId")
    public String formId;

    public V5MessageEndTrip(Position position, double tripDistance, long idlingTime, String uuid, long tripId, int endReason, TripState ts, Date serverDate, int unitId, int sessionSN, int msn, int validGps) {
        super(V5OutMessageType.OutMessageTypeEnd, serverDate, unitId);
        // Divides the incoming distance by 100, so 12345 becomes 123.45; gps.tripDistance reuses
        // the scaled value.
        this.tripDistance = tripDistance / 100.0;
        this.idlingTime = idlingTime;
        this.mid = 2;
        this.uuid = uuid;
        this.tripId = tripId;
        this.endReason = endReason;
        this.sessionSN = sessionSN;
        this.msn = msn;
        this.validGPSCount = validGps;
        // A null or invalid position yields an empty GPSInfo; otherwise the fix uses the trip's
        // end timestamp rather than serverDate.
        if (position != null && position.isValid()) {
            gps = new GPSInfo(position.getLatitude(), position.getLongitude(), serverDateFormat.format(new Date(ts.endTimestamp)), ts.currentSpeed, ts.currentHeading, position.getConfidence());
            gps.tripDistance = this.tripDistance;
        } else {
            gps = new GPSInfo();
        }

        this.approvalStatus = ts.tripStartApprovalState;
        this.formId = ts.dvirFormId;
    }
}
