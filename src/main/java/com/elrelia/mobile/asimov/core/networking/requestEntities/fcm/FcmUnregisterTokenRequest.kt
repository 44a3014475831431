/*
 * Gson-serialized body holding only the token and device ID, with no defaults.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.fcm

import com.google.gson.annotations.SerializedName

data class FcmUnregisterTokenRequest(
    @SerializedName("fcmToken")
    val fcmToken: String,
    @SerializedName("deviceId")
    val deviceId: String
)
