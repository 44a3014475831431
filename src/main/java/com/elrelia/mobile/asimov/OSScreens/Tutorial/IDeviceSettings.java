package com.elrelia.mobile.asimov.OSScreens.Tutorial;

/**
 * Opens the device's settings pages a missing permission or service sends the user to.
 */
public interface IDeviceSettings {
    void goToDeviceGPSSettings();

    void goToDeviceBTSettings();

    void goToAppInfoSettings();

    void showAllowBatteryOptimisationWhiteListOptIn();
}
