/*
 * Shows the terms-of-service HTML supplied by TermsViewModel and records the user's answer. The
 * view model is started in onResume and stopped in onPause, and it calls back into termsDataReady.
 * That method stores the terms id, loads the HTML and reports the status Showed. Agreeing stores a
 * pending bundle, reports Approved, clears the driver's approval flag and moves on to password
 * change, onboarding or the main activity. Declining reports Denied and opens a dialog whose
 * logout button signs the user out and returns to the splash screen.
 */
package com.elrelia.mobile.asimov.screens

import android.app.Dialog
import android.content.Context

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper
import com.elrelia.mobile.asimov.OSScreens.Login.TermsViewModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.views.TermsView

class TermsScreen(factory: ScreenDependencyFactory) : GRBaseScreen<TermsView, GatewayActivity>(),
    TermsViewModel.TermsViewModelInterface, ScreenFunctions {
    private val inAppNotificationPublisher: InAppNotificationPublisher?
    private val alertDialogHelper: AlertDialogHelper
    private val configurator: Configurator
    private val viewModel: TermsViewModel

    /**
     * Stays 0 until termsDataReady runs, so agreeing or declining before data arrive reports
     * status for id 0.
     */
    private var termsId: Int = 0
    /**
     * Used only in the password-change branch of goToNextScreen, where it is handed to
     * ChangePasswordScreen.
     */
    private var tempPass : String? = null
    /**
     * Kept so that dismissErrorDialog can close the decline dialog both from its buttons and when
     * the activity is destroyed.
     */
    private var termsAlertDialog: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null

    init {
        inAppNotificationPublisher = factory.inAppNotificationPublisher
        alertDialogHelper = factory.alertDialogHelper
        configurator = factory.configurator
        viewModel = factory.getTermsViewModel(this)
    }

    override fun getClassTag(): String = CLASS_TAG

    override fun createView(context: Context): TermsView {
        return TermsView(context)
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        viewModel.start()
        // Any tray notification asking for terms approval is cancelled while this screen is
        // visible.
        inAppNotificationPublisher?.cancelTermsOfIseApprovalNotification()
    }

    override fun onPause(context: Context) {
        // The view model is stopped before super.onPause, which is the reverse of the order used
        // in onResume.
        viewModel.stop()
        super.onPause(context)
    }

    /**
     * Always returns true, so every back press is reported as handled and the user cannot leave by
     * going back.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun termsDataReady(html: String, isNetworkError: Boolean, termsId: Int) {
        this.termsId = termsId
        // The HTML is loaded as "text/html" in "UTF-8", with an empty base URL and an empty
        // history URL.
        view.loadDataWithBaseUrl("", html, "text/html", "UTF-8", "")
        viewModel.updateStatus(TermsUpdateOperationStatus.Showed, termsId)
    }

    override fun getTermsNetworkRequestFailed() {}

    override fun onActivityDestroyed() {
        dismissErrorDialog()
    }

    /**
     * Does nothing when no dialog was created. Otherwise it dismisses the dialog and clears the
     * dialog and binding references held by the bundle.
     */
    private fun dismissErrorDialog() {
        termsAlertDialog?.dialog?.let { dismissIfShown(it) }
        termsAlertDialog?.let {
            it.dialog = null
            it.binding = null
        }
    }

    fun onTermsAgreeClicked() {
        // Clears the tray-pending flag first, so the background helper no longer treats a terms
        // notification as outstanding.
        TermsAndConditionsBackgroundHelper.get().isNotificationPendingInNotificationTray = false
        // The bundle pairs the acceptance time in epoch milliseconds with the current terms id. It
        // is synced at once under "tosPendingBundle".
        val bundle = TosPendingBundle(System.currentTimeMillis(), termsId)
        configurator.updateConfigurationAndSyncToDBNow("tosPendingBundle", bundle)
        viewModel.updateStatus(TermsUpdateOperationStatus.Approved, termsId)
        Dal.getInstance().updateDriverInfoShouldApproveTerms(false)
        AnalyticsAgent.getInstance().reportEvent("TOU_accept")
        goToNextScreen()
    }

    fun onTermsDeclineClicked() {
        AnalyticsAgent.getInstance().reportEvent("TOU_decline")
        showDeclinePopup()
    }

    fun setTempPassword(tempPassword : String?){
        tempPass = tempPassword
    }

    /**
     * Checks password change first, then onboarding, then opens MainActivity. Unlike SplashScreen,
     * there is no digital-edge branch here.
     */
    private fun goToNextScreen(){
        if (!configurator.getBoolean("isSsoUser") && configurator.getBoolean("changePassword")) {
            (activity as GatewayActivity)?.let{
                // Looks up the existing ChangePasswordScreen by its tag instead of creating a new
                // one, then passes it the temporary password.
                val screen = it.getScreenByScreenTagName( ChangePasswordScreen.CLASS_TAG) as ChangePasswordScreen
                screen.setTmpPassword(tempPass)
                hostingActivity!!.replace(screen)
                return
            }
        }

        // "registered" is set only after the password-change branch has been ruled out.
        configurator.updateConfigurationAndSyncToDBNow("registered", true)
        val driverInfo = Dal.getInstance().driverInfo
        if (!FtueManager.get().isAfterOnboarding) {
            if (driverInfo?.isDriver == true && Configurator.get().getBoolean("isMobileEditionOn")) {
                hostingActivity!!.replace(OnBoardingScreen(ScreenDependencyFactory.get()))
                return
            }

            // Marked only when the onboarding screen is not shown, so drivers with mobile edition
            // on still reach onboarding.
            FtueManager.get().isAfterOnboarding = true
        }
        activity!!.startActivity(MainActivity.getLaunchIntent(activity!!))
        activity!!.finish()
    }

    private fun logout() {
        FeatureLogger.log(
            FeatureLoggerType.TermsAndConditions,
            getTAG(this),
            "User tapped LOGOUT during terms and conditions.... initiating process",
            FeatureLogger.FILE_ONLY
        )

        // Denied is reported here as well as when the decline popup first opened. The app is then
        // logged out and the back stack is reset to the SplashScreen root.
        viewModel.updateStatus(TermsUpdateOperationStatus.Denied, termsId)
        (Application.getContextFromApplicationClass() as Application).logout()
        (activity as GatewayActivity).doScreenChangeIntoBackStackRoot(SplashScreen.CLASS_TAG)
    }

    private fun showDeclinePopup() {
        // Denied is reported as soon as the popup opens. The OK button only dismisses it and
        // leaves the user on the terms screen.
        viewModel.updateStatus(TermsUpdateOperationStatus.Denied, termsId)
        termsAlertDialog = alertDialogHelper.getNewUITwoButtonsDialog(hostingActivity, "", hostingActivity?.getString(R.string.term_decline_popup_msg),
                hostingActivity?.getString(R.string.ok_uppercase ), hostingActivity?.getString(R.string.logout), object : AlertDialogHelper.TwoButtonsDialogClickListener{
            override fun onPositiveClicked(dialog: Dialog?) {
                dismissErrorDialog()
            }

            override fun onNegativeClicked(dialog: Dialog?) {
                dismissErrorDialog()
                logout()
            }
        }, false, false).also{
            // The dialog is shown immediately, but only if the helper returned a bundle that holds
            // one.
            it?.dialog?.show()
        }

    }
    companion object {
        @JvmField
        val CLASS_TAG: String = TermsScreen::class.java.name
    }
}
