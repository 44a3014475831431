/*
 * Gson-mapped shape of a mobile parameters response, holding four lists of MobileParameter grouped
 * by root OU, OU, user id and vehicle id.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters

import com.google.gson.annotations.SerializedName

data class MobileParamsResponse(
    @SerializedName("rootOuParameters") val rootOuParameters: List<MobileParameter>,
    @SerializedName("ouParameters") val ouParameters: List<MobileParameter>,
    @SerializedName("userIdParameters") val userIdParameters: List<MobileParameter>,
    @SerializedName("vehicleIdParameters") val vehicleIdParameters: List<MobileParameter>
)
