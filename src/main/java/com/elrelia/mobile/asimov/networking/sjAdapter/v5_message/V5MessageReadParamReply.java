/*
 * Builds the read-param reply message. It keeps the offset and error as passed, tags itself
 * OutMessageTypeReadParamReply, and stores the value as an uppercase hex string.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Logger;

import java.util.Date;

public class V5MessageReadParamReply extends V5MessageBase {

    @SerializedName("offs")
    int offs;
    @SerializedName("val")
    String val;
    @SerializedName("error")
    String error;

    public V5MessageReadParamReply() {
        super();
    }

    public V5MessageReadParamReply(Date date, long unitId, int offs, String val, String error) {
        super(V5OutMessageType.OutMessageTypeReadParamReply, date, unitId);
        this.offs = offs;
        try {
            // Reads val as a decimal int, so "255" becomes "FF" and "-1" becomes "FFFFFFFF". Null,
            // non-numeric or out-of-range text throws; the catch then stores "NotAvailable" and
            // logs at error level.
            this.val = Integer.toHexString(Integer.parseInt(val)).toUpperCase();
        } catch (Exception e) {
            this.val = "NotAvailable";
            Logger.log("V5MessageReadParamReply", "Fail to convert int to Hex string", Logger.ERROR);
        }
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public int getOffset() {
        return offs;
    }

    public String getVal() {
        return val;
    }
}
