package com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters

import com.google.gson.annotations.SerializedName

/**
 * One server parameter of the mobile parameter lists: MobileParametersParser applies it by name.
 */
data class MobileParameter(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: Int
)
