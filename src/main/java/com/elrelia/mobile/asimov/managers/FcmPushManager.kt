/*
 * Keeps this device's Firebase push token registered with the app's backend and routes incoming
 * push messages. Registration starts in updateFcmToken: it filters by user kind and login state,
 * takes an in-flight flag, subscribes to DAL results, fetches the Firebase token and sends it
 * through fcmNotificationsDal. The DAL answers later in update, which saves the registered token,
 * waits for the network to retry, or releases the flag. Logout writes a lasting marker to
 * SharedPreferences, asks the backend to unregister and deletes the local Firebase token; until
 * that deletion succeeds, incoming messages are dropped and each one retries the deletion.
 * Messages that pass these checks are either handled locally by event type or shown through
 * InAppNotificationPublisher with an optional deep link.
 */
package com.elrelia.mobile.asimov.managers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.fcm.FcmTokenResponse
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.argumentBundles.NotificationCenterArgumentBundle
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.doLog
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object FcmPushManager : DalUpdatableInterface {

    private const val KEY_DEVICE_ID = "fcm_device_id"
    private const val KEY_MSG = "msg"
    private const val KEY_TITLE = "title"
    private const val KEY_BODY = "body"
    private const val KEY_EVENT_TYPE = "eventType"
    private const val KEY_BIG_PICTURE_URL = "bigPictureUrl"
    private const val KEY_NOTIFICATION_ID = "notificationId"
    private const val PREFS_NAME = "fcm_push_manager"
    /**
     * Only the presence of this key is checked; the timestamp stored under it is never read here.
     */
    private const val KEY_TOKEN_INVALIDATED_AT_LOGOUT = "token_invalidated_at_logout"

    /**
     * Event type values parsed from message data; only these two get local handling in
     * handleEventType.
     */
    private const val EVENT_USER_NOT_ON_DUTY = 28
    private const val EVENT_DRIVER_AWARENESS = 8

    /**
     * Set while a fetch or registration is pending and cleared on each end of that chain. With no
     * network it stays set, so other updateFcmToken calls are skipped until connectivity returns.
     */
    private val isRegistrationInFlight = AtomicBoolean(false)
    /**
     * True from onLogout until a registration succeeds or the local token deletion ends either
     * way; while true, onMessageReceived drops messages.
     */
    private val isLogoutInProgress = AtomicBoolean(false)
    /**
     * Stops onLogout's unregister path and incoming messages from starting deleteToken at the same
     * time.
     */
    private val isTokenDeletionInFlight = AtomicBoolean(false)

    // region Public entrypoints

    @JvmOverloads
    fun updateFcmToken(source: String, forceRegistration: Boolean = false) {
        doLog("updateFcmToken was called from $source", FeatureLoggerType.FcmNotifications, TAG, 0)

        // A null driverInfo skips this check and falls through to the later ones.
        val driverInfo = Dal.getInstance().driverInfo
        if (driverInfo != null && driverInfo.isQuickLocator) {
            doLog("User is not a driver. Skipping FCM token registration", FeatureLoggerType.FcmNotifications, TAG, 0)

            val previousToken = Configurator.get().getString("currentRegisteredFcmToken")
            if (previousToken.isNotEmpty()) {
                doLog("Token was previously registered but user is now Quick Locator, deleting token", FeatureLoggerType.FcmNotifications, TAG, 0)
                // No logout marker is written on this path, so
                // attemptTokenDeletionAfterLogoutTrigger returns at once; only the backend record
                // and the stored token are cleared, and the local Firebase token is kept.
                unregisterToken("UserIsQuickLocatorNow")
            }
            return
        }

        // Same handling as the Quick Locator case, keyed on a configuration flag instead of driver
        // info.
        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            doLog("User is Digital Edge user. Skipping FCM token registration", FeatureLoggerType.FcmNotifications, TAG, 0)

            val previousToken = Configurator.get().getString("currentRegisteredFcmToken")
            if (previousToken.isNotEmpty()) {
                doLog("Token was previously registered but user is now Digital Edge, deleting token", FeatureLoggerType.FcmNotifications, TAG, 0)
                unregisterToken("UserIsDigitalEdgeNow")
            }
            return
        }

        // Returns before any DAL subscription or in-flight flag is taken, so nothing needs
        // undoing.
        if (!Configurator.get().getBoolean("readyForFcmRegistration")) {
            doLog("User is still in initial login flow. Skipping FCM token registration", FeatureLoggerType.FcmNotifications, TAG, 0)
            return
        }

        // Only one caller gets past this. Every exit of the async chain must clear the flag, or
        // all later calls are skipped.
        if (!isRegistrationInFlight.compareAndSet(false, true)) {
            doLog(
                "FCM token registration already in flight – skipping duplicate call from: $source",
                FeatureLoggerType.FcmNotifications,
                TAG,
                0
            )
            return
        }

        // Subscribing before the request makes sure the DAL result reaches update.
        registerForDalUpdates()
        retrieveAndRegisterToken(forceRegistration)
    }

    // endregion

    // region DalUpdatableInterface

    override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.WorkerThread

    /**
     * Results arrive on a worker thread, as returnCallbackMethod asks. Outcomes other than those
     * matched below are ignored.
     */
    override fun update(ddte: DalDataTypeEnum?, dataObject: Any?) {
        when (ddte) {
            DalDataTypeEnum.FcmTokenRegistered -> {
                if (dataObject is FcmTokenResponse) {
                    // A null registeredToken is stored as an empty string. The next fetched token
                    // then never matches it, so the next call registers again.
                    Configurator.get().updateConfigurationAndSyncToDBNow(
                        "currentRegisteredFcmToken",
                        dataObject.registeredToken ?: "",
                    )

                    // A successful registration means the user is logged in again, so any leftover
                    // logout marker and flag are cleared here.
                    clearTokenInvalidationMarker()
                    isLogoutInProgress.set(false)

                    stopListeningForNetworkReturn()
                    isRegistrationInFlight.set(false)
                    doLog("FCM token registered with backend successfully: ${dataObject.message}. Persisting token to DB ", FeatureLoggerType.FcmNotifications, TAG, 0)
                } else if (dataObject == DalOutcomes.REQUEST_NO_NETWORK) {
                    // The in-flight flag stays set here, so only the network-restored branch below
                    // retries.
                    startListeningForNetworkReturn()
                    doLog("FCM token registration failed – no network, will retry when connectivity returns", FeatureLoggerType.FcmNotifications, TAG, 0)
                } else if (dataObject == DalOutcomes.REQUEST_NETWORK_FAILED) {
                    // A server error releases the flag without retrying; the next updateFcmToken
                    // call starts fresh.
                    isRegistrationInFlight.set(false)
                    doLog("FCM token registration failed – server error, not retrying", FeatureLoggerType.FcmNotifications, TAG, 0)
                }
            }

            // Unregister results are only logged; the stored token was already cleared in
            // unregisterToken's complete listener.
            DalDataTypeEnum.FcmTokenUnregistered -> {
                if (dataObject is FcmTokenResponse) {
                    doLog("FCM token unregistered from backend successfully: ${dataObject.message}", FeatureLoggerType.FcmNotifications, TAG, 0)
                } else if (dataObject == DalOutcomes.REQUEST_NO_NETWORK) {
                    doLog("FCM token unregistration failed – no network. Token was already deleted locally via deleteToken()", FeatureLoggerType.FcmNotifications, TAG, 0)
                } else if (dataObject == DalOutcomes.REQUEST_NETWORK_FAILED) {
                    doLog("FCM token unregistration failed – server error", FeatureLoggerType.FcmNotifications, TAG, 0)
                }
            }

            DalDataTypeEnum.NetworkConnectivityChangedState -> {
                // Only a true value triggers a retry. Unsubscribing first stops later connectivity
                // events from retrying again. The flag must be cleared before updateFcmToken, or
                // its compareAndSet would see the pending attempt and skip.
                if (dataObject is Boolean && dataObject) {
                    stopListeningForNetworkReturn()
                    isRegistrationInFlight.set(false)
                    doLog("Network restored – retrying FCM token registration", FeatureLoggerType.FcmNotifications, TAG, 0)
                    updateFcmToken("Network restored")
                }
            }

            else -> Unit
        }
    }

    private fun startListeningForNetworkReturn() {
        doLog("Subscribing to NetworkConnectivityChangedState for FCM registration retry", FeatureLoggerType.FcmNotifications, TAG, 0)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
    }

    private fun stopListeningForNetworkReturn() {
        doLog("Unsubscribing from NetworkConnectivityChangedState", FeatureLoggerType.FcmNotifications, TAG, 0)
        Dal.getInstance().unregister(DalDataTypeEnum.NetworkConnectivityChangedState, this)
    }

    // endregion

    // region Callbacks

    fun onNewToken(token: String) {
        doLog("FCM onNewToken received: $token", FeatureLoggerType.FcmNotifications, TAG, 0)
        // A rotated token goes through the same gates; it differs from the stored one, so it
        // registers without forceRegistration.
        updateFcmToken("FCM token rotation")
    }

    /**
     * The stale-marker check must run before the drop check, or a user who logged in again would
     * lose messages for good.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val isReadyForFcmRegistration = Configurator.get().getBoolean("readyForFcmRegistration")
            val markerRemainsFromPreviousLogout = isTokenInvalidatedAtLogout()

            // A marker while the ready flag is true means a later login happened before deletion
            // succeeded, so the marker no longer applies.
            if (markerRemainsFromPreviousLogout && isReadyForFcmRegistration) {
                doLog("Detected stale logout invalidation marker while logged in. Clearing marker and processing message", FeatureLoggerType.FcmNotifications, TAG, 0)
                clearTokenInvalidationMarker()
            }

            // Example: the user logged out, deleteToken failed, the marker remains and the ready
            // flag is false, so the message is dropped and deletion is tried again.
            if (isLogoutInProgress.get() || (markerRemainsFromPreviousLogout && !isReadyForFcmRegistration)) {
                doLog("Ignoring FCM message received during or after logout", FeatureLoggerType.FcmNotifications, TAG, 0)
                attemptTokenDeletionAfterLogoutTrigger("onMessageReceived")
                return
            }
            handlePush(remoteMessage)
        } catch (e: Exception) {
            doLog("Error handling FCM message: ${e.message}", FeatureLoggerType.FcmNotifications, TAG, 0)
        }
    }

    // endregion

    // region Token lifecycle

    private fun retrieveAndRegisterToken(forceRegistration: Boolean = false) {
        // The token is fetched asynchronously; the in-flight flag is released in every listener
        // path except a backend request.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                doLog("FCM token retrieved successfully: $token", FeatureLoggerType.FcmNotifications, TAG, 0)

                // Example: stored "abc" and fetched "abc" without force, so nothing is sent and
                // the flag is released. With force, the same token is sent again.
                if (!forceRegistration && Configurator.get().getString("currentRegisteredFcmToken") == token) {
                    doLog("Current FCM token matches retrieved token. No need to register.", FeatureLoggerType.FcmNotifications, TAG, 0)
                    isRegistrationInFlight.set(false)
                    return@addOnSuccessListener
                }

                registerTokenWithBackend(token)
            }
            .addOnFailureListener { exception ->
                doLog("Failed to retrieve FCM token: ${exception.message}", FeatureLoggerType.FcmNotifications, TAG, 0)
                isRegistrationInFlight.set(false)
            }
    }

    /**
     * The marker must be written before unregisterToken, because its complete listener only
     * deletes the local token when the marker exists. Clearing the in-flight flag lets the next
     * login register even if an earlier attempt never finished.
     */
    fun onLogout() {
        isRegistrationInFlight.set(false)

        isLogoutInProgress.set(true)
        markTokenAsInvalidatedAtLogout()
        unregisterToken("onLogout")
        unregisterFromDalUpdates()
    }

    /**
     * The backend call is not awaited. The complete listener runs after either the fetch succeeds
     * or fails, so deletion and clearing the stored token happen either way.
     */
    private fun unregisterToken(reason: String) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                doLog("Attempting to unregister FCM token from backend…", FeatureLoggerType.FcmNotifications, TAG, 0)
                Dal.getInstance().fcmNotificationsDal.unregisterFcmToken(token, getOrCreateDeviceId())
            }
            .addOnFailureListener { exception ->
                doLog("Failed to retrieve FCM token during unregistration: ${exception.message}", FeatureLoggerType.FcmNotifications, TAG, 0)
            }.addOnCompleteListener {
                attemptTokenDeletionAfterLogoutTrigger(reason)
                Configurator.get().updateConfigurationAndSyncToDBNow(
                    "currentRegisteredFcmToken",
                    "",
                )
            }
    }

    /**
     * Does nothing unless the logout marker exists, so calls from non-logout paths only clear the
     * stored token.
     */
    private fun attemptTokenDeletionAfterLogoutTrigger(trigger: String) {
        if (!isTokenInvalidatedAtLogout()) {
            return
        }

        if (!isTokenDeletionInFlight.compareAndSet(false, true)) {
            doLog("FCM token deletion already in flight – skipping duplicate attempt from: $trigger", FeatureLoggerType.FcmNotifications, TAG, 0)
            return
        }

        doLog("Attempting local FCM token deletion (trigger: $trigger)", FeatureLoggerType.FcmNotifications, TAG, 0)

        // Success clears the marker, so later messages are processed. Failure keeps it, so each
        // incoming message tries again. Both paths clear isLogoutInProgress, leaving the marker
        // alone to decide drops.
        FirebaseMessaging.getInstance().deleteToken()
            .addOnSuccessListener {
                doLog("FCM token deleted successfully (trigger: $trigger)", FeatureLoggerType.FcmNotifications, TAG, 0)
                clearTokenInvalidationMarker()
                isLogoutInProgress.set(false)
                Configurator.get().updateConfigurationAndSyncToDBNow(
                    "currentRegisteredFcmToken",
                    "",
                )
            }
            .addOnFailureListener { exception ->
                doLog(
                    "FCM token deletion attempt failed (trigger: $trigger): ${exception.message}. Token remains invalidated locally",
                    FeatureLoggerType.FcmNotifications,
                    TAG,
                    0
                )
                isLogoutInProgress.set(false)
            }.addOnCompleteListener {
                // Runs after success or failure, so the guard never stays held.
                isTokenDeletionInFlight.set(false)
            }
    }

    // endregion

    // region DAL

    private fun registerForDalUpdates() {
        // Inside run the receiver is Dal, so the listener must be named as this@FcmPushManager.
        Dal.getInstance().run {
            registerForUpdates(DalDataTypeEnum.FcmTokenRegistered, this@FcmPushManager)
            registerForUpdates(DalDataTypeEnum.FcmTokenUnregistered, this@FcmPushManager)
        }
    }

    private fun unregisterFromDalUpdates() {
        Dal.getInstance().unregister(this@FcmPushManager)
    }

    /**
     * The same device ID goes with both registration and unregistration.
     */
    private fun registerTokenWithBackend(token: String) {
        doLog("Registering FCM token with backend…", FeatureLoggerType.FcmNotifications, TAG, 0)
        Dal.getInstance().fcmNotificationsDal.registerFcmToken(token, getOrCreateDeviceId())
    }

    // endregion

    // region Push handling

    private fun handlePush(message: RemoteMessage) {
        // With an active trip the method returns before reading the message, so no local handling
        // or display happens.
        Dal.getInstance().trip?.run {
            if (isActive) {
                doLog("Trip is active – deferring FCM push", FeatureLoggerType.FcmNotifications, TAG, 0)
                return
            }
        }

        val data = message.data

        // Missing or non-numeric values become null; handleEventType then does nothing and
        // buildDeepLinkIntent returns null.
        val eventType = data[KEY_EVENT_TYPE]?.toIntOrNull()
        val notificationId = data[KEY_NOTIFICATION_ID]?.toIntOrNull()

        // Only the not-on-duty event stops display; driver awareness triggers its handler and
        // still shows the notification.
        if (handleEventType(eventType)) {
            return
        }
        // Data fields win over the notification payload. The body tries msg, then body, then the
        // payload body; title or body may stay null.
        val title = data[KEY_TITLE]
            ?: message.notification?.title
        val body = data[KEY_MSG]
            ?: data[KEY_BODY]
            ?: message.notification?.body
        val bigPictureUrl = data[KEY_BIG_PICTURE_URL] ?: ""

        val deepLinkIntent = buildDeepLinkIntent(eventType, notificationId)
        // When the injector returns no publisher, the ?. call skips display.
        DI.getRootInjector()
            .getInstance(InAppNotificationPublisher::class.java)
            ?.sendBatchNotification(title, body, bigPictureUrl, deepLinkIntent)
    }

    // region handle event types
    private fun handleEventType(eventType: Int?): Boolean {
        var isEventHandledLocally = false

        // Any other value, including null, leaves the result false.
        when (eventType) {
            EVENT_DRIVER_AWARENESS -> DriverAwarenessComputationHandler.get().onTrigger()

            EVENT_USER_NOT_ON_DUTY -> {
                Dal.getInstance().handleDutyIsNotOnDutyNotification()
                isEventHandledLocally = true
            }

        }

        return isEventHandledLocally
    }
    // endregion

    // region helpers

    private fun getOrCreateDeviceId(): String {
        // The ID is kept in private preferences, so it stays the same across logouts and token
        // rotations. An empty stored value counts as missing and is replaced.
        val prefs: SharedPreferences = Application.getContextFromApplicationClass()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val existingId = prefs.getString(KEY_DEVICE_ID, null)
        if (!existingId.isNullOrEmpty()) {
            return existingId
        }

        val newDeviceId = UUID.randomUUID().toString()
        prefs.edit { putString(KEY_DEVICE_ID, newDeviceId) }
        doLog("FCM deviceId generated: $newDeviceId", FeatureLoggerType.FcmNotifications, TAG, 0)
        return newDeviceId
    }

    private fun buildDeepLinkIntent(eventType: Int?, notificationId: Int?): Intent? {
        // Both values are needed; for example, eventType 12 with no notificationId gives no deep
        // link.
        if (eventType == null || notificationId == null) return null

        val bundle = NotificationCenterArgumentBundle(
            eventType,
            notificationId
        )

        return MainActivity.getIntent(
            Application.getContextFromApplicationClass(),
            ScreensType.NotificationCenter.setBundle(bundle)
        )
    }

    private fun isTokenInvalidatedAtLogout(): Boolean {
        return Application.getContextFromApplicationClass()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .contains(KEY_TOKEN_INVALIDATED_AT_LOGOUT)
    }

    private fun markTokenAsInvalidatedAtLogout() {
        val prefs = Application.getContextFromApplicationClass()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            // The timestamp only makes the key present; isTokenInvalidatedAtLogout ignores its
            // value.
            putLong(KEY_TOKEN_INVALIDATED_AT_LOGOUT, System.currentTimeMillis())
        }
        doLog("FCM token marked as invalidated at logout", FeatureLoggerType.FcmNotifications, TAG, 0)
    }

    private fun clearTokenInvalidationMarker() {
        val prefs = Application.getContextFromApplicationClass()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { remove(KEY_TOKEN_INVALIDATED_AT_LOGOUT) }
        doLog("FCM token invalidation marker cleared", FeatureLoggerType.FcmNotifications, TAG, 0)
    }

// endregion
}
// endregion
