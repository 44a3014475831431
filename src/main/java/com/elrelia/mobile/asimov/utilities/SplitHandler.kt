/*
 * Connects the Split feature-flag SDK to the app's configuration. setupSplit() builds one client
 * keyed by the driver's user id, attaches the RootOu, Ou and userId attributes, and registers a
 * single event task for the ready, timed-out, cached and update events. The main-thread side of
 * that task runs parseSplitConfigMainThread(), which reads each known treatment and pushes the
 * result into Configurator, the server message filter list, or the private "split" preferences and
 * in-memory flags. All state lives in this singleton: the client, a one-shot setup guard cleared
 * by logout(), and flags that other code reads through the getters.
 */
package com.elrelia.mobile.asimov.utilities

import android.content.Context
import android.os.Build
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.EnvProperties
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessagesDB
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

object SplitHandler
{
    // Treatments are compared with these case-insensitively. Some flags count "on" as enabled and
    // others count "yes"; any other value means disabled.
    private const val ON_KEY = "on"
    private const val YES_KEY = "yes"
    private const val TAG = "SplitHandler"

    // Stays null until setupSplit() builds a client. Every treatment read goes through it, and
    // while it is null each read yields null.
    private var splitClient: SplitClient? = null
    // One-shot guard for setupSplit(). It is set before that method's early returns and is cleared
    // only by logout().
    private var isSplitSetupAlready = false
    // Defaults to true and is restored to true by reset(). Each parse reloads it from preferences,
    // then the ble_demo_bug_fix treatment overwrites it.
    private var bleDemoBugFix = true
    // Changed only through setSensorsReportingEnabled(). The sensors_reporting treatment acts on
    // the message filter list instead of this field.
    private var isSensorsReportingEnabled = true

    //<editor-fold desc="private variables">
    private val splitEventTask: SplitEventTask = object : SplitEventTask() {
        // The Split SDK runs this on a background thread. Here it only logs the client's
        // attributes.
        override fun onPostExecution(client: SplitClient) {
            parseSplitConfigBackgroundThread()
        }

        // This is the main-thread callback for every registered event, so each flag refresh
        // reapplies all known treatments.
        override fun onPostExecutionView(client: SplitClient) {
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Received callback", FeatureLogger.FILE_ONLY)
            parseSplitConfigMainThread()
        }
    }
    //</editor-fold>

