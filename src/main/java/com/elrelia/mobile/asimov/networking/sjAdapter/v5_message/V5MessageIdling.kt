package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo
import java.util.Date

//Status indication of a session of idling
data class V5MessageIdling(
        @Transient val time: Date,
        @Transient val uId: Long,

        @SerializedName("idlingStatus") val idlingStatus: Int,
        @SerializedName("idlingSessionNumber") val idlingSessionNumber: Int,
        @SerializedName("sessionSN") val sessionSN: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("gps") val gps: GPSInfo
) : V5MessageBase(V5OutMessageType.IdlingEvent, time, uId)
