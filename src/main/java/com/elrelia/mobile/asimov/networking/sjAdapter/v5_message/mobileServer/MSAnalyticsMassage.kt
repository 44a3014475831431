/*
 * Builds the Analytics message. The base gets the enum position, the formatted date and the unit
 * id. Values pulled from the loose analyticsData map become typed fields for Gson.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5OutMessageType
import com.elrelia.mobile.asimov.utilities.grServerDateFormatter
import java.util.Date

class MSAnalyticsMassage(date: Date,
                         unitId: Long,
                         analyticsData: Map<String, Any>? = null,
                         eventName: String? = null,
                         eventProperties: Map<String, Any>? = null) : MobileServerBase(
    V5OutMessageType.Analytics.ordinal,
    date.grServerDateFormatter(),
    unitId
) {
    @SerializedName("eventName")
    var eventName: String? = eventName

    @SerializedName("eventProperties")
    var eventProperties: Map<String, Any>? = eventProperties


    /**
     * toString is called on the nullable lookup, so a missing map or key still yields the text
     * "null" here and in the next two fields.
     */
    @SerializedName("buildNumber")
    private var buildNumber = analyticsData?.get("buildNumber").toString()

    @SerializedName("operatingSystem")
    private var operatingSystem = analyticsData?.get("operatingSystem").toString()

    @SerializedName("appVersion")
    private var appVersion = analyticsData?.get("appVersion").toString()

    @SerializedName("data")
    private var data = analyticsData?.get("data") as Map<String, Any>?

    @SerializedName("userType")
    private var userType = try {
        // Parsing goes through text. 3 becomes "3" and then 3, while 3.0 gives "3.0", fails, and
        // leaves userType null, as a missing key does.
        analyticsData?.get("userType").toString().toInt()
    } catch (e: Exception) {
        null
    }

}
