/*
 * Polls the device audio mode and treats each phone or VoIP call as a distracted-driving event.
 * When the mode changes to in-call or in-communication, it saves the current speaker setting and
 * then forces it on, builds a MobileTamperingMessage with start and max GPS, and may start a
 * repeating beep coroutine. When the mode returns to normal, or on unregister, it stamps the end
 * GPS, sends the message through the event adapter and restores the saved speaker setting. The
 * polling coroutine and outside callers share the tracked mode, the isInCall flag and the pending
 * message, and only checkIsInsideEvent and onAppKill are synchronized.
 */
package com.elrelia.mobile.asimov.services

import android.content.Context
import android.media.AudioManager
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageTampering
import com.elrelia.mobile.asimov.protocol.messages.MobileTamperingMessage
import com.elrelia.mobile.asimov.utilities.doLog
import com.elrelia.mobile.asimov.utilities.launchPeriodic
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * detecting of audio session changes
 */
class AudioInterruptionsListener(
    private val locationProcessor: LocationProcessor,
    private val trip: Trip,
    private val configurator: Configurator
) {

    /**
     * Handle of the polling coroutine; it is null until register runs and again after unregister.
     */
    private var checkAudioModeJob: Job? = null
    /**
     * Last seen audio mode; only a change from this value is handled, so a mode that persists
     * across polls is processed once.
     */
    private var currentAudioMode: Int = AudioManager.MODE_NORMAL

    /**
     * Set when a call event starts or on MODE_CALL_SCREENING, and cleared on MODE_RINGTONE or when
     * the call ends.
     */
    private var isInCall = false

    // call details
    private var distractedDrivingMessage: MobileTamperingMessage? = null
    /**
     * Holds the call start time in epoch milliseconds, so the logged duration is now minus this
     * value, e.g. 1,000,000 to 1,045,000 logs 45 sec.
     */
    private var callDuration: Long = 0L
    /**
     * Beep coroutine of the latest call; it is replaced at each call start while the sound setting
     * is enabled.
     */
    private var callInterruptSoundJob: Job? = null

    private val LOG_TAG = "DistractedEventsService"

    private val audioManager =
        Application.getContextFromApplicationClass().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Speaker value to restore when a call ends; it is read here and read again at every call
     * start, so the restore uses the value from just before the latest call.
     */
    private var useDeviceSpeakersStateAtStartTrip: Boolean? =
        configurator.getBoolean("isForceDeviceSpeakerEnabled")

    fun register() {
        // A fresh scope not tied to any parent, so only cancelling this job stops the polling;
        // 1000 ms is passed as the interval argument.
        checkAudioModeJob = launchPeriodic(CoroutineScope(Dispatchers.IO), 1000L) {
            checkIsInCommunicationMode()
        }
        doLog("AudioInterruptionsListener started", LOG_TAG, 0)
    }

    fun unregister() {
        // Restores the speaker setting first, then closes any open call event, which restores it
        // again if a call was in progress.
        revertForceDeviceSpeakersToInitialState()
        checkIsInsideEvent()

        // Polling is cancelled only after the event is closed, so no mode change is handled after
        // this point.
        checkAudioModeJob?.cancel()
        checkAudioModeJob = null
        // Reset so that after the next register, a call already in progress shows up as a change
        // on the first poll.
        currentAudioMode = AudioManager.MODE_NORMAL
        doLog("AudioInterruptionsListener stopped", LOG_TAG, 0)
    }

    /**
     * Stop playing the beep that signals the driver he is inside a distracted event.
     */
    fun stopCallInterruptBeep() {
        // A job that is already cancelled is skipped so the cancel log is not repeated; cancelling
        // a completed job has no effect.
        callInterruptSoundJob?.takeIf { !it.isCancelled }?.also {
            doLog("Canceling call interrupt beep job on finalize event", LOG_TAG, 900)
            it.cancel()
        }
    }


    /**
     * check if event is on communication mode
     */
    private fun checkIsInCommunicationMode() {
        val nextAudioMode = audioManager.mode
        if (currentAudioMode != nextAudioMode) {
            currentAudioMode = nextAudioMode
            when (currentAudioMode) {
                // Back to normal ends any open call event; checkIsInsideEvent does nothing when no
                // call was open.
                AudioManager.MODE_NORMAL -> checkIsInsideEvent()
                AudioManager.MODE_RINGTONE -> isInCall = false
                // A new event starts only if no call is open or no message is pending, so
                // switching between IN_CALL and IN_COMMUNICATION during an open event starts
                // nothing.
                AudioManager.MODE_IN_CALL, AudioManager.MODE_IN_COMMUNICATION -> if (!isInCall || distractedDrivingMessage == null) {
                    doLog("Distracted event service: call started", LOG_TAG)

                    // force Device Speaker
                    setAlwaysUseDeviceSpeakers()
                    // reset call counter duration
                    callDuration = System.currentTimeMillis()
                    // start the call as a distracted event
                    startDistractedEvent()

                    // Marked after the event exists, so a later MODE_NORMAL finalizes the message
                    // that was just created.
                    isInCall = true

                    // start call interrupt sound
                    if (configurator.getBoolean("isCallInterruptSoundEnabled")) {
                        // The setting is read at each call start, so changing it only affects
                        // later calls.
                        callInterruptSoundJob = startCallInterruptSound()
                    }
                }
                // Screening counts as in a call without opening an event, so a later MODE_NORMAL
                // still runs finalize with no message to send.
                AudioManager.MODE_CALL_SCREENING -> isInCall = true
            }
        }
    }

    /**
     * if a call is in progress, closes its event and restores the speaker setting
     */
    @Synchronized
    private fun checkIsInsideEvent() {
        // The flag is cleared first, so repeated calls from polling and unregister finalize only
        // once.
        if (isInCall) {
            // update the call as false
            isInCall = false
            // stops the opened event and send the event message
            finalizeDistractedEvent()
            // reverts forcing speakers to inital state
            revertForceDeviceSpeakersToInitialState()
        }
    }

    /**
     * finalize Distracted Event, collect distracted data and send distracted message
     */
    private fun finalizeDistractedEvent() {
        // With no pending message, nothing is sent, but the beep is still stopped and the end of
        // the call is logged.
        distractedDrivingMessage?.also {
            // set end timestamps
            it.eventEndTimestamp = System.currentTimeMillis()
            // An invalid position is sent as 0.0 coordinates, while speed, bearing and confidence
            // are still taken from the processor.
            val lat = if (locationProcessor.isPositionValid) locationProcessor.latitude else 0.0
            val lon = if (locationProcessor.isPositionValid) locationProcessor.longitude else 0.0
            // set end gps
            it.setEndGPS(
                locationProcessor.confidence,
                lat,
                lon,
                locationProcessor.lastSpeed,
                locationProcessor.bearing,
                trip.state.tripDistance,
                System.currentTimeMillis()
            )

            // mark the event as no longer pending
            it.setIsEventPending(false)
            // send the distracted message
            V5CommFactory.getAppToEventAdapter().sendTampering(
                V5MessageTampering(
                    it.tamperingState.toInt(), it, trip.state.tripSN
                )
            )
            doLog("Phone call distracted event ended", LOG_TAG, 0)
            // Cleared so that a later finalize, for example from onAppKill, cannot send the same
            // event twice.
            distractedDrivingMessage = null
        }

        stopCallInterruptBeep()
        doLog(
            "Distracted event service: call ended (${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - callDuration)} sec)",
            LOG_TAG
        )
    }

    /**
     * Reverting "Always Use Device Speaker" property to initial state before call
     */
    private fun revertForceDeviceSpeakersToInitialState() {
        // Writes the saved value back and syncs it to the database at once; the value may be null
        // because the field is nullable.
        configurator.updateConfigurationAndSyncToDBNow(
            "isForceDeviceSpeakerEnabled",
            useDeviceSpeakersStateAtStartTrip
        )
        doLog(
            "Reverting Always Use Device Speaker to [$useDeviceSpeakersStateAtStartTrip]",
            LOG_TAG
        )
    }

    private fun setAlwaysUseDeviceSpeakers() {
        doLog("Forcing Always Use Device Speaker", LOG_TAG)
        // The current value must be read before it is overwritten with true, otherwise the restore
        // would always write true.
        useDeviceSpeakersStateAtStartTrip = configurator.getBoolean("isForceDeviceSpeakerEnabled")
        configurator.updateConfigurationAndSyncToDBNow(
            "isForceDeviceSpeakerEnabled", true
        )
    }

    /**
     * Set max speed and GPS in message
     */
    private fun setMaxSpeedGPSInDistractedEvent(message: MobileTamperingMessage) {
        val lat = if (locationProcessor.isPositionValid) locationProcessor.latitude else 0.0
        val lon = if (locationProcessor.isPositionValid) locationProcessor.longitude else 0.0
        val lastSpeed = locationProcessor.lastSpeed
        message.setMaxGPS(
            locationProcessor.confidence, lat, lon, lastSpeed,
            locationProcessor.bearing, trip.state.tripDistance, System.currentTimeMillis()
        )
        // Max speed is filled with the speed at the moment of the call, taken from the same
        // reading as the max GPS.
        message.maxSpeed = lastSpeed
    }

    private fun startCallInterruptSound(): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            // The sound plays every 4000 ms for at most 10 plays, about 40 seconds, and then the
            // job cancels itself.
            val soundFileIntervalValueMs = 4000L

            var loopIterationCounter = 0
            while (this.isActive) {
                // The counter reaches 11 on the eleventh pass, which ends the loop before an
                // eleventh play.
                loopIterationCounter++

                if (loopIterationCounter > 10) {
                    doLog(
                        "Canceling call beep interrupt job on loop end",
                        LOG_TAG,
                        900
                    )
                    // The field refers to this job once launch has returned; the break ends the
                    // loop in any case.
                    callInterruptSoundJob?.cancel()
                    break
                }
                doLog(
                    "Playing sound: loop counter [$loopIterationCounter] interval [$soundFileIntervalValueMs]",
                    LOG_TAG,
                    900
                )
                Sound.PHONE_CALL_INTERRUPTION.play(NotificationCategory.GENERAL)
                // Delay can be cancelled, so stopCallInterruptBeep interrupts the wait at once
                // instead of after the next play.
                delay(soundFileIntervalValueMs)
            }
        }
    }

    /**
     * start a distracted state
     */
    private fun startDistractedEvent() {
        val message = MobileTamperingMessage(true).apply {
            tamperingState = 11
            eventStartTimestamp = System.currentTimeMillis()
            val lat = if (locationProcessor.isPositionValid) locationProcessor.latitude else 0.0
            val lon = if (locationProcessor.isPositionValid) locationProcessor.longitude else 0.0
            setStartGPS(
                locationProcessor.confidence, lat, lon, locationProcessor.lastSpeed,
                locationProcessor.bearing, trip.state.tripDistance, System.currentTimeMillis()
            )

        }
        // Max GPS and max speed start from the same readings as the start point.
        setMaxSpeedGPSInDistractedEvent(message)
        doLog("Phone call distracted event Started", LOG_TAG, 0)
        // The message is stored only after it is fully filled, so finalize never sees a half-built
        // message.
        distractedDrivingMessage = message
    }

    /**
     * Sends the open event but leaves isInCall set and does not restore the speaker setting.
     */
    @Synchronized
    fun onAppKill() {
        // if we are in call, this function will close the event
        if (isInCall) {
            finalizeDistractedEvent()
        }
    }
}
