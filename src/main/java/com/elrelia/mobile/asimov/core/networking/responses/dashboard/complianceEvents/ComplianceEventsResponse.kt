/*
 * Holds the compliance-events payload, which pairs a distraction rate with a rest-alert count;
 * every field has a default, so no arguments are needed.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ComplianceEventsResponse(
    @SerializedName("distractionRate")
    var distractionRate: DistractionRate = DistractionRate(),
    @SerializedName("restAlertCount")
    var restAlertCount: RestAlertCount? = RestAlertCount()
) {

    companion object {
        /**
         * A new sample is built on each read: rate 3, level 1, both dates now, 20 distracted
         * seconds, 13 rest alerts.
         */
        val mock: ComplianceEventsResponse
            get() {

                val distractionRate = DistractionRate(3, 1, Date(), Date(), 20)
                val restAlertCount = RestAlertCount(13)
                return ComplianceEventsResponse(distractionRate, restAlertCount)
            }
    }
}
