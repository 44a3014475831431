/*
 * Host callback receiving SuspectedTripStartEvent objects, registered through IDriveSdk's set or
 * add suspected-trip-start methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent;

public interface ISuspectedTripStartEventObserver {

    public void suspectedTripStart(SuspectedTripStartEvent suspectedTripStartEvent);
}
