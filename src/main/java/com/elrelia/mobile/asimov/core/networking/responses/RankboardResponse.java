/*
 * One organizational unit's entry on the rank board: its id, name, safety level, score, trend and
 * whether it is a parent unit.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankboardResponse {


    /**
     * The constant order matters. getTrend maps the JSON integer to a constant by its ordinal, so
     * reordering these constants changes the meaning of every stored value.
     */
    public enum RankboardTrend{
        Up,
        Down,
        Same
    }


    @SerializedName("ouId")
    @Expose
    private int ouId;
    @SerializedName("ouName")
    @Expose
    private String ouName;
    @SerializedName("ouSafetyLevel")
    @Expose
    private int ouSafetyLevel;
    @SerializedName("ouScore")
    @Expose
    private int ouScore;
    @SerializedName("trend")
    @Expose
    private int trend;
    /**
     * The JSON key hasDescendants is read into a field named isParentOu.
     */
    @SerializedName("hasDescendants")
    @Expose
    private boolean isParentOu;

    /**
     * Builds an instance with fixed sample values. Its trend of 1 reads back as Down through
     * getTrend.
     */
    public static RankboardResponse getMock() {
        RankboardResponse mock = new RankboardResponse();
        mock.ouId = 1;
        mock.ouName = "Pickachoo_2991";
        mock.ouScore = 496;
        mock.ouSafetyLevel = 2;
        mock.trend = 1;
        mock.isParentOu = true;
        return mock;
    }


    public int getOuId() {
        return ouId;
    }

    public String getOuName() {
        return ouName;
    }

    public int getOuSafetyLevel() {
        return ouSafetyLevel;
    }

    public int getOuScore() {
        return ouScore;
    }

    /**
     * Uses the raw integer as an index into values(): 0 gives Up, 1 gives Down and 2 gives Same. A
     * negative value or one of 3 or more throws ArrayIndexOutOfBoundsException.
     */
    public RankboardTrend getTrend() {
        return RankboardTrend.values()[trend];
    }

    public boolean isParentOu() {
        return isParentOu;
    }
}
