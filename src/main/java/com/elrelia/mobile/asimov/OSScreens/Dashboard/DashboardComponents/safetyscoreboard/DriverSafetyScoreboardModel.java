/*
 * Holds one driver's safety-score snapshot for the two scoreboard views in this package. It is
 * built in one step from a score response, a green/yellow/red distribution and a list of per-fleet
 * ranking responses. The public constructor chains through both private ones and then reassigns
 * several fields, so the values that remain are the ones it sets last. The views read the level as
 * an Android color resource id, the raw level from safetyLevelTrend, and the ranking list for
 * fleet rows. Setters only assign; nothing recomputes derived fields when they are called.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse;

import java.util.ArrayList;
import java.util.List;

public class DriverSafetyScoreboardModel {

    private int safetyScore;
    /**
     * Holds a color resource id rather than the raw level, because the constructor stores the
     * result of getColorRedIsByEnumOrdinal. The views pass it to ContextCompat.getColor and
     * compare it with getColorResId().
     */
    private int safetyScoreLevel;

    private int safetyRank;
    private int safetyRankMin;

    /**
     * The ten-argument constructor replaces this default with greens plus yellows plus reds, and
     * the public constructor then replaces that with teamSize. For example, 3, 2 and 1 give 6, and
     * a teamSize of 8 then leaves 8.
     */
    private int safetyRankMax = 1;

    private int amountOfGreens;
    private int amountOfYellows;
    private int amountOfReds;

    private int teamSize;
    private double totalDrivingDistanceInMeters;
    private int totalDrivingTimeInMinutes;
    private SafetyColorResBucket safetyColorResBucket;

    // -1: no level received yet
    public int safetyLevelTrend = -1;

    /**
     * The public constructor swaps this empty list for the caller's list, which may be null; the
     * extended view checks for null before iterating.
     */
    private List<DriverRankingResponse> driverRankingResponseList = new ArrayList<>();

    private DriverSafetyScoreboardModel(int safetyScore, int safetyScoreLevel, int safetyRank, int safetyRankMin) {
        this.safetyScore = safetyScore;
        this.safetyScoreLevel = safetyScoreLevel;
        this.safetyRank = safetyRank;
        this.safetyRankMin = safetyRankMin;
    }


    private DriverSafetyScoreboardModel(int safetyScore, int safetyScoreLevel, int safetyRank, int safetyRankMin, int amountOfGreens, int amountOfYellows, int amountOfReds, int teamSize, double totalDrivingDistanceInMeters, int totalDrivingTimeInMinutes) {
        this(safetyScore, safetyScoreLevel, safetyRank, safetyRankMin);
        this.amountOfGreens = amountOfGreens;
        this.amountOfYellows = amountOfYellows;
        this.amountOfReds = amountOfReds;
        this.safetyRankMax = amountOfGreens + amountOfYellows + amountOfReds;
        this.teamSize = teamSize;
        this.totalDrivingDistanceInMeters = totalDrivingDistanceInMeters;
        this.totalDrivingTimeInMinutes = totalDrivingTimeInMinutes;
    }

    /**
     * Both response arguments must be non-null, since their fields are read directly.
     * safetyRankMin is fixed at 1, so ranks run from 1 to the team size.
     */
    public DriverSafetyScoreboardModel(SafetyScoreResponse safetyScoreResponse,
                                       SafetyLevelsDistributionResponse scoreDistribution,
                                       List<DriverRankingResponse> driverRankingResponseList) {

        this(safetyScoreResponse.score,
                SafetyColorResBucket.getColorRedIsByEnumOrdinal(safetyScoreResponse.level),
                safetyScoreResponse.position,
                1,

                scoreDistribution.greenCount,
                scoreDistribution.yellowCount,
                scoreDistribution.redCount,
                safetyScoreResponse.teamSize,
                safetyScoreResponse.totalDriveDistanceInMeters,
                safetyScoreResponse.totalDriveTimeInMin);

        // Keeps the unconverted level so the views can hand it to persistSafetyScoreTrend. The
        // level must lie within SafetyColorResBucket's ordinals, or the values() lookup below
        // throws ArrayIndexOutOfBoundsException.
        safetyLevelTrend = safetyScoreResponse.level;


        // the level is used as the ordinal of the color bucket
        this.safetyColorResBucket = SafetyColorResBucket.values()[safetyScoreResponse.level];
        this.amountOfGreens = scoreDistribution.greenCount;
        this.amountOfYellows = scoreDistribution.yellowCount;
        this.amountOfReds = scoreDistribution.redCount;
        // Overrides the count sum, so the maximum rank equals teamSize; the basic view shows its
        // own-rank widget only when this is at least 2.
        this.safetyRankMax = safetyScoreResponse.teamSize;
        this.totalDrivingDistanceInMeters = safetyScoreResponse.totalDriveDistanceInMeters;
        this.totalDrivingTimeInMinutes = safetyScoreResponse.totalDriveTimeInMin;

        // The reference is kept, not copied, so later changes to the caller's list show through
        // the getter.
        this.driverRankingResponseList = driverRankingResponseList;
    }


    public int getAmountOfGreens() {
        return amountOfGreens;
    }

    public int getAmountOfReds() {
        return amountOfReds;
    }

    public int getAmountOfYellows() {
        return amountOfYellows;
    }


    public List<DriverRankingResponse> getDriverRankingResponseList() {
        return driverRankingResponseList;
    }

    public int getSafetyRank() {
        return safetyRank;
    }

    public int getSafetyRankMax() {
        return safetyRankMax;
    }

    public int getSafetyRankMin() {
        return safetyRankMin;
    }

    public int getSafetyScore() {
        return safetyScore;
    }

    public SafetyColorResBucket getSafetyScoreColorBucket() {
        return this.safetyColorResBucket;
    }

    public int getSafetyScoreLevel() {
        return safetyScoreLevel;
    }

    public int getTeamSize() {
        return teamSize;
    }

    public double getTotalDrivingDistanceInMeters() {
        return totalDrivingDistanceInMeters;
    }

    public int getTotalDrivingTimeInMinutes() {
        return totalDrivingTimeInMinutes;
    }


    public void setAmountOfGreens(int amountOfGreens) {
        this.amountOfGreens = amountOfGreens;
    }

    public void setAmountOfReds(int amountOfReds) {
        this.amountOfReds = amountOfReds;
    }

    public void setAmountOfYellows(int amountOfYellows) {
        this.amountOfYellows = amountOfYellows;
    }

    public void setSafetyRank(int safetyRank) {
        this.safetyRank = safetyRank;
    }

    public void setSafetyRankMax(int safetyRankMax) {
        this.safetyRankMax = safetyRankMax;
    }

    public void setSafetyRankMin(int safetyRankMin) {
        this.safetyRankMin = safetyRankMin;
    }

    public void setSafetyScore(int safetyScore) {
        this.safetyScore = safetyScore;
    }

    public void setSafetyScoreLevel(int safetyScoreLevel) {
        this.safetyScoreLevel = safetyScoreLevel;
    }
}
