/*
 * Holds one inbound adapter message as Gson binds it from the JSON keys named in the annotations.
 * The type code decides which other fields the manager reads: offset for parameter reads and
 * writes, value for writes, and version with vspData for VSP messages. Fields absent from the JSON
 * keep their defaults of 0 or null.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.google.gson.annotations.SerializedName;

public class V5ResponseMessages {
    @SerializedName("offset")
    private int offset;

    /**
     * Numeric code passed to V5InMessageType.fromInt to choose the handler; a null result means
     * the message is skipped.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("value")
    private String value;

    @SerializedName("version")
    private int version;

    @SerializedName("vspData")
    private String vspData;

    public int getOffset() {
        return offset;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getVersion() {
        return version;
    }

    public String getVspData() {
        return vspData;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setValue(String value){
        this.value = value;
    }

    public void setVersion(int version){
        this.version = version;
    }

    public void setVspData(String vspData){
        this.vspData = vspData;
    }

    @Override
    public String toString() {
        return "V5ResponseMessages{" +
                "type=" + type +
                ", offset=" + offset +
                ", value='" + value + '\'' +
                ", version=" + version +
                ", vspData='" + vspData + '\'' +
                '}';
    }
}
