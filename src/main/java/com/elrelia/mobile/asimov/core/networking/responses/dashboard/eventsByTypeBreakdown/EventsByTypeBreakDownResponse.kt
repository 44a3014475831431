/*
 * Lists per-type event counts for a period whose bounds stay raw strings rather than dates; the
 * list starts empty and mutable.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown

import com.google.gson.annotations.SerializedName

data class EventsByTypeBreakDownResponse(
    @SerializedName("eventTypesCounts")
    var eventTypesCounts: ArrayList<EventTypesCounts> = arrayListOf(),
    @SerializedName("dateFrom")
    var dateFrom: String? = null,
    @SerializedName("dateTo")
    var dateTo: String? = null
)
