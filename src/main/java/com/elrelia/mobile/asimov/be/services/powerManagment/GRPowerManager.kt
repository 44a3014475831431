/*
 * Process-wide entry point for power management. It holds the battery thresholds that the state
 * classes read, owns one PowerManagementProcessor and, once started, drives it with a one-second
 * periodic job. The query and input methods pass straight through to the processor, while start,
 * stop and setPlay(false) reset the thresholds to their defaults. A second start is ignored until
 * stop clears isStarted.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

import com.elrelia.mobile.asimov.be.ed.processors.PlaybackService
import com.elrelia.mobile.asimov.utilities.doLog
import com.elrelia.mobile.asimov.utilities.launchPeriodic
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object GRPowerManager : PlaybackService {
    /**
     * The state classes test these from lowest to highest with < and <=, so their branches assume
     * aboutToBeCritical > veryLow > critical.
     */
    var aboutToBeCriticalThreshold = 20
    var veryLowThreshold = 15
    var criticalThreshold = 11
    var endTripThreshold = 10
    /**
     * Read from the processor on each access, not cached.
     */
    val batteryLevel: Int get() = powerManagementProcessor.getBatteryLevel()
    private val powerManagementProcessor: PowerManagementProcessor = PowerManagementProcessor()
    private var periodicWork: Job? = null
    private var isStarted: Boolean = false

    fun start(endTripThreshold: Int = 10) {
        if (!isStarted) {
            initPowerManagementProcessor()
            initThresholds(endTripThreshold)
            // Runs updateStateMachine every 1000 ms on the IO dispatcher until stop cancels the
            // job.
            periodicWork = launchPeriodic(coroutineScope = CoroutineScope(Dispatchers.IO), periodicMillis = TimeUnit.SECONDS.toMillis(1)) {
                powerManagementProcessor.updateStateMachine()
            }
            isStarted = true
        }
    }

    /**
     * Restores the default thresholds, discarding any developer-menu values, and limits
     * endTripThreshold to 0..10: start(5) keeps 5, while start(15) or start(-1) falls back to 10.
     */
    private fun initThresholds(endTripThreshold: Int = 10) {
        aboutToBeCriticalThreshold = 20
        veryLowThreshold = 15
        criticalThreshold = 11

        if (endTripThreshold < 11 && endTripThreshold >= 0)
            this.endTripThreshold = endTripThreshold
        else
            this.endTripThreshold = 10


        "Battery thresholds: aboutToBeCriticalThreshold [$aboutToBeCriticalThreshold], veryLowThreshold [$veryLowThreshold], criticalThreshold [$criticalThreshold]".doLog("PowerManagement")
    }

    fun stop() {
        if (isStarted) {
            periodicWork?.cancel()
            periodicWork = null
            // Passes the current endTripThreshold, so a value accepted at start survives stop.
            initThresholds(endTripThreshold)
            isStarted = false
        }
    }

    override fun setPlay(isPlaying: Boolean) {
        powerManagementProcessor.setInPlayMode(isPlaying)
        // Leaving play mode drops any developer-menu thresholds.
        if (!isPlaying)
            initThresholds(endTripThreshold)
    }

    fun isBatteryInCriticalLevelForUi() : Boolean {
        return powerManagementProcessor.isBatteryInCriticalLevelForUi()
    }

    fun isBatteryInCriticalLevelForTrip() : Boolean{
        return powerManagementProcessor.isBatteryInCriticalLevelForTrip()
    }

    fun hasPower() : Boolean {
        return powerManagementProcessor.hasPower()
    }

    fun checkStateTasks() {
        powerManagementProcessor.checkStateTasks()
    }

    private fun initPowerManagementProcessor() {
        powerManagementProcessor.init()
    }

    fun pushRecordingInput(isRecording: Boolean, input: Int) {
        powerManagementProcessor.pushRecordingInput(isRecording, input)
    }

    /**
     * These overrides last until the next initThresholds call from start, stop or setPlay(false);
     * endTripThreshold is left unchanged.
     */
    fun setThresholdsFromDevelopers (newAboutToBeCriticalThreshold : Int, newVeryLowThreshold: Int, newCriticalThreshold:Int) {
        aboutToBeCriticalThreshold = newAboutToBeCriticalThreshold
        veryLowThreshold = newVeryLowThreshold
        criticalThreshold = newCriticalThreshold

        "Battery thresholds (dev menu): aboutToBeCriticalThreshold [$aboutToBeCriticalThreshold], veryLowThreshold [$veryLowThreshold], criticalThreshold [$criticalThreshold]".doLog("PowerManagement")
    }
}
