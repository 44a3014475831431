/*
 * Describes a collision event that Gson serializes, with each field mapped to a fixed JSON key by
 * @SerializedName. Only collisionEventData is required, and every other field has a default.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection

import com.google.gson.annotations.SerializedName

/**
 * unixTime is captured in milliseconds when the object is built, and eventTrigger starts at -1
 * until set.
 */
data class CollisionDetectionEvent(
        @SerializedName("collisionEventData") var collisionEventData: String,
        @SerializedName("userName") var userName: String? = null,
        @SerializedName("userId") var userId: Int? = null,
        @SerializedName("unitId") var unitId: Int? = null,
        @SerializedName("date") var date: String? = null,
        @SerializedName("device") var device : String? = null,
        @SerializedName("osVersion") var osVersion : String? = null,
        @SerializedName("appVersion") var appVersion : String? = null,
        @SerializedName("ouName") var ouName : String? = null,
        @SerializedName("unixTime") var unixTime : Long = System.currentTimeMillis(),
        @SerializedName("eventTrigger") var eventTrigger : Int = -1,
        @SerializedName("tags")var tags: HashMap<String, Any> = HashMap()
){

    /**
     * Returns true only when eventTrigger equals 26, so the default of -1 gives false.
     */
    fun isEventTriggerCollisionAlert():Boolean{
        return eventTrigger == 26
    }
}
