/*
 * Builds the duty-mode message. The base gets the DutyMode enum position, the formatted date and
 * the unit id, and the optional trigger, status and device id serialise under their annotated
 * keys.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer

import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5OutMessageType
import com.elrelia.mobile.asimov.utilities.grServerDateFormatter
import java.util.Date

class MSDutyStateChange(
    date: Date, unitId: Long, triggerType: Int? = null, dutyStatus: Int? = null, mobileDeviceID: String? = null
): MobileServerBase(V5OutMessageType.DutyMode.ordinal, date.grServerDateFormatter(), unitId) {

    @SerializedName("triggerType")
    var triggerType: Int? = triggerType

    @SerializedName("dutyStatus")
    var dutyStatus: Int? = dutyStatus

    @SerializedName("mobileDeviceID")
    var mobileDeviceID: String? = mobileDeviceID
}
