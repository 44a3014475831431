/*
 * Receives callbacks from the drive SDK and routes each one into the app. Safety and
 * distracted-driving events become outgoing V5 messages, trip start and end events drive
 * TripManagement and Trip, monitor messages go to MonitorMessageManager, and cradle, ignition,
 * idling and standing-still events are handed to Dal. The two provider objects work the other way:
 * the SDK queries them and they return current values held by DriveSdkExternalLogicManager. A
 * suspected-start flag links three observers: suspected trip start sets it, trip start reads it to
 * report a start that arrived without one, and trip end clears it. Collision events are the only
 * ones queued: the lazily built observer starts a single IO coroutine that drains an unbounded
 * channel, then filters, saves, emails and deletes each event, and stopCollisionEventConsumer
 * tears this down.
 */
package com.elrelia.mobile.asimov.be.services

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider
import com.elrelia.mobile.asimov.be.sensors.Position
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.domain.CradleState
import com.elrelia.mobile.asimov.domain.DrivingEventState
import com.elrelia.mobile.asimov.enums.CollisionReportConfigEnum
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.events.DrivingEvent
import com.elrelia.mobile.asimov.managers.accidentReportManager.AccidentReportsManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageTampering
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.AnchorGps
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.minor_classes.Delta
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.format
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving.DistractedDrivingEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps.ElasticGPSEntity
import com.elrelia.sdk.drive.sdkWrapper.entities.fixedState.FixedStateEntity
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.AssociatedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.BaseMonitorMessage
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.DetectedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorMessageType
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorMotionSnapShotEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorPerformanceEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorTriggerNotInMotion
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.PreConditionsMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.ActivityDetectionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent.TripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripEndEvent.SuspectedTripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.TripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.TripStartReason
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IActivityDetectedEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICollisionDetectionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICradleStatusEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDistractedDrivingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IElasticGpsEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IFixedStateObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostExternalLogicProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSpamSensorProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIdlingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIgnitionEventObserver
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
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

/**
 * Manages and listens to the SDK's event observers.
 */
object SdkObserversManager {

    /**
     * Resolved from the root injector when this object is first initialized, so DI must be ready
     * before any observer here is touched. Used to start trips and to read the trip serial number
     * for tampering messages.
     */
    private val tripManagement: TripManagement = DI.getRootInjector().getInstance(TripManagement::class.java)
    /**
     * Used for starting the foreground trip, finishing trips and reading the odometer addition
     * added to elastic GPS distances.
     */
    private val trip: Trip = DI.getRootInjector().getInstance(Trip::class.java)
    /**
     * Receives every sensor sample forwarded by sensorsObserver.
     */
    private val androidSensorsProvider: AndroidSensorsProvider = DI.getRootInjector().getInstance(AndroidSensorsProvider::class.java)

    /**
     * Set true by the suspected trip start observer and false by the trip end observer. The trip
     * start observer reads it to report a start with no preceding suspected start. It starts
     * false, so a first trip start with no suspected start is reported too.
     */
    private var didSuspectedTripStartOccur = false

    /**
     * Null whenever the collision consumer is not running. The observer sends through a safe call,
     * so events that arrive while this is null are dropped.
     */
    internal var collisionEventQueue: Channel<CollisionDetectionEvent>? = null

    /**
     * A non-null scope marks the consumer as started, which ensureCollisionConsumerStarted checks
     * before building a new channel.
     */
    private var collisionScope: CoroutineScope? = null


