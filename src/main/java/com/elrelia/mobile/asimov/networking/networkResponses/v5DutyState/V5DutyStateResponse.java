package com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;

/**
 * Gson reads the integer "mode". getV5DrivingModeType converts it to a V5DrivingModeType through
 * that enum's getEnumType lookup.
 */
public class V5DutyStateResponse {

    @SerializedName("mode")
    private int mode;

    public int getMode() {
        return mode;
    }

    public V5DrivingModeType getV5DrivingModeType(){
        return V5DrivingModeType.getEnumType(mode);
    }

}
