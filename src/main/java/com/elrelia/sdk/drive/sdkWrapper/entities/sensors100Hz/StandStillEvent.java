/*
 * Holds one stand-still flag, which Gson maps to the JSON key "isStandStill". It is false until
 * set, and toString prints it as StandStillEvent(isStandStill=...).
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz;

import com.google.gson.annotations.SerializedName;

public final class StandStillEvent {
    @SerializedName("isStandStill")
    private boolean isStandStill;

    public final boolean isStandStill() {
        return isStandStill;
    }

    public final void setStandStill(boolean isStandStill) {
        this.isStandStill = isStandStill;
    }

    @Override
    public String toString() {
        return "StandStillEvent(isStandStill=" +
                isStandStill +
                ")";
    }
}
