/*
 * Reads a driver's ranking within an organizational unit, whose JSON keys use the ou prefix, into
 * private fields exposed through getters; getMockData fills in fixed sample values.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRankingResponse {
    @SerializedName("ouId")
    @Expose
    private int fleetId;

    @SerializedName("ouName")
    @Expose
    private String fleetName;

    @SerializedName("ouSafetyLevel")
    @Expose
    private int fleetSafetyLevel;

    @SerializedName("ouSafetyScore")
    @Expose
    private int fleetScore;

    @SerializedName("currentDriverPlace")
    @Expose
    private int rank;

    @SerializedName("ouDriversCount")
    @Expose
    private int totalInFleet;

    @SerializedName("ouClassification")
    @Expose
    private int type;


    /**
     * Order matters because getType maps the numeric ouClassification by position, so 0 is Unknown
     * and 3 is Global.
     */
    public enum OuClassification {
        Unknown,
        Country,
        Market,
        Global,
    }

    /**
     * The mock ranks the driver 50th of 100, with type 2, which getType returns as Market.
     */
    public static DriverRankingResponse getMockData() {
        DriverRankingResponse mock = new DriverRankingResponse();
        mock.type = 2;
        mock.fleetSafetyLevel = 2;
        mock.rank = 50;
        mock.totalInFleet = 100;
        mock.fleetScore = 500;
        mock.fleetName = "chipopo2";
        mock.fleetId = 2;
        return mock;
    }

    public int getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public int getFleetSafetyLevel() {
        return fleetSafetyLevel;
    }

    public int getFleetScore() {
        return fleetScore;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalInFleet() {
        return totalInFleet;
    }

    /**
     * Any type outside 0 to 3 makes the array lookup throw ArrayIndexOutOfBoundsException.
     */
    public OuClassification getType() {
        return OuClassification.values()[type];
    }
}
