/*
 * Gson-mapped record of three integers read from the "categoryMap", "severityMap" and "count"
 * keys; any absent key stays 0.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.hotSpots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slice {

    @SerializedName("categoryMap")
    @Expose
    private int categoryMap;
    @SerializedName("severityMap")
    @Expose
    private int severityMap;
    @SerializedName("count")
    @Expose
    private int count;

}
