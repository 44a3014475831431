/*
 * Holds the VSP reply's result and profile codes under OutMessageTypeVSPRpely. The no-arg
 * constructor leaves both at zero, and the getters return the stored ints unchanged.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageVSPReply extends V5MessageBase {
    
    @SerializedName("result")
    int result;
    @SerializedName("profile")
    int profile;

    public V5MessageVSPReply() {
        super();
    }

    public V5MessageVSPReply(Date date, long unitId, int result, int profile) {
        super(V5OutMessageType.OutMessageTypeVSPRpely, date, unitId);
        this.result = result;
        this.profile = profile;
    }

    public int getProfile() {
        return profile;
    }

    public int getResult() {
        return result;
    }
}