    /**
     * Forwards each safety event whose severity is past the first two enum constants. Lower
     * severities are ignored entirely, with no log.
     */
    val safetyEventObserver = object : ISafetyEventObserver {
        override fun safetyEvent(safetyEvent: SafetyEvent) {
            // Ordinals 0 and 1 fail this test; ordinal 2 and above pass.
            if (safetyEvent.severity.ordinal > 1) {
                doFeatureLog("Got SDK event - category: [${safetyEvent.category.name}]", FeatureLoggerType.DriveSdk, this.getTAG(), 900)

                // Posted to the in-app driving event stream before the maneuver message is built
                // and sent.
                DrivingEvent.postEvent(DrivingEventState.from(safetyEvent))

                // SDK seconds are scaled to milliseconds, for example time 1.5 gives 1500.
                // Duration is scaled the same way, so a duration of 2.7 gives 2700.
                V5CommFactory.getAppToEventAdapter().sendManeuver(
                    (safetyEvent.time * 1000).toLong(), safetyEvent.category.ordinal,
                    safetyEvent.eventID,
                    1,
                    safetyEvent.severity.ordinal,
                    safetyEvent.maxX,
                    safetyEvent.maxY,
                    safetyEvent.maxZ,
                    safetyEvent.startSpeed,
                    safetyEvent.endSpeed,
                    Position(
                        safetyEvent.latitude,
                        safetyEvent.longitude,
                        safetyEvent.gpsConfidence.toFloat()
                    ),
                    safetyEvent.heading,
                    (safetyEvent.duration * 1000).toLong(),
                    safetyEvent.eventConfidence
                )

                // Local maneuver counters change only when this flag is on. They use the same
                // millisecond time as the maneuver message, so time 12.25 gives 12250.
                if (Configurator.get().getBoolean("shouldShowLaneHandlingInUi")) {
                    EventsAnalyticsHelper.incrementSdkEventState(
                        safetyEvent.category.ordinal,
                        safetyEvent.severity.ordinal,
                        safetyEvent.eventID,
                        (safetyEvent.time * 1000).toLong()
                    )
                }
            }
        }
    }

    /**
     * Sends a tampering message only when three checks pass, in this order. The user must not be a
     * passenger, the stored trip speed must not be below 4.0, and the event's start speed must not
     * be below 4.0.
     */
    val distractedDrivingEventObserver = object : IDistractedDrivingEventObserver {
        override fun onDistractedDrivingEvent(distractedDrivingEvent: DistractedDrivingEvent) {
            // Any exception is caught and logged, so it does not propagate back into the SDK
            // callback. This includes exceptions from reading trip state or building the message.
            try {
                doFeatureLog("Got SDK event - Distracted Driving Event", FeatureLoggerType.DriveSdk, this.getTAG(), 900)

                // Skip distracted event for passenger
                if (MobileDutyStateEnum.isCurrentUserPassengerMode()) {
                    doFeatureLog(
                        "User is in passenger mode, not processing distracted event",
                        FeatureLoggerType.DriveSdk,
                        this.getTAG(),
                        900
                    )
                    return
                }

                // Check current speed from trip state - skip if below 4
                val tripState = Dal.getInstance().trip?.state
                // With no stored trip or state, this check is skipped and only the event start
                // speed decides. A speed of 3.99 stops here, while exactly 4.0 continues.
                if (tripState != null && tripState.currentSpeed < 4.0) {
                    doFeatureLog(
                        "Current speed is too low (${format(tripState.currentSpeed, 2)}), not processing distracted event",
                        FeatureLoggerType.DriveSdk,
                        this.getTAG(),
                        900
                    )
                    return
                }

                // Check event start speed - skip if below 4
                val eventStartSpeed = distractedDrivingEvent.startLocation.speed.speed
                // Uses the same threshold, but taken from the event's own start location. A slow
                // event is therefore dropped even while the trip is currently fast.
                if (eventStartSpeed < 4.0) {
                    doFeatureLog(
                        "Event start speed is too low (${format(eventStartSpeed, 2)}), not processing distracted event",
                        FeatureLoggerType.DriveSdk,
                        this.getTAG(),
                        900
                    )
                    return
                }

                // The serial number comes from TripManagement's trip, while the speed check above
                // reads the trip through Dal.
                val v5MessageTampering: V5MessageTampering =
                    V5MessageTampering(tripManagement.trip.state.tripSN, distractedDrivingEvent)
                V5CommFactory.getAppToEventAdapter().sendTampering(v5MessageTampering)
            } catch (e: Exception) {
                doFeatureLog(
                    "Exception during V5MessageTampering creation: ${e.message}",
                    FeatureLoggerType.DriveSdk,
                    this.getTAG(),
                    900
                )
            }
        }
    }

    /**
     * Converts the SDK fixed-state value into a CradleState and stores it through Dal, with no
     * logging or filtering.
     */
    val fixedStateObserver = object : IFixedStateObserver {
        override fun onFixedStateEvent(fixedState: FixedStateEntity) {
            Dal.getInstance().updateFixedPositionState(CradleState.bySdkFixedState(fixedState.fixedState))

        }
    }

