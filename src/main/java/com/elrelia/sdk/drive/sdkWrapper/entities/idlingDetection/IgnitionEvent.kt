/*
 * Represents an ignition on/off detection for idling detection; the Gson-mapped fields start at
 * defaults and are filled in by assignment, and getCurrentIgnitionState turns the boolean status
 * into an enum.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection

import com.google.gson.annotations.SerializedName

class IgnitionEvent {
    @SerializedName("ignitionStatus")
    var ignitionStatus: Boolean = false
    @SerializedName("source")
    var source: String = "Unknown"
    @SerializedName("speed")
    var speed: Double = -1.0
    @SerializedName("lat")
    var lat: Double = -1.0
    /**
     * Serialized under the JSON key "long"; the property can be named long because that is not a
     * Kotlin keyword.
     */
    @SerializedName("long")
    var long: Double = -1.0
    @SerializedName("heading")
    var heading: Double = -1.0
    @SerializedName("detectionTime")
    var detectionTime : Int =0

    override fun toString(): String {
        return "IgnitionEvent(ignitionStatus=$ignitionStatus, source='$source', speed=$speed, lat=$lat, long=$long, heading=$heading, detectionTime=$detectionTime)"
    }


    enum class IgnitionState {
        Off, On
    }

    /**
     * Returns On when ignitionStatus is true and Off otherwise, so a newly constructed event
     * reports Off.
     */
    fun getCurrentIgnitionState():IgnitionState {
        return if (ignitionStatus) {
            IgnitionState.On
        } else {
            IgnitionState.Off
        }
    }

}
