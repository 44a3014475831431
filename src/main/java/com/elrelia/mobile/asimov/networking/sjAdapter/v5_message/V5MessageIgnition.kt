package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.GPSInfo
import java.util.Date

//Status indication of the ignition
data class V5MessageIgnition(
        @Transient val time: Date,
        @Transient val uId: Long,

        @SerializedName("ignitionStatus") val ignitionStatus: Boolean,
        @SerializedName("source") val source: String,
        @SerializedName("sessionSN") val sessionSN: Int,
        @SerializedName("detectionTime") val detectionTime: Long,
        @SerializedName("gps") val gps: GPSInfo
) : V5MessageBase(V5OutMessageType.IgnitionEvent, time, uId)