    /**
     * Relays SDK log lines into the feature logger at the log level the SDK supplies.
     */
    val logEventObserver = object : ILogEventObserver {
        override fun logEvent(message: String?, logLevel: Int) {
            // Null messages are dropped. Lines containing SensorsIn are dropped unless
            // enableSensorsInputPrint is on. Every other line is logged.
            if (message != null && (!message.contains("SensorsIn") || Configurator.get().getBoolean("enableSensorsInputPrint"))){
                doFeatureLog(message, FeatureLoggerType.DriveSdk, this.getTAG(), logLevel)
            }
        }
    }

    /**
     * Dispatches each monitor message by its type tag and casts it to the matching subclass. A tag
     * that does not match the runtime class would throw ClassCastException here.
     */
    val monitorEventObserver = object : IMonitorEventObserver {
        override fun onMonitorEvent(monitorMessage: BaseMonitorMessage) {
            when (monitorMessage.type) {
                // Unknown messages are ignored.
                MonitorMessageType.Unknown -> {
                }
                MonitorMessageType.TriggerAssociatedVehicle -> {
                    val associatedVehicleMonitor: AssociatedVehicleMonitor = monitorMessage as AssociatedVehicleMonitor
                    // Each trigger call returns a Boolean, and the trip fail message is sent only
                    // when it is true. The same pattern repeats for the not-in-vehicle,
                    // not-in-motion and preconditions branches.
                    if (MonitorMessageManager.getInstance().triggerAssociatedVehicleFromSdk(
                            associatedVehicleMonitor.isAssociated,
                            associatedVehicleMonitor.detectedVehiclesByDetectedBeacons
                        )
                    ) {
                        MonitorMessageManager.getInstance().sendTripFailMessage()
                    }
                }
                MonitorMessageType.TriggerNotInVehicle -> {
                    val detectedVehicleMonitor: DetectedVehicleMonitor = monitorMessage as DetectedVehicleMonitor
                    if (MonitorMessageManager.getInstance().triggerNotInVehicleFromSDK(
                            detectedVehicleMonitor.isNotInVehicle,
                            detectedVehicleMonitor.isInVehicleActivityMonitor,
                            detectedVehicleMonitor.detectedBeaconsCount,
                            detectedVehicleMonitor.isBluetoothAssociationEnabled
                        )) {
                        MonitorMessageManager.getInstance().sendTripFailMessage()
                    }
                }
                MonitorMessageType.TriggerNotInMotion -> {
                    val notInMotionMonitor: MonitorTriggerNotInMotion = monitorMessage as MonitorTriggerNotInMotion
                    if (MonitorMessageManager.getInstance().triggerIsNotInMotion(notInMotionMonitor.isNotInMotion)) {
                        MonitorMessageManager.getInstance().sendTripFailMessage()
                    }
                }
                MonitorMessageType.TriggerPreconditions -> {
                    val preConditionsMonitor: PreConditionsMonitor = monitorMessage as PreConditionsMonitor
                    if (MonitorMessageManager.getInstance().triggerTripPreConditionsState(
                            preConditionsMonitor.isGpsProviderEnabled,
                            preConditionsMonitor.isDeviceBluetoothEnabled,
                            preConditionsMonitor.isInCriticalBattery,
                            preConditionsMonitor.isCharging,
                            preConditionsMonitor.isDemoUser,
                            preConditionsMonitor.isIgnoringBatteryOptimisation,
                            preConditionsMonitor.tempIsGpsAccuracyModeHigh,
                            preConditionsMonitor.isInPassengerMode
                        )) {
                        MonitorMessageManager.getInstance().sendTripFailMessage()
                    }
                }
                // The snapshot and performance branches only pass values on. They never send a
                // trip fail message.
                MonitorMessageType.MotionSnapShot -> {
                    val motionSnapShotEvent: MonitorMotionSnapShotEvent = monitorMessage as MonitorMotionSnapShotEvent
                    MonitorMessageManager.getInstance().setIsInMotionSnapshot(
                        motionSnapShotEvent.isInMotionFor3Seconds,
                        motionSnapShotEvent.isMotionValid,
                        motionSnapShotEvent.inVehicleActivityMonitor
                    )
                }
                MonitorMessageType.InTripPerformance -> {
                    val inTripPerformanceEvent: MonitorPerformanceEvent = monitorMessage as MonitorPerformanceEvent
                    // Every performance figure is converted to its string form before being passed
                    // on, so a value of 87 becomes "87".
                    MonitorMessageManager.getInstance().sendInTripPerformanceA(
                        java.lang.String.valueOf(inTripPerformanceEvent.inMotionPercentage),
                        java.lang.String.valueOf(inTripPerformanceEvent.noGpsPercentage),
                        java.lang.String.valueOf(inTripPerformanceEvent.calibrationPercentage),
                        java.lang.String.valueOf(inTripPerformanceEvent.samplingRateAccuracy),
                        java.lang.String.valueOf(inTripPerformanceEvent.accSamplingRateAccuracy),
                        java.lang.String.valueOf(inTripPerformanceEvent.runningTimePercentage),
                        java.lang.String.valueOf(inTripPerformanceEvent.cradleGravityCalibrationCounter),
                        java.lang.String.valueOf(inTripPerformanceEvent.cradleBearingCalibrationCounter)
                    )
                }
            }
        }
    }

