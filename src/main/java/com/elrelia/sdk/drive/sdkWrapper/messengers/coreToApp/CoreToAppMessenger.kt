/*
 * Bridges the native core to the app by receiving native callbacks, turning each into a typed
 * event and delivering it to the app's listeners. doNativeCallback reposts every callback onto the
 * main looper, so handleEvent runs on the main thread and reads an integer "eventType" and a
 * string payload stored under "contextId". Most payloads are JSON parsed by one shared Gson
 * instance and fanned out to observer lists held statically on DriveSdkImpl; monitor and
 * suspected-trip-start events go instead to the injected DriveSdkImpl instance, and network
 * request events become OkHttp calls. start and stop, from WorkModeListener, create and dispose
 * the native counterpart, whose handle is kept in nativeCounterPart with 0 meaning none exists.
 */
package com.elrelia.sdk.drive.sdkWrapper.messengers.coreToApp

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.elrelia.sdk.drive.sdkWrapper.entities.collisionDetection.CollisionDetectionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.distractedDriving.DistractedDrivingEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps.ElasticGPSEntity
import com.elrelia.sdk.drive.sdkWrapper.entities.fixedState.FixedStateEntity
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.AssociatedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.DetectedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorMessageType
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorMotionSnapShotEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorPerformanceEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.MonitorTriggerNotInMotion
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.PreConditionsMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.networkRequest.GenereicCoreNetworkRequest
import com.elrelia.sdk.drive.sdkWrapper.entities.safetyEvent.SafetyEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.ActivityDetectionEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.startTripEvent.TripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripEndEvent.SuspectedTripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.suspectedTripStartEvent.SuspectedTripStartEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.tripEndEvent.TripEndEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILogEventObserver
import com.elrelia.sdk.drive.sdkWrapper.nativeUtils.NativeCallback
import com.elrelia.sdk.drive.sdkWrapper.nativeUtils.NativeReturnData
import drive.DriveSdkImpl
import errors.ErrorResponse
import network.ResponseCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import listeners.WorkModeListener
import sensors.HighRateSensorsHelper
import util.Logger

/**
 * A class that is used to report States from the core to the App
 */
class CoreToAppMessenger(private val driveHandler: DriveSdkImpl) : NativeCallback, WorkModeListener {

    /**
     * Creates the native side of this messenger and returns its handle. start stores the handle in
     * nativeCounterPart, and a nonzero value marks the counterpart as live.
     */
    private external fun initNativeCounterPart(): Long

    /**
     * Releases the native side identified by the handle. stop and finalize call it and then reset
     * the stored handle to 0.
     */
    private external fun disposeCounterPart(handle: Long)


    /**
     * The callback arrives on whatever thread the native side uses. Posting to the main-looper
     * handler defers the work, so handleEvent always runs on the main thread and handles events in
     * the order they were posted. Every observer is therefore called on the main thread, and a
     * slow observer delays all events queued behind it.
     */
    override fun doNativeCallback(nativeReturnData: NativeReturnData) {
        instanceHandler.post() {
            handleEvent(nativeReturnData)
        }
    }

    /**
     * A single parser is reused for every payload this class decodes. performNetworkRequest
     * encodes its error replies with the network handler's own Gson instead of this one.
     */
    private val gson = Gson()
    /**
     * Bound to the main looper, so every posted handleEvent runs on the main thread no matter
     * which thread the native callback came from.
     */
    private val instanceHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the native handle, with 0 meaning no counterpart. start reads it to decide between
     * creating a counterpart and only logging a restart, and stop and finalize reset it to 0 after
     * disposal.
     */
    private var nativeCounterPart: Long = 0


    /**
     * Creates the counterpart only when none exists. A second start without a stop in between
     * keeps the existing handle and only logs "Module Restarted". The workModeState argument does
     * not affect the result.
     */
    override fun start(workModeState: WorkModeState) {
        if (nativeCounterPart == 0L) {
            nativeCounterPart = initNativeCounterPart()
            Logger.log("CoreToAppMessenger", "Module started", 900)
        } else {
            Logger.log("CoreToAppMessenger", "Module Restarted", 900)
        }
    }


