package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;

/**
 * Set by setStandingStillEventObserver and removed by removeStandingStillObserver;
 * isDeviceStandingStill polls instead.
 */
public interface IStandingStillObserver {

    /**
     * Standing Still Event notify
     *
     * @param standStillEvent Standing Still Event
     */
    void onStandingStillEvent(StandStillEvent standStillEvent);
}
