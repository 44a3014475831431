/*
 * Mutable record of a suspected trip start, with the same fields and defaults as TripStartEvent;
 * toString prints all four fields.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent

import com.elrelia.sdk.drive.sdkWrapper.enums.TripStartReason

class SuspectedTripStartEvent {
    var timeStamp : Long = 0L
    var latitude : Double = 0.0
    var longitude : Double = 0.0
    var tripStartReason : TripStartReason = TripStartReason.TripStartCauseUnknown

    override fun toString(): String {
        return "SuspectedTripStartEvent(timeStamp=$timeStamp, latitude=$latitude, longitude=$longitude, tripStartReason=$tripStartReason)"
    }
}
