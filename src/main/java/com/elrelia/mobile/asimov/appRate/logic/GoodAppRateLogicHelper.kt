/*
 * Opens the app's store listing so the user can leave a review, adding this action to the shared
 * popup helpers of PopupHelperBase.
 */
package com.elrelia.mobile.asimov.appRate.logic

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.utilities.doLog

class GoodAppRateLogicHelper : PopupHelperBase() {

    //region Public Methods

    fun launchMarketForReview() {
        val context: Context = Application.getContextFromApplicationClass()
        // The market scheme is tried first. If starting it throws, for example when no app can
        // handle it, the web listing built from the running package name is tried instead, and a
        // second failure is only logged.
        try {
            val uri = Uri.parse("market://details?id=com.elrelia.mobile.drive")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Starting an activity from the application context, outside any activity, requires
            // the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ignored: Exception) {
            try {
                doLog("Failed to launch Google Play Store for Drive App app review with URI with exception [${ignored.message}]", "AppRate", 0)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (ignored: Exception) {
                doLog("Failed to launch Google Play Store for Drive App app review with https with exception [${ignored.message}]", "AppRate", 0)
            }
        }
    }

    //endregion Public Methods
}
