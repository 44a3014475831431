package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent;

/**
 * Set through setSettingCradleResultObserver and detached by removeSettingCradleResultObserver.
 */
public interface ISettingCradleResultEventObserver {

    /**
     * Setting cradle result notify
     *
     * @param settingCradleResultEvent Setting Cradle Result Event
     */
    void onSettingCradleResultEvent(SettingCradleResultEvent settingCradleResultEvent);
}