    /**
     * Called for each sensor sample; the work is moved off the SDK callback thread.
     */
    val sensorsObserver = object : ISensorsObserver {
        override fun onSensorsUpdate(sensorAllValues: SensorAllValues) {
            // A new scope and coroutine are created for every sample on the multi-threaded Default
            // dispatcher. Two samples are therefore not guaranteed to be fed in arrival order.
            CoroutineScope(Dispatchers.Default).launchInMillis {
                // When the accident reports manager is absent, only the sensors provider is fed.
                AccidentReportsManager.get()
                    ?.feedData(sensorAllValues)
                androidSensorsProvider.feedDataAsync(sensorAllValues)
            }
        }
    }

    /**
     * The SDK queries this instead of being notified. Each call returns the value
     * DriveSdkExternalLogicManager currently holds for activity recognition, requested trip end
     * and whether a trip may start.
     */
    val externalLogicProvider = object : IHostExternalLogicProvider {
        override fun deviceActivityRecognition(): SensorActivityDetectorValue {
            return DriveSdkExternalLogicManager.activityRecognition
        }

        override fun isEndTripRequested(): Int {
            return DriveSdkExternalLogicManager.getIsTripEndRequested()
        }

        override fun isStartTripAllowed(): Boolean {
            return DriveSdkExternalLogicManager.getIsTripStartAllowed()
        }
    }

    /**
     * Also queried by the SDK. Each call returns the beacon association, detected vehicle or
     * preconditions snapshot kept in DriveSdkExternalLogicManager.
     */
    val spamSensorProvider = object : IHostSpamSensorProvider {
        override fun associatedVehicleForBeaconSnapshot(): AssociatedVehicleMonitor {
            return DriveSdkExternalLogicManager.associatedVehicleSnapshot
        }

        override fun detectedVehicleSnapshot(): DetectedVehicleMonitor {
            return DriveSdkExternalLogicManager.detectedVehicleSnapshot
        }

        override fun requestPreconditionsSnapshot(): PreConditionsMonitor {

            return DriveSdkExternalLogicManager.preconditionsState
        }
    }

    /**
     * Switches Dal between the suspected-trip-end state and moving again, based on a single flag
     * in the event.
     */
    val suspectedTripEndEventObserver = object : ISuspectedTripEndEventObserver {
        override fun suspectedTripEnd(suspectedTripEndEvent: SuspectedTripEndEvent) {
            doFeatureLog(
                "Received suspected trip end event from SDK",
                FeatureLoggerType.DriveSdk,
                this.getTAG(),
                900
            )

            if (suspectedTripEndEvent.isInSuspectedTripEndState) {
                Dal.getInstance().onSuspectedTripEnd()
            } else {
                Dal.getInstance().onVehicleStartedMoving()
            }
        }
    }

