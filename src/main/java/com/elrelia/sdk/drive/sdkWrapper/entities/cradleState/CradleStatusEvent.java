package com.elrelia.sdk.drive.sdkWrapper.entities.cradleState;

import com.google.gson.annotations.SerializedName;
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum;

public final class CradleStatusEvent {
    /**
     * Stored as the enum's ordinal. A value outside the entries list makes the getter throw;
     * toString then prints the number.
     */
    @SerializedName("CradleStatus")
    private int cradleStatusEnum = CradleStatusEnum.CradleStatusCradleNotDefined.ordinal();

    public CradleStatusEnum getCurrentCradleStatusEnum() {
        return CradleStatusEnum.getEntries().get(cradleStatusEnum);
    }

    @Override
    public String toString() {
        String status = cradleStatusEnum >= 0 && cradleStatusEnum < CradleStatusEnum.getEntries().size()
                ? getCurrentCradleStatusEnum().name() : String.valueOf(cradleStatusEnum);
        return "CradleStatusEvent(cradleStatusEnum=" + status + ")";
    }
}
