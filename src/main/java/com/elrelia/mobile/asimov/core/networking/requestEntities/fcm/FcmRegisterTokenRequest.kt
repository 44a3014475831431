/*
 * Gson-serialized body sending a token with device ID, app version and time zone.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.fcm

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit platform, which then defaults to android.
 */
data class FcmRegisterTokenRequest(
    @SerializedName("fcmToken")
    val fcmToken: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("platform")
    val platform: String = "android",
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("timeZone")
    val timeZone: String
)
