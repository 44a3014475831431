/*
 * Mutable record of a trip end, holding its position, confidence, cause, distance, valid GPS
 * count, location accuracy and time spent below the speed threshold.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent

import com.elrelia.sdk.drive.sdkWrapper.enums.TripEndReason

class TripEndEvent {
    var timeStamp : Long = 0L
    var latitude : Double = 0.0
    var longitude : Double = 0.0
    var confidence : Double = 0.0
    var tripEndReason : TripEndReason = TripEndReason.TripEndUnknown
    var tripDistance : Double = 0.0
    var validGPSCount : Int = 0
    var locationAccuracy : Double = 0.0
    var periodBelowSpeedThresholdSec: Long = 0L

    override fun toString(): String {
        // Prints locationAccuracy under the label LOCATION_ACCURACY_THRESHOLD and lists
        // tripEndReason after the numeric fields.
        return "TripEndEvent(timeStamp=$timeStamp, latitude=$latitude, longitude=$longitude, confidence=$confidence, tripDistance=$tripDistance, validGPSCount=$validGPSCount, periodBelowSpeedThresholdSec=$periodBelowSpeedThresholdSec, tripEndReason=$tripEndReason, LOCATION_ACCURACY_THRESHOLD=$locationAccuracy)"
    }
}
