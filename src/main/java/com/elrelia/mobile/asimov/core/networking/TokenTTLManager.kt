package com.elrelia.mobile.asimov.core.networking

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

import androidx.core.content.edit

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse
import com.elrelia.mobile.asimov.core.utilities.SystemUtils
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.BootDetector
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.getTAG

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Shared calculator for the current access-token remaining TTL.
 *
 * What it does:
 * - Calculates remaining access-token TTL from the auth token payload
 *   (`.expires`, `.issued` and `expires_in`).
 * - Exposes a single "should refresh" primitive for early refresh decisions.
 * - Updates from server time headers for clock-skew resilience.
 * - Persists state across app restarts and invalidates it after a device reboot.
 *
 * What it does not do:
 * - It does not refresh tokens by itself.
 */
object TokenTTLManager {
    /**
     * Stores the remaining TTL together with the uptime at save time, so a restart can subtract
     * the uptime that passed in between.
     */
    private const val PREFS_NAME = "gr.tokenTTL.prefs"
    private const val KEY_TTL_REMAINING = "gr.tokenTTL.remaining"
    private const val KEY_TTL_SAVED_UPTIME = "gr.tokenTTL.savedUptime"

    /**
     * Expiry is kept as an absolute SystemClock.elapsedRealtime() value, which keeps counting in
     * deep sleep and ignores wall-clock changes.
     */
    @Volatile
    private var tokenExpiryAbsoluteUptime: Long? = null
    @Volatile
    private var tokenBaselineUptime: Long? = null