    /**
     * Disposes the current handle and clears it to 0, so the next start creates a fresh
     * counterpart rather than logging a restart.
     */
    override fun stop(workModeState: WorkModeState) {
        disposeCounterPart(nativeCounterPart)
        nativeCounterPart = 0
        Logger.log("CoreToAppMessenger", "Module stopped", 900)
    }

    /**
     * Dispatches one native callback by its eventType code, and codes it does not recognise fall
     * into the empty else branch and are ignored. Any exception from a branch is caught and logged
     * below instead of reaching the main-thread looper. This covers bad JSON, a null parse result
     * hit by !! or a field write, a bad ordinal, or an exception thrown by an observer. If an
     * observer throws, the observers after it in that list do not receive the event.
     */
    private fun handleEvent(data: NativeReturnData) {

        try {
            val eventType = data.getDataIntByKey("eventType")
            when (eventType) {
                // Log text is forwarded raw and is not parsed. Cleared observer entries are
                // removed on every pass, whatever the level. The remaining observers receive the
                // text only when the SDK's configured level is less than or equal to the event's
                // level. For example, with a configured level of 2, an event at level 3 is
                // delivered and one at level 1 is skipped. Unlike the dispatch methods, this loop
                // takes no lock on the list.
                NativeReturnData.LOG -> {
                    val jsonStringToLog = data.getDataStringByKey("contextId")
                    val logLevel = data.getDataIntByKey("logLevel")
                    val iterator = DriveSdkImpl.logEventObservers.iterator()
                    while (iterator.hasNext()) {
                        val logEventObserver: ILogEventObserver? = iterator.next().get()
                        if (logEventObserver == null) {
                            iterator.remove()
                        } else if (DriveSdkImpl.logLevel.getLogLevel() <= logLevel) {
                            logEventObserver.logEvent(jsonStringToLog, logLevel)
                        }
                    }
                }
                NativeReturnData.SAFETY_EVENT -> {
                    val jsonSafetyEvent = data.getDataStringByKey("contextId")
                    dispatchSafetyEvent(jsonSafetyEvent)

                }
                NativeReturnData.TRIP_START -> {
                    val jsonTripStartEvent =
                        data.getDataStringByKey("contextId")
                    dispatchTripStart(jsonTripStartEvent)
                }
                NativeReturnData.ELASTIC_GPS -> {
                    val jsonElasticGps = data.getDataStringByKey("contextId")
                    dispatchElasticGps(jsonElasticGps)
                }
                NativeReturnData.TRIP_END -> {
                    val jsonTripEndEvent =
                        data.getDataStringByKey("contextId")
                    dispatchTripEnd(jsonTripEndEvent)
                }
                // Unlike trip start, this event is not fanned out to an observer list here. It is
                // parsed and passed to driveHandler.notifySuspectedTripStart. If Gson yields null,
                // the !! throws and the catch below logs the failure.
                NativeReturnData.SUSPECTED_TRIP_START -> {
                    val jsonSuspectedTripStartEvent =
                        data.getDataStringByKey("contextId")
                    Logger.log(
                        "InternalLog",
                        "BUG_A handling suspected trip start in wrapper",
                        900
                    )
                    val suspectedTripStart = gson.fromJson(
                        jsonSuspectedTripStartEvent,
                        SuspectedTripStartEvent::class.java
                    )!!
                    driveHandler.notifySuspectedTripStart(suspectedTripStart)
                }
                NativeReturnData.SUSPECTED_TRIP_END -> {
                    val jsonSuspectedTripEndEvent =
                        data.getDataStringByKey("contextId")
                    dispatchSuspectedTripEnd(jsonSuspectedTripEndEvent)

                }
                NativeReturnData.FIXED_STATE -> {
                    val jsonFixedStateEvent = data.getDataStringByKey("contextId")
                    dispatchFixedState(jsonFixedStateEvent)

                }
                // In each monitor branch, Gson fills the entity from the JSON, and then type is
                // overwritten with a fixed MonitorMessageType. The type therefore always matches
                // the event code, whatever the payload contains, before driveHandler.notifyMonitor
                // receives the entity. A null parse result makes the type assignment throw, which
                // the catch below logs.
                NativeReturnData.MONITOR_EVENT_DETECTION_PERFORMANCE -> {
                    val jsonPerformance = data.getDataStringByKey("contextId")
                    val monitorTripPerformance = gson.fromJson(jsonPerformance, MonitorPerformanceEvent::class.java)
                    monitorTripPerformance.type = MonitorMessageType.InTripPerformance
                    driveHandler.notifyMonitor(monitorTripPerformance)
                }
                // Internal log messages go straight to Logger under the "InternalLog" tag, at the
                // level carried in the callback, and are not sent to any observers.
                NativeReturnData.INTERNAL_LOG -> {
                    val internalLogMessage = data.getDataStringByKey("contextId")
                    Logger.log("InternalLog", internalLogMessage, data.getDataIntByKey("logLevel"))
                }
                // The payload describes an HTTP request that the native core wants the app side to
                // perform. performNetworkRequest builds it and sends it asynchronously.
                NativeReturnData.NETWORK_REQUEST_EVENT -> {
                    val jsonNetworkRequest = data.getDataStringByKey("contextId")
                    performNetworkRequest(jsonNetworkRequest)
                }
                NativeReturnData.DISTRACTED_DRIVING_EVENT -> {
                    val jsonDistractedDrivingEvent = data.getDataStringByKey("contextId")
                    dispatchDistractedDriving(jsonDistractedDrivingEvent)
                }
                NativeReturnData.ACTIVITY_DETECTED -> {
                    val jsonActivityDetectionEvent = data.getDataStringByKey("contextId")
                    dispatchActivityDetected(jsonActivityDetectionEvent)
                }
                // Detection and alert share one dispatcher. The event code passed as the second
                // argument becomes the event's eventTrigger, which lets observers tell the two
                // cases apart.
                NativeReturnData.COLLISION_DETECTED -> {
                    val jsonCollisionDetectionEvent = data.getDataStringByKey("contextId")
                    dispatchCollisionDetected(jsonCollisionDetectionEvent, NativeReturnData.COLLISION_DETECTED)
                }
                NativeReturnData.COLLISION_ALERT -> {
                    val jsonCollisionDetectionEvent = data.getDataStringByKey("contextId")
                    dispatchCollisionDetected(jsonCollisionDetectionEvent, NativeReturnData.COLLISION_ALERT)
                }
                NativeReturnData.MONITOR_TRIGGER_NOT_IN_VEHICLE -> {
                    val jsonMonitorNotInVehicle = data.getDataStringByKey("contextId")
                    val monitorNotInVehicle = gson.fromJson(jsonMonitorNotInVehicle, DetectedVehicleMonitor::class.java)
                    monitorNotInVehicle.type = MonitorMessageType.TriggerNotInVehicle
                    driveHandler.notifyMonitor(monitorNotInVehicle)
                }
                NativeReturnData.MONITOR_TRIGGER_PRE_CONDITIONS -> {
                    val jsonConditionsEvent = data.getDataStringByKey("contextId")
                    val precondition = gson.fromJson(jsonConditionsEvent, PreConditionsMonitor::class.java)
                    precondition.type = MonitorMessageType.TriggerPreconditions
                    driveHandler.notifyMonitor(precondition)
                }
                NativeReturnData.MONITOR_MOTION_SNAPSHOT -> {
                    val jsonSnapShotEvent = data.getDataStringByKey("contextId")
                    val snapshot = gson.fromJson(jsonSnapShotEvent, MonitorMotionSnapShotEvent::class.java)
                    snapshot.type = MonitorMessageType.MotionSnapShot
                    driveHandler.notifyMonitor(snapshot)
                }
                NativeReturnData.MONITOR_TRIGGER_ASSOCIATED_VEHICLE -> {
                    val jsonAssociatedEvent = data.getDataStringByKey("contextId")
                    val associatedEvent = gson.fromJson(jsonAssociatedEvent, AssociatedVehicleMonitor::class.java)
                    associatedEvent.type = MonitorMessageType.TriggerAssociatedVehicle
                    driveHandler.notifyMonitor(associatedEvent)
                }
                NativeReturnData.MONITOR_TRIGGER_NOT_IN_MOTION -> {
                    val jsonNotInMotion = data.getDataStringByKey("contextId")
                    val notInMotion = gson.fromJson(jsonNotInMotion, MonitorTriggerNotInMotion::class.java)
                    notInMotion.type = MonitorMessageType.TriggerNotInMotion
                    driveHandler.notifyMonitor(notInMotion)
                }
                NativeReturnData.STANDSTILL_EVENT -> {
                    val jsonStandingStill = data.getDataStringByKey("contextId")
                    dispatchStandStill(jsonStandingStill)
                }
                NativeReturnData.IDLING_EVENT -> {
                    val jsonIdling = data.getDataStringByKey("contextId")
                    dispatchIdling(jsonIdling)
                }
                NativeReturnData.IGNITION_EVENT -> {
                    val jsonIgnitionEvent = data.getDataStringByKey("contextId")
                    dispatchIgnition(jsonIgnitionEvent)
                }
                NativeReturnData.CRADLE_STATUS -> {
                    val jsonCradleStatusEvent = data.getDataStringByKey("contextId")
                    dispatchCradleStatus(jsonCradleStatusEvent)
                }
                NativeReturnData.SET_CRADLE_STATUS -> {
                    val jsonSetCradleEvent = data.getDataStringByKey("contextId")
                    dispatchSettingCradleResult(jsonSetCradleEvent)
                }
                NativeReturnData.CRITICAL_CONDITION -> {
                    // the payload carries the ordinal of the critical event type
                    val eventTypeString = data.getDataStringByKey("contextId")
                    // The payload is parsed as an integer and used as an index into the enum's
                    // constants. For example, "2" selects the third constant. A non-numeric string
                    // throws NumberFormatException and an out-of-range number throws an index
                    // exception, and the catch below logs either one.
                    val criticalEventType = CriticalEventType.values()[eventTypeString.toInt()]
                    // Critical conditions are not sent to an observer list here. They go to the
                    // shared notifier together with the SDK instance.
                    DriveSdkImpl.criticalEventNotifier.report(driveHandler, criticalEventType)

                }

                else -> {}
            }

        } catch (e: Exception) {
            // Only the exception message is logged. The event that failed is dropped and is not
            // retried.
            Logger.log("CoreToAppMessenger", "Error publishing events [${e.message}]", 900)
        }
    }

