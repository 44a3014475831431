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
 * Plays a drive file (src/test/resources/drives, format in its header) through Android's
 * LocationManager and SensorManager under Robolectric, in real time: an accelerometer reading
 * every 20 ms, a location every second, the main looper idled as it goes.
 */
class DriveFeed(text: String) {

    private class Fix(val time: Double, val latitude: Double, val longitude: Double, val speed: Double, val bearing: Double, val accuracy: Double)
    private class Accel(val time: Double, val values: FloatArray)

    private val fixes = ArrayList<Fix>()
    private val accels = ArrayList<Accel>()

    init {
        for (line in text.lines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }) {
            val words = line.split(Regex("\\s+"))
            val numbers = words.drop(1).map { it.toDouble() }
            when (words[0]) {
                "location" -> fixes += Fix(numbers[0], numbers[1], numbers[2], numbers[3], numbers[4], numbers[5])
                "accel" -> accels += Accel(numbers[0], floatArrayOf(numbers[1].toFloat(), numbers[2].toFloat(), numbers[3].toFloat()))
                else -> throw IllegalArgumentException("unknown reading: $line")
            }
        }
    }

    val duration: Double get() = fixes.last().time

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

    private fun fixAt(time: Double): Fix {
        val next = fixes.indexOfFirst { it.time >= time }.let { if (it < 0) fixes.size - 1 else it }
        val a = fixes[maxOf(next - 1, 0)]
        val b = fixes[next]
        val f = if (b.time > a.time) ((time - a.time) / (b.time - a.time)).coerceIn(0.0, 1.0) else 1.0
        fun mix(x: Double, y: Double) = x + (y - x) * f
        return Fix(time, mix(a.latitude, b.latitude), mix(a.longitude, b.longitude), mix(a.speed, b.speed), b.bearing, b.accuracy)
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
        var nextFix = Math.ceil(from)
        while (true) {
            val time = System.nanoTime() / 1e9 - start
            if (time > to) break
            accels.lastOrNull { it.time <= time }?.let {
                shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(it.values.copyOf())
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
                )
            }
            if (time >= nextFix) {
                clockTo(nextFix)
                val fix = fixAt(nextFix)
                shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = fix.latitude
                    longitude = fix.longitude
                    speed = fix.speed.toFloat()
                    bearing = fix.bearing.toFloat()
                    accuracy = fix.accuracy.toFloat()
                    this.time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                nextFix += 1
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