    /**
     * Starts a trip as soon as a suspected start arrives. The later trip start event clears the
     * shadow flag and starts the foreground trip.
     */
    val suspectedTripStartEventObserver = object : ISuspectedTripStartEventObserver {
        override fun suspectedTripStart(suspectedTripStartEvent: SuspectedTripStartEvent) {
            // Counters are cleared at both suspected start and trip end, so each trip counts
            // maneuvers from zero.
            EventsAnalyticsHelper.resetManeuverCounters()
            didSuspectedTripStartOccur = true
            doFeatureLog(
                "BUG_A Received suspected trip start event from SDK",
                FeatureLoggerType.DriveSdk,
                this.getTAG(),
                900
            )

            val tripStartReason = suspectedTripStartEvent.tripStartReason
            // Only TripStartCauseManual counts as manual. Every other reason starts the trip as
            // automatic, and the reason is also mapped to a Trip.StartCause.
            val isManuallyStarted = tripStartReason == TripStartReason.TripStartCauseManual
            tripManagement.tripManager.doStartTrip(isManuallyStarted, Trip.StartCause.bySdkValue(tripStartReason))
        }
    }

    val tripStartEventObserver = object : ITripStartEventObserver {
        override fun tripStart(tripStartEvent: TripStartEvent) {
            doFeatureLog(
                "Received trip start event from SDK",
                FeatureLoggerType.DriveSdk,
                this.getTAG(),
                900
            )
            // Reported when no suspected start arrived since the last trip end, or since this
            // object was created.
            if (!didSuspectedTripStartOccur) {
                AnalyticsAgent.getInstance().reportEvent("trip_start_without_suspected_trip_start")
            }
            // The shadow flag is cleared before startForegroundTrip runs; mockTripStart keeps the
            // same order.
            tripManagement.tripManager.isShadowTrip = false
            trip.startForegroundTrip()

            // Specific tripStart scenario events:
            if (Configurator.get().getBoolean("inForeground") == true) {
                AnalyticsAgent.getInstance().reportEvent("TripStart_in_Foreground")
            } else {
                AnalyticsAgent.getInstance().reportEvent("TripStart_in_Background")
            }
            MonitorMessageManager.getInstance().sendGeneralEvent("tripStarted")
        }
    }

    /**
     * Ends the trip and resets per-trip state so the next trip starts clean.
     */
    val tripEndEventObserver = object : ITripEndEventObserver {
        override fun tripEnd(tripEndEvent: TripEndEvent) {
            EventsAnalyticsHelper.resetManeuverCounters()
            // Cleared here so the next trip start is judged against a fresh suspected start.
            didSuspectedTripStartOccur = false
            doFeatureLog(
                "Received trip end event from SDK ${tripEndEvent.tripEndReason}",
                FeatureLoggerType.DriveSdk,
                this.getTAG(),
                1000
            )

            // Walking detected is rewritten in the event itself to out of vehicle. Both finishTrip
            // and EndTripReason therefore see only the out-of-vehicle reason.
            if (tripEndEvent.tripEndReason == TripEndReason.TripEndWalkingDetected) {
                tripEndEvent.tripEndReason = (TripEndReason.TripEndOutOfVehicle)
            }

            trip.finishTrip(tripEndEvent, false, EndTripReason.bySdkValue(tripEndEvent.tripEndReason))
        }
    }

