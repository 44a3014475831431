/*
 * Wraps a log string with its session number as an OutMessageTypeLog message; the constructor
 * passes the header to the base and stores data unchanged, and getData returns it.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageLog extends V5MessageBase {

    @SerializedName("data")
    String data;

    @SerializedName("sessionSN")
    int sessionSN;

    public V5MessageLog() {
        super();
    }

    public V5MessageLog(Date serverDate, long unitId, String data, int sessionSn) {
        super(V5OutMessageType.OutMessageTypeLog, serverDate, unitId);
        this.data = data;
        this.sessionSN = sessionSn;
    }

    public String getData() {
        return data;
    }
}
