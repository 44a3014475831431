package util

import android.location.Location
import java.util.Collections
import java.util.Locale

object TimeConverter {

    /**
     * Nanoseconds (elapsedRealtimeNanos, SensorEvent.timestamp) to seconds, e.g. 1 500 000 000 gives
     * 1.5.
     */
    fun toSeconds(nanos: Long): Double = nanos / 1_000_000_000.0

    fun formatLocation(location: Location): String = String.format(
        Locale.ENGLISH, "[%s %.6f, %.6f acc %.1f m, %.1f m/s at %d]",
        location.provider, location.latitude, location.longitude, location.accuracy, location.speed, location.time
    )

    /**
     * The observer sets are iterated under their own monitor while other threads add and remove, so
     * the set is a synchronized one.
     */
    fun <T> newSet(): MutableSet<T> = Collections.synchronizedSet(LinkedHashSet())
}
