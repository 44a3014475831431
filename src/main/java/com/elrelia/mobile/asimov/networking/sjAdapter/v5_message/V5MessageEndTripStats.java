/*
 * Carries end-of-trip driving statistics: speeds, negative X acceleration figures and sample rate,
 * keyed by uuid, trip and session. The full constructor tags it OutMessageTypeEndStats through the
 * base. It stores every value exactly as passed, with no scaling or rounding, unlike the distance
 * in V5MessageEndTrip.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageEndTripStats extends V5MessageBase {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("maxSpeed")
    public double maxSpeed;

    @SerializedName("tripId")
    public long tripId;

    @SerializedName("sessionSN")
    public int sessionSN;

    @SerializedName("averageNegativeXAcceleration")
    public double averageNegativeXAcceleration;

    @SerializedName("avgSpeed")
    public double avgSpeed;

    @SerializedName("percentageNegativeXAcceleraion")
    public double percentageNegativeXAcceleraion;

    @SerializedName("sampleRate")
    public int sampleRate;

    public V5MessageEndTripStats() {
        super();
    }

    public V5MessageEndTripStats(Date serverDate, long unitId, String uuid, double maxSpeed, long tripId, int sessionSN, double averageNegativeXAcceleration, double avgSpeed, double percentageNegativeXAcceleraion, int sampleRate) {
        super(V5OutMessageType.OutMessageTypeEndStats, serverDate, unitId);
        this.uuid = uuid;
        this.maxSpeed = maxSpeed;
        this.tripId = tripId;
        this.sessionSN = sessionSN;
        this.averageNegativeXAcceleration = averageNegativeXAcceleration;
        this.avgSpeed = avgSpeed;
        this.percentageNegativeXAcceleraion = percentageNegativeXAcceleraion;
        this.sampleRate = sampleRate;
    }
}
