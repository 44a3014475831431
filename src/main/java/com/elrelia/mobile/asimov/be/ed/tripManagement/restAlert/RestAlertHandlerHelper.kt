/*
 * Supplies RestAlertHandler with configured limits, the clock, the trip state, and the side
 * effects of each alert stage. Limits are read from Configurator in minutes on each call and
 * converted to milliseconds. The grace2 and grace3 values are derived by splitting the span
 * between grace and max into thirds. Grace and max alerts show an in-app notification, speak the
 * message, and notify the Dal, while grace2 and grace3 only notify the Dal with an empty message.
 * The TextToSpeechService is replaced on each trip start and shut down on trip stop.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.domain.TripState
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.services.TextToSpeechService
import com.elrelia.mobile.asimov.utilities.TAG

import java.util.concurrent.TimeUnit

object RestAlertHandlerHelper {
    /**
     * This is -1 min in milliseconds, which is -60000.
     */
    private const val INVALID_MAX_TRIP_LIMIT = -1L * 1000L * 60L
    private val configurator = Configurator.get()
    private val trip: Trip = DI.getRootInjector().getInstance(Trip::class.java)
    private val inAppNotificationPublisher: InAppNotificationPublisher = DI.getRootInjector().getInstance(
        InAppNotificationPublisher::class.java)
    /**
     * It is a var because initTextToSpeech swaps in a new service. The instance created here
     * exists before any trip starts.
     */
    private var textToSpeechService : TextToSpeechService = TextToSpeechService()
    private val dal: Dal = Dal.getInstance()


    /**
     * The same text is both shown as a notification and spoken.
     */
    private fun informInAppNotificationsAndTextToSpeech(message: String) {
        inAppNotificationPublisher.showTripLengthExceedingTime(message)
        textToSpeechService.speech(message)
    }

    fun sendLog(msg : String) {
        FeatureLogger.log(FeatureLoggerType.RestAlert,TAG,msg,FeatureLogger.FILE_ONLY)
    }

    /**
     * All three conditions must hold: the user is on duty, and neither the blind profile nor the
     * silent mode addon is enabled.
     */
    fun shouldInformUserUX() : Boolean {
        return (MobileDutyStateEnum.isCurrentUserOnDuty() &&
                !configurator.getBoolean("blindProfile") &&
                !configurator.getBoolean("silentModeAddon"))

    }

    fun initTextToSpeech() {
        textToSpeechService = TextToSpeechService()
    }

    fun onTripStart() {
        initTextToSpeech()
    }

    fun onTripStopped() {
        textToSpeechService.shutDown()
    }

    fun getGrace2InMillis(): Long {
        // With max 240 min and grace 30 min, this gives 30 + 210 / 3 = 100 min in milliseconds.
        return getGraceInMillis() + ((getMaxTripTimeAllowedInMillis() - getGraceInMillis()) / 3)
    }

    fun getGrace3InMillis(): Long {
        // This adds one more third, giving 100 + 70 = 170 min, which leaves the last third before
        // the max.
        return getGrace2InMillis() + ((getMaxTripTimeAllowedInMillis() - getGraceInMillis()) / 3)
    }

    fun getTripState(): TripState {
        return trip.state
    }

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun getMaxTripTimeAllowedInMillis(): Long {
        // Configuration is read on every call, so a changed value applies from the next
        // alertIfNeeded call.
        return TimeUnit.MINUTES.toMillis(configurator.getLong("restAlertLimitInMin"))
    }

    fun getGraceInMillis(): Long {
        return TimeUnit.MINUTES.toMillis(configurator.getLong("restAlertGraceInMin"))
    }

    fun informMaxTripTimeReached() {
        // The activity context's resources are preferred when it is non-null; otherwise the
        // application resources supply the text.
        val activityContext = (Application.getContextFromApplicationClass() as Application).activityContext
        var message: CharSequence = Application.getContextFromApplicationClass().getResources()
            .getText(R.string.rest_alert_max_reached_notification_msg)
        if (activityContext != null) {
            message = activityContext.getResources()
                .getString(R.string.rest_alert_max_reached_notification_msg)
        }
        informInAppNotificationsAndTextToSpeech(message.toString())
        dal.informRestAlert(RestAlertInformState.RestAlertLimitReached,message.toString())
    }

    fun informRestAlertSjAdapter(speed: Double, heading: Double, latitude: Double, longitude: Double) {
        val appToEventAdapter = V5CommFactory.getAppToEventAdapter()
        // The raw configured minutes are sent here, not the millisecond values used for the
        // checks.
        appToEventAdapter.sendRestAlert(
            configurator.getLong("restAlertGraceInMin"),
            configurator.getLong("restAlertLimitInMin"),
            speed, heading, latitude, longitude)
    }

    fun informGraceTimeReached() {
        val activityContext = (Application.getContextFromApplicationClass() as Application).activityContext


        var message = Application.getContextFromApplicationClass().getResources()
            .getString(R.string.rest_alert_grace_reached_notification_msg, TimeUnit.MILLISECONDS.toMinutes(getGraceInMillis()).toString())
        if (activityContext != null) {
            message = activityContext.getResources()
                .getString(R.string.rest_alert_grace_reached_notification_msg, TimeUnit.MILLISECONDS.toMinutes(getGraceInMillis()).toString())
        }
        informInAppNotificationsAndTextToSpeech(message)
        dal.informRestAlert(RestAlertInformState.ToleranceReached,message)
    }

    /**
     * onTripStart calls this and the other init* methods to reset its per-trip state.
     */
    fun initWasGraceInformed(): Boolean {
        return false
    }

    fun initWasGrace2Informed(): Boolean {
        return false
    }

    fun initWasGrace3Informed(): Boolean {
        return false
    }

    fun initWasMaxLimitInformed(): Boolean {
        return false;
    }

    /**
     * This uses the same clock as getCurrentTimeMillis, so elapsed times start near zero.
     */
    fun initTripStartTS(): Long {
        return System.currentTimeMillis()
    }

    fun invalidMaxTripLimit(): Long {
        return INVALID_MAX_TRIP_LIMIT
    }

    fun informGrace3TimeReached() {
       // Grace3 sends an empty message and shows no notification or speech.
       dal.informRestAlert(RestAlertInformState.Tolerance3,"")

    }

    fun informGrace2TimeReached() {
        dal.informRestAlert(RestAlertInformState.Tolerance2,"")
    }

    fun getBoolValueFalse() = false

    fun getBoolValueTrue() = true

    /**
     * This flag gates all of alertIfNeeded; when it is false, no stage is checked.
     */
    fun isRestAlertAddonAvailable(): Boolean = configurator.getBoolean("restAlertsAddon")
}
