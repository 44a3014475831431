/*
 * A plain Gson holder for one idling-rate result. getMock builds a fixed sample.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IdlingRateResponse {

    @Expose
    @SerializedName("level")
    public int level;
    @Expose
    @SerializedName("dateTo")
    public Date dateTo;
    @Expose
    @SerializedName("dateFrom")
    public Date dateFrom;
    @Expose
    @SerializedName("rate")
    public int rate;
    /**
     * The JSON key idlingTimeInSeconds lands in duration, and long leaves room beyond the int
     * range.
     */
    @Expose
    @SerializedName("idlingTimeInSeconds")
    public long duration;

    /**
     * Returns rate 4, level 1 and duration 145, with dateFrom and dateTo each set to the current
     * time at the call, so the range is near zero.
     */
    public static IdlingRateResponse getMock() {
        IdlingRateResponse mock = new IdlingRateResponse();
        mock.rate = 4;
        mock.level = 1;
        mock.dateFrom = new Date();
        mock.dateTo = new Date();
        mock.duration = 145;
        return mock;
    }
}