    /**
     * Like the dispatch methods below, this one parses the payload once, before taking the lock,
     * and every live observer receives the same instance. It holds the list's monitor for the
     * whole pass so that cleared entries can be removed through the iterator. Any code that
     * changes the list must synchronise on the same object.
     */
    private fun dispatchSafetyEvent(jsonSafetyEvent: String) {
        val safetyEvent = gson.fromJson(jsonSafetyEvent, SafetyEvent::class.java)!!
        synchronized(DriveSdkImpl.safetyEventObservers) {
            val iterator = DriveSdkImpl.safetyEventObservers.iterator()
            while (iterator.hasNext()) {
                val safetyEventObserver = iterator.next().get()
                if (safetyEventObserver == null) {
                    iterator.remove()
                } else {
                    safetyEventObserver.safetyEvent(safetyEvent)
                }
            }
        }
    }

    /**
     * The log line is written before parsing, so it appears even when the payload fails to parse.
     */
    private fun dispatchTripStart(jsonTripStartEvent: String) {
        Logger.log(
            "InternalLog",
            "BUG_A handling trip start in wrapper",
            900
        )
        val tripStart = gson.fromJson(jsonTripStartEvent, TripStartEvent::class.java)!!
        synchronized(DriveSdkImpl.tripStartEventObservers) {
            val iterator = DriveSdkImpl.tripStartEventObservers.iterator()
            while (iterator.hasNext()) {
                val tripStartEventObserver = iterator.next().get()
                if (tripStartEventObserver == null) {
                    iterator.remove()
                } else {
                    tripStartEventObserver.tripStart(tripStart)
                }
            }
        }
    }

