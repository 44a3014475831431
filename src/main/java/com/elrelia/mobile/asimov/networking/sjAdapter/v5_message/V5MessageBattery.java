/*
 * Carries a battery reading with its beacon short code, trip id and session number; the
 * constructor tags it OutMessageTypeBatteryLevel through the base and copies the arguments as
 * given.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class V5MessageBattery extends V5MessageBase{

    @SerializedName("tripId")
    long tripId;

    @SerializedName("batteryLevel")
    int batteryLevel;

    @SerializedName("beaconShortCode")
    String beaconShortCode;

    /**
     * The field is sessionSn but the JSON key is sessionSN, matching the key the other messages
     * use.
     */
    @SerializedName("sessionSN")
    int sessionSn;

    public V5MessageBattery(){
        super();
    }

    public V5MessageBattery(Date serverDate, long unitId, long tripId, int batteryLevel, String beaconShortCode, int sessionSn) {
        super(V5OutMessageType.OutMessageTypeBatteryLevel, serverDate, unitId);
        this.tripId          = tripId;
        this.batteryLevel    = batteryLevel;
        this.beaconShortCode = beaconShortCode;
        this.sessionSn = sessionSn;
    }
}
