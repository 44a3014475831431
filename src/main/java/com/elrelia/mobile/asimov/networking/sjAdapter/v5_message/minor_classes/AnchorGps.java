/*
 * Holds one GPS fix as Gson-serialized fields. The full constructor converts its inputs for the
 * wire: speed is scaled by 100 and the Date becomes text through a formatter shared by all
 * instances. toString lists every field by name.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AnchorGps {

    /**
     * SimpleDateFormat keeps mutable state between calls, so every use of this shared instance
     * locks on it. The pattern gives date, 24-hour time and a numeric zone offset, in US locale.
     */
    protected final static SimpleDateFormat serverDateFormat = new SimpleDateFormat(   "yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US );

    @SerializedName("hash")
    public int hash;

    @SerializedName("speed")
    public int speed;

    @SerializedName("longitude")
    public int longitude;

    @SerializedName("time")
    public String time;

    @SerializedName("latitude")
    public int latitude;

    @SerializedName("heading")
    public int heading;

    @SerializedName("invalidated")
    public boolean invalidated;


    public AnchorGps() {
    }

    public AnchorGps(int hash, int speed, int longitude, Date time, int latitude, int heading, Boolean invalidated) {
        this.hash = hash;
        // The stored speed is the input times 100, so 12 becomes 1200; large inputs overflow int.
        this.speed = speed * 100;
        this.longitude = longitude;
        synchronized ( serverDateFormat ) {
            this.time = serverDateFormat.format( time );
        }
        this.latitude = latitude;
        this.heading = heading;
        // Unboxing a null invalidated argument throws NullPointerException.
        this.invalidated = invalidated;
    }


    @Override
    public String toString() {

        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append( "hash", hash);
        builder.append( "speed", speed);
        builder.append( "longitude", longitude);
        builder.append( "time", time);
        builder.append( "latitude", latitude);
        builder.append( "heading", heading);
        builder.append( "invalidated", invalidated);
        return builder.toString();
    }
}
