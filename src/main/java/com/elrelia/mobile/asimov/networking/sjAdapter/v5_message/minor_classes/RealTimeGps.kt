/*
 * Carries one GPS fix for Gson, with each field bound to the JSON key in its annotation; time
 * stays a plain string.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes

import com.google.gson.annotations.SerializedName

data class RealTimeGps(
    @SerializedName("heading")
    val heading: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("time")
    val time: String
)
