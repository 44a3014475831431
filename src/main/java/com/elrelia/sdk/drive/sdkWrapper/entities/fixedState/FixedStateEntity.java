/*
 * Wraps one flag, serialized under the JSON key fixState, which the no-argument constructor sets
 * to true and no method changes afterwards.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.fixedState;

import com.google.gson.annotations.SerializedName;

public final class FixedStateEntity {
    @SerializedName("fixState")
    private final boolean fixedState;

    public FixedStateEntity() {
        fixedState = true;
    }

    public boolean getFixedState() {
        return fixedState;
    }

    @Override
    public String toString() {
        return "FixedStateEntity(fixedState=" + fixedState + ")";
    }
}
