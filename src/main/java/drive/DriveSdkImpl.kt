/*
 * Acts as the single process-wide entry point of the drive SDK. One object loads the native core
 * libraries, owns the sensors processor, the sensors engine, the two messengers and the network
 * request handler, and keeps one weak-reference set per kind of host observer. Callers run init
 * before setWorkMode. setWorkMode starts the messengers, the processor and the network handler,
 * then hands the chosen mode to the sensors engine. shutDown stops them, empties every observer
 * set and resets the mode to PROCESS_NONE. Sensor samples pass through notifySensors into the
 * processor before the sensors observer sees them, and the sdkStarted flag gates sensor intake,
 * trip-state queries and string configuration.
 */
package drive

import android.location.Location
import app.drive.sensors.SensorsEngine
import app.drive.state.CriticalEventNotifier
import listeners.CriticalEventListener
import network.NetworkRequestHandler
import sensors.HighRateSensorsHelper
import util.Logger
import util.TimeConverter

import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.entities.LocationUpdatesConfig
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.BaseMonitorMessage
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.TimeUnit
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IActivityDetectedEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICollisionDetectionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICradleStatusEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICriticalEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDistractedDrivingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDriveSdk
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IElasticGpsEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IFixedStateObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostExternalLogicProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSensorsProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSpamSensorProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIdlingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIgnitionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILocationChangedObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILogEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IMonitorEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISafetyEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISensorsObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISettingCradleResultEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IStandingStillObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.SensorsProcessor
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import com.elrelia.sdk.drive.sdkWrapper.messengers.appToCore.AppToCoreMessenger
import com.elrelia.sdk.drive.sdkWrapper.messengers.coreToApp.CoreToAppMessenger
import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.runBlocking

/**
 * Holds all SDK state in a Kotlin object, so every host call and every component constructed with
 * this object share the same modules, observer sets and flags. The modules below are constructed
 * when the object is first accessed, before init runs. Only native library loading waits for init.
 */
@Instrumented
object DriveSdkImpl : IDriveSdk, CriticalEventListener {
    /**
     * Starts at LOG_LEVEL_INFO. setLogLevel replaces it and returns the SDK for chaining.
     */
    var logLevel: LogLevel = LogLevel.LOG_LEVEL_INFO

    /**
     * isDeviceStandingStill returns this value unchanged. It starts false, so the query reports
     * false until the field is assigned.
     */
    var deviceStandingStill: Boolean = false
    /**
     * init sets it true only after both native libraries load, and only the compareAndSet in
     * shutDown moves it back to false. notifySensors, pushExternalSensors, getNativeTripState and
     * the string configuration setter branch on it.
     */
    val sdkStarted = AtomicBoolean()

    /**
     * Built before appToCoreMessenger because that messenger takes it as a constructor argument.
     * Kotlin runs object property initializers top to bottom, so moving this line below the
     * messenger would hand the messenger null.
     */
    val sensorsProcessor = SensorsProcessor(this)

    /**
     * The engine, both messengers and the network handler receive this object at construction.
     * Their constructors therefore run while the observer sets and workModeState further down are
     * not yet initialised.
     */
    val sensorsEngine     = SensorsEngine(this)
    val coreToAppMessenger = CoreToAppMessenger(this)
    val appToCoreMessenger = AppToCoreMessenger(this, sensorsProcessor)

    /**
     * setWorkMode starts it for every mode other than PROCESS_NONE, and shutDownCoroutine stops it
     * first.
     */
    val workModeHandler = NetworkRequestHandler(this)

    /**
     * pushExternalSensors reports DriveSdkNotStarted through it, passing this object as the
     * listener.
     */
    val criticalEventNotifier = CriticalEventNotifier()