    //<editor-fold desc="private functions">
    private fun saveFlagInSharedPreferences(flagName: String, value: Boolean) {
        // Writes to the private "split" file, which loadFlagsFromSharedPreferences() reads back.
        // apply() saves asynchronously.
        val prefs = Application.getContextFromApplicationClass().getSharedPreferences("split", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(flagName, value)
        editor.apply()
    }

    private fun saveFlagInSharedPreferences(flagName: String, value:Int) {
        val prefs = Application.getContextFromApplicationClass().getSharedPreferences("split", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt(flagName, value)
        editor.apply()
    }

    // Always returns three entries, each turned into a string. A missing driverInfo makes userId
    // the text "null". Example: rootOuId 7, ouId 12 and userId 345 give RootOu="7", Ou="12",
    // userId="345".
    private fun getAttributesForSplit() : Map<String, Any> {
        val attributes = HashMap<String, Any>()
        attributes.put("RootOu", "${Dal.getInstance().currentOuInfo.rootOuId}")
        attributes.put("Ou", "${Dal.getInstance().currentOuInfo.ouId}")
        attributes.put("userId", "${Dal.getInstance().driverInfo?.userId}")

        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Using these attributes: $attributes", FeatureLogger.FILE_ONLY)
        return attributes
    }

    private fun handleAutoTripRecording() {
        val TREATMENT_NAME = "is_auto_trip_recording"
        // "control" is what the Split SDK returns when it cannot evaluate a flag, and returning
        // early leaves the stored setting unchanged. A null treatment (no client) is not
        // "control", so it falls through and counts as off.
        var treatment = splitClient?.getTreatment(TREATMENT_NAME, splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        var isAutoTripRecording = treatment.equals(ON_KEY, true)

        // Check for Android version compatibility
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            isAutoTripRecording = false
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Auto trip recording is not supported on Android versions below 9. Setting [$TREATMENT_NAME] to [${isAutoTripRecording}]", FeatureLogger.FILE_ONLY)
        }

        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [$TREATMENT_NAME] to [${isAutoTripRecording}]")
        Configurator.get().updateConfigurationAndSyncToDBNow("isAutoTripRecording", isAutoTripRecording)
    }

    private fun handleAutoTripRecordingLimitInMinutes() {
        val TREATMENT_NAME = "trip_auto_recording_limit_in_minutes"
        var treatment = splitClient?.getTreatment(TREATMENT_NAME, splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        // Only whole numbers are applied. For example, "45" writes 45, while null or a value like
        // "off" returns without writing anything.
        var limitInMinutes = treatment?.toIntOrNull()
        if (limitInMinutes == null) return

        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [$TREATMENT_NAME] to [${limitInMinutes}]")
        Configurator.get().updateConfigurationAndSyncToDBNow("tripAutoRecordingLimitInMinutes", limitInMinutes)
    }

    private fun handleBleDemoBug() {
        var treatment = splitClient?.getTreatment("ble_demo_bug_fix", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        // This local shadows the field. The field is assigned at the end, after the value has been
        // persisted.
        var bleDemoBugFix = treatment.equals(YES_KEY, true)

        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [ble_demo_bug_fix] to [${bleDemoBugFix}]")

        saveFlagInSharedPreferences("bleDemoBugFix", bleDemoBugFix)
        this.bleDemoBugFix = bleDemoBugFix
    }

    private fun handleCradleCalibration() {
        var treatment = splitClient?.getTreatment("is_mobile_cradle_calibration_enabled", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        var isCradleCalibrationEnabled = treatment.equals(ON_KEY, true)

        Configurator.get().updateConfigurationAndSyncToDB("isCradleCalibrationEnabled", isCradleCalibrationEnabled)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [isCradleCalibrationEnabled] to [${isCradleCalibrationEnabled}]")
    }

    private fun handleLandmarkAuGbSymbol() {
        var treatment = splitClient?.getTreatment("is_mobile_send_landmark_au_gb_symbol", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        var isMobileSendLandmarkAuGbSymbol = treatment.equals(YES_KEY, true)

        Configurator.get().updateConfigurationAndSyncToDB("useEnGbAuFullSymbol", isMobileSendLandmarkAuGbSymbol)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [isMobileSendLandmarkAuGbSymbol] to [${isMobileSendLandmarkAuGbSymbol}]")
    }

    private fun handleLandmarkStrongerThanAll() {
        val treatment = splitClient?.getTreatment("landmark_speed_cancels_posted_speed", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        val isOn = treatment.equals(YES_KEY, true)

        Configurator.get().updateConfigurationAndSyncToDBNow("doesLandMarkCancelsPostedSpeed", isOn)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [landmark_speed_cancels_posted_speed] to [${isOn}]")
    }

    private fun handleSensorsReporting() {
        var treatment = splitClient?.getTreatment("sensors_reporting", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) {
            // treatment currently set to control, do not do anything
            return
        }
        val sensorsDataTag = "sensorsData"

        // Sensor data is switched through the server message filter. "yes" takes sensorsData off
        // the filter list, and any other value adds it.
        val isOn = treatment.equals(YES_KEY, true)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [sensors_reporting] to [${isOn}]")

        if (isOn) MobileServerMessagesDB.getInstance().removeMessageFromFilterList(sensorsDataTag)
        else MobileServerMessagesDB.getInstance().addMessageToFilterList(sensorsDataTag)
    }

    private fun handleShowMyRanking() {
        var treatment = splitClient?.getTreatment("show_my_ranking_widget", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        var showMyRankingWidget = treatment.equals(YES_KEY, true)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [show_my_ranking_widget] to [${showMyRankingWidget}]")

        Configurator.get().updateConfigurationAndSyncToDBNow("showMyRankingWidget", showMyRankingWidget)
    }

    private fun handleSpeedGranularity() {
        val treatment = splitClient?.getTreatment("use_speed_granularity_drive_app", splitClient?.getAllAttributes())
        if (treatment.equals("control", true)) return

        val isSpeedGranularityOn = treatment.equals(YES_KEY, true)
        Configurator.get().updateConfigurationAndSyncToDBNow("speedGranularityEnabled", isSpeedGranularityOn)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting [use_speed_granularity_drive_app] to [${isSpeedGranularityOn}]")
    }

    // Restores the last persisted ble_demo_bug_fix value, or true when none has been saved.
    private fun loadFlagsFromSharedPreferences() {
        val prefs = Application.getContextFromApplicationClass().getSharedPreferences("split", Context.MODE_PRIVATE)
        bleDemoBugFix = prefs.getBoolean("bleDemoBugFix", true)
    }

    private fun loadIntFlagsFromSharedPreferences() {
        Application.getContextFromApplicationClass().getSharedPreferences("split", Context.MODE_PRIVATE)
    }

    private fun parseSplitConfigBackgroundThread() {
        var attributes = splitClient?.getAllAttributes()
        if (!attributes.isNullOrEmpty())
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "parseSplitConfigBackgroundThread [${splitClient?.getAllAttributes()}]", FeatureLogger.FILE_ONLY)
    }

    // Called at the start of each setup so that a new session begins from the default.
    private fun reset() {
        bleDemoBugFix = true
    }

    private fun setAttributesInSplit(attributes: Map<String, Any>) {
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Attempting to set attributes", FeatureLogger.FILE_ONLY)

        // Attributes are set only on an existing, ready client. Otherwise nothing is applied here.
        if (splitClient != null && isReady()) {
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Setting attributes [$attributes]", FeatureLogger.FILE_ONLY)
            splitClient?.setAttributes(attributes)

            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Parsing known treatments", FeatureLogger.FILE_ONLY)
            // Parses right after setting attributes, so the handlers run against the new
            // attributes.
            parseSplitConfigMainThread()
        }
    }

    private fun splitApiKey(): String {
        return EnvProperties.get(R.string.split_key)
    }
    //</editor-fold>

    //<editor-fold desc="public functions">
    fun getBleDemoBugFix(): Boolean = bleDemoBugFix

    // Returns false while no client exists.
    fun isReady() = splitClient?.isReady?:false

    fun isSensorsReportingEnabled() = isSensorsReportingEnabled

    // Re-arms setupSplit() and clears the client's attributes. The client itself stays alive until
    // setupSplit() replaces it or onDestroy() is called.
    fun logout() {
        isSplitSetupAlready = false
        splitClient?.clearAttributes()
    }

    fun onDestroy() = splitClient?.destroy()

    fun parseSplitConfigMainThread() {
        // Null when there is no client. Null is not 0, so that case goes straight to the handlers
        // below.
        val attributesCount = splitClient?.getAllAttributes()?.size
        if (attributesCount == 0) {
            // an issue occurred, and for some reason the attributes being returned are empty
            val attributes = getAttributesForSplit()
            if (attributes.size < 3) {
                FeatureLogger.log(FeatureLoggerType.Split, TAG, "Retrieved attributes length is ${attributes.size}. Not parsing callback.", FeatureLogger.FILE_ONLY)
                return
            }

            // Sets the attributes and, when the client is ready, parses through that path. This
            // call returns either way, so the handlers are not run twice.
            setAttributesInSplit(attributes)
            return
        }
        // Preferences are loaded first so that bleDemoBugFix keeps its persisted value when
        // ble_demo_bug_fix returns "control".
        loadFlagsFromSharedPreferences()
        loadIntFlagsFromSharedPreferences()
        //parse known treatments
        handleShowMyRanking()
        handleSensorsReporting()
        handleLandmarkStrongerThanAll()
        handleSpeedGranularity()
        handleBleDemoBug()
        handleLandmarkAuGbSymbol()
        handleCradleCalibration()
        handleAutoTripRecording()
        handleAutoTripRecordingLimitInMinutes()

    }

    fun setBleDemoBugFix(value: Boolean) {
        bleDemoBugFix = value
    }

    fun setSensorsReportingEnabled(value: Boolean) {
        isSensorsReportingEnabled = value
    }

    fun setupSplit() {
        if (isSplitSetupAlready) {
            return
        }

        // The guard is set before the user and attribute checks, so an early return below still
        // blocks later setup calls until logout().
        isSplitSetupAlready = true
        reset()

        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Split setup started", FeatureLogger.FILE_ONLY)

        // Feature flags and segments are refreshed every 30 seconds.
        val config = SplitClientConfig.builder()
            .featuresRefreshRate(30)
            .segmentsRefreshRate(30)
            .build()

        val driverUserId = Dal.getInstance().getDriverUserId()
        // With an id of -1, setup stops without building a client.
        if (driverUserId == -1) {
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "driverUserId is -1. Returning.", FeatureLogger.FILE_ONLY)
            return
        }

        var attributes = getAttributesForSplit()
        if (attributes.size < 3) {
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Retrieved attributes length is ${attributes.size}. Returning.", FeatureLogger.FILE_ONLY)
            return
        }

        // The driver's user id is the Split key, so treatments are evaluated per driver.
        val key = Key(driverUserId.toString())
        try {
            // The new client is built before the old one is destroyed, so a failed build keeps any
            // previous client in place.
            val newClient = SplitFactoryBuilder.build(splitApiKey(), key, config, Application.getContextFromApplicationClass()).client()
            splitClient?.destroy()
            splitClient = newClient
        } catch (e: Exception) {
            FeatureLogger.log(FeatureLoggerType.Split, TAG, "Failed to setup split [$e]", FeatureLogger.FILE_ONLY)
            return
        }

        // One task handles all four events, so readiness, timeout, cache load and every later
        // update each reparse the treatments.
        splitClient?.on(SplitEvent.SDK_READY, splitEventTask)
        splitClient?.on(SplitEvent.SDK_READY_TIMED_OUT, splitEventTask)
        splitClient?.on(SplitEvent.SDK_READY_FROM_CACHE, splitEventTask)
        splitClient?.on(SplitEvent.SDK_UPDATE, splitEventTask)

        // If the client is not ready yet, nothing is set here. The empty-attribute branch of
        // parseSplitConfigMainThread() then sets the attributes on a later event.
        setAttributesInSplit(attributes)
        FeatureLogger.log(FeatureLoggerType.Split, TAG, "Split setup completed", FeatureLogger.FILE_ONLY)
    }

    //</editor-fold>
}
