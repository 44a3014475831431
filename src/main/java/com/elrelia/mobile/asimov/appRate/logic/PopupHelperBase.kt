/*
 * Shared helpers for both rating popups. They route log lines to the AppRate feature logger,
 * events to the analytics agent, the popup-seen time to persistence and the no-network alert to
 * the dialog helper. Subclasses add their own actions. The only stored state is the persistence
 * instance taken when the helper is constructed.
 */
package com.elrelia.mobile.asimov.appRate.logic

import android.content.Context
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.NetworkUtils

open class PopupHelperBase {
    //region Fields
    private val persistence: Persistence = Persistence.get()

    //endregion Fields

    //region Public Methods
    val isNetworkAvailable: Boolean
        get() = NetworkUtils.get().isNetworkingAvailable

    fun log(tag: String, msg: String, level: Int = 0) {
        doFeatureLog(msg, FeatureLoggerType.AppRate, tag, level)
    }

    fun mixpanelEvent(eventKey: String, eventCause: String) {
        AnalyticsAgent.getInstance().reportEvent(eventKey, eventCause)
    }

    fun setRateAppPopShownTimeStamp() {
        // Each call stores the current epoch time in milliseconds, read through the
        // currentTimeStamp getter.
        persistence.resetAndSaveAppRatingPopupSeenTimeStamp(currentTimeStamp)
    }

    fun showNoNetworkPopup() {
        //Getting the context
        val context = Application.getContextFromApplicationClass()
        // Prefers the current activity context, since showing a dialog needs one, and falls back
        // to the application context when none is set. The cast requires the application context
        // to be this app's Application class.
        val showInContext: Context? = (context as Application).activityContext ?: Application.getContextFromApplicationClass()

        //Show the no network glitch
        showInContext?.let { AlertDialogHelper.get().showNoNetworkErrorDialog(it) }
    }
    //endregion Public Methods

    //region Private Methods
    private val currentTimeStamp: Long
        get() = System.currentTimeMillis()
    //endregion Private Methods
}
