/*
 * Responds to the data layer's "user is not on duty" event and to taps on the notification it
 * posts. At construction it registers for that event unless the driver is a quick locator or
 * driver info is missing. Each event weakly captures the current MainActivity and then, if no trip
 * is active, shows a two-button dialog in the foreground or an in-app notification in the
 * background. A tap on that notification either routes to the driving screen or opens the duty
 * state view on the target screen. onActivityDestroyed releases the dialog and the activity
 * reference.
 */
package com.elrelia.mobile.asimov.managers

import android.app.Dialog

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.screens.main.DrivingScreen
import com.elrelia.mobile.asimov.utilities.dismissIfShown

import java.lang.ref.WeakReference

class DutyStatePushNotificationHandler(
        private val dal: Dal,
        private val tripManager: Trip?,
        private val inAppNotificationPublisher: InAppNotificationPublisher?
) : DalUpdatableInterface {

    /**
     * Replaced on every event; it is null when the current activity is not a MainActivity, and
     * then the screen and navigation calls on context do nothing.
     */
    private var contextRef: WeakReference<SharedScreenBehavior>? = null
    private val configurator: Configurator = Configurator.get()
    /**
     * Checked in showForegroundPopup so that repeated events while the dialog is open do not stack
     * more dialogs.
     */
    private var newUITwoButtonsDialog: Dialog? = null


    /**
     * Registration runs during construction, so this object receives updates as soon as it exists.
     */
    init {
        registerForEvent()
    }

    private val context
        get() = contextRef?.get()


    /**
     * The in-trip case is handled on a notification tap (onBackgroundNotificationWasClicked), not
     * here.
     */
    private fun handleNotification() {
        val currentTrip = tripManager
        // In trip currently
        if (currentTrip?.isActive == true) return

        // The foreground flag is read from Configurator on each event, so the choice follows the
        // app state at that moment.
        val isForeground = configurator.getBoolean("inForeground")
        if (isForeground) {
            showForegroundPopup()
        } else {
            showBackgroundNotification()
        }
    }

    private fun showBackgroundNotification() {
        inAppNotificationPublisher?.showUserIsNotOnDutyNotification("Drive", R.string.set_your_duty_mode)
    }

    /**
     * Acts only if the current screen is a DrivingScreen; on any other screen, or with no captured
     * activity, nothing happens.
     */
    private fun showInTripDutyDutySelector() {
        val screen = context?.navigator?.currentScreen()
        if (screen is DrivingScreen) {
            screen.showInTripDutyModeSelector()
        }
    }
    private fun showInTripDutyDutySelectorWithNotification() {
        val screen = context?.navigator?.currentScreen()
        if (screen is DrivingScreen) {
            screen.showInTripDutyModeSelectorWithNotificationFirst()
        }
    }
    private fun showInTripBackgroundNotification() {
        inAppNotificationPublisher?.showUserIsNotOnDutyNotification("Drive", R.string.set_your_duty_mode)
    }

    private fun showForegroundPopup() {

        if (newUITwoButtonsDialog?.isShowing == true) return

        AnalyticsAgent.getInstance().reportEvent("Duty_state_popup_presented")

        val dialogHelper = AlertDialogHelper.get()

        // The positive button makes LocalUserDashboardB the root screen unless it is already
        // showing, then opens the duty state bottom view; both buttons dismiss the dialog and
        // report an analytics event.
        newUITwoButtonsDialog = dialogHelper.getNewUITwoButtonsDialog(context?.context, "", context?.context?.getString(R.string.set_your_duty_mode),
                context?.context?.getString(R.string.take_me_there), context?.context?.getString(R.string.onboarding_finish_later),
                object : AlertDialogHelper.TwoButtonsDialogClickListener {
                    override fun onNegativeClicked(dialog: Dialog?) {
                        dialog?.dismiss()
                        AnalyticsAgent.getInstance().reportEvent("ChangeDutyStatePopup_Take_me_there")
                    }

                    override fun onPositiveClicked(dialog: Dialog?) {
                        if(context?.navigator?.isCurrentScreen(ScreensType.LocalUserDashboardB) == false) {
                            context?.goToAndSetAsRoot(ScreensType.LocalUserDashboardB.classTag)
                        }
                        context?.toggleDutyStateBottomView(true)

                        dialog?.dismiss()
                        AnalyticsAgent.getInstance().reportEvent("ChangeDutyStatePopup_Later")

                    }
                }, false, false)!!.dialog
        newUITwoButtonsDialog?.show()
    }


    fun cancelBackgroundNotification() {
        inAppNotificationPublisher?.cancelDriverIsNotInOnDutyModeNotification()
    }


    /**
     * Call when the activity goes away so the dialog and the activity are no longer held; later
     * events capture a fresh activity.
     */
    fun onActivityDestroyed() {
        newUITwoButtonsDialog?.dismissIfShown()
        newUITwoButtonsDialog =null
        contextRef = null
    }

    /**
     * During a trip, if screensType is not showing, the driving screen is told to show the duty
     * notification; otherwise the selector opens through the captured context, not the passed one.
     * With no trip, it navigates to screensType as root if needed and opens the bottom view only
     * if it is not already shown.
     */
    fun onBackgroundNotificationWasClicked(context: MainActivity, screensType: ScreensType) {


        if (tripManager?.isActive == true) {
            if (!context.navigator.isCurrentScreen(screensType)) {
                context.tellDrivingScreenToShowDutyNotification()
            } else {
                showInTripDutyDutySelector()
            }
        } else {
            if (!context.navigator.isCurrentScreen(screensType)) {
                context.goToAndSetAsRoot(screensType.classTag)
            }
            if (!context.isDutyStatusBottomViewShown)
                context.toggleDutyStateBottomView(true)
        }
    }

    fun registerForEvent() {
        // Missing driver info returns without registering, just as a quick locator does.
        val isQuickLocator = dal.driverInfo?.isQuickLocator ?: return
        if (!isQuickLocator) {
            dal.registerForUpdates(DalDataTypeEnum.UserIsNotOnDutyNotification, this)
        }
    }

    /**
     * Updates arrive on the UI thread, which the dialog and view calls need.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    override fun update(ddte: DalDataTypeEnum, i: Any?) {
        when (ddte) {
            DalDataTypeEnum.UserIsNotOnDutyNotification -> {
                contextRef = (Application.getContextFromApplicationClass() as Application).activityContext?.let {
                    if (it is MainActivity)
                        WeakReference<SharedScreenBehavior>(it) else null
                }
                handleNotification()
            }
            else -> {}
        }
    }

}
