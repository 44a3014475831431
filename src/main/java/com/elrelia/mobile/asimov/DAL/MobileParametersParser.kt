/*
 * Applies server-sent mobile parameters to local settings and runs two server-driven commands, a
 * forced logout and a remote log request. parse walks a list of name/value pairs, skips empty
 * values, logs each one, and matches its name case-insensitively against a fixed set. It converts
 * the value with the safeParse helpers, writes it through Configurator and sometimes notifies a
 * service; names it does not know go to parseDigitalEdgeParameter, which acts only for DigitalEdge
 * users. The forceLogout and logRequest commands first write an acknowledging value back through
 * dal.setMobileParameters and act only when a registered DAL listener gets the answer, with an
 * AtomicBoolean guard per command and a ten-second coroutine timeout that clears a guard left set.
 * openLogRequestForUserId sends a log request to another user and reports its outcome once, from
 * either the server answer or its own timeout, and onLogout cancels pending timeouts and clears
 * both guards.
 */
package com.elrelia.mobile.asimov.DAL

import android.app.Activity
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.be.ed.processors.Trip.TripStateChanged.TripChangeEnum
import com.elrelia.mobile.asimov.be.services.LifecycleService
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.database.GRUserProperties
import com.elrelia.mobile.asimov.enums.CollisionReportConfigEnum
import com.elrelia.mobile.asimov.enums.IdlingModeState
import com.elrelia.mobile.asimov.interfaces.GeneralCallback
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager
import com.elrelia.mobile.asimov.managers.logs.LogServerNetwork
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayState
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParameter
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.SupportUtils
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds per-instance state for the two guarded commands: isForceLogoutInProgress and
 * isLogRequestInProgress are claimed with compareAndSet(false, true) when a command starts. They
 * are cleared on early failure, on completion, by the timeout jobs or by onLogout. The timeout
 * jobs run in a scope on Dispatchers.Default while DAL answers arrive through listener callbacks,
 * so the atomic guards are what keep those two paths from both acting on one command.
 */
class MobileParametersParser(val dal: Dal) {

    // --- Force Logout Guard State ---
    private val isForceLogoutInProgress = AtomicBoolean(false)

    // --- Log Request Guard State ---
    private val isLogRequestInProgress = AtomicBoolean(false)

    // --- Coroutine scope + jobs for timeout handling ---
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Both timeouts are in seconds and are multiplied by 1000 where used, so 10 becomes a delay of
     * 10_000 milliseconds.
     */
    private val FORCE_LOGOUT_TIMEOUT_SECONDS = 10L
    /**
     * Shared by the logRequest branch in parse and by openLogRequestForUserId, so changing it
     * changes both waits.
     */
    private val LOG_REQUEST_TIMEOUT_SECONDS = 10L

    /**
     * Handle of the coroutine that clears isForceLogoutInProgress when no server answer arrives in
     * time; it is replaced on each new forceLogout command, and cancelled by the listener when an
     * answer arrives and by onLogout.
     */
    private var forceLogoutTimeoutJob: Job? = null
    /**
     * Same role for the logRequest command in parse; kept apart from openLogRequestTimeoutJob, so
     * the two log request paths cannot cancel each other's timeouts.
     */
    private var logRequestTimeoutJob: Job? = null

    /**
     * Runs the local logout and, only once Application.logout reports through
     * GeneralCallback.onDone, replaces the current screen with GatewayActivity. Both callers clear
     * isForceLogoutInProgress before calling this, so the guard never waits on the logout itself.
     */
    private fun preformForceLogout() {
        doFeatureLog(
            "Preforming force logout request",
            FeatureLoggerType.MobileParameters, TAG, 0
        )

        // Nothing after this call waits for the logout; the screen change happens only inside
        // onDone, not when this method returns.
        val app = (Application.getContextFromApplicationClass() as Application)
        app.logout(object : GeneralCallback {
            override fun onDone() {
                // The activity is looked up again inside onDone rather than captured before
                // logout, so whichever activity is current when logout finishes is the one
                // replaced; when there is none, no navigation happens at all.
                val activity = (Application.getContextFromApplicationClass() as Application).activityContext as Activity?
                if (activity != null) {
                    activity.startActivity(GatewayActivity.generateIntent(activity, true))
                    // finish() after startActivity takes the old screen off the back stack, so
                    // pressing back does not return to it.
                    activity.finish()
                }
            }
        })
    }

    // --- Logging helper ---
    private fun logParameter(parameterName: String, value: String, category: String) {
        // Every non-empty parameter is logged here before its value is parsed, so the log shows
        // the raw string even when parsing later fails; Locale.ENGLISH keeps the message format
        // independent of the device locale.
        FeatureLogger.log(
            type = FeatureLoggerType.MobileParameters,
            tag = TAG,
            message = String.format(
                Locale.ENGLISH,
                "Received [%s] with value [%s] for parameter category [%s]",
                parameterName, value, category
            ),
            logLevel = 800
        )
    }

    // --- Safe parsing helpers ---
    private fun safeParseInt(value: String, parameterName: String, category: String): Int? {
        // toIntOrNull returns null instead of throwing, so bad input is logged here and then
        // dropped by the caller's ?.let. For example "5" gives 5, while "5.0", " 5" with a leading
        // space, and "2147483648" (beyond Int range) all give null.
        val parsed = value.toIntOrNull()
        if (parsed == null) {
            FeatureLogger.log(
                type = FeatureLoggerType.MobileParameters,
                tag = value.TAG,
                message = String.format(
                    Locale.ENGLISH,
                    "Failed to parse int value [%s] for parameter [%s] in category [%s]",
                    value, parameterName, category
                ),
                logLevel = 800
            )
        }
        // A null result means the caller leaves the stored setting as it was; no default value is
        // written in its place.
        return parsed
    }

    /**
     * Same contract as safeParseInt for decimal values: "2.5" and "3" both parse, while "abc"
     * yields null and a log line.
     */
    private fun safeParseDouble(value: String, parameterName: String, category: String): Double? {
        val parsed = value.toDoubleOrNull()
        if (parsed == null) {
            FeatureLogger.log(
                type = FeatureLoggerType.MobileParameters,
                tag = value.TAG,
                message = String.format(
                    Locale.ENGLISH,
                    "Failed to parse double value [%s] for parameter [%s] in category [%s]",
                    value, parameterName, category
                ),
                logLevel = 800
            )
        }
        return parsed
    }

