/*
 * Host callback receiving SuspectedTripEndEvent objects, registered through IDriveSdk's
 * suspected-trip-end observer methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripEndEvent.SuspectedTripEndEvent;

public interface ISuspectedTripEndEventObserver {

     void suspectedTripEnd(SuspectedTripEndEvent suspectedTripEndEvent);
}
