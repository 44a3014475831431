package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.ActivityDetectionEvent;

/**
 * Callback for activity detection, attached by setActivityDetectionObserver and detached by
 * removeActivityDetectionObserver.
 */
public interface IActivityDetectedEventObserver {
    /**
     * activity Detected Event notify
     *
     * @param activityDetectionEvent activity Detected Event
     */
    void onActivityDetectedEvent(ActivityDetectionEvent activityDetectionEvent);
}