    private fun dispatchElasticGps(jsonElasticGps: String) {
        val elasticGpsEntity = gson.fromJson(jsonElasticGps, ElasticGPSEntity::class.java)!!
        synchronized(DriveSdkImpl.elasticGpsEventObservers) {
            val iterator = DriveSdkImpl.elasticGpsEventObservers.iterator()
            while (iterator.hasNext()) {
                val elasticGpsEventObserver = iterator.next().get()
                if (elasticGpsEventObserver == null) {
                    iterator.remove()
                } else {
                    elasticGpsEventObserver.onElasticGpsEvent(elasticGpsEntity)
                }
            }
        }
    }

    /**
     * Before notifying observers, this method resets the high-rate sensor listeners by
     * unregistering them and registering again with false. Unregistering first keeps the listeners
     * from being registered twice. If parsing fails, the !! throws before this reset, so neither
     * the sensors nor the observers are touched.
     */
    private fun dispatchTripEnd(jsonTripEndEvent: String) {
        val tripEnd = gson.fromJson(jsonTripEndEvent, TripEndEvent::class.java)!!
        HighRateSensorsHelper.unregisterListeners()
        HighRateSensorsHelper.registerListeners(false)
        synchronized(DriveSdkImpl.tripEndEventObservers) {
            val iterator = DriveSdkImpl.tripEndEventObservers.iterator()
            while (iterator.hasNext()) {
                val tripEndEventObserver = iterator.next().get()
                if (tripEndEventObserver == null) {
                    iterator.remove()
                } else {
                    tripEndEventObserver.tripEnd(tripEnd)
                }
            }
        }
    }

