/*
 * Captures accelerometer and gyroscope readings and hands them to a handler in batches. start
 * stores the handler, reports a missing or pseudo gyroscope, and registers the shared
 * SensorBufferListener. That listener appends samples to accelBuffer and gyroBuffer and, about
 * once a second, copies both lists to the handler and then clears them. sensorManager must be
 * assigned before start, or registration and unregistration return without doing anything.
 * registerListeners and unregisterListeners can also be called later to change the rate or stop
 * capture.
 */
package sensors

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import app.drive.state.AndroidSensorsProvider
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import util.Logger

object HighRateSensorsHelper {

    var sensorManager: SensorManager? = null
    var handler: AndroidSensorsProvider? = null
    /**
     * The listener compares this against System.currentTimeMillis and flushes once at least 1000
     * ms have passed, then sets it to that moment.
     */
    var lastFlushTime: Long = System.currentTimeMillis()
    val accelBuffer = mutableListOf<SensorSample>()
    val gyroBuffer = mutableListOf<SensorSample>()
    val listener = SensorBufferListener() // shared listener


    /**
     * A missing gyroscope is only reported, and registration still goes ahead.
     */
    fun start(handler: AndroidSensorsProvider) {
        this.handler = handler
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (sensor == null) {
            handler.raiseCriticalEvent(CriticalEventType.NoGyro)
        } else if (sensor.name.contains("pseudo")) {
            handler.raiseCriticalEvent(CriticalEventType.PseudoGyro)
        }

        registerListeners(false) // default: 100Hz for Android 9+
        Logger.log("SensorsHelper100Hz", "Module started", 900)
    }

    fun registerListeners(fastest: Boolean) {
        val sensorManager = this.sensorManager ?: return
        // The period is in microseconds, so 10,000 µs gives 100 Hz. It is used only on Android 9
        // (P) and later when fastest is false; older versions always get SENSOR_DELAY_FASTEST.
        val samplingPeriod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !fastest) {
            10_000 // 100Hz
        } else {
            SensorManager.SENSOR_DELAY_FASTEST
        }

        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            samplingPeriod
        )
        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
            samplingPeriod
        )

        Logger.log(
            "SensorsHelper100Hz",
            "Sensors listeners registered with frequency (0 = fastest, 10000 = 100Hz): [$samplingPeriod]",
            900
        )
    }

    fun unregisterListeners() {
        val sensorManager = this.sensorManager ?: return
        sensorManager.unregisterListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        )
        sensorManager.unregisterListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        )

        Logger.log("SensorsHelper100Hz", "Sensors listeners unregistered", 900)
    }
}
