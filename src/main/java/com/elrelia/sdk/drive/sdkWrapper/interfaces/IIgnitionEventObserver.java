/*
 * Host callback for IgnitionEvent notifications, registered through
 * IDriveSdk.setIgnitionEventObserver.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent;

public interface IIgnitionEventObserver {


    void onIgnitionEvent(IgnitionEvent ignitionEvent);
}
