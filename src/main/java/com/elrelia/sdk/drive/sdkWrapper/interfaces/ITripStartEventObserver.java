/*
 * Host callback receiving TripStartEvent objects, registered through IDriveSdk's trip-start
 * observer methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent.TripStartEvent;

public interface ITripStartEventObserver {


    void tripStart(TripStartEvent tripStartEvent);

}
