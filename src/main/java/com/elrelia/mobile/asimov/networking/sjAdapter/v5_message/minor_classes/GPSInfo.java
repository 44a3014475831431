/*
 * Carries a GPS sample for Gson serialization, with coordinates multiplied by 1E6, speed
 * multiplied by 100 and floored at zero, and heading floored at zero. The constructors that take
 * coordinates also set timeStamp from TrueTime, but only when the Dal reports no active trip and
 * TrueTime is initialized; otherwise it stays 0. The confidence overload chains to the
 * seven-argument constructor and then overwrites confidence.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GPSInfo {


    @SerializedName("tripDistance")
    public double tripDistance = 0;

    @SerializedName("speed")
    public double speed = 0;

    @SerializedName("longitude")
    public double longitude = 0;

    @SerializedName("time")
    public String time = "";

    @SerializedName("hash")
    public int hash = 0;


    @SerializedName("latitude")
    public double latitude = 0;

    @SerializedName("heading")
    public double heading = 0;

    @SerializedName("invalidated")
    public boolean invalidated = false;

    /**
     * -1 stays when the seven-argument constructor or the no-argument one is used.
     */
    @SerializedName("confidence")
    public int confidence = -1;

    @SerializedName("timeStampUTC")
    public long timeStamp;

    public GPSInfo(double latitude, double longitude, String time, double speed, double heading, double tripDistance, boolean invalidated) {

        this.tripDistance = tripDistance;

        // For example, 3.5 becomes 350.0, and a negative input gives 0.
        this.speed = Math.max(speed * 100, 0);

        // For example, 45.123456 becomes about 45123456.0; the field stays a double, so finer
        // digits are kept.
        this.longitude = longitude * 1E6;
        this.latitude = latitude * 1E6;

        this.time = time;

        this.heading = Math.max(heading, 0);

        this.invalidated = invalidated;

        // Outside a trip, the stamp is the getTime() value of TrueTime.now().
        if( !Dal.getInstance().isTripActive() && TrueTime.isInitialized()){

            timeStamp = TrueTime.now().getTime();
        }
    }

    public GPSInfo(int confidence, double latitude, double longitude, String time, double speed, double heading, double tripDistance, boolean invalidated ) {

        this(latitude, longitude, time, speed, heading, tripDistance, invalidated );

        this.confidence = confidence;
    }

    /**
     * Unlike the seven-argument constructor, this one leaves tripDistance at 0 and invalidated
     * false.
     */
    public GPSInfo(double latitude, double longitude, String time, double speed, double heading, int confidence) {

        this.longitude = longitude * 1E6;
        this.latitude = latitude * 1E6;
        this.time = time;
        this.speed = Math.max(speed * 100, 0);
        this.heading = Math.max(heading, 0);

        this.confidence = confidence;


        if( !Dal.getInstance().isTripActive() && TrueTime.isInitialized()){

            timeStamp = TrueTime.now().getTime();
        }

    }

    public GPSInfo() {
    }

    /**
     * Joins the text on either side of the decimal point, so 45.5 gives "455" and parses to 455,
     * and -12.25 gives -1225. Text that does not parse as an int, such as exponent form from
     * String.valueOf or too many digits, is logged and yields 0.
     */
    private int removeDecimalFromCoord(double coord) {

        String s = String.valueOf(coord);
        int place = s.indexOf(".");
        String startStr = s.substring(0, place);
        String endStr = s.substring(place + 1);
        String intValue = startStr + endStr;

        try {
            return Integer.parseInt(intValue);

        } catch (Exception e) {
            Logger.log("GPSInfo",
                    "Failed to remove decimal point from Lat/Long value when building a posted speed message",
                    Logger.ERROR);
            return 0;
        }
    }

    @Override
    public String toString() {

        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append( "tripDistance", tripDistance);
        builder.append( "speed", speed);
        builder.append( "longitude", longitude);
        builder.append( "time", time);
        builder.append( "hash", hash);
        builder.append( "latitude", latitude);
        builder.append( "heading", heading);
        builder.append( "invalidated", invalidated);
        builder.append( "confidence", confidence);
        builder.append( "timeStamp", timeStamp);

        return builder.toString();
    }
}
