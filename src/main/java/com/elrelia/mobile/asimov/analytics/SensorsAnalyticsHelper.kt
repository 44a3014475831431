/*
 * Measures how often the accelerometer delivers events and reports the average interval once per
 * driver user. checkSensorsUpdateIntervalAnalytic returns early if the persisted flag for the
 * current driver user is set. Otherwise a Default-dispatcher coroutine registers the shared
 * listener at the fastest rate, waits 20 seconds, unregisters, then reports the mean gap converted
 * from nanoseconds to milliseconds. The listener and the coroutine share three atomic counters,
 * which are cleared at the end of each run.
 */
package com.elrelia.mobile.asimov.analytics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.entities.DeviceMetadata
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SensorsAnalyticsHelper {

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null

    private val count = AtomicInteger(0)
    private val totalDelta = AtomicLong(0)
    /**
     * Zero marks that no event has arrived yet in the current measurement.
     */
    private val lastTimestamp = AtomicLong(0)
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            val currentTimestamp = event.timestamp
            // The first event only seeds the timestamp, so n events yield n-1 counted deltas.
            if (lastTimestamp.get() != 0L) {
                totalDelta.addAndGet(currentTimestamp - lastTimestamp.get())
                count.incrementAndGet()
            }

            lastTimestamp.set(currentTimestamp)
        }
    }

    private fun wasAnalyticAlreadySent(): Boolean {
        return DeviceMetadata.getWasSensorsUpdateFrequencyAnalyticsSent(Dal.getInstance().driverUserId)
    }

    fun checkSensorsUpdateIntervalAnalytic(context: Context) {
        if (wasAnalyticAlreadySent()) {
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // NonCancellable lets this block finish even if the surrounding job is cancelled while
            // it runs.
            withContext(NonCancellable) {
                sensorManager.registerListener(
                    sensorEventListener,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_FASTEST
                )
            }

            delay(20000) // 20 seconds
            withContext(NonCancellable) {
                sensorManager.unregisterListener(sensorEventListener)
            }

            // With fewer than two deltas nothing is reported and the flag stays unset, so a later
            // call measures again.
            if (count.get() > 1) {
                // Integer division truncates: 2,000,000,000 ns over 400 deltas gives 5,000,000 ns,
                // then 5 ms.
                val avg = (totalDelta.get() / count.get()) / 1000000
                AnalyticsAgent.getInstance()
                    .reportEvent("Accel_Sensors_Update_Interval_In_MS", avg.toString())
                DeviceMetadata.persistWasSensorsUpdateFrequencyAnalyticsSent(Dal.getInstance().driverUserId,
                    true
                )
                FeatureLogger.log(
                    FeatureLoggerType.FeatureDebug,
                    getTAG(),
                    "Sensors update interval [$avg] ms"
                )
            }

            // Cleared whether or not a report was sent, so the next run starts from zero.
            count.set(0)
            totalDelta.set(0)
            lastTimestamp.set(0)
        }
    }
}
