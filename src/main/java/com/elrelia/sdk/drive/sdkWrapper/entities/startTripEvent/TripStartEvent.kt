/*
 * Mutable record of a trip start, holding its timestamp, coordinates and a cause that defaults to
 * unknown, with toString listing all four fields.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent

import com.elrelia.sdk.drive.sdkWrapper.enums.TripStartReason

class TripStartEvent {
    var timeStamp : Long = 0L
    var latitude : Double = 0.0
    var longitude : Double = 0.0
    var tripStartReason : TripStartReason = TripStartReason.TripStartCauseUnknown

    override fun toString(): String {
        return "TripStartEvent(timeStamp=$timeStamp, latitude=$latitude, longitude=$longitude, tripStartReason=$tripStartReason)"
    }
}
