/*
 * Reports a driver key for a trip and session; the full constructor tags it
 * OutMessageTypeDriverKey through the base and copies its arguments.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageDriverKey extends V5MessageBase {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("tripId")
    public long tripId;

    @SerializedName("driverKey")
    public long driverKey;

    @SerializedName("sessionSN")
    public int sessionSN;

    @SerializedName("driverKeyType")
    public int driverKeyType;

    public V5MessageDriverKey() {
        super();
    }

    public V5MessageDriverKey(Date serverDate, long unitId, long tripId, long driverKey, int sessionSN, String uuid) {
        super(V5OutMessageType.OutMessageTypeDriverKey, serverDate, unitId);
        this.tripId = tripId;
        this.driverKey = driverKey;
        this.sessionSN = sessionSN;
        this.uuid = uuid;
        // driverKeyType is not a parameter: this constructor always sends 3, while the no-arg
        // constructor leaves it 0.
        this.driverKeyType = 3;
    }
}
