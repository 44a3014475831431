/*
 * Builds an outgoing RealTimeGPS message whose JSON body holds uuid and gps.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.RealTimeGps
import java.util.Date

/**
 * Gson skips the transient time and uId here; they only go to V5MessageBase.
 */
data class V5MessageRealTimeGPS(
        @SerializedName("uuid") val uuid: String,
        @Transient val time: Date,
        @Transient val uId: Long,

        @SerializedName("gps") val gps: RealTimeGps
) : V5MessageBase(V5OutMessageType.RealTimeGPS, time, uId)
