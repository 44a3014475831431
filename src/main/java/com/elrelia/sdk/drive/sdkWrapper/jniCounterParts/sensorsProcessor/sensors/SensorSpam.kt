/*
 * Bundles device and user conditions, mostly on/off flags plus two counts, into one mutable
 * record. copyTo writes every one of its fourteen fields onto another existing instance, so a
 * caller can refresh a shared object in place rather than replace it.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors

class SensorSpam {

    var isInVehicleActivityMonitor = false // true:enabled/false:not-enabled
    var detectedBeaconsCount = 0 // [0..N]
    var isBluetoothAssociationEnabled = false // true:enabled/false:not-enabled
    var detectedVehiclesByDetectedBeacons = 0
    var isGpsProviderEnabled = false  // true:enabled/false:not-enabled
    var isDeviceBluetoothEnabled = false // true:enabled/false:not-enabled
    var isInPassengerMode = false // true:in-pass-mode/false:not-in-pass-mode
    var isIgnoringBatteryOptimisation = false  // true:set/false:not-set
    var tempIsGpsAccuracyModeHigh = false  // high-accuracy-mode-detected/not-detected
    /**
     * A new instance starts as a demo user, with activity recognition permitted and activity
     * detection enabled; every other flag starts false and both counts start at 0.
     */
    var isDemoUser = true                  // true:demo-user/false:regular-user
    var isCharging = false                 // true:charging/false:not-charging
    var isInCriticalBattery = false        // true:in-critical-battery/false:not-in-critical-battery
    var activityRecognitionPermission = true
    var isActivityDetectionEnabled = true             // true:enabled/false:disabled

    /**
     * Any field added to this class must also be assigned here, or copies will keep the target's
     * old value for that field.
     */
    fun copyTo(sensorSpam: SensorSpam) {
        sensorSpam.isInVehicleActivityMonitor = isInVehicleActivityMonitor
        sensorSpam.detectedBeaconsCount = detectedBeaconsCount
        sensorSpam.isBluetoothAssociationEnabled = isBluetoothAssociationEnabled
        sensorSpam.detectedVehiclesByDetectedBeacons = detectedVehiclesByDetectedBeacons
        sensorSpam.isGpsProviderEnabled = isGpsProviderEnabled
        sensorSpam.isDeviceBluetoothEnabled = isDeviceBluetoothEnabled
        sensorSpam.isInPassengerMode = isInPassengerMode
        sensorSpam.isIgnoringBatteryOptimisation = isIgnoringBatteryOptimisation
        sensorSpam.tempIsGpsAccuracyModeHigh = tempIsGpsAccuracyModeHigh
        sensorSpam.isDemoUser = isDemoUser
        sensorSpam.isCharging = isCharging
        sensorSpam.isInCriticalBattery = isInCriticalBattery
        sensorSpam.activityRecognitionPermission = activityRecognitionPermission
        sensorSpam.isActivityDetectionEnabled = isActivityDetectionEnabled
    }
}