    private fun dispatchSuspectedTripEnd(jsonSuspectedTripEndEvent: String) {
        val suspectedTripEnd =
            gson.fromJson(jsonSuspectedTripEndEvent, SuspectedTripEndEvent::class.java)!!
        synchronized(DriveSdkImpl.suspectedTripEndEventObservers) {
            val iterator = DriveSdkImpl.suspectedTripEndEventObservers.iterator()
            while (iterator.hasNext()) {
                val suspectedtripEndEventObserver = iterator.next().get()
                if (suspectedtripEndEventObserver == null) {
                    iterator.remove()
                } else {
                    suspectedtripEndEventObserver.suspectedTripEnd(suspectedTripEnd)
                }
            }
        }
    }

    private fun dispatchFixedState(jsonFixedStateEvent: String) {
        val fixedStateEvent = gson.fromJson(jsonFixedStateEvent, FixedStateEntity::class.java)!!
        synchronized(DriveSdkImpl.fixedStateObservers) {
            val iterator = DriveSdkImpl.fixedStateObservers.iterator()
            while (iterator.hasNext()) {
                val fixedStateObserver = iterator.next().get()
                if (fixedStateObserver == null) {
                    iterator.remove()
                } else {
                    fixedStateObserver.onFixedStateEvent(fixedStateEvent)
                }
            }
        }
    }

    private fun dispatchDistractedDriving(jsonDistractedDrivingEvent: String) {
        val distractedDrivingEvent =
            gson.fromJson(jsonDistractedDrivingEvent, DistractedDrivingEvent::class.java)!!
        synchronized(DriveSdkImpl.distractedEventObservers) {
            val iterator = DriveSdkImpl.distractedEventObservers.iterator()
            while (iterator.hasNext()) {
                val distractedEventObserver = iterator.next().get()
                if (distractedEventObserver == null) {
                    iterator.remove()
                } else {
                    distractedEventObserver.onDistractedDrivingEvent(distractedDrivingEvent)
                }
            }
        }
    }

    private fun dispatchActivityDetected(jsonActivityDetectionEvent: String) {
        val activityDetectionEvent =
            gson.fromJson(jsonActivityDetectionEvent, ActivityDetectionEvent::class.java)!!
        synchronized(DriveSdkImpl.activityDetectionObservers) {
            val iterator = DriveSdkImpl.activityDetectionObservers.iterator()
            while (iterator.hasNext()) {
                val activityDetectionEventObserver = iterator.next().get()
                if (activityDetectionEventObserver == null) {
                    iterator.remove()
                } else {
                    activityDetectionEventObserver.onActivityDetectedEvent(
                        activityDetectionEvent
                    )
                }
            }
        }
    }

