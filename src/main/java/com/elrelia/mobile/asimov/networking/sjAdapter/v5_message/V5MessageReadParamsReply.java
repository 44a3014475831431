/*
 * Carries a list of parameter strings as a read-params reply tagged OutMessageTypeReadParamsReply.
 * The constructor stores the caller's list reference and the getter returns that same reference,
 * so later changes to that list show up in the message.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class V5MessageReadParamsReply extends V5MessageBase {

    @SerializedName("params")
    ArrayList<String> params;

    public V5MessageReadParamsReply() {
        super();
    }

    public V5MessageReadParamsReply(Date date, long unitId, ArrayList<String> params) {
        super(V5OutMessageType.OutMessageTypeReadParamsReply, date, unitId);
        this.params = params;
    }

    public ArrayList<String> getParams() {
        return params;
    }
}
