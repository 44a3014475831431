/*
 * Host callback that receives DistractedDrivingEvent objects once registered through IDriveSdk's
 * set or add distracted-driving observer methods.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving.DistractedDrivingEvent;

public interface IDistractedDrivingEventObserver {

    void onDistractedDrivingEvent(DistractedDrivingEvent distractedDrivingEvent);
}
