/*
 * Singleton that builds one screen receiver and one audio listener from DI-provided
 * LocationProcessor and Trip, and starts or stops both together. The isRegistered flag makes
 * repeated register or unregister calls no-ops, and beep stop requests are forwarded only while
 * registered. Screen events arrive through a broadcast receiver registered on the application
 * context for user-present and screen-off intents.
 */
package com.elrelia.mobile.asimov.services

import android.content.Intent
import android.content.IntentFilter
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.broadcasts.ScreenInterruptionsReceiver
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.doLog

/**
 * DistractedEventsService service, registering the screen and audio interruption listeners
 * used to detect distracted events.
 */
object DistractedEventsService {

    /**
     * Resolved when the object is first used, so the DI root injector must already be set up by
     * then.
     */
    private val locationProcess = DI.getRootInjector().getInstance(LocationProcessor::class.java)
    private val trip = DI.getRootInjector().getInstance(Trip::class.java)
    private val screenInterruptionsReceiver = ScreenInterruptionsReceiver(locationProcess, trip)
    private val audioInterruptionsListener =
        AudioInterruptionsListener(locationProcess, trip, Configurator.get())
    /**
     * Guards against registering the receiver twice and against unregistering a receiver that was
     * never registered.
     */
    private var isRegistered: Boolean = false

    /**
     * register the service
     */
    fun register() {
        if (!isRegistered) {
            isRegistered = true
            registerAudioInterruptionsListener()
            registerScreenInterruptionBroadcast()
            doLog("DistractedEventsService started", TAG)
        }
    }

    /**
     * Stop playing the beep that signals the driver he is inside a distracted event.
     */
    fun stopCallInterruptBeep() {
        if (isRegistered) {
            audioInterruptionsListener.stopCallInterruptBeep()
        }
    }

    /**
     * un-register the service
     */
    fun unregister() {
        if (isRegistered) {
            // Audio goes first, so any open call event is finalized and sent before the screen
            // receiver is removed.
            unregisterAudioInterruptionsListener()
            unregisterScreenInterruptionBroadcast()
            isRegistered = false
            doLog("DistractedEventsService stopped", TAG)
        }
    }

    private fun registerAudioInterruptionsListener() {
        audioInterruptionsListener.register()
    }


    private fun registerScreenInterruptionBroadcast() {
        // Only unlock (user present) and screen-off broadcasts reach the receiver.
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        Application.getContextFromApplicationClass().registerReceiver(
            screenInterruptionsReceiver, intentFilter
        )
    }

    private fun unregisterAudioInterruptionsListener() {
        audioInterruptionsListener.unregister()
    }

    private fun unregisterScreenInterruptionBroadcast() {
        // The same receiver instance is unregistered that register added, since it is created once
        // per object.
        Application.getContextFromApplicationClass().unregisterReceiver(screenInterruptionsReceiver)
    }

    fun onAppKill() {
    }
}
