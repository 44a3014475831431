/*
 * Pairs an event type id with its count; both are nullable and default to null rather than zero.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown

import com.google.gson.annotations.SerializedName

data class EventTypesCounts(
    @SerializedName("eventTypeId")
    var eventTypeId: Int? = null,
    @SerializedName("count")
    var count: Int? = null
)
