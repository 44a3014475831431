package com.elrelia.sdk.drive

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.elrelia.sdk.drive.platformServices.simplifiers.ManagersContextInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * Plays a drive file (src/test/resources/drives, in the format AppDriver.feed reads) through
 * Android's LocationManager and SensorManager under Robolectric, in real time, as the SDK reads
 * its readings by the real clock: the accelerometer reading held every 20 ms, the locations at
 * their times, the main looper idled as it goes.
 */
class DriveFeed(text: String) {

    private class Reading(val time: Double, val kind: String, val values: List<Double>)

    private val readings = text.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
        val words = line.split(Regex("\\s+"))
        Reading(words[0].toDouble() / 1000, words[1], words.drop(2).map { it.toDouble() })
    }

    val duration: Double get() = readings.last().time

    private val application: Application get() = org.robolectric.RuntimeEnvironment.getApplication()
    private val locationManager get() = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val sensorManager get() = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * What the device must offer first: location permission, GPS on, an accelerometer and a
     * gyroscope; and the SDK's ManagersContextInitProvider created, as Android does at process
     * start (Robolectric creates no providers by itself).
     */
    fun prepareDevice() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE)) {
            if (sensorManager.getDefaultSensor(type) == null) {
                val sensor = ShadowSensor.newInstance(type)
                shadowOf(sensor).setName("sensor $type")
                shadowOf(sensorManager).addSensor(sensor)
            }
        }
        Robolectric.setupContentProvider(ManagersContextInitProvider::class.java)
    }

    /** Plays from `from` to `to` seconds of the drive (the whole of it by default). */
    fun play(from: Double = 0.0, to: Double = duration) {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        // Android tells a new listener how accurate the sensor is
        for (listener in shadowOf(sensorManager).listeners) listener.onAccuracyChanged(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        val start = System.nanoTime() / 1e9 - from
        val startClock = SystemClock.uptimeMillis() - (from * 1000).toLong()
        // Android's clock keeps pace with the drive (LocationManager drops fixes that come too fast)
        fun clockTo(time: Double) {
            val ahead = (time * 1000).toLong() - (SystemClock.uptimeMillis() - startClock)
            if (ahead > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ahead))
        }
        var next = readings.indexOfFirst { it.time >= from }.let { if (it < 0) readings.size else it }
        var accel: FloatArray? = readings.lastOrNull { it.kind == "acc" && it.time < from }?.values?.map { it.toFloat() }?.toFloatArray()
        while (true) {
            val time = System.nanoTime() / 1e9 - start
            if (time > to) break
            while (next < readings.size && readings[next].time <= time) {
                val reading = readings[next++]
                if (reading.kind != "loc") {
                    if (reading.kind == "acc") accel = reading.values.map { it.toFloat() }.toFloatArray()
                    continue
                }
                clockTo(reading.time)
                shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = reading.values[0]
                    longitude = reading.values[1]
                    speed = reading.values[2].toFloat()
                    if (reading.values.size > 3) bearing = reading.values[3].toFloat()
                    accuracy = 5f
                    this.time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            accel?.let {
                shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(it.copyOf())
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
                )
            }
            clockTo(time)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        fun load(name: String) = DriveFeed(DriveFeed::class.java.getResource("/drives/$name")!!.readText())
    }
}
