/*
 * Stores the latest trip-end snapshot in shared preferences so it can be sent later if the app is
 * killed during a trip. Every request goes through one channel that a single coroutine started in
 * init reads, so saves, deferred saves and flushes run one at a time in arrival order. The
 * lastSave and pending state belong to that loop only. rememberTripEnd queues a snapshot, and the
 * loop writes at most once every 2 seconds, keeping only the newest deferred one.
 * flushPendingIfNeeded queues a flush that sends the stored snapshot when the config flag is set,
 * then turns the flag off and clears storage.
 */
package com.elrelia.mobile.asimov

import android.content.Context
import android.os.SystemClock
import androidx.core.content.edit
import com.google.gson.Gson
import com.elrelia.mobile.asimov.be.ed.processors.EndTripReason
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.domain.TripState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TripEndMemory @JvmOverloads constructor(
    private val sender: TripEndSender,
    scope: CoroutineScope = AppScope,
) {
    private val gson = Gson()
    private val sp = Application.getContextFromApplicationClass()
        .getSharedPreferences(SP_FILE, Context.MODE_PRIVATE)

    private sealed interface Cmd {
        object FlushIfNeeded : Cmd
        object SavePending : Cmd
        data class Save(val data: U2HMessagesRecoveryHandler.KillCommandDuringTripData) : Cmd
    }

    /**
     * The channel is unlimited, so trySend on it never fails for lack of room while it is open.
     */
    private val commands = Channel<Cmd>(capacity = Channel.UNLIMITED)

    companion object {
        private const val SP_FILE = "TripEndDuringAppKill"
        private const val SP_KEY = "TripEndDuringAppKillKey"
    }

    init {
        scope.launch {
            // Starting at 0 means the first Save is written at once, unless the device booted less
            // than 2 seconds ago.
            var lastSave = 0L
            var pending: U2HMessagesRecoveryHandler.KillCommandDuringTripData? = null
            for (cmd in commands) {
                when (cmd) {
                    Cmd.FlushIfNeeded -> flushIfNeededInternal()
                    // If a later Save already wrote and cleared pending, the timer's SavePending
                    // does nothing.
                    Cmd.SavePending -> pending?.let {
                        save(it)
                        lastSave = SystemClock.elapsedRealtime()
                        pending = null
                    }
                    is Cmd.Save -> {
                        // Persist at most once every 2 seconds
                        val now = SystemClock.elapsedRealtime()
                        // Saves within 2000 ms of the last write are deferred; the latest one is
                        // written once the 2 seconds have passed.
                        if (now - lastSave >= 2000) {
                            save(cmd.data)
                            lastSave = now
                            pending = null
                        } else {
                            // Each window gets only one timer; later saves just replace pending.
                            // Example: after a write at 10000 ms, a Save at 10500 ms waits 1500
                            // ms, a Save at 11200 ms replaces the data, and at 12000 ms the 11200
                            // snapshot is written.
                            if (pending == null) {
                                val wait = 2000 - (now - lastSave)
                                // The delay runs in a child coroutine, so the loop keeps taking
                                // commands while it waits.
                                launch {
                                    delay(wait)
                                    commands.trySend(Cmd.SavePending)
                                }
                            }
                            pending = cmd.data
                        }
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun rememberTripEnd(
        state: TripState,
        gpsSpeed: Long = 0,
        speedCorrectionMultiplicationFactor: Int = 0,
    ) {
        // The Java constructor's order: heading, timestamp, tripSN, maneuverSN, validSamplesNum
        // (not known here), tripDistance, idlingTime, endPosition, reason, unitId.
        val data = U2HMessagesRecoveryHandler.KillCommandDuringTripData(
            state.currentHeading,
            System.currentTimeMillis(),
            state.tripSN,
            state.maneuverSN,
            0,
            state.tripDistance,
            state.idlingTime,
            state.endPosition,
            EndTripReason.APP_KILL_DURING_TRIP,
            Configurator.get().getInteger("unitId")
        )
        commands.trySend(Cmd.Save(data))
    }

    private fun flushIfNeededInternal() {
        val config = Configurator.get()
        // When the flag is off, the stored snapshot stays untouched for a later flush.
        if (!config.getBoolean("shouldSendAppKillDuringTripMessageBackup ")) return

        // If nothing is stored or the JSON fails to parse, the method returns with the flag and
        // storage unchanged.
        val json = sp.getString(SP_KEY, null) ?: return
        val data = runCatching {
            gson.fromJson(
                json,
                U2HMessagesRecoveryHandler.KillCommandDuringTripData::class.java
            )
        }.getOrNull() ?: return

        sender.send(data)
        // The flag is turned off and storage cleared only after send returns.
        config.updateConfigurationAndSyncToDB("shouldSendAppKillDuringTripMessageBackup ", false)
        sp.edit { clear() }
    }

    private fun save(data: U2HMessagesRecoveryHandler.KillCommandDuringTripData) {
        // Each write replaces the previous snapshot under the same key.
        sp.edit { putString(SP_KEY, gson.toJson(data)) }
    }

    /**
     * Returns at once; the flush runs on the loop after any saves queued before it.
     */
    fun flushPendingIfNeeded() {
        commands.trySend(Cmd.FlushIfNeeded)
    }
}
