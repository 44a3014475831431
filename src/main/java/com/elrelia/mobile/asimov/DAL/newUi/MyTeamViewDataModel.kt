/*
 * Holds the responses for the team dashboard: event distribution and safety-level distribution
 * come in through the constructor and take part in equals, hashCode and copy, while compliance
 * events and idling rate are mutable body properties that stay null until assigned and are left
 * out of those.
 */
package com.elrelia.mobile.asimov.DAL.newUi

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse

data class MyTeamViewDataModel(val eventDistribution: EventDistributionResponse?,
                               val safetyLevels: SafetyLevelsDistributionResponse?) {
    var complianceEvents: ComplianceEventsResponse? = null
    var idlingRate: IdlingRateResponse? = null
}
