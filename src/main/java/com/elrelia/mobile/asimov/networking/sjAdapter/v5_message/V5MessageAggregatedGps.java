/*
 * Holds one aggregated GPS record for Gson to serialize under the listed JSON keys: an anchor fix
 * plus a list of Delta entries, with trip, session and distance fields. The full constructor hands
 * the message type, server date and unit id to V5MessageBase, which formats time and fills
 * fwVersion and type. It then copies the remaining arguments unchanged. toString renders the
 * fields through ToStringBuilder.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.AnchorGps;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.Delta;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class V5MessageAggregatedGps extends V5MessageBase {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("tripId")
    public long tripId;

    @SerializedName("sessionSN")
    public int sessionSN;

    @SerializedName("anchorGps")
    public AnchorGps anchorGps;

    @SerializedName("latLGD")
    public int latLGD;

    @SerializedName("deltas")
    public List<Delta> deltas = null;

    @SerializedName("distance")
    public int distance;

    @SerializedName("lonLGD")
    public int lonLGD;

    /**
     * Runs only the base no-arg constructor, so time, type and fwVersion keep their defaults until
     * something else sets them.
     */
    public V5MessageAggregatedGps() {
        super();
    }

    public V5MessageAggregatedGps(String uuid, int unitId, long tripId, int sessionSN, AnchorGps anchorGps, Date serverDate, int latLGD, List<Delta> deltas, int distance, int lonLGD) {
        super(V5OutMessageType.OutMessageTypeAggregatedGPS, serverDate, unitId);
        this.uuid = uuid;
        this.tripId = tripId;
        this.sessionSN = sessionSN;
        this.anchorGps = anchorGps;
        this.latLGD = latLGD;
        this.deltas = deltas;
        this.distance = distance;
        this.lonLGD = lonLGD;
    }

    /**
     * Lists the inherited unitId, fwVersion, time and type alongside this class's fields;
     * sequenceNumber and timeStamp are not included.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("uuid", uuid)
                .append("unitId", unitId)
                .append("tripId", tripId)
                .append("sessionSN", sessionSN)
                .append("anchorGps", anchorGps)
                .append("fwVersion", fwVersion)
                .append("time", time)
                .append("latLGD", latLGD)
                .append("type", type)
                .append("deltas", deltas)
                .append("distance", distance)
                .append("lonLGD", lonLGD)
                .toString();
    }
}