    /**
     * Every observer set stores WeakReferences, so registering an observer does not keep it alive.
     * A collected observer leaves a cleared reference behind, which a notify method prunes when it
     * reaches it. Add and remove methods lock on the set itself, and the notify methods hold that
     * same lock while they call observers.
     */
    val safetyEventObservers      : MutableSet<WeakReference<ISafetyEventObserver>>                  = TimeConverter.newSet()
    val logEventObservers         : MutableSet<WeakReference<ILogEventObserver>>                     = TimeConverter.newSet()
    val criticalConditionsObservers: MutableSet<WeakReference<ICriticalEventObserver>>               = TimeConverter.newSet()
    val tripStartEventObservers   : MutableSet<WeakReference<ITripStartEventObserver>>               = TimeConverter.newSet()
    val tripEndEventObservers     : MutableSet<WeakReference<ITripEndEventObserver>>                 = TimeConverter.newSet()
    val suspectedTripEndEventObservers   : MutableSet<WeakReference<ISuspectedTripEndEventObserver>>   = TimeConverter.newSet()
    val suspectedTripStartEventObservers : MutableSet<WeakReference<ISuspectedTripStartEventObserver>> = TimeConverter.newSet()
    val elasticGpsEventObservers  : MutableSet<WeakReference<IElasticGpsEventObserver>>              = TimeConverter.newSet()
    val locationChangedObservers  : MutableSet<WeakReference<ILocationChangedObserver>>              = TimeConverter.newSet()
    val fixedStateObservers       : MutableSet<WeakReference<IFixedStateObserver>>                   = TimeConverter.newSet()
    val distractedEventObservers  : MutableSet<WeakReference<IDistractedDrivingEventObserver>>      = TimeConverter.newSet()
    val monitorEventObservers     : MutableSet<WeakReference<IMonitorEventObserver>>                 = TimeConverter.newSet()
    val sensorsEventObservers     : MutableSet<WeakReference<ISensorsObserver>>                      = TimeConverter.newSet()
    val activityDetectionObservers: MutableSet<WeakReference<IActivityDetectedEventObserver>>        = TimeConverter.newSet()
    val collisionDetectionObservers: MutableSet<WeakReference<ICollisionDetectionEventObserver>>     = TimeConverter.newSet()
    val settingCradleResultObservers: MutableSet<WeakReference<ISettingCradleResultEventObserver>>   = TimeConverter.newSet()
    val cradleStatusObservers     : MutableSet<WeakReference<ICradleStatusEventObserver>>            = TimeConverter.newSet()
    val ignitionEventObservers    : MutableSet<WeakReference<IIgnitionEventObserver>>                         = TimeConverter.newSet()
    val idlingEventObservers      : MutableSet<WeakReference<IIdlingEventObserver>>                           = TimeConverter.newSet()
    val standingStillEventObservers:MutableSet<WeakReference<IStandingStillObserver>>                         = TimeConverter.newSet()

    /**
     * setWorkMode compares against this field to skip repeated requests. shutDownCoroutine resets
     * it to PROCESS_NONE, so a later start request is not mistaken for a repeat.
     */
    var workModeState: WorkModeState = WorkModeState.PROCESS_NONE

    override fun getVersion() = "Versions - Wrapper [1.0.671-alpha] | Core [1.0.1]"

    /**
     * Returns at once when already started, so repeated calls load nothing twice. sdkStarted is
     * set only after both System.loadLibrary calls return. If either throws an
     * UnsatisfiedLinkError, the flag stays false and init can be called again.
     */
    override fun init() {
        if (isSdkStarted()) return

        // The version line is logged before loading, so it is written even when a library then
        // fails to load.
        Logger.log(getVersion(), "DriveSDK", 900)
        System.loadLibrary("DriveSdkCore")
        System.loadLibrary("DriveSdkCoreJni")
        sdkStarted.set(true)
        Logger.log("DriveSdkImpl", "SDK Init", 900)
    }

