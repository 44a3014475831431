/*
 * Carries userId, ouId, rootOuId and a vehicleIds string together as one request payload.
 */
package com.elrelia.mobile.asimov.networking.networkRequests.mobileParameters

data class MobileParametersRequest(val userId: Int,
                                   val ouId: Int,
                                   val rootOuId: Int,
                                   val vehicleIds: String
)