    /**
     * This event is not parsed. The raw JSON string is wrapped together with the trigger code, so
     * each observer receives the unparsed payload and decodes it itself.
     */
    private fun dispatchCollisionDetected(jsonCollisionDetectionEvent: String , type: Int) {
        val collisionDetectionEvent = CollisionDetectionEvent(collisionEventData = jsonCollisionDetectionEvent, eventTrigger = type)
        synchronized(DriveSdkImpl.collisionDetectionObservers) {
            val iterator = DriveSdkImpl.collisionDetectionObservers.iterator()
            while (iterator.hasNext()) {
                val collisionDetectionEventObserver = iterator.next().get()
                if (collisionDetectionEventObserver == null) {
                    iterator.remove()
                } else {
                    collisionDetectionEventObserver.onCollisionDetectedEvent(
                        collisionDetectionEvent
                    )
                }
            }
        }
    }

    /**
     * The global DriveSdkImpl.deviceStandingStill flag is updated before observers are notified,
     * so any observer that reads it during the callback sees the new value.
     */
    private fun dispatchStandStill(jsonStandStillEvent: String) {
        val standStillEvent = gson.fromJson(jsonStandStillEvent, StandStillEvent::class.java)!!
        DriveSdkImpl.deviceStandingStill = standStillEvent.isStandStill
        synchronized(DriveSdkImpl.standingStillEventObservers) {
            val iterator = DriveSdkImpl.standingStillEventObservers.iterator()
            while (iterator.hasNext()) {
                val standingStillEventObserver = iterator.next().get()
                if (standingStillEventObserver == null) {
                    iterator.remove()
                } else {
                    standingStillEventObserver.onStandingStillEvent(standStillEvent)
                }
            }
        }
    }

    private fun dispatchIdling(jsonIdlingEvent: String) {
        val idlingEvent = gson.fromJson(jsonIdlingEvent, IdlingEvent::class.java)!!
        synchronized(DriveSdkImpl.idlingEventObservers) {
            val iterator = DriveSdkImpl.idlingEventObservers.iterator()
            while (iterator.hasNext()) {
                val idlingEventObserver = iterator.next().get()
                if (idlingEventObserver == null) {
                    iterator.remove()
                } else {
                    idlingEventObserver.onIdlingEvent(idlingEvent)
                }
            }
        }
    }

    private fun dispatchIgnition(jsonIgnitionEvent: String) {
        val ignitionEvent = gson.fromJson(jsonIgnitionEvent, IgnitionEvent::class.java)!!
        synchronized(DriveSdkImpl.ignitionEventObservers) {
            val iterator = DriveSdkImpl.ignitionEventObservers.iterator()
            while (iterator.hasNext()) {
                val ignitionEventObserver = iterator.next().get()
                if (ignitionEventObserver == null) {
                    iterator.remove()
                } else {
                    ignitionEventObserver.onIgnitionEvent(ignitionEvent)
                }
            }
        }
    }

    private fun dispatchCradleStatus(jsonCradleStatusEvent: String) {
        val cradleStatusEvent = gson.fromJson(jsonCradleStatusEvent, CradleStatusEvent::class.java)!!
        synchronized(DriveSdkImpl.cradleStatusObservers) {
            val iterator = DriveSdkImpl.cradleStatusObservers.iterator()
            while (iterator.hasNext()) {
                val cradleStatusObserver = iterator.next().get()
                if (cradleStatusObserver == null) {
                    iterator.remove()
                } else {
                    cradleStatusObserver.onCradleStatusEvent(cradleStatusEvent)
                }
            }
        }
    }

