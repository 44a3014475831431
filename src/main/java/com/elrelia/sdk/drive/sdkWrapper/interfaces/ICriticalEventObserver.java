package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType;

/**
 * Attached by setCriticalConditionsObserver or addCriticalConditionsObserver, detached by
 * removeCriticalConditionObserver.
 */
public interface ICriticalEventObserver {

    // source of critical condition. the reason for which the SDK has stopped operation
    void criticalEvent(CriticalEventType criticalEventType);

}
