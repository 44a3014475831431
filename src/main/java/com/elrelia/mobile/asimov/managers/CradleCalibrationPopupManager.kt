/*
 * Runs the cradle calibration flow: it decides when to show a non-cancellable dialog that asks the
 * driver to calibrate, sends the calibration request to the SDK, and reacts to the result and to
 * cradle status changes that the Dal delivers on the UI thread. checkState is the entry point from
 * the main activity; it filters by feature flags, driver role and duty mode, then either schedules
 * or cancels a daily reminder worker and toggles a settings dot indicator. The persisted
 * "isCradleCalibrated" flag is read by checkState and written by update for both result and status
 * events. The dialog, binding and failure counter are shared by showCalibrationPopup, the screen
 * helpers and update, and onDestroy resets all of them.
 */
package com.elrelia.mobile.asimov.managers

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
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
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.databinding.CradleCalibrationPopupBinding
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.centerInParentRelativeLayout
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.setTopMarginRelativeLayout
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CradleNotificationWorker

/**
 * Depends on a callback for the settings dot indicator, the SDK for the calibration request, the
 * Dal for events, the configurator for persisted flags, and the trip to suppress prompts and
 * reminders while driving.
 */
class CradleCalibrationPopupManager(
                                    private val cradleActionsCallback: CradleActivityActions,
                                    private val sdk:Drive,
                                    private val dal:Dal,
                                    private val configurator: Configurator,
                                    private val trip: Trip) : DalUpdatableInterface {

    /**
     * Created in showCalibrationPopup and cleared in onDestroy. Every screen helper goes through
     * binding with safe calls, so after onDestroy they do nothing.
     */
    private var dialog: Dialog? = null
    private var binding: CradleCalibrationPopupBinding? = null
    /**
     * Counts failed calibration results since the last onDestroy. update compares it with
     * MAX_ATTEMPTS to choose between the retry screen and the final failure screen.
     */
    private var attemptFailed = 0
    private var spinnerAnimator: ObjectAnimator? = null
    /**
     * Set when the calibrate button is tapped and cleared on the result or in onDestroy. While
     * set, cradle status change events are ignored so they cannot overwrite the calibration
     * outcome.
     */
    private var isInSetCradleOperation: AtomicBoolean = AtomicBoolean(false)
    /**
     * Tracks only what this instance did: set after it enqueues the reminder and cleared after it
     * cancels one.
     */
    private var isNotificationReminderSet: AtomicBoolean = AtomicBoolean(false)


    companion object {
        // With a value of 1, the first failure (counter 1) shows the retry screen and the second
        // failure (2 > 1) shows the final failure screen.
        private const val MAX_ATTEMPTS = 1

        // Serves as both the unique work name and the tag, so enqueueing replaces the same
        // schedule that cancelling removes.
        private const val CRADLE_NOTIFICATION_WORKER_NAME = "CradleNotificationWorker"
    }


    init {
        // Registration lasts for the life of the instance; onDestroy does not unregister it, so
        // status events keep arriving after the dialog is torn down.
        dal.registerForUpdates(DalDataTypeEnum.CradleStatusChangeEvent, this)
    }

    /**
     * Removes both the scheduled worker and any in-app calibration notification already posted.
     * The publisher lookup is treated as nullable, so a missing publisher only skips the removal.
     */
    private fun cancelPeriodicNotification() {
        val context = Application.getContextFromApplicationClass()
        WorkManager.getInstance(context).cancelUniqueWork(
            CRADLE_NOTIFICATION_WORKER_NAME
        )
        val notificationPublisher = DI.getRootInjector().getInstance(
            InAppNotificationPublisher::class.java
        )
        notificationPublisher?.removeCradleCalibrationNotification()
        isNotificationReminderSet.set(false)
    }

    /**
     * Reads the persisted flag that update writes, not a live SDK query, so the value is only as
     * fresh as the last result or status event.
     */
    private fun isDeviceInCradle(): Boolean =
        configurator.getBoolean("isCradleCalibrated")

    private fun isInSetCradleOperation(): Boolean {
        return isInSetCradleOperation.get()
    }

    /**
     * Persists at once so the informative popup is not offered again after a restart. checkState
     * ignores the Boolean result.
     */
    private fun markInformativePopupWasShown(): Boolean =
        configurator.updateConfigurationAndSyncToDBNow(
            "wasCradleInformativePopupShown", true
        )

    private fun setPeriodicNotification() {
        if (!Configurator.get().getBoolean("isCradleCalibrationEnabled") ||                    // If the cradle calibration feature is disabled...
            !Configurator.get().getBoolean(
                "cradleNotificationReminderEnabled"
            ) ||                                        // Or, the reminder feature is disabled...
            trip.isActive()                                                                                      // Or, there is a trip in progress...
        ) {
            // cancel the notification
            cancelPeriodicNotification()
            // Returning here means no worker is enqueued, and isNotificationReminderSet stays
            // false.
            return
        }

        // setup the notification
        val currentDate = Calendar.getInstance()

        // Computes the next local 08:00. At 14:30 today's 08:00 has passed, so it moves to
        // tomorrow and the delay is 17.5 hours. At 06:00 the delay is 2 hours.
        val dueDate = Calendar.getInstance()
        dueDate[Calendar.HOUR_OF_DAY] = 8
        dueDate[Calendar.MINUTE] = 0
        dueDate[Calendar.SECOND] = 0
        dueDate[Calendar.MILLISECOND] = 0
        // Set Execution around 08:00:00 AM
        if (currentDate.after(dueDate)) {
            dueDate.add(Calendar.DATE, 1) // reminder next day
        }
        val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis

        // The initial delay anchors the first run near 08:00, and the daily period repeats from
        // there. CANCEL_AND_REENQUEUE replaces any earlier schedule, so repeated calls re-anchor
        // to the next 08:00 instead of adding a second worker.
        val notificationWork =
            PeriodicWorkRequest.Builder(CradleNotificationWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                .addTag(CRADLE_NOTIFICATION_WORKER_NAME).build()
        val context = Application.getContextFromApplicationClass()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                CRADLE_NOTIFICATION_WORKER_NAME,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                notificationWork
            )
        isNotificationReminderSet.set(true)
    }

    /**
     * Builds the retry screen over the existing dialog: the title is hidden, the message is
     * replaced, and the button, animation, error text and close X are shown again. The button text
     * stays as set in showCalibrationPopup; the click handler reports a retry because
     * attemptFailed is now above zero.
     */
    private fun showFirstFail(activity: Activity?) {
        FeatureLogger.log(
            FeatureLoggerType.CradleCalibration,
            this.TAG,
            "Cradle calibration failed",
            FeatureLogger.FILE_ONLY
        )

        binding?.cradlePopupX?.visibility = View.VISIBLE
        binding?.popupTitle?.visibility = View.INVISIBLE
        binding?.popupMessage?.text =
            activity?.getString(R.string.ensure_your_device_is_in_the_cradle)
        binding?.popupMessage?.visibility = View.VISIBLE
        binding?.popupPositiveBtn?.visibility = View.VISIBLE
        binding?.lottieCradle?.visibility = View.VISIBLE
        binding?.errorMessage?.visibility = View.VISIBLE
    }

    /**
     * Hides every control, including the close X, so the user cannot close or re-tap while the
     * request is pending. update ends this state.
     */
    private fun showLoadState() {
        binding?.cradlePopupX?.visibility = View.INVISIBLE
        binding?.popupTitle?.visibility = View.INVISIBLE
        binding?.popupMessage?.visibility = View.INVISIBLE
        binding?.popupPositiveBtn?.visibility = View.INVISIBLE
        binding?.lottieCradle?.visibility = View.INVISIBLE
        binding?.errorMessage?.visibility = View.INVISIBLE

        startProgressSpinner()
    }

    /**
     * Only the close X and the centred error message stay visible. The button is GONE, so this
     * dialog offers no further attempts until it is rebuilt.
     */
    private fun showUltimateFail() {

        FeatureLogger.log(
            FeatureLoggerType.CradleCalibration,
            this.TAG,
            "Cradle calibration final fail",
            FeatureLogger.FILE_ONLY
        )

        binding?.cradlePopupX?.setTopMarginRelativeLayout(0)
        binding?.cradlePopupX?.visibility = View.VISIBLE
        binding?.popupTitle?.visibility = View.GONE
        binding?.popupMessage?.visibility = View.GONE
        binding?.popupPositiveBtn?.visibility = View.GONE
        binding?.lottieCradle?.visibility = View.GONE
        binding?.errorMessage?.setTopMarginRelativeLayout(0)
        binding?.errorMessage?.centerInParentRelativeLayout()
        binding?.errorMessage?.visibility = View.VISIBLE
    }

    private fun startProgressSpinner() {
        binding?.spinner?.visibility = View.VISIBLE
        binding?.spinner?.startSpinning()
    }

    private fun stopAndHideProgressSpinner() {
        binding?.spinner?.stopSpin()
        binding?.spinner?.visibility = View.GONE
    }

    /**
     * Used on success; unlike stopAndHideProgressSpinner, it leaves the spinner visible, and
     * update shows the X so the user can close the dialog.
     */
    private fun stopSpinnerAndComplete() {
        binding?.spinner?.stopSpinAndComplete()
    }

    private fun wasInformativePopupShown(): Boolean =
        configurator.getBoolean("wasCradleInformativePopupShown")

    /**
     * Checks run in this order: reminder flag, feature and edition flags, driver role, another
     * popup on screen, duty mode, and then the popup and reminder decision.
     */
    fun checkState(mainActivityContext: MainActivity) {

        // Runs before the early returns, so a disabled reminder is cancelled even when the
        // calibration feature itself is off.
        if (!configurator.getBoolean("cradleNotificationReminderEnabled")) {
            cancelPeriodicNotification()
        }

        if (!configurator.getBoolean("isCradleCalibrationEnabled") || !configurator.getBoolean("isMobileEditionOn")) return
        val driverInfo = dal.getDriverInfo()
        // Null driver info does not stop the check; it stops only when the info is present and
        // says the user is not a driver.
        if (driverInfo != null && !driverInfo.isDriver()) {
            return
        }


        // Skips the check while another driving-screen popup is showing, so the two dialogs do not
        // stack.
        if (mainActivityContext.isCheckNewDrivingScreenCPopupShownRightNow) return

        // Cradle calibration feature should not be evaluated for duty modes that are not working modes
        if (MobileDutyStateEnum.isCurrentUserOffDuty() || MobileDutyStateEnum.isCurrentUserPersonalMode()) {
            FeatureLogger.log(
                FeatureLoggerType.CradleCalibration,
                this.TAG,
                "Duty Mode not allowing cradle calibration",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        val wasInformativePopupWasShownBefore = wasInformativePopupShown()
        val isDeviceInCradle = isDeviceInCradle()
        val isTripActive = trip.isActive()

        FeatureLogger.log(
            FeatureLoggerType.CradleCalibration,
            this.TAG,
            "Checking cradle calibration state: wasInformativePopupShown=$wasInformativePopupWasShownBefore, isDeviceInCradle=$isDeviceInCradle, isTripActive=$isTripActive",
            FeatureLogger.FILE_ONLY
        )

        // The popup is offered once: only if it was never shown, the device is not marked
        // calibrated, and no trip is running. The flag is set right after showing, whatever the
        // user then does.
        if (!wasInformativePopupWasShownBefore && !isDeviceInCradle && !isTripActive) {
            AnalyticsAgent.getInstance().reportEvent("cradle_callibration_from_dashboard")
            showCalibrationPopup(mainActivityContext)
            markInformativePopupWasShown()
        }

        // The dot indicator and reminder follow the persisted calibration flag: shown and
        // scheduled when uncalibrated, hidden and cancelled when calibrated.
        if (configurator.getBoolean("isCradleCalibrationEnabled")) {
            if (!isDeviceInCradle) {
                cradleActionsCallback.updateSettingsDotIndicatorsVisibility(true)
                setPeriodicNotification()
            } else {
                cancelPeriodicNotification()
                cradleActionsCallback.updateSettingsDotIndicatorsVisibility(false)
            }
        } else {
            cancelPeriodicNotification()
            cradleActionsCallback.updateSettingsDotIndicatorsVisibility(false)
        }
    }

    fun isNotificationReminderSet(): Boolean {
        return isNotificationReminderSet.get()
    }

    /**
     * Resets UI and attempt state but keeps the Dal registrations. A calibration result that
     * arrives later still updates the persisted flag and the counter, while its UI calls find a
     * null binding.
     */
    fun onDestroy() {
        this.dialog?.dismissIfShown()
        spinnerAnimator?.cancel()
        isInSetCradleOperation.set(false)
        attemptFailed = 0
        dialog = null
        binding = null
    }

    /**
     * Tears down the dialog and removes the in-app notification, but does not cancel the periodic
     * worker.
     */
    fun onTripStarted() {
        onDestroy()
        val notificationPublisher = DI.getRootInjector().getInstance(
            InAppNotificationPublisher::class.java
        )
        notificationPublisher?.removeCradleCalibrationNotification()
    }

    /**
     * The Dal delivers update on the UI thread, which the view changes inside update rely on.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * Builds a new dialog on every call and checks only the feature flag, so callers other than
     * checkState bypass the once-only and trip checks.
     */
    fun showCalibrationPopup(activity: Activity?) {

        if (!configurator.getBoolean("isCradleCalibrationEnabled")) return

        // Dismisses any earlier dialog first, so at most one calibration dialog from this manager
        // is on screen.
        this.dialog?.dismissIfShown()

        FeatureLogger.log(
            FeatureLoggerType.CradleCalibration,
            this.TAG,
            "Showing cradle calibration popup",
            FeatureLogger.FILE_ONLY
        )

        val popupTitle = activity?.getString(R.string.calibration_needed)
        val popupMessage =
            activity?.getString(R.string.place_device_in_cradle_for_calibration)
        val positiveBtnTxt =
            activity?.getString(R.string.start_calibration)

        // Strings resolved above are null when activity is null, but nothing is built in that
        // case.
        if (activity == null) return
        dialog = Dialog(activity)
        // The dialog cannot be dismissed by back or an outside tap, so the close X and onDestroy
        // are the only ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = CradleCalibrationPopupBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
        dialog?.let {
            if (binding == null) return
            it.setContentView(binding!!.root ?: return)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners)
            it.window?.attributes?.windowAnimations = R.style.dialog_animation
        }


        binding?.popupTitle?.text = popupTitle
        binding?.popupMessage?.text = popupMessage
        binding?.popupPositiveBtn?.text = positiveBtnTxt
        binding?.popupPositiveBtn?.background =
            ContextCompat.getDrawable(activity, R.drawable.new_ui_success_popup_btn_bg_rounded)

        // Closing resets everything through onDestroy, including the failure counter, so a later
        // popup starts from a first attempt.
        binding?.cradlePopupX?.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {

                AnalyticsAgent.getInstance().reportEvent("cradle_callibration_cancel_tapped")
                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    this.TAG,
                    "Cradle calibration popup X clicked",
                    FeatureLogger.FILE_ONLY
                )
                onDestroy()
            }
        })

        // The same button serves the first attempt and retries. The in-progress flag is set before
        // the request so status events that race with it are ignored. The result registration is
        // added on each tap and removed when the result arrives.
        binding?.popupPositiveBtn?.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {

                this@CradleCalibrationPopupManager.isInSetCradleOperation.set(true)
                if (this@CradleCalibrationPopupManager.attemptFailed == 0) {
                    AnalyticsAgent.getInstance().reportEvent("cradle_callibration_start_tapped")
                } else {
                    AnalyticsAgent.getInstance().reportEvent("cradle_callibration_retry_tapped")
                }

                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    this.TAG,
                    "Cradle calibration popup calibrate button clicked",
                    FeatureLogger.FILE_ONLY
                )

                this@CradleCalibrationPopupManager.showLoadState()
                this@CradleCalibrationPopupManager.dal.registerForUpdates(
                    DalDataTypeEnum.SettingCradleResultEvent,
                    this@CradleCalibrationPopupManager
                )
                this@CradleCalibrationPopupManager.sdk.setCradleMsg()
            }
        })

        dialog?.show()
    }

    /**
     * Handles two event types: a one-shot calibration result, and ongoing cradle status changes.
     */
    override fun update(ddte: DalDataTypeEnum?, o: Any?) {
        when (ddte) {
            DalDataTypeEnum.SettingCradleResultEvent -> {
                // Unregisters first, so each tap yields at most one result delivery.
                dal.unregister(DalDataTypeEnum.SettingCradleResultEvent, this)
                val settingsCradleResultEvent = o as SettingCradleResultEvent

                isInSetCradleOperation.set(false)
                // Persists the outcome whether it succeeded or failed, so a failure also clears an
                // earlier calibrated state.
                configurator.updateConfigurationAndSyncToDBNow(
                    "isCradleCalibrated",
                    settingsCradleResultEvent.setCradleSuccessful
                )

                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    this.TAG,
                    "Cradle calibration successful [${settingsCradleResultEvent.setCradleSuccessful}]",
                    FeatureLogger.FILE_ONLY
                )

                if (settingsCradleResultEvent.setCradleSuccessful) {
                    AnalyticsAgent.getInstance().reportEvent("cradle_callibration_succcess")
                    binding?.cradlePopupX?.visibility = View.VISIBLE
                    stopSpinnerAndComplete()
                    cradleActionsCallback.updateSettingsDotIndicatorsVisibility(false)
                } else {
                    AnalyticsAgent.getInstance().reportEvent("cradle_callibration_fail")
                    stopAndHideProgressSpinner()
                    cradleActionsCallback.updateSettingsDotIndicatorsVisibility(true)
                    attemptFailed++
                    if (attemptFailed > MAX_ATTEMPTS) {
                        showUltimateFail()
                    } else {
                        // The binding is inflated from the activity, so its context is normally
                        // that activity. If the binding is null after onDestroy, no screen is
                        // shown.
                        val activityContext = binding?.root?.context
                        if (activityContext is Activity) {
                            showFirstFail(activityContext)
                        }
                    }
                }
            }
            DalDataTypeEnum.CradleStatusChangeEvent -> {

                // Disabling the feature hides the indicator and cancels reminders regardless of
                // the reported status.
                if (!Configurator.get()
                        .getBoolean("isCradleCalibrationEnabled")
                ) {
                    cradleActionsCallback.updateSettingsDotIndicatorsVisibility(false)
                    cancelPeriodicNotification()
                    return
                }

                if (isInSetCradleOperation()) {
                    FeatureLogger.log(
                        FeatureLoggerType.CradleCalibration,
                        this.TAG,
                        "Received Cradle status changed event but setup is in progress. Returning.",
                        FeatureLogger.FILE_ONLY
                    )
                    return
                }

                val cradleStatusEvent = o as CradleStatusEvent

                FeatureLogger.log(
                    FeatureLoggerType.CradleCalibration,
                    this.TAG,
                    "Received Cradle status changed event",
                    FeatureLogger.FILE_ONLY
                )

                // Only device-in-cradle counts as calibrated. Not defined, close to cradle, and
                // not in cradle all mark the device uncalibrated and reschedule the reminder.
                when (cradleStatusEvent.currentCradleStatusEnum) {
                    CradleStatusEnum.CradleStatusDeviceInCradle -> {
                        configurator.updateConfigurationAndSyncToDBNow(
                            "isCradleCalibrated", true
                        )
                        cradleActionsCallback.updateSettingsDotIndicatorsVisibility(false)
                        cancelPeriodicNotification()
                    }
                    CradleStatusEnum.CradleStatusCradleNotDefined,
                    CradleStatusEnum.CradleStatusDeviceCloseToCradle,
                    CradleStatusEnum.CradleStatusDeviceNotInCradle -> {
                        configurator.updateConfigurationAndSyncToDBNow(
                            "isCradleCalibrated", false
                        )
                        cradleActionsCallback.updateSettingsDotIndicatorsVisibility(true)
                        setPeriodicNotification()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Implemented by the host activity. updateSettingsDotIndicatorsVisibility receives true when
     * calibration is still needed and false otherwise.
     */
    interface CradleActivityActions {
        val context: Context

        fun updateSettingsDotIndicatorsVisibility(isVisable: Boolean)
    }
}