    /**
     * Stops the network handler, the sensors processor, the observers, both messengers, the
     * sensors engine and lastly the location helper. Each module gets PROCESS_ALL_MODULES, so
     * everything stops whatever mode was active. shutDown runs this inside runBlocking, so the
     * calling thread waits for every step.
     */
    private suspend fun shutDownCoroutine() {
        workModeHandler.stop()
        sensorsProcessor.stop(WorkModeState.PROCESS_ALL_MODULES)
        clearObservers()
        appToCoreMessenger.stop(WorkModeState.PROCESS_ALL_MODULES)
        coreToAppMessenger.stop(WorkModeState.PROCESS_ALL_MODULES)
        sensorsEngine.stopModule(WorkModeState.PROCESS_ALL_MODULES)
        // Without this reset, setWorkMode would treat a request for the previously active mode as
        // a repeat. Example: mode PROCESS_ALL_MODULES, then shutDown, init and
        // setWorkMode(PROCESS_ALL_MODULES). With the reset, PROCESS_NONE differs from the request,
        // so the modules start again.
        workModeState = WorkModeState.PROCESS_NONE
        sensorsEngine.locationHelper.stop()
    }

    /**
     * Once started, a blank or whitespace-only string is dropped and the processor keeps its
     * current configuration. Before init, every string is forwarded, blank or not. For example, "
     * " is ignored after init but passed to updateConfigurationJson before it.
     */
    override fun setExternalVehicleConfiguration(config: String): IDriveSdk {
        if (sdkStarted.get()) {
            if (config.isNotBlank()) sensorsProcessor.updateConfigurationJson(config)
        } else
            sensorsProcessor.updateConfigurationJson(config)

        return this
    }

    /**
     * Both branches forward the object the same way, so the structured configuration reaches the
     * processor whether or not init has run.
     */
    override fun setExternalVehicleConfiguration(contextConfiguration: ContextConfiguration): IDriveSdk {
        if (sdkStarted.get())
            sensorsProcessor.updateConfiguration(contextConfiguration)
        else
            sensorsProcessor.updateConfiguration(contextConfiguration)

        return this
    }

    /**
     * Passes the host's response text, error text and request id unchanged to the processor behind
     * appToCoreMessenger. The call is not gated on sdkStarted.
     */
    fun setNetworkResponse(response: String, error: String, requestID: String) {
        appToCoreMessenger.sensorsProcessor.onNetworkResponse(response, error, requestID)
    }

    /**
     * Manual trip commands and the cradle message go straight to the sensors engine without
     * checking sdkStarted.
     */
    override fun tripStarted() {
        sensorsEngine.onManualTripStart()
    }

    override fun tripFinished(commandReason: UserCommandManualTripEndReason) {
        sensorsEngine.onManualTripEnd(commandReason)
    }

    override fun setCradleMsg() {
        sensorsEngine.onCradleSet()
    }

    /**
     * Reads the satellite count straight from the location helper, with no started check.
     */
    override fun getNumberOfAvailableSatellites(): Int = sensorsEngine.locationHelper.gpsSatellitesCount

    /**
     * Returns the helper's last known fix only when canStart allows it and the fix is fresh. Its
     * age, the current time minus location.time, must not exceed TimeUnit.SECOND.toMillis(10). If
     * that limit is 10000 ms, a fix stamped 9500 ms ago is returned, while one stamped 12000 ms
     * ago yields null. A helper with no fix also yields null.
     */
    override fun getLastLocation(): Location? {
        return if (sensorsEngine.locationHelper.canStart()) {
            sensorsEngine.locationHelper.getLastKnownLocation()
                ?.takeIf { location ->
                    System.currentTimeMillis() - location.time <= TimeUnit.SECOND.toMillis(10)
                }
        } else {
            null
        }
    }

    /**
     * The processor is queried only while sdkStarted is true. Before init or after shutDown this
     * returns null, so callers must handle a missing trip state.
     */
    override fun getNativeTripState(): TripState? =
        if (sdkStarted.get()) {
            appToCoreMessenger.sensorsProcessor.getTripState();
        } else {
            null
        }