    /**
     * Turns one elastic GPS batch into a single aggregated GPS message: one anchor point plus a
     * list of gap-based delta points.
     */
    val elasticGpsObserver = object : IElasticGpsEventObserver {
        override fun onElasticGpsEvent(elasticGPSEntity: ElasticGPSEntity) {
            // Assigned once below, inside the let chain, and then sent.
            var anchorGPS: AnchorGps? = null

            // The let calls only bind the entity's fields to local names. Every path reaches the
            // send, since no field is checked or skipped.
            elasticGPSEntity.anchorLat.let { anchorLatitude ->
                elasticGPSEntity.anchorLon.let { anchorLongitude ->
                    elasticGPSEntity.anchorSpeed.let { anchorSpeed ->
                        elasticGPSEntity.anchorHeading.let { anchorHeading ->
                            elasticGPSEntity.anchorTimeStamp // TODO: parse long as Date.
                                .let { anchorTimestamp ->
                                    elasticGPSEntity.distance.let { distance ->

                                        var distanceFromStart = distance
                                        // With estimated trip start, the trip's odometer addition is added to the distance
                                        if (Configurator.get().getBoolean("useEstimatedStartTrip")) {
                                            // A distance of 1200 with an odometer addition of 300
                                            // gives 1500 as distance from start. Without the flag,
                                            // the raw 1200 is sent.
                                            distanceFromStart += trip.state.odometerAddition
                                        }


                                        // The anchor's date is taken from the device clock when
                                        // this runs.
                                        anchorGPS = AnchorGps(
                                            1,
                                            anchorSpeed,
                                            anchorLongitude,
                                            Date(System.currentTimeMillis()),
                                            anchorLatitude,
                                            anchorHeading,
                                            false
                                        )

                                        // Each delta keeps the gaps exactly as the SDK gives them.
                                        // When there are no delta locations, an empty list is
                                        // sent.
                                        val deltaGpsObservations = ArrayList<Delta>()
                                        if (elasticGPSEntity.deltaLocations.isNotEmpty()) {
                                            elasticGPSEntity.deltaLocations.forEach {
                                                val latGap = it.latGap
                                                val lonGap = it.lonGap
                                                val speed = it.speed
                                                val heading = it.heading
                                                val timestamp = it.timeStampGap
                                                val deltaObs =
                                                    Delta(latGap, 1, speed, lonGap, timestamp, heading, false)
                                                deltaGpsObservations.add(deltaObs)
                                            }
                                        }
                                        // The distance is converted with toInt, which drops any
                                        // fractional part, so 1500.9 is sent as 1500.
                                        V5CommFactory.getAppToEventAdapter().sendAggregatedGpsMessage(
                                            anchorGPS,
                                            deltaGpsObservations,
                                            elasticGPSEntity.latLGD,
                                            elasticGPSEntity.lonLGD,
                                            distanceFromStart.toInt()
                                        )
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs every activity to file only, and tells the lifecycle service only about the in-motion
     * state.
     */
    val activityDetectionObserver = object : IActivityDetectedEventObserver {
        override fun onActivityDetectedEvent(activityEvent: ActivityDetectionEvent) {
            FeatureLogger.log(
                FeatureLoggerType.DriveSdk,
                this.getTAG(),
                "ActivityDetectionEvent: ${activityEvent.getMotionStateEnum()}",
                FeatureLogger.FILE_ONLY
            )
            when (activityEvent.getMotionStateEnum()) {
                // The message is sent with a zero delay argument. All other motion states are only
                // logged.
                MotionStateEnum.MotionStateInMotion -> {
                    // Vehicle is in motion
                    LifecycleService.sendMessage(LifecycleService.SDK_INFORMED_IN_MOTION, 0L)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Built lazily, so the collision queue and its consumer coroutine start on first access of
     * this property, not when the object is created. The lazy block runs once, so later accesses
     * reuse the same observer.
     */
    val collisionDetectionObserver: ICollisionDetectionEventObserver by lazy {
        ensureCollisionConsumerStarted()
        object : ICollisionDetectionEventObserver {
            override fun onCollisionDetectedEvent(collisionEvent: CollisionDetectionEvent) {
                // trySend never suspends the SDK thread. On an unlimited channel it fails only
                // once the channel is closed, and with no channel the event is dropped.
                collisionEventQueue?.trySend(collisionEvent)
            }
        }
    }

    /**
     * Logs the cradle status name and forwards the event to Dal unchanged.
     */
    val cradleStatusObserver = object : ICradleStatusEventObserver {
        override fun onCradleStatusEvent(cradleStatusEvent: CradleStatusEvent) {
            cradleStatusEvent.let {
                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    SdkObserversManager.getTAG(),
                    "Received Cradle status changed event: ${it.currentCradleStatusEnum.name}",
                    FeatureLogger.FILE_ONLY
                )
                Dal.getInstance().onCradleStatusEvent(it)
            }
        }
    }

    /**
     * Logs whether setting the cradle succeeded and forwards the result to Dal.
     */
    val settingCradleResultObserver = object : ISettingCradleResultEventObserver {
        override fun onSettingCradleResultEvent(settingCradleResultEvent: SettingCradleResultEvent) {
            settingCradleResultEvent.let {
                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    SdkObserversManager.getTAG(),
                    "Received setting cradle result event: isSuccessful: ${it.setCradleSuccessful}",
                    FeatureLogger.FILE_ONLY
                )
                Dal.getInstance().onSettingCradleResultEvent(it)
            }
        }
    }

    /**
     * Ignition events are logged to file and passed straight to Dal.
     */
    val ignitionEventObserver = object : IIgnitionEventObserver {
        override fun onIgnitionEvent(ignitionEvent: IgnitionEvent) {
            ignitionEvent.let {
                FeatureLogger.log(
                    FeatureLoggerType.IgnitionDetection,
                    SdkObserversManager.getTAG(),
                    "Received ignition event: ${it.ignitionStatus}",
                    FeatureLogger.FILE_ONLY
                )
                Dal.getInstance().onIgnitionEvent(it)
            }
        }
    }

    /**
     * Counts idling sessions and notifies the lifecycle service of idling start and end before Dal
     * receives the event.
     */
    val idlingEventObserver = object: IIdlingEventObserver {
        override fun onIdlingEvent(idlingEvent: IdlingEvent) {
            idlingEvent.let {
                FeatureLogger.log(
                    FeatureLoggerType.IdlingDetection,
                    SdkObserversManager.getTAG(),
                    "Received idling event: ${it.idlingStatus}",
                    FeatureLogger.FILE_ONLY
                )
                if(idlingEvent.currentIdlingState == IdlingEvent.IdlingState.Start){
                    // At each start, the persisted counter is incremented and synced to the
                    // database at once, so 4 becomes 5. End events leave it unchanged.
                    val idlingSession = Configurator.get().getInteger("idlingSessionNumber") + 1
                    Configurator.get().updateConfigurationAndSyncToDBNow("idlingSessionNumber", idlingSession)
                    LifecycleService.sendMessage(LifecycleService.IDLING_EVENT_START, 0L)
                } else if (idlingEvent.currentIdlingState == IdlingEvent.IdlingState.End){
                    LifecycleService.sendMessage(LifecycleService.IDLING_EVENT_END, 0L)
                }
                // Dal gets every idling event, including states that are neither Start nor End.
                Dal.getInstance().onIdlingEvent(it)
            }
        }
    }

    /**
     * Standing-still events are logged with their flag and forwarded to Dal.
     */
    val standingStillObserver = object : IStandingStillObserver {
        override fun onStandingStillEvent(standingStillEvent: StandStillEvent) {
            standingStillEvent.let {
                FeatureLogger.log(
                    FeatureLoggerType.IdlingDetection,
                    SdkObserversManager.getTAG(),
                    "Received standing still event. isStandStill: ${it.isStandStill}",
                    FeatureLogger.FILE_ONLY
                )
                Dal.getInstance().onStandingStillEvent(it)
            }
        }
    }

    /**
     * Does nothing if a scope already exists. Otherwise it creates the unbounded channel, an IO
     * scope with a SupervisorJob and one consumer coroutine. Only the lazy collision observer
     * calls it.
     */
    private fun ensureCollisionConsumerStarted() {
        if (collisionScope == null) {
            // With unlimited capacity, producers never wait. Events build up in memory while the
            // consumer is busy saving or sending.
            collisionEventQueue = Channel(Channel.UNLIMITED)
            collisionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            collisionScope?.launch {
                // The channel is read once at launch. The loop then processes events one at a time
                // in arrival order, ending when that channel is closed or the scope is cancelled.
                // If the field is already null, the coroutine returns at once.
                for (collisionEvent in collisionEventQueue ?: return@launch) {
                    processCollisionEvent(collisionEvent)
                }
            }
            FeatureLogger.log(
                FeatureLoggerType.CollisionDetection,
                this.getTAG(),
                "Collision event consumer started",
                FeatureLogger.FILE_ONLY
            )
        }
    }

    /**
     * Label used only in log messages.
     */
    private fun getCollisionEventTypeName(isAlert: Boolean): String {
        return if (isAlert) "Alert" else "Detected"
    }

    /**
     * Starts a manual trip with no SDK event, after the delay passed to launchInMillis (default
     * 0). It follows the suspected-start then trip-start order. It does not reset maneuver
     * counters, set the suspected-start flag or report analytics.
     */
    fun mockTripStart(delay: Long = 0L) {
        CoroutineScope(Dispatchers.Default).launchInMillis(delay) {

            val startCause = TripStartReason.TripStartCauseManual
            tripManagement.tripManager.doStartTrip(true, Trip.StartCause.bySdkValue(startCause))
            tripManagement.tripManager.isShadowTrip = false
            trip.startForegroundTrip()
        }
    }

    /**
     * Runs on the consumer coroutine for each queued event. It filters by configuration, saves the
     * event to a file, sends that file by email, and deletes the file only after sending succeeds.
     * Failures are logged and not retried here.
     */
    internal fun processCollisionEvent(collisionEvent: CollisionDetectionEvent) {
        val isAlert: Boolean = collisionEvent.isEventTriggerCollisionAlert()

        // Rejected events are logged and dropped without being saved.
        if (!isValidToProcessCollisionEvent(collisionEvent.isEventTriggerCollisionAlert())) {
            FeatureLogger.log(
                FeatureLoggerType.CollisionDetection,
                this.getTAG(),
                "Collision event of type: ${getCollisionEventTypeName(isAlert)} is not valid to process. Does not pass collisionReportConfig.",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        FeatureLogger.log(
            FeatureLoggerType.CollisionDetection,
            this.getTAG(),
            "Attempting to save collision detection event of type ${getCollisionEventTypeName(isAlert)}: ${collisionEvent.unixTime}",
            FeatureLogger.FILE_ONLY
        )
        // The callbacks nest, so sending starts only after a successful save. If sending fails,
        // the saved file is left in place.
        CollisionDetectionInformer.saveCollisionToFile(
            e = collisionEvent, saveFileOnSuccess = { fileName: String ->
                FeatureLogger.log(
                    FeatureLoggerType.CollisionDetection,
                    this.getTAG(),
                    "Successfully saved collision detection event: ${collisionEvent.date} with filename: $fileName. Trying to send...",
                    FeatureLogger.FILE_ONLY
                )
                CollisionDetectionInformer.sendFileContentViaEmail(
                    fileName,
                    sendEmailOnSuccess = {
                        FeatureLogger.log(
                            FeatureLoggerType.CollisionDetection,
                            this.getTAG(),
                            "Successfully sent collision detection event: ${collisionEvent.date}. Deleting file: $fileName",
                            FeatureLogger.FILE_ONLY
                        )
                        CollisionDetectionInformer.deleteSentCollisionFile(fileName)
                    },
                    sendEmailOnFail = {
                        FeatureLogger.log(
                            FeatureLoggerType.CollisionDetection,
                            this.getTAG(),
                            "Failed to send collision detection event: ${collisionEvent.date} (file: $fileName)",
                            FeatureLogger.FILE_ONLY
                        )
                    })
            },
            saveFileOnFailure = {
                FeatureLogger.log(
                    FeatureLoggerType.CollisionDetection,
                    this.getTAG(),
                    "Failed to save collision detection event: ${collisionEvent.date} with exception: $it",
                    FeatureLogger.FILE_ONLY
                )
            }
        )
    }

    /**
     * Maps the current report configuration to a decision. DoNotSend rejects all, SendBoth accepts
     * all, OnlyCollisionAlert accepts alerts only, and OnlyCollisionDetected accepts non-alerts
     * only. For example, under OnlyCollisionAlert a detected event gives false.
     */
    fun isValidToProcessCollisionEvent(
        isAlert: Boolean
    ): Boolean = when (CollisionReportConfigEnum.currentCollisionReportConfig) {
        CollisionReportConfigEnum.DoNotSend -> false
        CollisionReportConfigEnum.OnlyCollisionAlert -> isAlert
        CollisionReportConfigEnum.OnlyCollisionDetected -> !isAlert
        CollisionReportConfigEnum.SendBoth -> true
    }

    /**
     * Closes the channel so the consumer loop can finish, then cancels the scope to stop it even
     * mid-event. Both fields are cleared afterwards, so the observer drops new events.
     */
    fun stopCollisionEventConsumer() {
        collisionEventQueue?.close()
        collisionScope?.cancel()
        // With the scope null, a later call to ensureCollisionConsumerStarted would build a new
        // channel and consumer.
        collisionScope = null
        collisionEventQueue = null
        FeatureLogger.log(
            FeatureLoggerType.CollisionDetection,
            this.getTAG(),
            "Collision event consumer stopped and cleaned up",
            FeatureLogger.FILE_ONLY
        )
    }
}
