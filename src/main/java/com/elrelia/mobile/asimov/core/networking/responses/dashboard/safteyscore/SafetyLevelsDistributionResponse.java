/*
 * Holds how many red, yellow and green safety levels fall in a date range, with a fixed mock for
 * offline use.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SafetyLevelsDistributionResponse {

    @SerializedName("redCount")
    @Expose
    public int redCount;

    @SerializedName("dateFrom")
    @Expose
    public String dateFrom;

    @SerializedName("dateTo")
    @Expose
    public String dateTo;

    @SerializedName("yellowCount")
    @Expose
    public int yellowCount;

    @SerializedName("greenCount")
    @Expose
    public int greenCount;

    /**
     * The mock counts total nine (4 red, 2 yellow, 3 green), and both dates are the string "0".
     */
    public static SafetyLevelsDistributionResponse getMock() {
        SafetyLevelsDistributionResponse mock = new SafetyLevelsDistributionResponse();
        mock.yellowCount = 2;
        mock.redCount = 4;
        mock.dateTo = "0";
        mock.dateFrom = "0";
        mock.greenCount = 3;
        return mock;
    }
}