    private fun dispatchSettingCradleResult(jsonSettingCradleResultEvent: String) {
        val settingCradleResultEvent = gson.fromJson(jsonSettingCradleResultEvent, SettingCradleResultEvent::class.java)!!
        synchronized(DriveSdkImpl.settingCradleResultObservers) {
            val iterator = DriveSdkImpl.settingCradleResultObservers.iterator()
            while (iterator.hasNext()) {
                val settingCradleResultObserver = iterator.next().get()
                if (settingCradleResultObserver == null) {
                    iterator.remove()
                } else {
                    settingCradleResultObserver.onSettingCradleResultEvent(settingCradleResultEvent)
                }
            }
        }
    }

    /**
     * Builds an OkHttp request from the core's description and sends it asynchronously. The method
     * name is matched exactly and is case-sensitive. GET carries no body, while PUT, POST and
     * DELETE send bodyJson as a UTF-8 JSON body. An unsupported method, or any exception while
     * building the request, is answered through the response listener as a JSON ErrorResponse, and
     * no call is made. A parse failure on the next line happens outside this method's try, so
     * handleEvent's catch handles it.
     */
    private fun performNetworkRequest(jsonNetworkRequest: String) {
        val networkRequestEntity: GenereicCoreNetworkRequest = gson.fromJson(
            jsonNetworkRequest,
            GenereicCoreNetworkRequest::class.java
        )
        // This shared handler supplies the Gson instance for error replies, the response listener
        // and the OkHttp client used for the call.
        val networkHandler = DriveSdkImpl.workModeHandler
        val request: Request.Builder
        try {
            request = when (networkRequestEntity.methodType) {
                "GET" -> {
                    Request.Builder()
                        .get()
                        .url(networkRequestEntity.url)
                }
                "PUT" -> {
                    val body = networkRequestEntity.bodyJson.toRequestBody(
                        "application/json; charset=utf-8".toMediaType()
                    )
                    Request.Builder()
                        .put(body)
                        .url(networkRequestEntity.url)
                }
                "POST" -> {
                    val body = networkRequestEntity.bodyJson.toRequestBody(
                        "application/json; charset=utf-8".toMediaType()
                    )
                    Request.Builder()
                        .post(body)
                        .url(networkRequestEntity.url)
                }
                "DELETE" -> {
                    val body = networkRequestEntity.bodyJson.toRequestBody(
                        "application/json; charset=utf-8".toMediaType()
                    )
                    Request.Builder()
                        .delete(body)
                        .url(networkRequestEntity.url)
                }
                else -> {
                    // The reply goes out with an empty first argument and the error JSON, and it
                    // carries the request's requestID so the caller can pair it with its request.
                    // The return stops the method before any call is made.
                    val errorResponse = ErrorResponse("http request type not supported error.")
                    val errorJson = networkHandler.gson.toJson(errorResponse)
                    networkHandler.responseListener.onResponse(
                        "",
                        errorJson,
                        networkRequestEntity.requestID
                    )
                    return
                }
            }
            // Headers are added only after a supported method has been chosen. addHeader rejects
            // invalid header names or values by throwing, and the catch below turns that into an
            // error reply.
            for ((key, value) in networkRequestEntity.headersMap) {
                request.addHeader(key, value)
            }
        } catch (e: Exception) {
            // OkHttp's url() throws IllegalArgumentException for a URL it cannot parse. That
            // error, like any other build failure, is reported with the exception's toString() as
            // the error text.
            val errorResponse = ErrorResponse(e.toString())
            val errorJson = networkHandler.gson.toJson(errorResponse)
            networkHandler.responseListener.onResponse("", errorJson, networkRequestEntity.requestID)
            return
        }
        // The call is enqueued, so it runs on OkHttp's dispatcher threads and not on the main
        // thread. The ResponseCallback gets the handler and the original request entity so it can
        // deliver the outcome.
        networkHandler.okHttpClient.newCall(
            request.build()
        )
            .enqueue(
                ResponseCallback(networkHandler, networkRequestEntity)
            )
    }

    /**
     * Runs when the garbage collector finalises this messenger. It disposes whatever handle is
     * stored and clears it to 0.
     */
    protected fun finalize() {
        disposeCounterPart(nativeCounterPart)
        nativeCounterPart = 0
    }
}
