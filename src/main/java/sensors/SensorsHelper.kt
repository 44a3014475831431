/*
 * Collects accelerometer, gyroscope and magnetometer readings at the fastest rate into three
 * SensorAccumulator instances and tracks the accuracy each sensor reports. start stores the
 * handler, raises NoGyro or PseudoGyro by inspecting the default gyroscope, and registers this
 * object as the listener for all three sensors; stop unregisters them. Android then calls
 * onSensorChanged for each reading and onAccuracyChanged when accuracy changes, and these
 * callbacks write the shared accumulators, percentages and statuses. sensorManager must be set
 * before start, since every registration goes through it.
 */
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import app.drive.state.AndroidSensorsProvider
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorValueStatus
import util.Logger
import sensors.accumulate.SensorAccumulator

object SensorsHelper : SensorEventListener {

    var sensorManager: SensorManager? = null
    var handler: AndroidSensorsProvider? = null
    /**
     * Milliseconds since boot, taken from SystemClock.elapsedRealtime. It is refreshed on every
     * sensor event, including events with fewer than three values.
     */
    var lastEventTime: Long = 0

    /**
     * Each percentage stays 0.0 until the first onAccuracyChanged for that sensor type.
     */
    var accelAccuracyPercent = 0.0
    var gyroAccuracyPercent = 0.0
    var magneticAccuracyPercent = 0.0

    val accelAccumulator = SensorAccumulator()
    val gyroAccumulator = SensorAccumulator()
    val magneticAccumulator = SensorAccumulator()

    /**
     * Each status stays ValueStatusDataUnknown until onAccuracyChanged reports on that sensor.
     */
    var accelStatus = SensorValueStatus.ValueStatusDataUnknown
    var gyroStatus = SensorValueStatus.ValueStatusDataUnknown
    var magneticStatus = SensorValueStatus.ValueStatusDataUnknown

    fun start(handler: AndroidSensorsProvider) {
        // Check if gyroscope is present - it must be present to run the SDK
        // In addition give special case event in case gyro is a Pseudo type
        this.handler = handler
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (sensor == null) {
            handler.raiseCriticalEvent(CriticalEventType.NoGyro)
        } else if (sensor.name.contains("pseudo")) {
            handler.raiseCriticalEvent(CriticalEventType.PseudoGyro)
        }

        // Register for sensors at the fastest rate
        sensorManager?.apply {
            // All three sensors share this one listener, so both callbacks branch on sensor.type.
            registerListener(
                this@SensorsHelper,
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST
            )
            registerListener(
                this@SensorsHelper,
                getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_FASTEST
            )
            registerListener(
                this@SensorsHelper,
                getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_FASTEST
            )
            Logger.log("SensorsHelper", "Sensors listeners registered", 900)
        }

        // This is logged even when sensorManager is null, unlike the registration message inside
        // apply.
        Logger.log("SensorsHelper", "Module started", 900)
    }

    /**
     * Stopping without a sensorManager skips every unregister call but still logs "Module
     * stopped".
     */
    fun stop() {
        // Unregister all listeners
        sensorManager?.apply {
            unregisterListener(
                this@SensorsHelper,
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            )
            unregisterListener(this@SensorsHelper, getDefaultSensor(Sensor.TYPE_GYROSCOPE))
            unregisterListener(
                this@SensorsHelper,
                getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            )
            Logger.log("SensorsHelper", "Sensors listeners unregistered", 900)
        }

        Logger.log("SensorsHelper", "Module stopped", 900)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Map the reported accuracy level to a percentage
        val accuracyPercent = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> 100.0
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> 75.0
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> 50.0
            SensorManager.SENSOR_STATUS_UNRELIABLE -> 25.0
            else -> 0.0
        }
        // Only SENSOR_STATUS_UNRELIABLE marks a sensor invalid; every other level, including ones
        // mapped to 0.0, marks it valid. Types other than these three change nothing.
        when (sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                accelAccuracyPercent = accuracyPercent
                accelStatus = if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) SensorValueStatus.ValueStatusInvalid else SensorValueStatus.ValueStatusValid
            }

            Sensor.TYPE_GYROSCOPE -> {
                gyroAccuracyPercent = accuracyPercent
                gyroStatus = if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) SensorValueStatus.ValueStatusInvalid else SensorValueStatus.ValueStatusValid
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                magneticAccuracyPercent = accuracyPercent
                magneticStatus = if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) SensorValueStatus.ValueStatusInvalid else SensorValueStatus.ValueStatusValid
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The values array may hold fewer than 3 entries, so check its length
        lastEventTime = SystemClock.elapsedRealtime()
        if (event.values.size >= 3) {
            // Each reading carries two times: lastEventTime in milliseconds since boot and
            // event.timestamp in nanoseconds as the event reports it.
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    accelAccumulator.accumulate(
                        event.values[0],
                        event.values[1],
                        event.values[2],
                        lastEventTime,
                        event.timestamp
                    )
                }

                Sensor.TYPE_GYROSCOPE -> {
                    // Gyroscope fields are updated directly while holding the accumulator's
                    // monitor. Code that also synchronizes on gyroAccumulator therefore reads the
                    // sums, count and times as one consistent set.
                    synchronized(gyroAccumulator) {
                        gyroAccumulator.sumX += event.values[0]
                        gyroAccumulator.sumY += event.values[1]
                        gyroAccumulator.sumZ += event.values[2]
                        gyroAccumulator.count++
                        gyroAccumulator.lastTime = lastEventTime
                        gyroAccumulator.lastStamp = event.timestamp
                    }
                }

                Sensor.TYPE_MAGNETIC_FIELD -> {
                    magneticAccumulator.accumulate(
                        event.values[0],
                        event.values[1],
                        event.values[2],
                        lastEventTime,
                        event.timestamp
                    )
                }
            }
        }
    }
}
