/*
 * Holds mutable settings for the sensors processor, stamped at construction with two clock
 * readings, one since boot and one since the Unix epoch. Each nested object (core params, Vsp,
 * collision and auto-cradle configurations) is built fresh per instance, so instances never share
 * them. toString renders every property on one line.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor

import android.os.SystemClock
import util.TimeConverter

class ContextConfiguration {
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and left out of toString.
         */
        const val SAMPLING_RATE = 25.0
    }

    var configurationID: Int = 0
    /**
     * elapsedRealtimeNanos counts from boot including deep sleep, so wall-clock changes don't
     * shift it; both stamps are taken once at construction and never refresh.
     */
    var configurationTimeStampFromBoot: Double =
        TimeConverter.toSeconds(SystemClock.elapsedRealtimeNanos())
    /**
     * Dividing the Long by a Double keeps the fraction, so 1500 ms yields 1.5 rather than 1.
     */
    var configurationTimeStampSince1970: Double =
        System.currentTimeMillis() / 1000.toDouble()

    var accelerationSensitivityFactor=100.0
    var isLaneHandlingEnabled: Boolean = false
    var isDetectOOPUsingAccelerometerOnly: Boolean = false
    var distractedDrivingAddonEnabled: Boolean = true
    var gravityCorrectorV2Enabled: Boolean = false
    var useSensorsProcessorGravity = false
    var useSpamSensor = false
    var criticalBatteryLevel: Int = 10
    var locationAccuracyThreshold: Int = Int.MAX_VALUE
    var coreParams = CoreParams()
    var deviceHasGyroscope: Boolean = true

    var dbDirectoryPath: String = ""
    var vsp = Vsp()
    var collisionDetectorConfiguration = CollisionDetectorConfiguration()

    var featureDebug: Int = 0
    var idlingMode: Int = 0
    var idlingGraceDuration: Int = 120
    var postTripIdlingMaxTime: Int = 300
    var idlingPeriodicNotificationTime: Int = 0
    var sessionTimeoutInSec: Int = 600
    var autoCradleDetectionConfiguration = AutoCradleDetectionConfiguration()
    var motionThreshold : Double = 10.0

    /**
     * dbDirectoryPath is quoted so an empty path shows as ''; nested objects print through their
     * own toString.
     */
    override fun toString(): String {
        return "ContextConfiguration(configurationID=$configurationID, configurationTimeStampFromBoot=$configurationTimeStampFromBoot, configurationTimeStampSince1970=$configurationTimeStampSince1970, accelerationSensitivityFactor=$accelerationSensitivityFactor, isLaneHandlingEnabled=$isLaneHandlingEnabled, isDetectOOPUsingAccelerometerOnly=$isDetectOOPUsingAccelerometerOnly, distractedDrivingAddonEnabled=$distractedDrivingAddonEnabled, gravityCorrectorV2Enabled=$gravityCorrectorV2Enabled, useSensorsProcessorGravity=$useSensorsProcessorGravity, useSpamSensor=$useSpamSensor, criticalBatteryLevel=$criticalBatteryLevel, locationAccuracyThreshold=$locationAccuracyThreshold, coreParams=$coreParams, deviceHasGyroscope=$deviceHasGyroscope, dbDirectoryPath='$dbDirectoryPath', vsp=$vsp, collisionDetectorConfiguration=$collisionDetectorConfiguration, featureDebug=$featureDebug, idlingMode=$idlingMode, idlingGraceDuration=$idlingGraceDuration, postTripIdlingMaxTime=$postTripIdlingMaxTime, idlingPeriodicNotificationTime=$idlingPeriodicNotificationTime, sessionTimeoutInSec=$sessionTimeoutInSec, autoCradleDetectionConfiguration=$autoCradleDetectionConfiguration, motionThreshold=$motionThreshold)"
    }


}
