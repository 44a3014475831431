/*
 * Holds server URLs, cookie names, notification gaps and support contacts that Gson parses from
 * JSON and Realm persists. Fields unset after parsing keep their initializers: empty strings, or
 * 180 for both gaps.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Open so Realm can subclass it; the no-argument constructor runs the field initializers before
 * Gson fills values.
 */
open class MobileMetaDataV4 : RealmObject() {
    @Expose
    @SerializedName("logServerUrl")
    var logServerUrl: String = ""

    @Expose
    @SerializedName("logServerUrlFallback")
    var logServerUrlFallback: String = ""

    @Expose
    @SerializedName("dataServerUrl")
    var dataServerUrl: String = ""

    @Expose
    @SerializedName("dataServerUrlFallback")
    var dataServerUrlFallback: String = ""

    @Expose
    @SerializedName("mobileServerUrl")
    var mobileServerUrl: String = ""

    @Expose
    @SerializedName("awsCookieName")
    var awsCookieName: String = ""

    @Expose
    @SerializedName("awsServerName")
    var awsServerName: String = ""

    /**
     * Counted in minutes, so the default 180 is three hours; the on/off duty gap shares it.
     */
    @Expose
    @SerializedName("criticalConditionMinNotificationGapInMinutes")
    var criticalConditionMinNotificationGapInMinutes: Int = 180

    @Expose
    @SerializedName("onOffDutyMinNotificationGapInMinutes")
    var onOffDutyMinNotificationGapInMinutes: Int = 180

    @Expose
    @SerializedName("privacyUrl")
    var privacyUrl: String = ""

    @Expose
    @SerializedName("whatsappSupportPhoneNumber")
    var whatsappSupportPhoneNumber: String = ""

    companion object {
        /**
         * Sets seven URL and cookie fields only; privacyUrl and whatsappSupportPhoneNumber stay
         * empty and both gaps stay 180.
         */
        fun getMock(): MobileMetaDataV4 =
            MobileMetaDataV4().apply {
                // Each fallback URL equals its primary.
                dataServerUrl = "https://data-server.example:8181"
                dataServerUrlFallback = "https://data-server.example:8181"
                logServerUrl = "https://log-server.example:8181"
                logServerUrlFallback = "https://log-server.example:8181"
                mobileServerUrl = "https://messages-server.example:447/messages/"
                awsCookieName = "AWS"
                awsServerName = "serverName"
            }
    }
}
