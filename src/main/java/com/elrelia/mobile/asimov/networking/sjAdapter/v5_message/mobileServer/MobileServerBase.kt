/*
 * Holds the type code, time text and unit id that the message classes pass up, serialised as type,
 * time and unitId.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer

import com.google.gson.annotations.SerializedName

open class MobileServerBase(
        @SerializedName("type") var type: Int = 0,
        @SerializedName("time") var time: String = "",
        @SerializedName("unitId") var unitId: Long = 0) {
}
