/*
 * Carries one mode string under the JSON key "mode"; @Expose keeps it when Gson excludes
 * unannotated fields.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V5DutyStateRequest {

    @Expose
    @SerializedName("mode")
    private String mode;

    public V5DutyStateRequest(String mode) {
        this.mode = mode;
    }

}
