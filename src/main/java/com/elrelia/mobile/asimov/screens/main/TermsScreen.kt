/*
 * Shows terms HTML from a TermsScreenUpdateBundle in a TermsView and reports each step to the
 * TermsViewModel with the bundle's termsId. Dependencies come from ScreenDependencyFactory in
 * init, and setArgumentsBundle must be called before onResume. Each resume reloads the content and
 * reports Showed. Agree reports Approved, clears the approval flags, restores a stored duty state
 * and goes back. Decline opens a popup whose callback reports Denied and logs out to
 * GatewayActivity. Back presses are swallowed.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper
import com.elrelia.mobile.asimov.OSScreens.Login.TermsViewModel
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.screens.argumentBundles.TermsScreenUpdateBundle
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.views.main.TermsView

/**
 * This screen is a small wrapper around the WebView functionality of the [TermsView], also
 * Concerned with user terms acceptance/decline and back press handling.
 */
class TermsScreen(factory: ScreenDependencyFactory) : GRBaseScreen<TermsView, MainActivity>(),
    TermsViewModel.TermsViewModelInterface, ScreenFunctions {

    companion object {
        @JvmField
        val CLASS_TAG = TermsScreen::class.java.name
    }

    /**
     * Members:
     */

    private var termsAlertDialog: AlertDialog? = null
    private val viewModel: TermsViewModel
    /**
     * Nullable, but onResume, onTermsAgreeClicked and logout read it with !!. Calling any of them
     * before setArgumentsBundle throws NullPointerException.
     */
    private var bundle: TermsScreenUpdateBundle? = null
    private val inAppNotificationPublisher: InAppNotificationPublisher
    private val alertDialogHelper: AlertDialogHelper
    private val configurator: Configurator
    private val dal: Dal

    /**
     * Init:
     */

    init {
        // The view model gets this screen as its callback interface, so it can call termsDataReady
        // and getTermsNetworkRequestFailed.
        viewModel = factory.getTermsViewModel(this)
        inAppNotificationPublisher = factory.inAppNotificationPublisher
        alertDialogHelper = factory.alertDialogHelper
        configurator = factory.configurator
        dal = factory.dal
    }

    /**
     * Overrides:
     */

    override fun getClassTag(): String {
        return TermsScreen.CLASS_TAG
    }

    override fun createView(context: Context): TermsView {
        return TermsView(context)
    }

    override fun handleBack(): Boolean {
        // Always returns true and does nothing, so back cannot leave this screen; only agree or
        // the decline popup can.
        return true
    }

    override fun onPause(context: Context) {
        // The view model is stopped before the base class pauses.
        viewModel.stop()
        super.onPause(context)
    }

    override fun onResume(context: Context) {
        super.onResume(context)

        hostingActivity?.updateToolBarsByScreen(TermsScreen.CLASS_TAG, null)
        // The bundle content is loaded directly with the flag false. Because this runs on every
        // resume, Showed is reported again each time.
        termsDataReady(bundle!!.htmlContent, false, bundle!!.termsId)
        // Any terms-approval notification is cancelled once the terms are on screen.
        inAppNotificationPublisher?.cancelTermsOfIseApprovalNotification()
    }

    /**
     * Dismisses the terms dialog if it is still showing.
     */
    override fun onActivityDestroyed() {
        termsAlertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun getTermsNetworkRequestFailed() {
        // Intentionally empty.
    }

    override fun termsDataReady(content: String, flag: Boolean, termsId: Int) {
        // The content is loaded as UTF-8 HTML with an empty base URL and an empty history URL.
        view!!.loadDataWithBaseUrl("", content, "text/html", "UTF-8", "")
        viewModel.updateStatus(TermsUpdateOperationStatus.Showed, termsId)
    }

    /**
     * Public Interface:
     */

    fun setArgumentsBundle(bundle: TermsScreenUpdateBundle?) {
        this.bundle = bundle
    }

    fun onTermsAgreeClicked() {
        // Clears the pending tray-notification flag so the background helper no longer treats a
        // terms notification as outstanding.
        TermsAndConditionsBackgroundHelper.get().isNotificationPendingInNotificationTray = false
        viewModel.updateStatus(TermsUpdateOperationStatus.Approved, bundle!!.termsId)
        dal.updateDriverInfoShouldApproveTerms(false)
        // The integer stored under "currentDutyStateForTerms" is used as an ordinal into
        // MobileDutyStateEnum.values(). For example, a stored 0 selects the first constant, and a
        // value outside the range throws ArrayIndexOutOfBoundsException.
        dal.setDutyState(MobileDutyStateEnum.values().get(configurator.getInteger("currentDutyStateForTerms")))
        this.goToNextScreen()
    }

    fun onTermsDeclineClicked() {
        showDeclinePopup()
    }

    fun showDeclinePopup() {
        // The dialog is kept in termsAlertDialog so that onActivityDestroyed can dismiss it.
        // logout runs only from the popup's callback.
        termsAlertDialog = alertDialogHelper.makeTermsDeclinePopup(activity) {
            logout()
        }
        termsAlertDialog?.show()
    }

    /**
     * Internal Interface:
     */

    private fun goToNextScreen() {
        viewModel.stop()
        hostingActivity?.apply {
            // Clears the activity's terms-flow flag before navigating back.
            setIsTacFlowInProgress(false)
            goBack()
        }
    }

    private fun logout() {
        val operationStatus = TermsUpdateOperationStatus.Denied
        FeatureLogger.log(
            FeatureLoggerType.TermsAndConditions,
            getTAG(this),
            "User tapped LOGOUT during terms and conditions.... initiating process",
            FeatureLogger.FILE_ONLY
        )
        // Denied is reported before the view model is stopped. Then the activity logs out and
        // GatewayActivity is started with the application context.
        viewModel.updateStatus(operationStatus, bundle!!.termsId)
        viewModel.stop()
        hostingActivity?.apply {
            logout("TermsScreen", "User declined Terms and Conditions in TermsUpdate screen... logging out...")
            startActivity(GatewayActivity.generateIntent(Application.getContextFromApplicationClass()))
        }
    }
}
