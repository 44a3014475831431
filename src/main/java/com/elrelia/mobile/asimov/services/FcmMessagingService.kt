package com.elrelia.mobile.asimov.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elrelia.mobile.asimov.managers.FcmPushManager

/**
 * The app's Firebase messaging service: hands new tokens and incoming push messages to
 * FcmPushManager.
 */
class FcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FcmPushManager.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        FcmPushManager.onMessageReceived(message)
    }
}
