/*
 * Host callback receiving TripEndEvent objects, registered through IDriveSdk's trip-end observer
 * methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent;

public interface ITripEndEventObserver {

    void tripEnd(TripEndEvent tripEndEvent);

}
