package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventCallback
import com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper.SensorSample
import util.TimeConverter

/**
 * Runs on the sensor thread and is the only place that fills the two buffers and hands them to the
 * handler.
 */
class SensorBufferListener : SensorEventCallback() {

    override fun onSensorChanged(event: SensorEvent) {
        // Events with fewer than three values are skipped, but the flush check below still runs
        // for them.
        if (event.values.size >= 3) {
            when (event.sensor?.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    HighRateSensorsHelper.accelBuffer.add(
                        SensorSample(
                            event.values[0], event.values[1], event.values[2],
                            TimeConverter.toSeconds(event.timestamp)
                        )
                    )
                }

                Sensor.TYPE_GYROSCOPE -> {
                    HighRateSensorsHelper.gyroBuffer.add(
                        SensorSample(
                            event.values[0], event.values[1], event.values[2],
                            TimeConverter.toSeconds(event.timestamp)
                        )
                    )
                }
            }
        }

        val now = System.currentTimeMillis()
        // Flushing is driven by incoming events, so it happens at most once per 1000 ms and only
        // while events keep arriving.
        if (now - HighRateSensorsHelper.lastFlushTime >= 1000) {
            HighRateSensorsHelper.lastFlushTime = now
            // Hand copies of the buffered samples over to the handler
            HighRateSensorsHelper.handler?.let { handler ->
                synchronized(handler.snapshotValues) {
                    // Both lists are swapped in under the snapshot lock that getSource drains them under, so the handler never sees a
                    // half-updated pair. The buffers are cleared even when no handler is set, so
                    // those samples are dropped.
                    handler.accelBuffer =
                        HighRateSensorsHelper.accelBuffer.map { it.copy() }.toMutableList()
                    handler.gyroBuffer =
                        HighRateSensorsHelper.gyroBuffer.map { it.copy() }.toMutableList()
                }
            }
            // Clear buffers after flush
            HighRateSensorsHelper.accelBuffer.clear()
            HighRateSensorsHelper.gyroBuffer.clear()
        }
    }
}
