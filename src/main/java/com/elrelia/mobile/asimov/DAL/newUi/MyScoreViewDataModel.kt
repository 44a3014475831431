/*
 * Holds the dashboard responses for the score screen: event distribution comes in through the
 * constructor and the other three are set later, each staying null until assigned. Only
 * eventDistribution takes part in data-class equality, hashCode and copy, because the others are
 * body properties.
 */
package com.elrelia.mobile.asimov.DAL.newUi

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse

data class MyScoreViewDataModel(val eventDistribution: EventDistributionResponse?) {
    var complianceEvents: ComplianceEventsResponse? = null
    var idlingRate: IdlingRateResponse? = null
    var safetyScore: SafetyScoreResponse? = null

    /**
     * Safety levels 1, 2 and 3 map to green, yellow and red; any other level, or a missing score,
     * gives gray.
     */
    fun getColorResIdBySeverity(): Int = when (safetyScore?.level) {
        1 -> R.color.new_ui_my_rank_green
        2 -> R.color.new_ui_my_rank_yellow
        3 -> R.color.new_ui_my_rank_red
        else -> R.color.new_ui_my_rank_gray2
    }
}
