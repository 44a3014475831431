package com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Trips/.../Stats replies: the distance and the driving time of the trips in the
 * requested range. DrivingSummaryWidget shows the first entry.
 */
public class TripSummaryWidgetResponse {

    @SerializedName("distanceMeters")
    @Expose
    public Double distanceMeters;

    @SerializedName("drivingSeconds")
    @Expose
    public Double drivingSeconds;

    public static TripSummaryWidgetResponse getMock() {
        TripSummaryWidgetResponse response = new TripSummaryWidgetResponse();
        response.distanceMeters = 152300d;
        response.drivingSeconds = 9000d;
        return response;
    }
}
