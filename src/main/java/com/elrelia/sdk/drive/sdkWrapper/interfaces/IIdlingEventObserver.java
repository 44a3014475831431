/*
 * Host callback for IdlingEvent notifications, registered and removed through IDriveSdk's idling
 * observer methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent;

public interface IIdlingEventObserver {

    void onIdlingEvent(IdlingEvent idlingEvent);
}
