/*
 * Carries distraction figures read by Gson: rate, level and distracted seconds are integers that
 * default to 0, while both date bounds default to null.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DistractionRate(
    @SerializedName("rate")
    var rate: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("dateFrom")
    var dateFrom: Date? = null,
    @SerializedName("dateTo")
    var dateTo: Date? = null,
    @SerializedName("distractedDrivingSeconds")
    var distractedDrivingSeconds: Int = 0
)
