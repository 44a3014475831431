/*
 * Wraps a single rest-alert count under key "restAlertCount", defaulting to 0.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents

import com.google.gson.annotations.SerializedName

data class RestAlertCount(
    @SerializedName("restAlertCount")
    var restAlertCount: Int = 0
)
