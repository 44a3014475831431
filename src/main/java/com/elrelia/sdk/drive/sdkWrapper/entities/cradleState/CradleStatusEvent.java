package com.elrelia.sdk.drive.sdkWrapper.entities.cradleState;

import com.google.gson.annotations.SerializedName;
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum;

public final class CradleStatusEvent {
    /**
     * Stored as the enum's ordinal. A value outside the entries list makes both the getter and
     * toString throw.
     */
    @SerializedName("CradleStatus")
    private int cradleStatusEnum = CradleStatusEnum.CradleStatusCradleNotDefined.ordinal();

    public CradleStatusEnum getCurrentCradleStatusEnum() {
        return CradleStatusEnum.getEntries().get(cradleStatusEnum);
    }

    @Override
    public String toString() {
        return "CradleStatusEvent(cradleStatusEnum=" + CradleStatusEnum.getEntries().get(cradleStatusEnum).name() + ")";
    }
}
