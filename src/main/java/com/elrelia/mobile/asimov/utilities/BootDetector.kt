package com.elrelia.mobile.asimov.utilities

import android.content.SharedPreferences
import android.os.SystemClock
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType

/**
 * Detects a reboot by comparing the stored SystemClock.elapsedRealtime() value with the current
 * one. The value is persisted in SharedPreferences, so the check works across process restarts.
 */
object BootDetector
{
    private const val PREFS_NAME = "gr.bootDetector.prefs"
    private const val KEY_LAST_KNOWN_UPTIME = "gr.bootDetector.lastKnownUptime"

    private val prefs: SharedPreferences by lazy {
        Application.getContextFromApplicationClass().getSharedPreferences(PREFS_NAME, 0)
    }

    /**
     * Clear the stored uptime. Next peekDeviceRestartFlag() call will do first-time init
     * and return false.
     */
    fun clearStoredBootState()
    {
        prefs.edit().apply {
            remove(KEY_LAST_KNOWN_UPTIME)
            // commit() writes synchronously, so the removal is on disk before this method returns.
            commit()
        }
    }

    /**
     * Check if device was restarted using uptime comparison.
     * Uptime (SystemClock.elapsedRealtime()) counts milliseconds since last boot,
     * so it only goes UP while device is running, and resets on reboot.
     * If stored uptime is HIGHER than current uptime, device must have rebooted.
     *
     * Does NOT reset last known uptime.
     * @return true if device was restarted since last check
     */
    fun peekDeviceRestartFlag(): Boolean {
        val currentUptime = SystemClock.elapsedRealtime()


        // With no stored value there is nothing to compare against. The current uptime becomes the
        // baseline and no reboot is reported.
        if (!prefs.contains(KEY_LAST_KNOWN_UPTIME)) // First-time init
        {
            doFeatureLog("BootDetector first-time init: no stored uptime found, initializing with currentUptime=$currentUptime",
                FeatureLoggerType.TokenInterceptor, "BootDetector", 0)

            prefs.edit().apply {
                putLong(KEY_LAST_KNOWN_UPTIME, currentUptime)
                commit()
            }
            return false
        }

        // if currentUptime < last known uptime MUST mean a reboot has occurred
        val storedUptime = prefs.getLong(KEY_LAST_KNOWN_UPTIME, 0L)
        // Example: stored 500000 ms, current 12000 ms means a reboot. A reboot is detected only
        // while the current uptime is still below the stored value.
        val wasRestarted = currentUptime < storedUptime

        if (wasRestarted)
        {
            doFeatureLog("BootDetector DETECTED REBOOT via uptime check: " +
                    "storedUptime=$storedUptime, currentUptime=$currentUptime",
                FeatureLoggerType.TokenInterceptor, "BootDetector", 0)
        }

        return wasRestarted
    }

    /**
     * Reset boot state - update stored uptime to current value.
     */
    fun resetDeviceRestartFlag()
    {
        // Moves the baseline forward. Until this runs, later peeks compare against the older
        // stored value.
        val now = SystemClock.elapsedRealtime()

        prefs.edit().apply {
            putLong(KEY_LAST_KNOWN_UPTIME, now)
            commit()
        }
    }

}