    /**
     * Same contract for 64-bit whole numbers, so "3000000000" parses here although safeParseInt
     * would reject it; "1.5" still yields null.
     */
    private fun safeParseLong(value: String, parameterName: String, category: String): Long? {
        val parsed = value.toLongOrNull()
        if (parsed == null) {
            FeatureLogger.log(
                type = FeatureLoggerType.MobileParameters,
                tag = value.TAG,
                message = String.format(
                    Locale.ENGLISH,
                    "Failed to parse long value [%s] for parameter [%s] in category [%s]",
                    value, parameterName, category
                ),
                logLevel = 800
            )
        }
        return parsed
    }

    // --- Parse DigitalEdge parameters based on feature flag ---
    private fun parseDigitalEdgeParameter(parameterName: String, value: String, category: String) {
        // If DigitalEdge is not enabled, ignore all digitalEdge parameters
        if (!Configurator.get().getBoolean("isDigitalEdgeUser")) {
            // Values for these names are dropped unless the stored isDigitalEdgeUser flag is true,
            // and nothing records the drop beyond the line logParameter already wrote in parse.
            return
        }

        when {
            // Branches are tried top to bottom with case-insensitive equality, so
            // "SAFETYSOUNDALERT" matches here; a name that matches none of them leaves the when
            // with no action, since it has no else branch.
            parameterName.equals("safetySoundAlert", ignoreCase = true) -> {
                // The integer level is stored as received under a different key,
                // soundEffectsState, with no range check.
                val soundLevel = safeParseInt(value, parameterName, category)
                soundLevel?.let {
                    Configurator.get()
                        .updateConfigurationAndSyncToDBNow("soundEffectsState", it)
                }
            }

            parameterName.equals("geofenceSoundNotification", ignoreCase = true) -> {
                val geofenceSound = safeParseInt(value, parameterName, category)
                geofenceSound?.let {
                    // Any positive value turns geofenceSoundEffects on; 0 or a negative number
                    // turns it off, so "2" stores true and "-1" stores false.
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "geofenceSoundEffects",
                        it > 0
                    )
                }
            }

            parameterName.equals("uiOverlay", ignoreCase = true) -> {
                // The parsed value is treated as an ordinal of UiOverlayState and compared with
                // the ordinal of the current state.
                val uiOverlayValue = safeParseInt(value, parameterName, category)
                uiOverlayValue?.let {
                    val uiOverlayManager = UiOverlayManager
                    // Only update state if UI Overlay feature is enabled
                    if (uiOverlayManager.isFeatureEnabled() &&
                        uiOverlayManager.currentState.ordinal != it
                    ) {
                        // A state change is requested only when the ordinal differs from the
                        // current one, so a repeated value makes no request and never reaches the
                        // failure check in the callback.
                        uiOverlayManager.requestNewState(
                            UiOverlayState.getStateByOrdinal(it),
                            callback = { isSuccess ->
                                if (!isSuccess) {
                                    CriticalConditionsDBManager.getInstance().checkUiOverlay()
                                }
                            },
                            immediatePermissionRequest = true
                        )
                    }
                }
            }

            parameterName.equals("measureUnits", ignoreCase = true) -> {
                val measureUnits = safeParseInt(value, parameterName, category)
                measureUnits?.let {
                    // measureUnits is stored as the boolean distanceInMiles: a positive number
                    // selects miles, while 0 or below does not.
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "distanceInMiles", it > 0
                    )
                }
            }

