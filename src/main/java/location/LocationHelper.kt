/*
 * Runs location collection for the process. start checks location permission and whether the GPS
 * provider is on. It then asks for fused updates on a single-thread executor, asks for platform
 * updates through LocationProviderListener on a HandlerThread looper, and registers GNSS status
 * through a new GnssStatusRegistrar. Those callbacks write lastLocation and gpsSatellitesCount
 * back here. stop removes each registration and clears the executor and thread so the next start
 * builds them again.
 */
package location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.HandlerThread
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.elrelia.sdk.drive.sdkWrapper.entities.LocationUpdatesConfig
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel
import com.elrelia.sdk.drive.sdkWrapper.enums.TimeUnit
import listeners.CriticalEventListener
import util.Logger
import util.TimeConverter
import permission.PermissionHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("MissingPermission")
object LocationHelper {
    var listener: CriticalEventListener? = null

    /**
     * This must be assigned before isGpsEnabled, canStart, start or stop, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationManager

    private val fusedCallback = FusedLocationCallback()
    private val providerListener = LocationProviderListener()

    private var handlerThread: HandlerThread? = null

    private var fusedExecutor: ExecutorService? = null

    private var gnssRegistrar: LocationRequester? = null

    /**
     * When this is null the fused request and its removal are skipped through the safe call, and
     * lastLocation is then never updated.
     */
    var fusedClient: FusedLocationProviderClient? = null

    var updatesConfig: LocationUpdatesConfig = LocationUpdatesConfig()

    /**
     * Written by FusedLocationCallback on the fused executor thread and read by
     * getLastKnownLocation.
     */
    var lastLocation: Location? = null
    /**
     * Time in milliseconds of the last log in getLastKnownLocation, used to throttle that log.
     */
    private var lastLogTime: Long = 0

    /**
     * Maps horizontal accuracy in metres to a score, and every bound is exclusive: 12 m gives 90,
     * exactly 30 m gives 30, and 150 m gives 10.
     */
    fun confidenceFor(location: Location): Double {
        return when {
            location.accuracy < 5f -> 100.0
            location.accuracy < 15f -> 90.0
            location.accuracy < 30f -> 50.0
            location.accuracy < 100f -> 30.0
            else -> 10.0
        }
    }

    /**
     * Set by GnssStatusCallback only when the count changes while a registrar helper is attached.
     */
    var gpsSatellitesCount = 0

    fun logFirstFix(ttffMillis: Int) {
        Logger.log("LocationHelper", "Gps first fix after [$ttffMillis] ms", 900)
    }

    fun getLastKnownLocation(): Location? {

        // Logs at most once per second, so a call 400 ms after the last log returns the location
        // without logging.
        if (System.currentTimeMillis() - lastLogTime > 1000) {
            lastLogTime = System.currentTimeMillis()
            Logger.log(
                "LocationHelper",
                "(Fused Last Known location) last known location: ${lastLocation?.let { TimeConverter.formatLocation(it) }}",
                LogLevel.LOG_LEVEL_INFO.logLevel
            )
        }
        return lastLocation
    }

    fun isGpsEnabled() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun canStart(): Boolean {
        val hasPermission = PermissionHolder.handler.hasLocationPermission()
        val isGPSEnabled = isGpsEnabled()
        return hasPermission && isGPSEnabled
    }

    /**
     * The listener is stored even when canStart fails, and the callbacks then use it to decide
     * whether to notify.
     */
    fun start(listener: CriticalEventListener) {
        this.listener = listener
        // If permission is missing or GPS is off, nothing is registered and nothing is logged.
        if (canStart()) {
            val request = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                TimeUnit.SECOND.toMillis(1), // one second
            ).build()
            // A single-thread executor is created when none is running, so fused results arrive
            // off the caller's thread.
            val executor = fusedExecutor ?: Executors.newSingleThreadExecutor().also { fusedExecutor = it }
            fusedClient?.requestLocationUpdates(
                request,
                executor,
                fusedCallback
            )
            // The thread is created lazily and started only while it is still NEW, so a repeated
            // start reuses the thread that is already running.
            if (handlerThread == null)
                handlerThread = HandlerThread("LocationHelperThread")
            if (handlerThread?.state == Thread.State.NEW)
                handlerThread?.start()
            locationManager.requestLocationUpdates(
                updatesConfig.provider,
                updatesConfig.minTimeMs,
                updatesConfig.minDistanceM,
                providerListener,
                handlerThread?.looper
            )
            Logger.log("LocationHelper", "Using GnssStatusListener", 900)
            // Each start creates a new registrar, and stop unregisters through whichever registrar
            // was created last.
            gnssRegistrar = GnssStatusRegistrar()

            gnssRegistrar?.startWithCallback(locationManager, this)
            Logger.log("LocationHelper", "Module started", 900)
        }
    }

    fun stop() {
        fusedClient?.removeLocationUpdates(fusedCallback)
        // shutdown lets queued callbacks finish, and setting the field to null makes the next
        // start create a new executor.
        fusedExecutor?.shutdown()
        fusedExecutor = null
        locationManager.removeUpdates(providerListener)
        // On the registrar, start unregisters the GNSS callback and detaches the helper.
        gnssRegistrar?.start(locationManager)
        handlerThread?.quitSafely()
        // A thread that has quit cannot be started again, so the field is cleared and the next
        // start builds a new one.
        handlerThread = null
        Logger.log("LocationHelper", "Module stopped", 900)
    }

}
