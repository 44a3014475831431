/*
 * Request body that bundles a list of Trip objects with the device's current time for Gson
 * serialization under the keys trips and deviceDateTime.
 */
package com.elrelia.mobile.asimov.entities.expenseReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;

import java.util.Date;
import java.util.List;

@DoNotStrip
public class TripExpenseRequest {
    @Expose
    @SerializedName("trips")
    private List<Trip> trips;

    @Expose
    @SerializedName("deviceDateTime")
    private Date deviceDateTime;

    /**
     * The list reference is stored as given, so later changes by the caller show up in getTrips.
     */
    public TripExpenseRequest(List<Trip> trips, Date deviceDateTime) {
        this.trips = trips;
        this.deviceDateTime = deviceDateTime;
    }

    public List<Trip> getTrips() {
        return trips;
    }
}