    /**
     * Unlike getNativeTripState, this queries the processor without checking sdkStarted.
     */
    override fun getCurrentMotionState(): MotionStateEnum = appToCoreMessenger.sensorsProcessor.getMotionState()

    override fun isDeviceStandingStill(): Boolean = deviceStandingStill

    override fun isSdkStarted(): Boolean = sdkStarted.get()

    /**
     * Switches the high-rate sensor listeners to their fastest setting, then notifies every live
     * suspected-trip-start observer. The listeners are switched before any observer is called, so
     * observers run with the faster registration already made.
     */
    fun notifySuspectedTripStart(suspectedTripStartEvent: SuspectedTripStartEvent) {
        // Re-register the high-rate sensor listeners
        HighRateSensorsHelper.unregisterListeners()
        HighRateSensorsHelper.registerListeners(fastest = true)

        // Observers are called while the set's lock is held. Another thread's add or remove for
        // this kind therefore waits until every observer has returned, and a slow observer delays
        // it.
        synchronized(suspectedTripStartEventObservers) {
            val iterator = suspectedTripStartEventObservers.iterator()
            // The size is read before the loop prunes anything, so the logged count includes
            // references whose observers have already been collected.
            Logger.log("BUG_A handling suspected trip start in DriveSdkImpl with ${suspectedTripStartEventObservers.size} subscribers", "InternalLog", 900)
            while (iterator.hasNext()) {
                val observer = iterator.next()
                // A cleared reference is removed through the iterator, and the loop moves on
                // without calling anything for it.
                val reference = observer.get() ?: run {
                    iterator.remove()
                    continue
                }

                reference.suspectedTripStart(suspectedTripStartEvent)
            }
        }
    }

