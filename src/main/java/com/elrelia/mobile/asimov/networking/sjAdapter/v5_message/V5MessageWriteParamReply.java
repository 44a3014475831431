/*
 * Reports a parameter write's offset, size and integer error code under OutMessageTypeWriteAck.
 * The offset field is written under the JSON key "offs", the same key the read-param reply uses
 * for its offset.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageWriteParamReply extends V5MessageBase {

    @SerializedName("offs")
    int offset;
    @SerializedName("size")
    int size;
    @SerializedName("error")
    int error;

    public V5MessageWriteParamReply() {
        super();
    }

    public V5MessageWriteParamReply(Date date, long unitId, int offset, int size, int error) {
        super(V5OutMessageType.OutMessageTypeWriteAck, date, unitId);
        this.offset = offset;
        this.size = size;
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }
}
