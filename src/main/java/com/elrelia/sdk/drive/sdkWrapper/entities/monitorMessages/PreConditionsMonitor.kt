package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages

/***
 * PreConditionsMonitor - information regarding pre-conditions that need to be true for the SDK to function
 *
 * @param isGpsProviderEnabled is gps provider active by the OS
 * @param isDeviceBluetoothEnabled is bluetooth working on the OS - is actively on
 * @param isInCriticalBattery is battery below the set level we define as safe for app running
 * @param isCharging is device charging
 * @param isDemoUser is current driver/user set to be on demo mode
 * @param isIgnoringBatteryOptimisation is battery optimisation ignored for this app
 */
class PreConditionsMonitor(
        var isGpsProviderEnabled: Boolean = false,
        var isDeviceBluetoothEnabled: Boolean = false,
        var isInCriticalBattery: Boolean = false,
        var isCharging: Boolean = false,
        var isDemoUser: Boolean = true,
        var isIgnoringBatteryOptimisation: Boolean = false,
        var tempIsGpsAccuracyModeHigh: Boolean = false,
        var isInPassengerMode: Boolean = false,
        var activityRecognitionPermission: Boolean = true,
        var isActivityDetectionEnabled: Boolean = true
):BaseMonitorMessage()
