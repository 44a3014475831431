/*
 * Sends analytics to Mixpanel through one MixpanelAPI instance created at construction with the
 * token from DeviceHelper. Both reportEvent overloads first require a logged-in driver
 * (non-negative driverUserId from Dal) whose id, as text, equals Mixpanel's distinct id; otherwise
 * the event is written to the file log and dropped. aliasing and setUserId call identify, which
 * makes the distinct id the given user id, so the check passes once that id is the driver's. The
 * remaining methods forward to Mixpanel when the instance is non-null.
 */
package com.elrelia.mobile.asimov.analytics

import android.text.TextUtils
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import com.elrelia.mobile.asimov.utilities.TAG
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.util.HashMap

/**
 * Mixpanel implementation of [IAnalytics].
 * Events are only reported while the Mixpanel distinct id matches the logged in driver.
 */
class MixpanelImpl : IAnalytics {
    /**
     * Assigned once in init; every use goes through a null check.
     */
    private val mixPanel: MixpanelAPI?

    init {
        val token = DeviceHelper.get().mixPanelToken
        mixPanel = MixpanelAPI.getInstance(Application.getContextFromApplicationClass(), token, false)
    }

    override fun reportEvent(eventKey: String, properties: Map<String, Any>?) {
        if (!isMixpanelValid()) {

            // The configured "registered" flag is logged so a dropped event can be traced to a
            // logged-out driver or to a distinct id mismatch.
            FeatureLogger.log(
                FeatureLoggerType.Analytics, TAG,
                "Mixpanel not valid for event: $eventKey | isLoggedIn: ${Configurator.get().getBoolean("registered")}", FeatureLogger.FILE_ONLY
            )

            return
        }

        // A null or empty map tracks the bare event instead of an empty JSON object.
        if (properties == null || properties.isEmpty()) {


            mixPanel?.track(eventKey)

            return
        }

        mixPanel?.track(eventKey, org.json.JSONObject(properties))
    }

    override fun reportEvent(eventKey: String, eventAction: String) {
        if (!isMixpanelValid()) {
            FeatureLogger.log(FeatureLoggerType.Analytics, TAG, "Mixpanel not valid for event: $eventKey", FeatureLogger.FILE_ONLY)
            return
        }

        // A non-empty action becomes one property keyed by the event name, e.g. ("Login",
        // "Success") tracks Login with {"Login": "Success"}; this re-enters the map overload,
        // which checks validity again.
        if (!TextUtils.isEmpty(eventAction)) {
            val properties = HashMap<String, Any>()
            properties[eventKey] = eventAction
            reportEvent(eventKey, properties)
        } else {
            mixPanel?.track(eventKey)
        }
    }

    private fun isMixpanelValid(): Boolean {
        // For driver id 42, the check passes only when the distinct id is the string "42".
        val distinctId = if (mixPanel != null) mixPanel.getDistinctId() else false
        val driverUserId: Int = Dal.getInstance().driverUserId
        when {
            // A negative id is treated as no logged-in driver.
            driverUserId < 0 -> return false
            distinctId != driverUserId.toString() -> return false
            else -> return true
        }
    }

    override fun addEventSuperProperty(superProperty: Map<String, Any>) {
        // The "once" variant keeps any value already registered for a key instead of overwriting
        // it.
        mixPanel?.registerSuperPropertiesOnceMap(superProperty)
    }

    override fun addUserSuperProperty(superProperty: Map<String, Any>) {
        // Same call as for event super properties, so the two kinds are stored alike.
        mixPanel?.registerSuperPropertiesOnceMap(superProperty)
    }

    override fun aliasing(userId: String) {
        if (mixPanel != null) {
            // The alias runs first because it links userId to the current distinct id, which
            // identify below then replaces with userId.
            mixPanel!!.alias(userId, mixPanel!!.distinctId)
        }

        if (mixPanel != null) {
            mixPanel.identify(userId)
        }
    }

    override fun flushEvents() {
        mixPanel?.flush()
    }

    override fun incrementProperty(propertyName: String, value: Int) {
        // The int is widened because the people increment takes a double.
        mixPanel?.people?.increment(propertyName, value.toDouble())
    }

    override fun logoutEvent() {
        // Reset clears the distinct id, so events fail the validity check until identify runs
        // again.
        mixPanel?.reset()
    }

    override fun reportOnceInSessionEvent(eventName: String) {
        // Nothing here limits the event to once per session.
        reportEvent(eventName)
    }

    override fun reportUserProperty(propertyName: String?, propertyValue: String?) {
        mixPanel?.people?.set(propertyName, propertyValue)
    }

    override fun setUserId(userId: String) {
        mixPanel?.identify(userId)
    }

    override fun timeEvent(eventName: String) {
        // Starts a timer that Mixpanel attaches as a duration to the next track of the same event
        // name.
        mixPanel?.timeEvent(eventName)
    }


}
