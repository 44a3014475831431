package com.elrelia.mobile.asimov.managers.fbDynamicLinks

import android.app.Activity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper

/**
 * Central manager for handling Firebase Dynamic Links (FDL) deep-link tokens.
 *
 * This manager is responsible for:
 * - Checking whether the app was launched from a FDL (cold start)
 * - Extracting the `refresh_token` query parameter from the link
 * - showing/removing a progress indicator
 * - triggering SSO login flow using the refresh token
 *
 * ## Link format
 * Expected link query parameter:
 * - `refresh_token=<token>`
 *
 * ## When it is checked
 * - [checkDynamicLinks] should be called with the Activity's *launch Intent* (`Activity.getIntent()`).
 * - This is meant for cold start only (the initial Intent that opened the Activity).
 *
 * ## Login safety
 * If the app is already logged-in (per [Configurator]), processing the refresh token is skipped.
 */
internal object FirebaseDynamicLinkManager {

    /** Logging tag for this manager. */
    internal const val TAG = "DynamicLinks"

    /** DAL used to trigger SSO login flows (refresh token based). */
    private val dal: Dal = Dal.getInstance()

    /** Configuration source (login state, parameters). */
    private val configurator = Configurator.get()

    /** Shared progress indicator used while processing deep links across the app. */
    private val progressBarHelper = ProgressBarHelper()

    /**
     * Checks the *initial Intent* of an Activity for a Firebase Dynamic Link token and (if found),
     * initiates a refresh-token SSO login flow.
     *
     * Expected call site (cold start):
     * - Activity.onCreate(savedInstanceState)
     *
     * This method uses the Activity.intent provided by Android at launch.
     *
     * What happens:
     * 1) Calls FirebaseDynamicLinks.getDynamicLink(intent) to detect whether FDL data exists.
     * 2) If a `refresh_token` is found:
     *    - If user already logged-in: skip processing (and log).
     *    - Else: show spinner, persist `isSsoUser=true`, and call `dal.refreshTokenByRefreshTokenVal(token)`.
     *
     * Notes:
     * - This does NOT handle `onNewIntent()` (background -> foreground delivery).
     *
     * @param activity The Activity providing the currently active Intent (cold start).
     */
    fun checkDynamicLinks(activity: Activity) {
        // The task succeeds with null data when the intent carries no dynamic link, so the success
        // path must handle a null token.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(activity.intent)
            .addOnFailureListener(activity) { e ->
                Logger.log(
                    TAG,
                    "For activity [${activity.javaClass.simpleName}] getDynamicLink:onFailure with exception: [${e.message}]",
                    Logger.ERROR
                )
            }
            .addOnSuccessListener { pendingDynamicLinkData ->

                // Extract refresh token from query params (or null if not present)
                val refreshTokenFromDeepLink =
                    pendingDynamicLinkData?.link?.getQueryParameter("refresh_token")

                // If a refresh token exists in the deep link, handle it
                refreshTokenFromDeepLink?.let { refreshToken ->

                    // If user already logged in, deep-link token is ignored
                    if (configurator.getBoolean("registered")) {
                        // Only logged: no spinner is shown, isSsoUser is not written and the token
                        // is dropped.
                        Logger.log(
                            TAG,
                            "Application already logged in when checking Dynamic Link. Showing MainActivity.",
                            Logger.INFO
                        )
                    } else {
                        // Otherwise: show spinner + perform the SSO login flow
                        progressBarHelper.showProgressBar(activity, activity.getString(R.string.login_authenticating_message))
                        // Persisted and synced before the refresh call starts, so the SSO flag is
                        // already stored when that call's result is handled.
                        configurator.updateConfigurationAndSyncToDBNow("isSsoUser", true)
                        // The spinner shown above stays up until killLoginSpinner is called; this
                        // manager never removes it on its own.
                        dal.refreshTokenByRefreshTokenVal(refreshToken)
                    }
                }

                // The token itself is not written to the log
                Logger.simpleLog(
                    TAG,
                    "[${activity.javaClass.simpleName}] DynamicDeepLink: ${refreshTokenFromDeepLink?.let { "<redacted>" }}"
                )
            }
    }

    /**
     * Hides/removes the currently displayed Firebase-link processing progress bar.
     *
     * Note:
     * This does not revert the saved parameters (e.g. `isSsoUser`).
     */
    fun killLoginSpinner() {
        // The helper is shared across the object, so this removes whatever spinner
        // checkDynamicLinks showed, from any activity.
        progressBarHelper.removeProgressBar()
    }
}
