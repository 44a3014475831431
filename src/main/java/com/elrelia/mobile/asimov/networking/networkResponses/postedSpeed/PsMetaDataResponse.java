package com.elrelia.mobile.asimov.networking.networkResponses.postedSpeed;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the posted-speed threshold settings read by Gson: a threshold value, a flag saying
 * whether that value is a percentage, and a red-event threshold. The fields are only ever set
 * through Gson reflection or getMock.
 */
public class PsMetaDataResponse {

    @SerializedName("ivpsThreshold")
    private int psThresholdValue;

    @SerializedName("ivpsThresholdIsPercentage")
    private boolean isPercentage;

    @SerializedName("ivpsRedEventThreshold")
    private int ivpsRedEventThreshold;

    public PsMetaDataResponse() {
    }

    /**
     * Returns fixed values that need no server: a non-percentage threshold of 10 and a red-event
     * threshold of 30.
     */
    public static PsMetaDataResponse getMock(){
        PsMetaDataResponse mock = new PsMetaDataResponse();
        mock.isPercentage = false;
        mock.psThresholdValue = 10;
        mock.ivpsRedEventThreshold = 30;
        return mock;
    }

    public boolean isPercent() {
        return isPercentage;
    }

    public int getPsThresholdValue() {
        return psThresholdValue;
    }
    public int getIvpsRedEventThreshold() {
        return this.ivpsRedEventThreshold;
    }

}
