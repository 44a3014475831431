/*
 * Carries the success flag of a cradle-setting request, which Gson reads from the JSON key
 * setCradleSucceed; toString labels the object SetCradleResultEvent rather than by its class name.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.cradleState;

import com.google.gson.annotations.SerializedName;

public final class SettingCradleResultEvent {
    @SerializedName("setCradleSucceed")
    private boolean setCradleSuccessful;

    public boolean getSetCradleSuccessful() {
        return setCradleSuccessful;
    }

    public void setSetCradleSuccessful(boolean setCradleSuccessful) {
        this.setCradleSuccessful = setCradleSuccessful;
    }

    @Override
    public String toString() {
        return "SetCradleResultEvent(setCradleSuccessful=" + setCradleSuccessful + ")";
    }
}
