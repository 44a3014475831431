/*
 * Host callback receiving monitor messages typed as BaseMonitorMessage; see
 * IDriveSdk.setMonitorEventObserver.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.BaseMonitorMessage;

public interface IMonitorEventObserver {
    void onMonitorEvent(BaseMonitorMessage monitorMessage);
}
