/*
 * Captures one point of a distracted-driving event: speed, heading, position and clock reading as
 * sensor value wrappers, plus a distance, all mapped to JSON through Gson.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving

import com.google.gson.annotations.SerializedName
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorBearingValue
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorPositionValue
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSpeedValue
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorSystemClockValue

/**
 * Unlike the event, all fields are var and can be reassigned after parsing; the JSON key "heading"
 * maps to the property bearing and "timestamp" maps to timeStamp.
 */
class EventLocation(
    @SerializedName("speed")
    var speed: SensorSpeedValue,
    @SerializedName("heading")
    var bearing: SensorBearingValue,
    @SerializedName("position")
    var position: SensorPositionValue,
    @SerializedName("timestamp")
    var timeStamp: SensorSystemClockValue,
    @SerializedName("distance")
    var distance: Double
) {

    /**
     * Embedded sensor values print through their own toString implementations.
     */
    override fun toString(): String {
        return "EventLocation(speed=$speed, bearing=$bearing, position=$position, timeStamp=$timeStamp, distance=$distance)"
    }
}
