/*
 * Implements IAnalytics on Firebase Analytics. Events with null or empty names are dropped.
 * Property maps are converted to a Bundle that keeps String, Int, Double, Boolean and Long values
 * and logs and skips other types. Event super properties become default event parameters (string
 * values only), and user super properties become user properties (any value via its string form).
 * aliasing and setUserId both set the Firebase user id, while timing, increments and flushing do
 * nothing here.
 */
package com.elrelia.mobile.asimov.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.TAG

class GoogleAnalyticsImpl : IAnalytics {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    companion object {
        val TAG = "GoogleAnalyticsImpl"
    }

    override fun reportEvent(eventName: String?, properties: Map<String, Any>?) {
        if (eventName.isNullOrEmpty()) return
        val bundle = Bundle()

        // Example: {"score": 5, "ids": a list} puts score as an Int and logs and drops ids. A
        // Float is dropped too, since only Double is matched.
        properties?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int    -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Long -> bundle.putLong(key, value)
                else -> FeatureLogger.log(
                    FeatureLoggerType.Analytics,
                    TAG,
                    "Ignoring unsupported type for key: $key - value: $value",
                    FeatureLogger.FILE_ONLY
                )
            }
        }

        analytics.logEvent(eventName, bundle)
    }


    override fun reportEvent(eventName: String?, value : String?) {
        if (eventName.isNullOrEmpty())
            return
        val bundle = Bundle()
        // The value is stored under the event name itself as key, so logoutEvent sends a "Logout"
        // event whose "Logout" parameter is an empty string.
        bundle.putString(eventName,value)
        analytics.logEvent(eventName, bundle)
    }

    override fun reportOnceInSessionEvent(eventName: String?) {
        // No per-session tracking here; every call is reported.
        reportEvent(eventName)
    }

    override fun timeEvent(eventName: String?) {
        // no need for google
    }

    override fun incrementProperty(property: String?, value: Int) {
        // no need for google
    }

    override fun aliasing(locationID: String?) {
        // Same effect as setUserId: the location id becomes the Firebase user id.
        analytics.setUserId(locationID)
    }

    override fun setUserId(locationID: String?) {
        analytics.setUserId(locationID)
    }

    override fun logoutEvent() {
        reportEvent("Logout", "")
    }

    override fun addEventSuperProperty(superProperty: Map<String, Any>?) {
        superProperty?.takeIf { it.isNotEmpty() }?.let { properties ->
            val bundle = Bundle()
            properties.forEach { (key,value) ->
                try {
                    // A non-String value makes the cast throw; it is logged at debug and left out,
                    // while the other entries are still applied.
                    bundle.putString(key, value as String)
                }catch (e:Exception){
                    FeatureLogger.log(FeatureLoggerType.Analytics, TAG, "addEventSuperProperty: ${e.message}", FeatureLogger.DEBUG)
                }
            }
            analytics.setDefaultEventParameters(bundle)
        }
    }

    override fun addUserSuperProperty(property: Map<String, Any>?) {
        property?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { (key,value) ->
                try {
                    // Any value type is accepted through toString, so 42 becomes "42".
                    analytics.setUserProperty(key, value.toString())
                }catch (e:Exception){
                    e.printStackTrace()
                    Logger.log(TAG, "addUserSuperProperty: ${e.message}", Logger.DEBUG)
                }
            }
        }
    }

    override fun flushEvents() {
        //Nothing to do using this
    }
}
