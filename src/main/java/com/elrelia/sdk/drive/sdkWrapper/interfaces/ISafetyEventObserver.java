/*
 * Host callback receiving SafetyEvent objects, registered through IDriveSdk's safety observer
 * methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent;

public interface ISafetyEventObserver {

    /***
     * safety event observer
     */
    public void safetyEvent(SafetyEvent safetyEvent);
}
