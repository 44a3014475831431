/*
 * Holds latitude, longitude and time gaps together with speed, heading, hash and an invalidated
 * flag, each serialized by Gson under its annotated name; toString prints every field by name.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Delta {

    @SerializedName("latGap")
    public int latGap;

    @SerializedName("hash")
    public int hash;

    @SerializedName("speed")
    public int speed;

    @SerializedName("longGap")
    public int longGap;

    @SerializedName("timeGap")
    public int timeGap;

    @SerializedName("heading")
    public int heading;

    @SerializedName("invalidated")
    public boolean invalidated;


    public Delta() {
    }

    /**
     * Copies each argument unchanged, unlike AnchorGps, which scales speed. caCrc is stored in the
     * field serialized as hash, and a null invalidated throws NullPointerException on unboxing.
     */
    public Delta(int latGap, int caCrc, int speed, int longGap, int timeGap, int heading, Boolean invalidated) {

        this.latGap = latGap;
        this.hash = caCrc;
        this.speed = speed;
        this.longGap = longGap;
        this.timeGap = timeGap;
        this.heading = heading;
        this.invalidated = invalidated;
    }


    @Override
    public String toString() {

        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append( "latGap", latGap);
        builder.append( "hash", hash);
        builder.append( "speed", speed);
        builder.append( "longGap", longGap);
        builder.append( "timeGap", timeGap);
        builder.append( "heading", heading);
        builder.append( "invalidated", invalidated);
        return builder.toString();
    }
}
