/*
 * Mutable settings for the sensors processor: feature flags, a sensitivity factor, CoreParams, a
 * NativeVsp instance and two creation timestamps. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.elrelia.mobile.asimov.be.ed.processors.sensorsProcessor

import android.os.SystemClock
import androidx.annotation.Keep
import com.elrelia.mobile.asimov.database.CoreParams
import com.elrelia.mobile.asimov.utilities.getDoubleFromLongInNanoSeconds

@Keep
class ContextConfiguration {
    var configurationID: Int = 0
    var gravityCorrectorV2Enabled:Boolean = false
    var isDetectOOPUsingAccelerometerOnly:Boolean = false
    var isLaneHandlingEnabled:Boolean = false
    var useSensorsProcessorGravity:Boolean = false
    /**
     * Both timestamps are taken when the object is built, the first from boot-relative nanoseconds
     * and the second as epoch seconds, so 1500 ms becomes 1.5.
     */
    var configurationTimeStampFromBoot: Double = getDoubleFromLongInNanoSeconds(SystemClock.elapsedRealtimeNanos())
    var configurationTimeStampSince1970: Double = System.currentTimeMillis().toDouble() / 1000.0

    var accelerationSensitivityFactor = 100.0
    var distractedDrivingAddonEnabled = true

    companion object {
        const val SAMPLING_RATE: Double = 25.0
    }
    var coreParams: CoreParams = CoreParams()
    var deviceHasGyroscope = true
    var vsp: NativeVsp = NativeVsp()
}
