/*
 * Holds a driver's safety score and level, position in a team, and total drive distance and time
 * for a date range, and supplies a fixed mock.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SafetyScoreResponse {

    @SerializedName("score")
    @Expose
    public int score;

    /**
     * Read from the JSON key drivingDistanceInMeters, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("drivingDistanceInMeters")
    @Expose
    public double totalDriveDistanceInMeters;

    @SerializedName("position")
    @Expose
    public int position;

    @SerializedName("totalDriveTimeInMin")
    @Expose
    public int totalDriveTimeInMin;

    @SerializedName("level")
    @Expose
    public int level;

    @SerializedName("teamSize")
    @Expose
    public int teamSize;

    @SerializedName("dateFrom")
    @Expose
    public String dateFrom;

    @SerializedName("dateTo")
    @Expose
    public String dateTo;

    public SafetyScoreResponse() {
    }

    /**
     * The mock places the driver 4th in a team of 400, with score 200 over 1200 metres and one
     * minute of driving.
     */
    public static SafetyScoreResponse getMock() {
        SafetyScoreResponse mock = new SafetyScoreResponse();
        mock.position = 4;
        mock.level = 1;
        mock.score = 200;
        mock.totalDriveDistanceInMeters = 1200;
        mock.totalDriveTimeInMin = 1;
        mock.teamSize = 400;
        mock.dateFrom = "0";
        mock.dateTo = "0";
        return mock;
    }


}
