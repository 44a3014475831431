/*
 * Builds an outgoing RestAlert message with trip serial, grace and limit minutes, GPS fix and trip
 * id; the transient time and uId only go to V5MessageBase.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo
import java.util.Date

/**
 * tripSN is written under the JSON key sessionSN.
 */
data class V5MessageRestAlert(
        @Transient val time: Date,
        @Transient val uId: Long,

        @SerializedName("sessionSN") val tripSN: Int,
        @SerializedName("restAlertGraceInMin") val restAlertGraceInMin: Long,
        @SerializedName("restAlertLimitInMin") val restAlertLimitInMin: Long,
        @SerializedName("gps") val gps: GPSInfo,
        @SerializedName("tripId") val tripId: Long
) : V5MessageBase(V5OutMessageType.RestAlert, time, uId)
