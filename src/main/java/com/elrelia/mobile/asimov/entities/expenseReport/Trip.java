/*
 * Gson payload naming a trip by its id and its start and end times. Fields are written only
 * through the constructor and carry no getters.
 */
package com.elrelia.mobile.asimov.entities.expenseReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;

import java.util.Date;

@DoNotStrip
public class Trip {
    @Expose
    @SerializedName("tripId")
    private long tripId;

    @Expose
    @SerializedName("tripStartTime")
    private Date tripStartTime;

    @Expose
    @SerializedName("tripEndTime")
    private Date tripEndTime;

    public Trip(long tripId, Date tripStartTime, Date tripEndTime) {
        this.tripId = tripId;
        this.tripStartTime = tripStartTime;
        this.tripEndTime = tripEndTime;
    }
}