            // The autoCradle values are parsed as doubles, except autoCradleVectorsRequired, which
            // is an Int. Each is stored under its own name with no bounds check, so a negative
            // value is written as received.
            parameterName.equals("autoCradleSpeedThresholdKmh", ignoreCase = true) -> {
                val speedThreshold = safeParseDouble(value, parameterName, category)
                speedThreshold?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleSpeedThresholdKmh", it
                    )
                }
            }

            parameterName.equals("autoCradleLowSpeedDuration", ignoreCase = true) -> {
                val duration = safeParseDouble(value, parameterName, category)
                duration?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleLowSpeedDuration", it
                    )
                }
            }

            parameterName.equals("autoCradleMinDistanceKm", ignoreCase = true) -> {
                val minDistance = safeParseDouble(value, parameterName, category)
                minDistance?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleMinDistanceKm", it
                    )
                }
            }

            // Parsed as Int, so "3.0" is rejected and logged rather than stored.
            parameterName.equals("autoCradleVectorsRequired", ignoreCase = true) -> {
                val vectors = safeParseInt(value, parameterName, category)
                vectors?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleVectorsRequired", it
                    )
                }
            }

            parameterName.equals("autoCradleVectorMaxAngleDeg", ignoreCase = true) -> {
                val maxAngle = safeParseDouble(value, parameterName, category)
                maxAngle?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleVectorMaxAngleDeg", it
                    )
                }
            }

            parameterName.equals("autoCradleTrimSeconds", ignoreCase = true) -> {
                val trimSeconds = safeParseDouble(value, parameterName, category)
                trimSeconds?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "autoCradleTrimSeconds", it
                    )
                }
            }

            // Stored unchanged; like every branch in this method it takes effect only for
            // DigitalEdge users, because of the check at the top.
            parameterName.equals("minSpeedForDistanceCalc", ignoreCase = true) -> {
                val minSpeed = safeParseDouble(value, parameterName, category)
                minSpeed?.let {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "minSpeedForDistanceCalc", it
                    )
                }
            }
        }
    }

    // Checks with the server if there are any pending requests from the server
    fun checkPendingRequestsFromServer() {
        // Only these three names are requested; forceLogout and logRequest match the command
        // branches in parse, and canRequestLog matches the flag branch there.
        val commandsToGetThis = listOf(
            "logRequest",
            "forceLogout",
            "canRequestLog"
        )
        // The call only issues the request and returns at once; this method neither waits for the
        // answer nor parses it.
        dal.getMobileParametersV2(
            Configurator.get().getInteger("vehicleId").toString(),
            commandsToGetThis,
            false
        )
    }

    /**
     * Resets the per-session command state: all three timeout jobs are cancelled and both guards
     * are cleared, so a new session can accept forceLogout and logRequest commands straight away.
     */
    fun onLogout(){
        forceLogoutTimeoutJob?.cancel()
        logRequestTimeoutJob?.cancel()
        openLogRequestTimeoutJob?.cancel()
        isForceLogoutInProgress.set(false)
        isLogRequestInProgress.set(false)
    }

    /**
     * Tracks only the most recent openLogRequestForUserId timeout, separate from
     * logRequestTimeoutJob, so sending a log request to another user does not cancel the timeout
     * of an incoming logRequest command, or the other way round.
     */
    private var openLogRequestTimeoutJob: Job? = null

    /**
     * Asks the server to set the logRequest parameter of userId and reports the result through
     * callback.done. A Boolean answer is passed through as is; a DalOutcomes error, any other
     * content, missing driverInfo or no answer within LOG_REQUEST_TIMEOUT_SECONDS all give false.
     * userId is the recipient, while the command text carries the sender's own driverInfo.userId.
     */
    fun openLogRequestForUserId(userId: Int, callback: GRUserProperties.OpenLogRequestCallback) {
        // Validate driver info first — its user ID is part of the request payload
        val driverInfo = dal.driverInfo
        // Checked before anything is registered or launched, so this early exit leaves no listener
        // or timeout behind.
        if (driverInfo == null) {
            // No driver info means we cannot proceed — fail immediately
            callback.done(false)
            return
        }

        // AtomicBoolean ensures exactly-once callback — either timeout or server response wins,
        // whichever fires first atomically claims the flag and proceeds to call callback.done();
        // the loser sees the flag already set and silently skips
        val callbackHasBeenCalled = AtomicBoolean(false)

        // Build the payload with the user ID embedded
        val command = "tlr ${driverInfo.userId} on ${Date()}"

        // DAL callback object — scoped here so it can be unregistered on both success and timeout paths
        val logRequestCallback = object : DalUpdatableInterface {
            // Answers for this listener are requested on the UI thread, so callback.done runs
            // there when the server answers, but on a Dispatchers.Default thread when the timeout
            // wins.
            override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.UiThread

            override fun update(ddte: DalDataTypeEnum?, content: Any?) {
                // Always unregister on response
                dal.unregister(DalDataTypeEnum.SetMobileParameterLogRequest, this)
                // Cancel the timeout job so it doesn't fire after we've already handled the response
                openLogRequestTimeoutJob?.cancel()

                // Guard outcome delivery — if timeout already fired this callback is a no-op
                if (!callbackHasBeenCalled.compareAndSet(false, true)) return

                // For example, content true gives done(true), content false gives done(false), a
                // DalOutcomes gives done(false), and null falls to the else branch, which logs the
                // type as null and then calls done(false).
                when (content) {
                    is Boolean -> callback.done(content)
                    is DalOutcomes -> callback.done(false)
                    else -> {
                        doFeatureLog(
                            "openLogRequestForUserId returned unexpected result type [${content?.javaClass?.simpleName}]",
                            FeatureLoggerType.MobileParameters, TAG, 800
                        )
                        callback.done(false)
                    }
                }
            }
        }

        // Register before sending the request
        dal.registerForUpdates(DalDataTypeEnum.SetMobileParameterLogRequest, logRequestCallback)

        // Cancel any lingering timeout job from a previous request before starting a new one
        openLogRequestTimeoutJob?.cancel()
        // The wait is built as a Duration: 10 seconds times 1000 gives 10_000 milliseconds.
        openLogRequestTimeoutJob = scope.launch {
            delay((LOG_REQUEST_TIMEOUT_SECONDS * 1_000L).milliseconds)
            // Guard timeout delivery — if server already responded and claimed the flag, skip
            if (callbackHasBeenCalled.compareAndSet(false, true)) {
                // On timeout the listener is unregistered here, because update never ran to do it.
                dal.unregister(DalDataTypeEnum.SetMobileParameterLogRequest, logRequestCallback)
                doFeatureLog(
                    "openLogRequestForUserId timed out after ${LOG_REQUEST_TIMEOUT_SECONDS}s",
                    FeatureLoggerType.MobileParameters, TAG, 800
                )
                callback.done(false)
            }
        }

        // Fire the request last — callback and timeout job are both armed before the server can respond
        dal.setMobileParameters(
            listOf(userId),
            mapOf("logRequest" to command),
            DalDataTypeEnum.SetMobileParameterLogRequest
        )
    }

    /**
     * Entry point for a batch of parameters; paramNameForLog only labels log lines and is passed
     * to the parse helpers as the category. Values are applied in list order, so when a plain
     * setting appears twice in one list, the later value is written last and stays.
     */
    fun parse(mobileParameters: List<MobileParameter>?, paramNameForLog: String) {
        // Quick validation with early return
        if (mobileParameters.isNullOrEmpty()) return

        // Logged once per call, before any parameter, and only when the list has at least one
        // entry.
        FeatureLogger.log(
            type = FeatureLoggerType.MobileParameters,
            tag = TAG,
            message = "Received $paramNameForLog Mobile Parameters",
            logLevel = 800
        )
        for (currentMobileParam in mobileParameters) {
            val paramName = currentMobileParam.name
            val paramValue = currentMobileParam.value
            // An empty value is skipped before logging or matching, so sending an empty string
            // never clears or changes a stored setting.
            if (paramValue.isEmpty()) {
                continue
            }
            logParameter(paramName, paramValue, paramNameForLog)

            // Process the parameter
            when {
                // The first matching branch wins. Flags such as this one become true for any
                // positive integer, so "1" stores true and "0" or "-1" store false.
                paramName.equals("isMotorcycle", ignoreCase = true) -> {
                    val isMotorcycle = safeParseInt(paramValue, paramName, paramNameForLog)
                    isMotorcycle?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "isMotorcycle", it > 0
                        )
                    }
                }

                // coreParamsID is stored as the parsed Int itself, not turned into a flag.
                paramName.equals("coreParamsID", ignoreCase = true) -> {
                    val coreParamsID = safeParseInt(paramValue, paramName, paramNameForLog)
                    coreParamsID?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "coreParamsID", it
                        )
                    }
                }

                paramName.equals("useSensorsProcessorGravity", ignoreCase = true) -> {
                    val isUseGravity = safeParseInt(paramValue, paramName, paramNameForLog)
                    isUseGravity?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "useSensorsProcessorGravity", it > 0
                        )
                    }
                }

                // gravityCorrectorV2Enabled is written independently of
                // useSensorsProcessorGravity; neither branch reads the other.
                paramName.equals("gravityCorrectorV2Enabled", ignoreCase = true) -> {
                    val isUseGravityV2 = safeParseInt(paramValue, paramName, paramNameForLog)
                    isUseGravityV2?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "gravityCorrectorV2Enabled", it > 0
                        )
                    }
                }

                // Thresholds such as this one are stored as received with no range check, so 0 or
                // a negative value is written too.
                paramName.equals("locationAccuracyThreshold", ignoreCase = true) -> {
                    val locationAccuracy = safeParseInt(paramValue, paramName, paramNameForLog)
                    locationAccuracy?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "locationAccuracyThreshold", it
                        )
                    }
                }

                // The rest alert values are parsed as Long, so values beyond Int range such as
                // "3000000000" are still accepted.
                paramName.equals("restAlertLimitInMin", ignoreCase = true) -> {
                    val restAlertLimit = safeParseLong(paramValue, paramName, paramNameForLog)
                    restAlertLimit?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "restAlertLimitInMin", it
                        )
                    }
                }

                paramName.equals("restAlertGraceInMin", ignoreCase = true) -> {
                    val restAlertGrace = safeParseLong(paramValue, paramName, paramNameForLog)
                    restAlertGrace?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "restAlertGraceInMin", it
                        )
                    }
                }

                paramName.equals("checkYourSpeedToSpeedingTransitionTimeGapInSec", ignoreCase = true)
                -> {
                    val transitionTime = safeParseLong(paramValue, paramName, paramNameForLog)
                    transitionTime?.let {
                        // The server sends seconds but the setting is kept in milliseconds under a
                        // different key, so "5" is stored as 5000 under
                        // checkYourSpeedToSpeedingTransitionTimeGapInMillis.
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "checkYourSpeedToSpeedingTransitionTimeGapInMillis", it * 1000
                        )
                    }
                }

                paramName.equals(
                    "cradleNotificationReminderEnabled",
                    ignoreCase = true
                ) -> {
                    val reminderEnabled = safeParseInt(paramValue, paramName, paramNameForLog)
                    reminderEnabled?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "cradleNotificationReminderEnabled", it > 0
                        )
                    }
                }

                paramName.equals("gpsConfidenceThreshold", ignoreCase = true) -> {
                    val gpsConfidence = safeParseInt(paramValue, paramName, paramNameForLog)
                    gpsConfidence?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "gpsConfidenceThreshold", it
                        )
                    }
                }

                // canRequestLog is also one of the three names requested by
                // checkPendingRequestsFromServer; here it is only stored as a flag.
                paramName.equals("canRequestLog", ignoreCase = true) -> {
                    val canRequestLog = safeParseInt(paramValue, paramName, paramNameForLog)
                    canRequestLog?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "canRequestLog", it > 0
                        )
                    }
                }

                paramName.equals("detectOOPUsingAccelerometerOnly", ignoreCase = true) -> {
                    val useAccelerometerOnly = safeParseInt(paramValue, paramName, paramNameForLog)
                    useAccelerometerOnly?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "detectOOPUsingAccelerometerOnly", it > 0
                        )
                    }
                }

                paramName.equals("experimentalFeatures", ignoreCase = true) -> {
                    val featuresEnabled = safeParseInt(paramValue, paramName, paramNameForLog)
                    featuresEnabled?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "experimentalFeatures", it > 0
                        )
                    }
                }

                paramName.equals("enableVehicleVerifier", ignoreCase = true) -> {
                    val verifierEnabled = safeParseInt(paramValue, paramName, paramNameForLog)
                    verifierEnabled?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "enableVehicleVerifier", it > 0
                        )
                    }
                }

                // beaconScanningDistance and beaconSeenSecondsVerifier are stored as plain Int
                // values with no unit conversion.
                paramName.equals("beaconScanningDistance", ignoreCase = true) -> {
                    val beaconDistance = safeParseInt(paramValue, paramName, paramNameForLog)
                    beaconDistance?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "beaconScanningDistance", it
                        )
                    }
                }

                paramName.equals("beaconSeenSecondsVerifier", ignoreCase = true) -> {
                    val beaconSeenSec = safeParseInt(paramValue, paramName, paramNameForLog)
                    beaconSeenSec?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "beaconSeenSecondsVerifier", it
                        )
                    }
                }

                paramName.equals("hideManualStartTripButton", ignoreCase = true) -> {
                    val hideTripButton = safeParseInt(paramValue, paramName, paramNameForLog)
                    hideTripButton?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "hideManualStartTripButton", it > 0
                        )
                    }
                }

                paramName.equals("useEstimatedStartTrip", ignoreCase = true) -> {
                    val useEstimatedStart = safeParseInt(paramValue, paramName, paramNameForLog)
                    useEstimatedStart?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "useEstimatedStartTrip", it > 0
                        )
                    }
                }

                paramName.equals("useDriveSDK", ignoreCase = true) -> {
                    val useDriveSDK = safeParseInt(paramValue, paramName, paramNameForLog)
                    useDriveSDK?.let {
                        // The flag is stored before the message is posted, so anything that reads
                        // useDriveSDK while handling PENDING_USE_SDK sees the new value; turning
                        // it off only stores false and posts nothing.
                        val value = (it > 0)
                        Configurator.get()
                            .updateConfigurationAndSyncToDBNow("useDriveSDK", value)
                        if (value) {
                            // Execute only when enabled
                            LifecycleService.sendMessage(LifecycleService.PENDING_USE_SDK, 0L)
                        }
                    }
                }

                // Stored under a different key, shouldDisableLandmarkProcessing, so code that
                // reads this setting must use that name.
                paramName.equals("disableLandmarkProcessing", ignoreCase = true) -> {
                    val disableLandmarks = safeParseInt(paramValue, paramName, paramNameForLog)
                    disableLandmarks?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "shouldDisableLandmarkProcessing", it > 0
                        )
                    }
                }

                // The incoming name geofenceExitSpeedDetection is stored as
                // isGeofenceExitSpeedDetectionEnabled.
                paramName.equals("geofenceExitSpeedDetection", ignoreCase = true) -> {
                    val speedDetection = safeParseInt(paramValue, paramName, paramNameForLog)
                    speedDetection?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "isGeofenceExitSpeedDetectionEnabled", it > 0
                        )
                    }
                }

                paramName.equals("isDistractedEventsServiceEnabled", ignoreCase = true) -> {
                    val distractedEnabled = safeParseInt(paramValue, paramName, paramNameForLog)
                    distractedEnabled?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "isDistractedEventsServiceEnabled", it > 0
                        )
                    }
                }

                paramName.equals("isCallInterruptSoundEnabled", ignoreCase = true) -> {
                    val callInterruptSound = safeParseInt(paramValue, paramName, paramNameForLog)
                    callInterruptSound?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "isCallInterruptSoundEnabled", it > 0
                        )
                    }
                }

                // The incoming name has a b_ prefix that the stored key hideManualTripEndButton
                // drops.
                paramName.equals("b_hideManualTripEndButton", ignoreCase = true) -> {
                    val hideEndButton = safeParseInt(paramValue, paramName, paramNameForLog)
                    hideEndButton?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "hideManualTripEndButton", it > 0
                        )
                    }
                }

                paramName.equals("hideLogoutButton", ignoreCase = true) -> {
                    val hideLogout = safeParseInt(paramValue, paramName, paramNameForLog)
                    hideLogout?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "hideLogoutButton", it > 0
                        )
                    }
                }

                paramName.equals("enableSensorsInputPrint", ignoreCase = true) -> {
                    val enableSensorsInputPrint = safeParseInt(paramValue, paramName, paramNameForLog)
                    enableSensorsInputPrint?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "enableSensorsInputPrint", it > 0
                        )
                    }
                }

                // The incoming name isLaneHandlingEnabledKey is stored as
                // shouldShowLaneHandlingInUi.
                paramName.equals("isLaneHandlingEnabledKey", ignoreCase = true) -> {
                    val showLaneHandling = safeParseInt(paramValue, paramName, paramNameForLog)
                    showLaneHandling?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "shouldShowLaneHandlingInUi", it > 0
                        )
                    }
                }

                paramName.equals("appRatingParticipating", ignoreCase = true) -> {
                    val participating = safeParseInt(paramValue, paramName, paramNameForLog)
                    participating?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "appRatingParticipating", it > 0
                        )
                    }
                }

                // Unlike the flags around it, FeatureDebug keeps the raw integer and is stored
                // under the lower-case key featureDebug, so values such as 2 and 3 stay distinct.
                paramName.equals("FeatureDebug", ignoreCase = true) -> {
                    val featureDebug = safeParseInt(paramValue, paramName, paramNameForLog)
                    featureDebug?.let {
                        Configurator.get()
                            .updateConfigurationAndSyncToDBNow("featureDebug", it)
                    }
                }

                paramName.equals("idlingMode", ignoreCase = true) -> {
                    val idlingMode = safeParseInt(paramValue, paramName, paramNameForLog)
                    idlingMode?.let {
                        // idlingMode is not written through Configurator here; the integer is
                        // mapped to an IdlingModeState by fromTypeId and handed to
                        // setSelectedIdlingState.
                        val state: IdlingModeState = IdlingModeState.fromTypeId(it)
                        IdlingModeState.setSelectedIdlingState(state)
                    }
                }

                paramName.equals("idlingGraceDuration", ignoreCase = true) -> {
                    val gracePeriod = safeParseInt(paramValue, paramName, paramNameForLog)
                    gracePeriod?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "idlingGraceDuration", it
                        )
                    }
                }

                paramName.equals("postTripIdlingMaxTime", ignoreCase = true) -> {
                    val postTripIdlingTime = safeParseInt(paramValue, paramName, paramNameForLog)
                    postTripIdlingTime?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "postTripIdlingMaxTime", it
                        )
                    }
                }

                // The idling durations are stored as the parsed Int with no unit conversion,
                // unlike the seconds-to-milliseconds branch above.
                paramName.equals("idlingDetectionPeriodicNotificationTime", ignoreCase = true) -> {
                    val idlingNotificationTime = safeParseInt(paramValue, paramName, paramNameForLog)
                    idlingNotificationTime?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "idlingDetectionPeriodicNotificationTime", it
                        )
                    }
                }

                // collisionReportConfig goes to CollisionReportConfigEnum.setCollisionReportConfig
                // as a raw Int instead of to Configurator.
                paramName.equals("collisionReportConfig", ignoreCase = true) -> {
                    val collisionReportConfig = safeParseInt(paramValue, paramName, paramNameForLog)
                    collisionReportConfig?.let {
                        CollisionReportConfigEnum.setCollisionReportConfig(it)
                    }
                }

                paramName.equals("collisionDetectionEnable", ignoreCase = true) -> {
                    val collisionEnabled = safeParseInt(paramValue, paramName, paramNameForLog)
                    collisionEnabled?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "collisionDetectionEnable", it > 0
                        )
                    }
                }

                paramName.equals("minConfidenceForCollisionAlert", ignoreCase = true) -> {
                    val minConfidence = safeParseInt(paramValue, paramName, paramNameForLog)
                    minConfidence?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "minConfidenceForCollisionAlert", it
                        )
                    }
                }

                // outOfPositionAlert is stored as playSoundWithDeviceMovementEvent, a key whose
                // name differs from the incoming one.
                paramName.equals("outOfPositionAlert", ignoreCase = true) -> {
                    val outOfPosition = safeParseInt(paramValue, paramName, paramNameForLog)
                    outOfPosition?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "playSoundWithDeviceMovementEvent", it > 0
                        )
                    }
                }

                // The two beacon timing values ending in MS are parsed as Long and stored without
                // conversion.
                paramName.equals("wakeOnBeaconDetectionScanIntervalMS", ignoreCase = true) -> {
                    val wakeInterval = safeParseLong(paramValue, paramName, paramNameForLog)
                    wakeInterval?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "wakeOnBeaconDetectionScanIntervalMS", it
                        )
                    }
                }

                paramName.equals("readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS", ignoreCase = true) -> {
                    val readyStatePeriod = safeParseLong(paramValue, paramName, paramNameForLog)
                    readyStatePeriod?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "readyToDriveStateAfterBeaconDetectionTimeOutPeriodMS", it
                        )
                    }
                }

                paramName.equals("repeatLogsPeriod", ignoreCase = true) -> {
                    val repeatPeriod = safeParseLong(paramValue, paramName, paramNameForLog)
                    repeatPeriod?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "repeatLogsPeriod", it
                        )
                    }
                }

                paramName.equals("thresholdBetweenTripsMeters", ignoreCase = true) -> {
                    val tripThreshold = safeParseLong(paramValue, paramName, paramNameForLog)
                    tripThreshold?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "thresholdBetweenTripsMeters", it
                        )
                    }
                }

                paramName.equals("activityDetectionMaxAgeInSeconds", ignoreCase = true) -> {
                    val maxAge = safeParseLong(paramValue, paramName, paramNameForLog)
                    maxAge?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "activityDetectionMaxAgeInSeconds", it
                        )
                        // The value is both persisted and pushed into the running ActivityMonitor
                        // instance, so it applies without waiting for anything to reload
                        // configuration.
                        ActivityMonitor.getInstance().maxAgeInSeconds = it
                    }
                }

                paramName.equals("appRatingTripSummarySeenThreshold", ignoreCase = true) -> {
                    val sessionThreshold = safeParseLong(paramValue, paramName, paramNameForLog)
                    sessionThreshold?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "appRatingTripSummarySeenThreshold", it
                        )
                    }
                }

                paramName.equals("appRatingBiTrendThreshold", ignoreCase = true) -> {
                    val biTrendThreshold = safeParseLong(paramValue, paramName, paramNameForLog)
                    biTrendThreshold?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "appRatingBiTrendThreshold", it
                        )
                    }
                }

                paramName.equals("awakeRegionRadius", ignoreCase = true) -> {
                    val radius = safeParseLong(paramValue, paramName, paramNameForLog)
                    radius?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "awakeRegionRadius", it
                        )
                        // REFRESH_STATE_MACHINE is sent for every radius that parses, including
                        // one equal to the value already stored.
                        LifecycleService.sendMessage(
                            LifecycleService.REFRESH_STATE_MACHINE,
                            0
                        )
                    }
                }

                paramName.equals("sjAdapterTimeout", ignoreCase = true) -> {
                    val adapterTimeout = safeParseLong(paramValue, paramName, paramNameForLog)
                    adapterTimeout?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "sjAdapterTimeout", it
                        )
                        // The Configurator write comes first, so updateTimeoutValues finds the new
                        // sjAdapterTimeout if it reads it from configuration.
                        V5CommFactory.getCommNetworkServiceV2().updateTimeoutValues()
                    }
                }

                paramName.equals("secondarySjAdapterTimeout", ignoreCase = true) -> {
                    val secondaryTimeout = safeParseLong(paramValue, paramName, paramNameForLog)
                    secondaryTimeout?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "secondarySjAdapterTimeout", it
                        )
                        // The secondary timeout refreshes LogServerNetwork instead of the V5
                        // communication service.
                        LogServerNetwork.updateTimeoutValues()
                    }
                }

                paramName.equals("motionSpeedThreshold", ignoreCase = true) -> {
                    // Parsed as Double, so "1.5" is accepted here while the Int branches would
                    // reject it.
                    val motionSpeed = safeParseDouble(paramValue, paramName, paramNameForLog)
                    motionSpeed?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "motionSpeedThreshold", it
                        )
                        Dal.getInstance().onMotionSpeedThresholdUpdate(it)
                    }
                }

                // URL values bypass the parse helpers and are stored as the raw string. The
                // incoming name sjAdapterfallbackUrl has a lower-case f, but matching ignores
                // case, and the value is stored as sjAdapterFallbackUrl.
                paramName.equals("sjAdapterfallbackUrl", ignoreCase = true) -> {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "sjAdapterFallbackUrl", paramValue
                    )
                }

                paramName.equals("sjAdapterUrl", ignoreCase = true) -> {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "sjAdapterUrl", paramValue
                    )
                    // The primary URL triggers updateSjAdapterUrl right after it is stored, while
                    // the fallback URL above is only stored.
                    V5CommFactory.getCommNetworkServiceV2().updateSjAdapterUrl()
                }

                paramName.equals("secondarySjAdapterUrl", ignoreCase = true) -> {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "secondarySjAdapterUrl", paramValue
                    )
                    // The secondary URL refreshes LogServerNetwork, matching the secondary timeout
                    // branch.
                    LogServerNetwork.updateSjAdapterUrl()
                }

                // Stored only; no refresh is triggered for the secondary fallback URL.
                paramName.equals("secondarySjAdapterFallbackUrl", ignoreCase = true) -> {
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "secondarySjAdapterFallbackUrl", paramValue
                    )
                }

                paramName.equals("uuids", ignoreCase = true) -> {
                    // The string is a comma separated list
                    val beaconUdidsString = if (paramValue.isNotEmpty()) {
                        // Each comma-separated part is trimmed, so "a, b ,c" gives [a, b, c];
                        // empty parts are kept, so "a,,b" gives [a, , b]. The list is stored under
                        // extraBeaconUdids.
                        paramValue.split(",").map { it.trim() }
                    } else {
                        emptyList()
                    }
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "extraBeaconUdids",
                        ArrayList(beaconUdidsString)
                    )
                }

                paramName.equals("noBeaconAfterXSeconds", ignoreCase = true) -> {
                    val duration = safeParseLong(paramValue, paramName, paramNameForLog)
                    duration?.let {
                        // If duration > 0, set a future timestamp. Otherwise, set to 0.
                        val noDetectionTime = if (it > 0) {
                            System.currentTimeMillis() + it * 1000 // from seconds to milliseconds
                        } else {
                            // noBeaconAfterXSeconds = 0 means we can always gather beacons again
                            0L
                        }

                        // The stored value is an absolute deadline in epoch milliseconds, not the
                        // duration, although the key keeps the incoming name: "30" received at
                        // time T stores T + 30000.
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                                "noBeaconAfterXSeconds",
                                noDetectionTime
                            )
                    }
                }

                paramName.equals("forceLogout", ignoreCase = true) -> {
                    // Avoid reacting to force logout command if not even logged in
                    if (!Configurator.get().getBoolean("registered")) {
                        // This return leaves parse itself, not just this branch, so parameters
                        // later in the same list are not applied when the user is not registered.
                        return
                    }
                    val forceLogout = safeParseInt(paramValue, paramName, paramNameForLog)
                    forceLogout?.let {
                        // Only a positive value starts a logout; 0, which this code itself writes
                        // back to the server below, does nothing, so a later fetch that returns
                        // that 0 triggers nothing.
                        if (it > 0) {

                            //  Only proceed if no force logout is already in progress
                            if (!isForceLogoutInProgress.compareAndSet(false, true)) {
                                doFeatureLog(
                                    "forceLogout already in progress. Skipping duplicate request.",
                                    FeatureLoggerType.MobileParameters, TAG, 800
                                )
                                // Like the registered check, this return ends the whole parse
                                // call, not just this parameter.
                                return
                            }

                            // Cancel any previous timeout job and start a fresh one
                            forceLogoutTimeoutJob?.cancel()
                            // The timeout is armed before the driver checks below; if they fail
                            // early, the flag is already false and the job's compareAndSet(true,
                            // false) finds nothing to reset.
                            forceLogoutTimeoutJob = scope.launch {
                                // delay takes milliseconds here: 10 seconds times 1000 gives
                                // 10_000.
                                delay(FORCE_LOGOUT_TIMEOUT_SECONDS * 1_000)
                                // If still true after timeout, the DAL callback never fired — reset so next request can proceed
                                if (isForceLogoutInProgress.compareAndSet(true, false)) {
                                    doFeatureLog(
                                        "forceLogout guard timed out after ${FORCE_LOGOUT_TIMEOUT_SECONDS}s. Resetting flag.",
                                        FeatureLoggerType.MobileParameters, TAG, 800)
                                }
                            }

                            doFeatureLog(
                                "Got request to force logout. Updating server first and waiting for valid response",
                                FeatureLoggerType.MobileParameters, TAG, 800
                            )
                            val driverInfo = dal.driverInfo
                            if (driverInfo == null) {
                                isForceLogoutInProgress.set(false)    //  unblock if we fail early
                                return
                            }
                            val userId = driverInfo.userId
                            if (userId == null) {
                                isForceLogoutInProgress.set(false)    //  unblock if we fail early
                                return
                            }
                            // One listener object handles two DAL event types. First comes the
                            // answer to the forceLogout write; then, only if a trip was active, a
                            // trip state change, for which the same object is registered again.
                            val updateMobileParamFinishedListner = object : DalUpdatableInterface {
                                override fun returnCallbackMethod(): DalCallbackReturnMethod {
                                    // Answers for this listener are requested on a worker thread
                                    // rather than the UI thread.
                                    return DalCallbackReturnMethod.WorkerThread
                                }

                                override fun update(ddte: DalDataTypeEnum?, content: Any?) {
                                    when (ddte) {
                                        DalDataTypeEnum.SetMobileParameterForceLogout -> {
                                            // Unregistered first, so the write answer is handled
                                            // once. The timeout job is cancelled because an answer
                                            // arrived, which leaves clearing the guard to the
                                            // branches below.
                                            dal.unregister(
                                                DalDataTypeEnum.SetMobileParameterForceLogout,
                                                this
                                            )
                                            forceLogoutTimeoutJob?.cancel()
                                            // A DalOutcomes content is treated as a failed write
                                            // and the logout is abandoned; any other content
                                            // counts as success.
                                            if (content is DalOutcomes) {
                                                doFeatureLog(
                                                    "Failed setting mobile parameter force logout in server. Ignoring request for now.",
                                                    FeatureLoggerType.MobileParameters, TAG, 800
                                                )
                                                isForceLogoutInProgress.set(false)  //  server errored, resetting
                                            } else {
                                                // With an active trip the logout waits for the trip
                                                // to end. The listener subscribes to TripStateChange
                                                // before onTripManuallyStopped is called, so a
                                                // change raised during that call still reaches it.
                                                // The timeout is already cancelled, so the guard
                                                // stays set meanwhile.
                                                if (dal.trip.isActive()) {
                                                    doFeatureLog(
                                                        "Trip is active during forceLogout request. Manually stopping trip and waiting for trip FINISHED state",
                                                        FeatureLoggerType.MobileParameters, TAG, 800
                                                    )
                                                    dal.registerForUpdates(
                                                        DalDataTypeEnum.TripStateChange,
                                                        this
                                                    )
                                                    Dal.getInstance().onTripManuallyStopped()
                                                } else {
                                                    // The guard is cleared before preformForceLogout, so
                                                    // the flag is already false while the logout runs.
                                                    isForceLogoutInProgress.set(false)
                                                    preformForceLogout()
                                                }
                                            }
                                        }

                                        DalDataTypeEnum.TripStateChange -> {
                                            // The listener unregisters on the first trip state
                                            // change it receives, whatever the state, so only that
                                            // one change decides whether the logout runs.
                                            dal.unregister(DalDataTypeEnum.TripStateChange, this)
                                            doFeatureLog(
                                                "Trip state changed during forceLogout request.",
                                                FeatureLoggerType.MobileParameters, TAG, 800
                                            )
                                            if ((content as TripChangeEnum) == (TripChangeEnum.FINISHED)) {
                                                doFeatureLog(
                                                    "Trip FINISHED. Performing force logout request.",
                                                    FeatureLoggerType.MobileParameters, TAG, 800
                                                )
                                                isForceLogoutInProgress.set(false)
                                                preformForceLogout()
                                            }
                                        }

                                        else -> {}
                                    }
                                }
                            }
                            // Registering before the write means the answer cannot arrive before
                            // the listener is in place.
                            dal.registerForUpdates(
                                DalDataTypeEnum.SetMobileParameterForceLogout,
                                updateMobileParamFinishedListner
                            )
                            // Writes "0" for forceLogout to the same user, so the server holds the
                            // acknowledgment before any local logout happens.
                            dal.setMobileParameters(
                                listOf(userId),
                                mapOf(
                                    "forceLogout" to "0"
                                ),
                                DalDataTypeEnum.SetMobileParameterForceLogout
                            )
                        }
                    }
                }

                // The received value stays in paramValue and is later handed to
                // SupportUtils.sendEmailToSupport once the server acknowledgment succeeds.
                paramName.equals("logRequest", ignoreCase = true) -> {
                    if (paramValue.isNotEmpty()) {
                        //  Only proceed if no log request is already in progress
                        if (!isLogRequestInProgress.compareAndSet(false, true)) {
                            doFeatureLog(
                                "logRequest already in progress. Skipping duplicate request.",
                                FeatureLoggerType.MobileParameters, TAG, 800
                            )
                            // Returning here ends the whole parse call, so later parameters in the
                            // list are not applied either.
                            return
                        }

                        // Cancel any previous timeout job and start a fresh one
                        logRequestTimeoutJob?.cancel()
                        // Armed before the driver checks, as in the forceLogout branch; after an
                        // early failure the flag is already false and the job resets nothing.
                        logRequestTimeoutJob = scope.launch {
                            delay(LOG_REQUEST_TIMEOUT_SECONDS * 1_000)
                            // If still true after timeout, reset so next request can proceed
                            if (isLogRequestInProgress.compareAndSet(true, false)) {
                                doFeatureLog(
                                    "logRequest guard timed out after ${LOG_REQUEST_TIMEOUT_SECONDS}s. Resetting flag.",
                                    FeatureLoggerType.MobileParameters, TAG, 800)
                            }
                        }

                        val driverInfo = dal.driverInfo
                        if (driverInfo == null) {
                            isLogRequestInProgress.set(false)     //  unblock if we fail early
                            return
                        }
                        val userId = driverInfo.userId
                        if (userId == null) {
                            isLogRequestInProgress.set(false)     //  unblock if we fail early
                            return
                        }
                        doFeatureLog(
                            "Got request to send logs. Updating server first and waiting for valid response",
                            FeatureLoggerType.MobileParameters, TAG, 800
                        )
                        // Unlike the forceLogout listener, this one treats every event it receives
                        // the same way and clears isLogRequestInProgress at the end of update on
                        // both outcomes.
                        val updateMobileParamFinishedListner = object : DalUpdatableInterface {
                            override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.WorkerThread

                            override fun update(ddte: DalDataTypeEnum?, content: Any?) {
                                // Unregistering and cancelling the timeout come before the outcome
                                // check, so both happen for success and failure alike.
                                dal.unregister(DalDataTypeEnum.SetMobileParameterLogRequest, this)
                                logRequestTimeoutJob?.cancel()
                                // A DalOutcomes content means the acknowledgment failed, and no
                                // mail is sent; any other content is taken as success.
                                if (content is DalOutcomes) {
                                    doFeatureLog(
                                        "Failed setting mobile parameter log request in server. Ignoring.",
                                        FeatureLoggerType.MobileParameters, TAG, 800
                                    )
                                } else {
                                    doFeatureLog(
                                        "Updated server with log request ack. Sending logs via mail",
                                        FeatureLoggerType.MobileParameters, TAG, 800
                                    )
                                    // Receives the application context, a fixed string, the
                                    // received logRequest value and the current Date; it runs on
                                    // whichever thread delivered update.
                                    SupportUtils.sendEmailToSupport(
                                        Application.getContextFromApplicationClass(),
                                        "Remote request log",
                                        paramValue,
                                        Date()
                                    )
                                }
                                // Cleared last, after the mail call returns, so a new logRequest
                                // arriving in a later parse is refused until this point.
                                isLogRequestInProgress.set(false)
                            }
                        }
                        // Registering before the write means the answer cannot arrive before the
                        // listener is in place.
                        dal.registerForUpdates(
                            DalDataTypeEnum.SetMobileParameterLogRequest,
                            updateMobileParamFinishedListner
                        )
                        // Sets logRequest to an empty string for this user; since parse skips
                        // empty values, a later fetch of that empty value changes nothing.
                        dal.setMobileParameters(
                            listOf(userId),
                            mapOf(
                                "logRequest" to ""
                            ),
                            DalDataTypeEnum.SetMobileParameterLogRequest
                        )
                    }
                }

                // The three collisionDetection thresholds are Doubles stored unchanged, unlike
                // minConfidenceForCollisionAlert above, which is parsed as an Int.
                paramName.equals("collisionDetectionTriggerThreshold", ignoreCase = true) -> {
                    val triggerThreshold = safeParseDouble(paramValue, paramName, paramNameForLog)
                    triggerThreshold?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "collisionDetectionTriggerThreshold",
                            it
                        )
                    }
                }

                paramName.equals("collisionDetectionMinimumConfidence", ignoreCase = true) -> {
                    val minConfidence = safeParseDouble(paramValue, paramName, paramNameForLog)
                    minConfidence?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "collisionDetectionMinimumConfidence",
                            it
                        )
                    }
                }

                paramName.equals("collisionDetectionMinimumSeverity", ignoreCase = true) -> {
                    val minSeverity = safeParseDouble(paramValue, paramName, paramNameForLog)
                    minSeverity?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "collisionDetectionMinimumSeverity",
                            it
                        )
                    }
                }

                // The incoming name ends in InSec, but the same number is stored under
                // sessionTimeout with no conversion.
                paramName.equals("sessionTimeoutInSec", ignoreCase = true) -> {
                    val sessionTimeout = safeParseInt(paramValue, paramName, paramNameForLog)
                    sessionTimeout?.let {
                        Configurator.get().updateConfigurationAndSyncToDBNow(
                            "sessionTimeout",
                            it
                        )
                    }
                }

                else -> {
                    // Delegate to the other private function which
                    // checks if DigitalEdge Feature is truly enabled and if it is, parse its values.
                    parseDigitalEdgeParameter(paramName, paramValue, paramNameForLog)
                }
            }
        }
    }
}
