/*
 * Reports the trip mode for a trip and session under OutMessageTypeTripMode. The sessionNumber
 * field is written under the JSON key "sessionSN", the same key the start-trip and tampering
 * messages use.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5TripMode extends V5MessageBase {

    @SerializedName("sessionSN")
    int sessionNumber;
    @SerializedName("tripMode")
    int tripMode;
    @SerializedName("tripId")
    long tripId;

    public V5TripMode(Date date, long unitId, int sessionNum, int tripMode, long tripId) {
        super(V5OutMessageType.OutMessageTypeTripMode, date, unitId);
        this.sessionNumber = sessionNum;
        this.tripMode = tripMode;
        this.tripId = tripId;
    }
}
