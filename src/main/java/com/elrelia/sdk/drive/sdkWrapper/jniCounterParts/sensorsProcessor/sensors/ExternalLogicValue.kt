/*
 * Holds a start-trip permission flag and an integer end-trip request, and copies both onto another
 * instance.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors

class ExternalLogicValue {
    var isStartTripAllowed = true
    var isEndTripRequested = 0
    fun copyTo(externalLogicValue: ExternalLogicValue) {
        externalLogicValue.isStartTripAllowed = isStartTripAllowed
        externalLogicValue.isEndTripRequested = isEndTripRequested

    }
}
