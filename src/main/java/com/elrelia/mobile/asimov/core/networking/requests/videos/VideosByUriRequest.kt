/*
 * Gson-serialized body pairing one event ID with a list of partial URL strings.
 */
package com.elrelia.mobile.asimov.core.networking.requests.videos

import com.google.gson.annotations.SerializedName

data class VideosByUriRequest(
    @SerializedName("eventId")
    val eventId: Long,

    @SerializedName("partialUrls")
    val partialUrls: List<String>
)
