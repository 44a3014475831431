/*
 * Builds the mobile-sensors outbound message. The base class gets the message type ordinal, the
 * formatted date and the session id. The sensor strings are joined into one field, and a TrueTime
 * timestamp is added under the conditions below.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5OutMessageType;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MSMobileSensors extends MobileServerBase {

    protected  final static SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US);


    /**
     * Locks the shared SimpleDateFormat, because it keeps mutable state between calls.
     */
    private static String formatServerDate(Date date){
        synchronized (serverDateFormat){
            return serverDateFormat.format(date);
        }
    }

    @SerializedName( "sensorsData" )
    private String sensorsData;

    @SerializedName("timeStampUTC")
    public long timeStamp;

    public MSMobileSensors(Date timeStamp, long sessionID, List<String> sensorsData ){
        super( V5OutMessageType.OutMessageTypeMobileSensors.ordinal(), formatServerDate(timeStamp), sessionID);

        StringBuilder sb = new StringBuilder( );
        // Strings are joined with no separator, so "a" and "b" give "ab"; a null list throws
        // NullPointerException.
        for( String s : sensorsData ){

            sb.append( s );
        }

        this.sensorsData = sb.toString();


        // With TrueTime initialized and no active trip, timeStamp takes the TrueTime reading.
        // During a trip it changes only if it is already nonzero.
        if( TrueTime.isInitialized()){

            if( !Dal.getInstance().isTripActive()){
                this.timeStamp = TrueTime.now().getTime();

            }else if( this.timeStamp != 0 ){
                this.timeStamp = TrueTime.now().getTime();
            }
        }
    }
}
