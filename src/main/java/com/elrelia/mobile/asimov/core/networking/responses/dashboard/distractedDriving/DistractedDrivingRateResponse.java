/*
 * Carries a distracted-driving rate and level for a date range, with the distracted time in
 * seconds, and offers a fixed mock for use without a server.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.distractedDriving;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DistractedDrivingRateResponse {

    @SerializedName("rate")
    @Expose
    public int rate;

    @SerializedName("level")
    @Expose
    public int level;

    @SerializedName("dateFrom")
    @Expose
    public Date dateFrom;

    @SerializedName("dateTo")
    @Expose
    public Date dateTo;

    /**
     * Named duration here but read from the JSON key distractedDrivingSeconds, so the value is in
     * seconds.
     */
    @SerializedName("distractedDrivingSeconds")
    @Expose
    public long duration;

    public DistractedDrivingRateResponse(int rate, int level, Date dateFrom, Date dateTo, long duration) {
        this.rate = rate;
        this.level = level;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.duration = duration;
    }


    /**
     * Mock: rate 3, level 1, both dates set to the moment of the call, duration 20 seconds.
     */
    public static DistractedDrivingRateResponse getMock() {
        DistractedDrivingRateResponse response = new DistractedDrivingRateResponse(3, 1, new Date(), new Date(), 20l);

        return response;
    }
}
