/*
 * Holds one distracted-driving event parsed with Gson: start, end and max timestamps, the three
 * matching EventLocation snapshots, and a duration.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving

import com.google.gson.annotations.SerializedName

/**
 * Every field is a val set only through the constructor, and each JSON key has the same name as
 * its property.
 */
class DistractedDrivingEvent(
    @SerializedName("startTimeStamp")
    val startTimeStamp: Long,
    @SerializedName("endTimeStamp")
    val endTimeStamp: Long,
    @SerializedName("maxTimeStamp")
    val maxTimeStamp: Long,
    @SerializedName("startLocation")
    val startLocation: EventLocation,
    @SerializedName("endLocation")
    val endLocation: EventLocation,
    @SerializedName("maxSpeedLocation")
    val maxSpeedLocation: EventLocation,
    @SerializedName("duration")
    val duration: Double
) {
    /**
     * Nested locations print through EventLocation.toString, so the output includes each
     * snapshot's fields.
     */
    override fun toString(): String {
        return "DistractedDrivingEvent(startTimeStamp=$startTimeStamp, endTimeStamp=$endTimeStamp, maxTimeStamp=$maxTimeStamp, startLocation=$startLocation, endLocation=$endLocation, maxSpeedLocation=$maxSpeedLocation, duration=$duration)"
    }


}