    /**
     * Uses the same dispatch as notifySuspectedTripStart, without the sensor change. Each live
     * critical-conditions observer receives the event type, and cleared references are pruned
     * under the set's lock.
     */
    fun notifyCriticalEvent(criticalEventType: CriticalEventType) {
        synchronized(criticalConditionsObservers) {
            val iterator = criticalConditionsObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                val reference = observer.get() ?: run {
                    iterator.remove()
                    continue
                }

                reference.criticalEvent(criticalEventType)
            }
        }
    }

    /**
     * Forwards a monitor message to each live monitor observer, pruning cleared references under
     * the set's lock.
     */
    fun notifyMonitor(monitorEvent: BaseMonitorMessage) {
        synchronized(monitorEventObservers) {
            val iterator = monitorEventObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                val reference = observer.get() ?: run {
                    iterator.remove()
                    continue
                }

                reference.onMonitorEvent(monitorEvent)
            }
        }
    }

    /**
     * Samples are dropped silently before init or after shutDown. Otherwise the processor consumes
     * the sample first, and only then does the sensors observer see it. Observers are therefore
     * called after the core already has the same values.
     */
    fun notifySensors(sensorAllValues: SensorAllValues) {
        if (!sdkStarted.get()) return

        appToCoreMessenger.sensorsProcessor.processSensorValues(sensorAllValues)

        synchronized(sensorsEventObservers) {
            val iterator = sensorsEventObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                val reference = observer.get() ?: run {
                    iterator.remove()
                    continue
                }
                reference.onSensorsUpdate(sensorAllValues)
            }
        }
    }

    /**
     * Forwards the flag to the processor. setWorkMode passes false for
     * PROCESS_SENSORS_ANALYSIS_ONLY and true for the trip-management modes.
     */
    override fun setTripManagerModuleEnabled(moduleEnabled: Boolean): IDriveSdk {
        appToCoreMessenger.sensorsProcessor.setTripManagerModuleEnabled(moduleEnabled);
        return this
    }

    /**
     * Replaces every registered location observer with this one. A non-null config is applied to
     * the location helper before the replacement, while null keeps the helper's current config.
     */
    override fun setLocationChangedObserver(observer: ILocationChangedObserver, config: LocationUpdatesConfig?): IDriveSdk {
        if (config != null) sensorsEngine.locationHelper.updatesConfig = config
        locationChangedObservers.clear()
        locationChangedObservers.add(WeakReference(observer))
        return this
    }

    /**
     * setExternalSensorsProvider and pushExternalSensors both check this value, so it has to be
     * set before either is called.
     */
    override fun setSensorsProviderType(type: SensorsProviderType): IDriveSdk {
        sensorsEngine.providerType = type
        return this
    }

    /**
     * Accepts a provider only in ExternalWithInternalScheduler mode. In Internal and
     * ExternalWithOutInternalScheduler modes it throws IllegalStateException and installs nothing.
     * A null provider is passed through as is.
     */
    override fun setExternalSensorsProvider(provider: IHostSensorsProvider?): IDriveSdk {
        when (sensorsEngine.providerType) {
            SensorsProviderType.Internal -> throw IllegalStateException("Sensors provider is set to Internal provider. You can not set your own sensors provider in this state.")
            SensorsProviderType.ExternalWithInternalScheduler -> sensorsEngine.setSensorsProvider(provider)
            SensorsProviderType.ExternalWithOutInternalScheduler -> throw IllegalStateException("Sensors provider is set to ExternalWithOutInternalScheduler provider. You can not set your own sensors provider in this state.")
        }
        return this
    }

    /**
     * Stored on the engine with no mode or started check.
     */
    override fun setSpamSensorsProvider(spamSensorProvider: IHostSpamSensorProvider): IDriveSdk {
        sensorsEngine.spamSensorProvider = spamSensorProvider
        return this
    }

    /**
     * Null is accepted and stored as is, with no mode or started check.
     */
    override fun setExternalLogicProvider(externalLogicProvider: IHostExternalLogicProvider?): IDriveSdk {
        sensorsEngine.externalLogicProvider = externalLogicProvider
        return this
    }

    override fun pushExternalSensors(sensorAllValues: SensorAllValues) {
        // The mirror of setExternalSensorsProvider: samples are accepted only in
        // ExternalWithOutInternalScheduler mode, where they go through notifySensors, and the
        // other two modes throw. Before init nothing throws; the call reports DriveSdkNotStarted
        // and drops the sample, even in a mode that would reject it.
        if (sdkStarted.get()) {
            when (sensorsEngine.providerType) {
                SensorsProviderType.Internal -> throw IllegalStateException("Sensors provider is set to Internal provider. You can not push your own sensors in this state.")
                SensorsProviderType.ExternalWithInternalScheduler -> throw IllegalStateException("Sensors provider is set to ExternalWithInternalScheduler provider. You can not push your own sensors in this state.")
                SensorsProviderType.ExternalWithOutInternalScheduler -> notifySensors(sensorAllValues)
            }
        }
        else criticalEventNotifier.report(this, CriticalEventType.DriveSdkNotStarted)
    }

    /**
     * Each set method clears its set and adds one reference. It therefore discards all earlier
     * observers of that kind, including ones registered through the matching add method. Passing
     * the same observer again replaces it with a fresh reference.
     */
    override fun setTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        tripStartEventObservers.clear()
        tripStartEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        tripEndEventObservers.clear()
        tripEndEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        suspectedTripStartEventObservers.clear()
        suspectedTripStartEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        suspectedTripEndEventObservers.clear()
        suspectedTripEndEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setSafetyEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        safetyEventObservers.clear()
        safetyEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setStandingStillEventObserver(observer: IStandingStillObserver): IDriveSdk {
        standingStillEventObservers.clear()
        standingStillEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setCriticalConditionsObserver(observer: ICriticalEventObserver): IDriveSdk {
        criticalConditionsObservers.clear()
        criticalConditionsObservers.add(WeakReference(observer))
        return this
    }

    override fun setDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        distractedEventObservers.clear()
        distractedEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        fixedStateObservers.clear()
        fixedStateObservers.add(WeakReference(observer))
        return this
    }

    override fun setMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        monitorEventObservers.clear()
        monitorEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setIgnitionEventObserver(observer: IIgnitionEventObserver): IDriveSdk {
        ignitionEventObservers.clear()
        ignitionEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setIdlingEventObserver(observer: IIdlingEventObserver): IDriveSdk {
        idlingEventObservers.clear()
        idlingEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setLogObserver(observer: ILogEventObserver): IDriveSdk {
        logEventObservers.clear()
        logEventObservers.add(WeakReference(observer))
        return this
    }

    override fun setLogLevel(logLevel: LogLevel): IDriveSdk {
        this.logLevel = logLevel
        return this
    }

    /**
     * Adds the observer unless an equal one is already registered. The comparison uses == on the
     * referent, so an observer with a custom equals counts as a duplicate of any equal instance.
     * Cleared references compare as null, never match, and are left for the next notify to prune.
     */
    override fun addTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        synchronized(tripStartEventObservers) {
            val iterator = tripStartEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    // return@synchronized leaves only the locked block and skips the add, while
                    // the method still returns this.
                    return@synchronized
                }
            }

            tripStartEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        synchronized(tripEndEventObservers) {
            val iterator = tripEndEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            tripEndEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        synchronized(suspectedTripStartEventObservers) {
            val iterator = suspectedTripStartEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            suspectedTripStartEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        synchronized(suspectedTripEndEventObservers) {
            val iterator = suspectedTripEndEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            suspectedTripEndEventObservers.add(WeakReference(observer))
        }

        return this
    }

    /**
     * Unlike setLocationChangedObserver, the config is applied only when the observer is new.
     * Adding a duplicate with a different config changes nothing.
     */
    override fun addLocationChangedObserver(observer: ILocationChangedObserver, config: LocationUpdatesConfig?): IDriveSdk {
        synchronized(locationChangedObservers) {
            val iterator = locationChangedObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            if (config != null) sensorsEngine.locationHelper.updatesConfig = config
            locationChangedObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addElasticGpsEventObserver(observer: IElasticGpsEventObserver): IDriveSdk {
        synchronized(elasticGpsEventObservers) {
            val iterator = elasticGpsEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            elasticGpsEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addCriticalConditionsObserver(observer: ICriticalEventObserver): IDriveSdk {
        synchronized(criticalConditionsObservers) {
            val iterator = criticalConditionsObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            criticalConditionsObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        synchronized(distractedEventObservers) {
            val iterator = distractedEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            distractedEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        synchronized(fixedStateObservers) {
            val iterator = fixedStateObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            fixedStateObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addSafetyEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        synchronized(safetyEventObservers) {
            val iterator = safetyEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            safetyEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addLogObserver(observer: ILogEventObserver): IDriveSdk {
        synchronized(logEventObservers) {
            val iterator = logEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            logEventObservers.add(WeakReference(observer))
        }

        return this
    }

    override fun addMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        synchronized(monitorEventObservers) {
            val iterator = monitorEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    return@synchronized
                }
            }

            monitorEventObservers.add(WeakReference(observer))
        }

        return this
    }

    /**
     * This replaces the current sensors observer rather than adding beside it, so
     * sensorsEventObservers holds at most one reference. notifySensors therefore reaches only the
     * latest observer passed here.
     */
    override fun addSensorsObserver(sensorsObserver: ISensorsObserver): IDriveSdk {
        sensorsEventObservers.clear()
        sensorsEventObservers.add(WeakReference(sensorsObserver))
        return this
    }

    override fun setActivityDetectionObserver(observer: IActivityDetectedEventObserver): IDriveSdk {
        activityDetectionObservers.clear()
        activityDetectionObservers.add(WeakReference(observer))
        return this
    }

    /**
     * Each remove method drops the first reference whose referent equals the observer and stops
     * there. An observer that is not registered leaves the set unchanged, and cleared references
     * are skipped rather than pruned.
     */
    override fun removeStandingStillObserver(observer: IStandingStillObserver): IDriveSdk {
        synchronized(standingStillEventObservers) {
            val iterator = standingStillEventObservers.iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next().get()
                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }
        return this
    }

    override fun removeActivityDetectionObserver(observer: IActivityDetectedEventObserver): IDriveSdk {
        synchronized(activityDetectionObservers) {
            val iterator = activityDetectionObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeLogObserver(observer: ILogEventObserver): IDriveSdk {
        synchronized(logEventObservers) {
            val iterator = logEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeCriticalConditionObserver(observer: ICriticalEventObserver): IDriveSdk {
        synchronized(criticalConditionsObservers) {
            val iterator = criticalConditionsObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        synchronized(tripStartEventObservers) {
            val iterator = tripStartEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        synchronized(tripEndEventObservers) {
            val iterator = tripEndEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        synchronized(suspectedTripStartEventObservers) {
            val iterator = suspectedTripStartEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        synchronized(suspectedTripEndEventObservers) {
            val iterator = suspectedTripEndEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeLocationChangedObserver(observer: ILocationChangedObserver): IDriveSdk {
        synchronized(locationChangedObservers) {
            val iterator = locationChangedObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeElasticGpsEventObserver(observer: IElasticGpsEventObserver): IDriveSdk {
        synchronized(elasticGpsEventObservers) {
            val iterator = elasticGpsEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        synchronized(distractedEventObservers) {
            val iterator = distractedEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        synchronized(fixedStateObservers) {
            val iterator = fixedStateObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    /**
     * Removes from safetyEventObservers, the set filled by setSafetyEventObserver and
     * addSafetyEventObserver.
     */
    override fun removeDrivingEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        synchronized(safetyEventObservers) {
            val iterator = safetyEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        synchronized(monitorEventObservers) {
            val iterator = monitorEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeIgnitionEventObserver(observer: IIgnitionEventObserver): IDriveSdk {
        synchronized(ignitionEventObservers) {
            val iterator = ignitionEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun removeIdlingEventObserver(observer: IIdlingEventObserver): IDriveSdk {
        synchronized(idlingEventObservers) {
            val iterator = idlingEventObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    /**
     * Collision, cradle-setting and cradle-status observers are replaced by their set methods and
     * removed one at a time by their remove methods.
     */
    override fun setCollisionDetectionObserver(observer: ICollisionDetectionEventObserver): IDriveSdk {
        collisionDetectionObservers.clear()
        collisionDetectionObservers.add(WeakReference(observer))
        return this
    }

    override fun removeCollisionDetectionObserver(observer: ICollisionDetectionEventObserver): IDriveSdk {
        synchronized(collisionDetectionObservers) {
            val iterator = collisionDetectionObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun setSettingCradleResultObserver(observer: ISettingCradleResultEventObserver): IDriveSdk {
        settingCradleResultObservers.clear()
        settingCradleResultObservers.add(WeakReference(observer))
        return this
    }

    override fun removeSettingCradleResultObserver(observer: ISettingCradleResultEventObserver): IDriveSdk {
        synchronized(settingCradleResultObservers) {
            val iterator = settingCradleResultObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    override fun setCradleStatusObserver(observer: ICradleStatusEventObserver): IDriveSdk {
        cradleStatusObservers.clear()
        cradleStatusObservers.add(WeakReference(observer))
        return this
    }

    override fun removeCradleStatusObserver(observer: ICradleStatusEventObserver): IDriveSdk {
        synchronized(cradleStatusObservers) {
            val iterator = cradleStatusObservers.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next().get()

                if (reference == observer) {
                    iterator.remove()
                    break
                }
            }
        }

        return this
    }

    /**
     * shutDownCoroutine calls this after the sensors processor stops and before the messengers
     * stop. A host can also call it directly, which stops no module.
     */
    override fun clearObservers(): IDriveSdk {
        // Every observer kind is cleared here, so none stays registered after this call or after
        // shutDown.
        sensorsEventObservers.clear()
        ignitionEventObservers.clear()
        idlingEventObservers.clear()
        standingStillEventObservers.clear()
        safetyEventObservers.clear()
        logEventObservers.clear()
        monitorEventObservers.clear()
        criticalConditionsObservers.clear()
        tripStartEventObservers.clear()
        tripEndEventObservers.clear()
        suspectedTripEndEventObservers.clear()
        suspectedTripStartEventObservers.clear()
        elasticGpsEventObservers.clear()
        locationChangedObservers.clear()
        distractedEventObservers.clear()
        fixedStateObservers.clear()
        activityDetectionObservers.clear()
        collisionDetectionObservers.clear()
        cradleStatusObservers.clear()
        settingCradleResultObservers.clear()
        return this
    }

    /**
     * A request equal to the current mode returns at once, so repeated calls do not restart
     * modules. The new mode is stored before acting, and non-NONE modes start modules without
     * checking sdkStarted. For PROCESS_NONE the field stays PROCESS_NONE even when shutDown does
     * nothing because init never ran.
     */
    override fun setWorkMode(workModeState: WorkModeState) {
        if (this.workModeState == workModeState)
            return

        this.workModeState = workModeState

        when (workModeState) {
            WorkModeState.PROCESS_NONE -> {
                // Exits through shutDown and returns early, so sensorsEngine.startModule below is
                // never called with PROCESS_NONE.
                shutDown(WorkModeState.PROCESS_ALL_MODULES)
                return
            }
            // Starts the processor, both messengers and the network handler, always with
            // PROCESS_ALL_MODULES. At this level the modes differ only in the trip-manager flag
            // and the mode handed to the sensors engine. Example: moving from
            // PROCESS_SENSORS_ANALYSIS_ONLY to PROCESS_ALL_MODULES calls every start again and
            // flips the trip manager from false to true.
            WorkModeState.PROCESS_SENSORS_ANALYSIS_ONLY -> {
                sensorsProcessor.start(WorkModeState.PROCESS_ALL_MODULES)
                coreToAppMessenger.start(WorkModeState.PROCESS_ALL_MODULES)
                appToCoreMessenger.start(WorkModeState.PROCESS_ALL_MODULES)
                workModeHandler.start(WorkModeState.PROCESS_ALL_MODULES)
                setTripManagerModuleEnabled(false)
            }
            // PROCESS_TRIP_MANAGEMENT_ONLY and PROCESS_ALL_MODULES run the same steps here; only
            // sensorsEngine.startModule receives them differently.
            WorkModeState.PROCESS_TRIP_MANAGEMENT_ONLY, WorkModeState.PROCESS_ALL_MODULES -> {
                sensorsProcessor.start(WorkModeState.PROCESS_ALL_MODULES)
                coreToAppMessenger.start(WorkModeState.PROCESS_ALL_MODULES)
                appToCoreMessenger.start(WorkModeState.PROCESS_ALL_MODULES)
                workModeHandler.start(WorkModeState.PROCESS_ALL_MODULES)
                setTripManagerModuleEnabled(true)
            }
        }
        // The sensors engine is the one module given the requested mode itself rather than
        // PROCESS_ALL_MODULES.
        sensorsEngine.startModule(this.workModeState)
    }


    override fun shutDown(workModeState: WorkModeState) {
        // compareAndSet lets only one caller move sdkStarted from true to false. Repeated or
        // concurrent shutDown calls run teardown once, and a call before init does nothing.
        // Teardown ends before this returns, so a following init and setWorkMode start the
        // modules again rather than being stopped by a teardown still pending.
        if (sdkStarted.compareAndSet(true, false)) runBlocking {
            shutDownCoroutine()
        }
    }
}
