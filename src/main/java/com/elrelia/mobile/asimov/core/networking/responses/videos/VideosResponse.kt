/*
 * Wraps the list of video URLs read from the JSON "urls" field, and provides a fixed mock list.
 */
package com.elrelia.mobile.asimov.core.networking.responses.videos

import com.google.gson.annotations.SerializedName

data class VideosResponse(
        @SerializedName("urls")
        val urls: List<String>
) {
    companion object {
        /**
         * Builds the mock from four hard-coded URLs, kept in this order.
         */
        fun getMock() = VideosResponse(listOf(
                "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
                "https://garbage.com/sample-video1.mp4",
                "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ElephantsDream.mp4",
                "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4")
        )
    }

    /**
     * Returns the same list instance, not a copy.
     */
    fun getListOfUrls() = urls
}
