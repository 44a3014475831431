/*
 * Activity reading mapped from JSON by Gson, whose in_motion code converts to a MotionStateEnum.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz

import com.google.gson.annotations.SerializedName
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum

data class ActivityDetectionEvent(
    @SerializedName("in_motion") var in_motion: Int = -1
) {
    fun getMotionStateEnum(): MotionStateEnum = when {
        this.in_motion <= -1 -> {
            MotionStateEnum.MotionStateUnknown
        }

        // Codes 0..2 index MotionStateEnum.values() in declaration order, so 1 gives the second
        // constant; codes above 2 fall through to unknown.
        in_motion in 0..2 -> {
            MotionStateEnum.values()[this.in_motion]
        }
        else -> MotionStateEnum.MotionStateUnknown
    }
}
