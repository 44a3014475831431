/*
 * Gson-mapped response holding mobile parameters grouped by user id and vehicle id, with a fixed
 * sample instance for use without a server.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters

import com.google.gson.annotations.SerializedName

data class MobileParamsV2Response(
    @SerializedName("userIdParameters") val userIdParameters: List<MobileParameter>,
    @SerializedName("vehicleIdParameters") val vehicleIdParameters: List<MobileParameter>
) {
    companion object {
        /**
         * A getter, so each access builds a new instance; its vehicle list carries forceLogout set
         * to "1".
         */
        val mock: MobileParamsV2Response
            get() = MobileParamsV2Response(
                userIdParameters = listOf(
                    MobileParameter("userIdParam1", "userIdValue1", 0),
                    MobileParameter("userIdParam2", "userIdValue2", 0)),
                vehicleIdParameters = listOf(
                    MobileParameter("forceLogout", "1", 0)
                )
            )
    }
}
