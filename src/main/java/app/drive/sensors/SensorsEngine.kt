/*
 * Polls the selected sensor provider on a periodic coroutine job, adds any pending manual user
 * commands to its values and passes them to the SDK handler. The command setters and the flush all
 * run on one single-thread executor, so commands are seen in order by the next flush and cleared
 * once sent. startModule and stopModule use providerType to pick the internal or external
 * scheduler and start or cancel the periodic job. The running flag lets setSensorsProvider switch
 * schedulers while the module is live. Failure conditions from the provider are reported as
 * critical events after the values are sent.
 */
package app.drive.sensors

import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState.PROCESS_ALL_MODULES
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostExternalLogicProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSensorsProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSpamSensorProvider
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.UserCommands
import drive.DriveSdkImpl
import location.LocationHelper
import util.Logger
import periodic.launchPeriodic
import permission.PermissionHolder
import sensors.provider.SensorProvider
import app.drive.state.AndroidSensorsProvider
import app.drive.state.ExternalSensorsScheduler
import listeners.WorkModeListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Main sensor handling component.
 * Responsible for:
 * - choosing and dispatching to deciding provider
 * - unifying output for further sdk processing
 * - broadcast of user commands
 */
class SensorsEngine(
    private val handler: DriveSdkImpl
) : Runnable, WorkModeListener {
    /**
     * A single thread handles every write, read and reset of userCommands, so they need no
     * locking.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val internalScheduler = AndroidSensorsProvider(handler, this)
    private val externalScheduler = ExternalSensorsScheduler()
    /**
     * True between startModule and stopModule; setSensorsProvider checks it to decide whether the
     * newly chosen scheduler must be started at once.
     */
    private val running = AtomicBoolean()

    /**
     * Pending commands gathered between flushes; a value stays set until a flush copies it into
     * SensorAllValues and calls reset.
     */
    private val userCommands = UserCommands()
    private val permissionHolder = PermissionHolder
    val locationHelper = LocationHelper
    /**
     * Read on each flush and on each start or stop; changing it does not by itself start or stop
     * any scheduler or job.
     */
    var providerType = SensorsProviderType.Internal
    var externalLogicProvider: IHostExternalLogicProvider? = null
    var spamSensorProvider: IHostSpamSensorProvider? = null

    /**
     * Permission and GPS are checked first; if either fails, only a critical event is reported and
     * no start command is queued.
     */
    fun onManualTripStart() {
        if (!permissionHolder.handler.hasLocationPermission()) {
            handler.criticalEventNotifier.report(handler, CriticalEventType.GpsPermission)
            return
        }
        if (!locationHelper.isGpsEnabled()) {
            handler.criticalEventNotifier.report(handler, CriticalEventType.GpsDisabled)
            return
        }

        Logger.log("SensorsEngine", "Manual trip started", 900)
        // Written on the executor so it cannot interleave with a flush that is reading and
        // resetting userCommands.
        executor.execute { userCommands.commandTripStart = 1 }
    }

    fun onManualTripEnd(commandReason: UserCommandManualTripEndReason) {
        Logger.log("SensorsEngine", "Manual trip finished", 900)
        // The reason is stored as its cppValue and goes out with the next flush.
        executor.execute { userCommands.commandTripEnd = commandReason.cppValue }
    }

    fun onCradleSet() {
        Logger.log("SensorsEngine", "Set cradle message received", 900)
        executor.execute { userCommands.commandSetCradle = 1 }
    }

    /**
     * The scheduler that is no longer used is stopped, and the other one is only told
     * PROCESS_ALL_MODULES if the module is already running; otherwise it is started later by
     * startModule.
     */
    fun setSensorsProvider(provider: IHostSensorsProvider?) {
        Logger.log("SensorsEngine", "Host app will provide sensors [${provider != null}]", 900)
        externalScheduler.setProvider(provider)

        if (provider == null) {
            externalScheduler.stop(PROCESS_ALL_MODULES)
            if (running.get()) {
                internalScheduler.onWorkModeChanged(PROCESS_ALL_MODULES)
            }
        } else {
            internalScheduler.stop(PROCESS_ALL_MODULES)
            if (running.get()) {
                externalScheduler.onWorkModeChanged(PROCESS_ALL_MODULES)
            }
        }
    }

    private var scheduledJob: Job? = null

    /**
     * Called by the periodic job on an IO thread; it only queues the flush on the executor, which
     * keeps it in order with the command setters.
     */
    override fun run() {
        executor.execute {
            flushUserCommands()
        }
    }

    /**
     * Reads the source state of the provider chosen by providerType and sends values only for
     * SuccessState or FailState; any other state leaves the pending commands for the next flush.
     */
    private fun flushUserCommands() {
        var provider: SensorProvider? = null

        // ExternalWithOutInternalScheduler leaves provider null, so status is null and this flush
        // sends nothing.
        when (providerType) {
            SensorsProviderType.Internal -> provider = internalScheduler
            SensorsProviderType.ExternalWithInternalScheduler -> provider = externalScheduler
            SensorsProviderType.ExternalWithOutInternalScheduler -> provider = null
        }

        val status = provider?.getSource()

        // On success, CriticalEventType.None is reported before the values are sent.
        if(status is SuccessState) {
            handler.criticalEventNotifier.report(handler, CriticalEventType.None)

            // provider cannot be null here, because a non-null status could only come from
            // provider?.getSource().
            val values: SensorAllValues = provider!!.getValue()
            values.userCommands.commandTripStart = userCommands.commandTripStart
            values.userCommands.commandTripEnd = userCommands.commandTripEnd
            values.userCommands.commandSetCradle = userCommands.commandSetCradle

            handler.notifySensors(values)
            // Cleared after sending, so a command is not repeated in later batches.
            userCommands.reset()

        } else if (status is FailState) {

            // On failure the values and pending commands are still sent.
            val values: SensorAllValues = provider!!.getValue()
            values.userCommands.commandTripStart = userCommands.commandTripStart
            values.userCommands.commandTripEnd = userCommands.commandTripEnd
            values.userCommands.commandSetCradle = userCommands.commandSetCradle

            handler.notifySensors(values)
            userCommands.reset()

            // Each condition in the set is reported on its own, after notifySensors.
            for (criticalCondition in status.criticalConditions)
                handler.criticalEventNotifier.report(handler, criticalCondition)
        }
    }

    /**
     * In external mode the scheduler always gets PROCESS_ALL_MODULES, while the polling interval
     * still follows the given workModeState.
     */
    override fun startModule(workModeState: WorkModeState) {
        when (providerType) {
            SensorsProviderType.Internal -> {
                internalScheduler.onWorkModeChanged(workModeState)
                rescheduleJob(workModeState)
            }

            SensorsProviderType.ExternalWithInternalScheduler -> {
                externalScheduler.onWorkModeChanged(PROCESS_ALL_MODULES)
                rescheduleJob(workModeState)
            }

            // Nothing is scheduled in this mode, but running still becomes true.
            SensorsProviderType.ExternalWithOutInternalScheduler -> {}
        }
        running.set(true)
        Logger.log("SensorsEngine", "Module started", 900)
    }

    override fun stopModule(workModeState: WorkModeState) {
        when (providerType) {
            SensorsProviderType.Internal -> {
                internalScheduler.stop(workModeState)
                // Cancelling the job stops further run calls, so no more flushes are queued.
                scheduledJob?.cancel()
                scheduledJob = null
            }

            SensorsProviderType.ExternalWithInternalScheduler -> {
                externalScheduler.stop(PROCESS_ALL_MODULES)
                scheduledJob?.cancel()
                scheduledJob = null
            }

            SensorsProviderType.ExternalWithOutInternalScheduler -> {}
        }
        running.set(false)
        Logger.log("SensorsEngine", "Module stopped", 900)
    }

    /**
     * Cancels any active job before starting a new one. PROCESS_ALL_MODULES gives 40 ms, so 25
     * ticks per second, and PROCESS_SENSORS_ANALYSIS_ONLY gives 1000 ms. Any other state, or null,
     * returns after the cancel and leaves no new job.
     */
    private fun rescheduleJob(workModeState: WorkModeState?) {
        if (scheduledJob?.isActive == true) {
            scheduledJob?.cancel()
            scheduledJob = null
        }
        val interval = when (workModeState) {
            PROCESS_SENSORS_ANALYSIS_ONLY -> 1000L
            PROCESS_ALL_MODULES -> 40L
            else -> return
        }

        // Each tick calls run, which only queues the flush onto the executor.
        scheduledJob =
            CoroutineScope(Dispatchers.IO).launchPeriodic(interval) { run() }

    }

}