    private val prefs by lazy {
        Application.getContextFromApplicationClass()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * This forces the lazy prefs, so the first use of this object needs the application context to
     * be available.
     */
    init {
        restorePersistedTTLIfPossible()
    }

    /**
     * TTL calculation with clock skew protection.
     * Priority: server time > .issued date > expires_in fallback
     */
    private fun calculateTTLFromToken(
        token: TokenResponse,
        currentServerTimeMillis: Long?
    ): Long? {
        val expires = token.dateExpiresUtc
        val expiresIn = token.expires_in
        val issued = token.dateIssuedUtc?.let { issuedString ->
            SystemUtils.getUTCDateFromString(issuedString, "EEE, d MMM yyyy HH:mm:ss z")
        }

        // Order matters: server time corrects device clock skew, while (expires - issued) uses no
        // clock at all and gives the lifetime since issue.
        return when {
            // Priority 1: Use server time if available (most accurate)
            currentServerTimeMillis != null && expires != null -> {
                // Example: expires 12:10:00, server time 12:00:00 gives 600000 ms. Past expiry
                // this is negative; updateTTL clamps it to 0.
                val ttl = expires.time - currentServerTimeMillis
                doFeatureLog(
                    "Calculated TTL from (expires - serverTime): ${ttl}ms",
                    FeatureLoggerType.TokenInterceptor,
                    getTAG(this),
                    0
                )
                ttl
            }

            // Priority 2: Use .expires and .issued fields
            expires != null && issued != null -> {
                val ttl = expires.time - issued.time
                doFeatureLog(
                    "Calculated TTL from (expires - issued): ${ttl}ms",
                    FeatureLoggerType.TokenInterceptor,
                    getTAG(this),
                    0
                )
                ttl
            }
            // Priority 3: Use expires_in (least accurate)
            expiresIn != null && expiresIn > 0L -> {
                val ttl = TimeUnit.SECONDS.toMillis(expiresIn)
                doFeatureLog(
                    "Calculated TTL from expiresIn: ${ttl}ms",
                    FeatureLoggerType.TokenInterceptor,
                    getTAG(this),
                    0
                )
                ttl
            }
            else -> {
                doFeatureLog(
                    "Unable to calculate TTL - no valid expiration data",
                    FeatureLoggerType.TokenInterceptor,
                    getTAG(this),
                    0
                )
                null
            }
        }
    }

    /**
     * Returns remaining access-token lifetime in milliseconds.
     *
     * Returns `null` when no trustworthy token expiry is known yet.
     */
    fun getRemainingTTL(): Long? {
        val expiry = tokenExpiryAbsoluteUptime ?: return null
        // Never negative: expiry 100000 at uptime 130000 returns 0.
        return max(0L, expiry - SystemClock.elapsedRealtime())
    }

    /**
     * Updates token-expiry math from the given access token, optionally using server time.
     * Only the calculated numeric TTL is logged.
     */
    fun updateTTL(token: TokenResponse, serverTimeMillis: Long? = null) {
        val currentUptime = SystemClock.elapsedRealtime()
        tokenBaselineUptime = currentUptime

        val remainingTTL = calculateTTLFromToken(token, serverTimeMillis)
        if (remainingTTL == null) {
            doFeatureLog(
                "Failed to calculate TTL from token, clearing TTL state",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
            // With no usable expiry, both memory and disk are cleared so an older token's expiry
            // is not reused; shouldRefreshToken then returns true.
            tokenExpiryAbsoluteUptime = null
            clearPersistedTTL()
            return
        }

        // An already expired token is stored as expiring now, so any non-negative buffer triggers
        // a refresh.
        val safeTTL = max(0L, remainingTTL)
        tokenExpiryAbsoluteUptime = currentUptime + safeTTL

        doFeatureLog(
            "Updated TTL: remaining=${safeTTL}ms, expiryUptime=${tokenExpiryAbsoluteUptime}, currentUptime=${currentUptime}",
            FeatureLoggerType.TokenInterceptor,
            getTAG(this),
            0
        )

        persistTTL()
    }

    /**
     * Update TTL using server time header for clock skew correction.
     */
    fun updateFromServerTime(serverTimeMillis: Long, token: TokenResponse) {
        // Without .expires this is a no-op.
        val expires = token.dateExpiresUtc ?: return
        val adjustedTTL = expires.time - serverTimeMillis
        val currentUptime = SystemClock.elapsedRealtime()

        // Unlike updateTTL, a non-positive TTL keeps the existing state untouched.
        if (adjustedTTL > 0) {
            tokenBaselineUptime = currentUptime
            tokenExpiryAbsoluteUptime = currentUptime + adjustedTTL

            doFeatureLog(
                "Updated TTL from server time: remaining=${adjustedTTL}ms",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )

            persistTTL()
        }
    }


    /**
     * Persist TTL state to SharedPreferences.
     * Called after each TTL update.
     */
    private fun persistTTL() {
        val remaining = getRemainingTTL()
        if (remaining != null) {
            // commit = true writes synchronously, blocking the calling thread on disk.
            prefs.edit(commit = true) {
                putLong(KEY_TTL_REMAINING, remaining)
                putLong(KEY_TTL_SAVED_UPTIME, SystemClock.elapsedRealtime())
            }
        } else {
            clearPersistedTTL()
        }
    }

    /**
     * Restore TTL on app start with boot detection.
     * Automatically called in init block.
     */
    private fun restorePersistedTTLIfPossible() {
        // Both keys must be present; a partial entry is treated as no saved state.
        if (!prefs.contains(KEY_TTL_REMAINING) || !prefs.contains(KEY_TTL_SAVED_UPTIME)) {
            return
        }

        val savedRemaining = prefs.getLong(KEY_TTL_REMAINING, 0L)
        val savedUptime = prefs.getLong(KEY_TTL_SAVED_UPTIME, 0L)
        val currentUptime = SystemClock.elapsedRealtime()

        // elapsedRealtime restarts from zero on boot, so a value below the saved one means the
        // device rebooted.
        if (currentUptime < savedUptime) {
            doFeatureLog(
                "Restored TTL detected device reboot (currentUptime=${currentUptime}ms < savedUptime=${savedUptime}ms), invalidating TTL",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
            // Device rebooted - invalidate persisted TTL
            clearPersistedTTL()
            tokenExpiryAbsoluteUptime = null
            tokenBaselineUptime = null
            return
        }

        // Example: 600000 ms saved at uptime 1000000, now 1250000, gives 350000 ms left.
        val downtime = currentUptime - savedUptime
        val adjustedRemaining = savedRemaining - downtime

        if (adjustedRemaining > 0) {
            tokenBaselineUptime = currentUptime
            tokenExpiryAbsoluteUptime = currentUptime + adjustedRemaining

            doFeatureLog(
                "Restored TTL: savedRemaining=${savedRemaining}ms, elapsed=${downtime}ms, adjustedRemaining=${adjustedRemaining}ms",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
        } else {
            doFeatureLog(
                "Restored TTL expired (adjustedRemaining=${adjustedRemaining}ms), clearing",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
            clearPersistedTTL()
            tokenExpiryAbsoluteUptime = null
            tokenBaselineUptime = null
        }
    }


    /**
     * Handle actual device reboot - clear persisted state.
     * Note: SharedPreferences persist across reboots, but elapsedRealtime resets.
     */
    private fun invalidateAfterReboot() {
        tokenExpiryAbsoluteUptime = null
        tokenBaselineUptime = null
        clearPersistedTTL()

        doFeatureLog(
            "TTL invalidated due to device reboot",
            FeatureLoggerType.TokenInterceptor,
            getTAG(this),
            0
        )
    }

    /**
     * Clear persisted TTL from storage.
     */
    private fun clearPersistedTTL() {
        prefs.edit(commit = true) {
            remove(KEY_TTL_REMAINING)
            remove(KEY_TTL_SAVED_UPTIME)
        }
    }

    /**
     * Determines if the access token should be proactively refreshed.
     */
    fun shouldRefreshToken(bufferMs: Long): Boolean {
        val bootDetector = BootDetector

        // The flag is peeked, then reset only after invalidating, so one reboot forces exactly one
        // refresh here.
        if (bootDetector.peekDeviceRestartFlag()) {
            doFeatureLog(
                "Device reboot detected, invalidating TTL and resetting boot flag",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
            invalidateAfterReboot()
            bootDetector.resetDeviceRestartFlag()
            return true
        }

        val remaining = getRemainingTTL()
        if (remaining == null) {
            doFeatureLog(
                "TTL unknown, token should be refreshed",
                FeatureLoggerType.TokenInterceptor,
                getTAG(this),
                0
            )
            return true
        }

        // Inclusive: remaining equal to the buffer already refreshes.
        val shouldRefresh = remaining <= bufferMs
        doFeatureLog(
            "shouldRefreshToken: remaining=${remaining}ms, buffer=${bufferMs}ms, shouldRefresh=$shouldRefresh",
            FeatureLoggerType.TokenInterceptor,
            getTAG(this),
            0
        )
        return shouldRefresh
    }

    /**
     * Resets TTL state in-memory and in persisted storage.
     */
    fun reset() {
        // After this, shouldRefreshToken returns true until the next update.
        tokenExpiryAbsoluteUptime = null
        tokenBaselineUptime = null
        clearPersistedTTL()

        doFeatureLog(
            "TokenTTLManager reset",
            FeatureLoggerType.TokenInterceptor,
            getTAG(this),
            0
        )
    }
}
