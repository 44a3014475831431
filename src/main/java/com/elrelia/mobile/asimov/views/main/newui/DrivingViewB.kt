/*
 * Runs the in-trip driving screen: it inflates the layout, forwards button taps to the owning
 * DrivingScreenB, and gives that screen methods to update speed, the safety-score arc and needle,
 * the events list, top notifications, coffee-cup rest alerts and two confirmation dialogs. Dark
 * and light looks are applied by two parallel methods that first write screen.isDarkMode and then
 * restyle each child view, any dialog that is showing and the coffee cup. Several other methods
 * read screen.isDarkMode to pick drawables, so that flag is state shared with the screen. Each
 * dialog is kept in a bundle field so it can be restyled while open, and onDestroy dismisses and
 * releases both. Construction wires listeners, starts the needle sweep and applies the insets
 * once.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecoration
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationManager
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.DrivingViewBBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.domain.TripState
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import com.elrelia.mobile.asimov.interfaces.DrivingTopPopupAnimationListener
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.capitalizeWord
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.views.cutomeVIews.InTripSettingsBottomSheetView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * baseGreenValue is handed to the arc view once during init. When insets are given, their bottom
 * adds to this view's padding and their top becomes the events list's top margin.
 */
class DrivingViewB
    constructor(
    context: Context,
    baseGreenValue: Float,
    val insets: Insets? = null
) : BaseScreenView<DrivingScreenB>(context) {

    private val binding = DrivingViewBBinding.inflate(LayoutInflater.from(context), this, true)
    // One adapter instance is kept so that both added events and dark-mode switches reach the list
    // that is on screen.
    private val inTripEventsListAdapter = InTripEventsListAdapter(2)

    // Both bundles are null until the matching dialog is first built, and again after onDestroy.
    // hideTripEndSuspectPopup also clears the trip-end bundle. While set, the theme methods can
    // restyle a dialog that is open.
    private var dutyModeChangeBundle: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null
    private var tripEndDialogBundle: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null
    // Guards handleInsets so the bottom inset is added only once. With padding 0 and a bottom
    // inset of 24, a second run would raise the padding to 48.
    private var wasInsetsHandled = false

    // The order is taps, then list setup, then the arc's base value, the needle sweep and the
    // insets. The needle check reads the rotation that the layout sets before any gauge update
    // arrives.
    init {
        binding.inTripSettingsBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.onSettingsClicked()
            }
        })

        binding.inTripDutyBtn.setOnClickListener(object: SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.onDutyModeClicked()
            }
        })
        // LinearLayoutManager defaults to a vertical list. The decoration gets 8 dp already
        // converted to pixels for this context.
        binding.inTripEventsList.layoutManager = LinearLayoutManager(context)
        binding.inTripEventsList.addItemDecoration(
            RecyclerSpaceItemDecoration(
                UiUtils.get().convertDpToPx(context, 8)))
        binding.inTripEventsList.adapter = inTripEventsListAdapter
        binding.inTripTopNotificationView.setDrivingTopPopupAnimationListener(object: DrivingTopPopupAnimationListener {
            override fun onAnimation(
                isAnimationStarted: Boolean,
                isOpeningAnimation: Boolean
            ) {

            }
        })
        binding.inTripArcView.setBaseGreenValue(baseGreenValue)
        animateNeedleOnTripStart()
        handleInsets()
    }

    // direction is passed to the check-your-speed view unchanged.
    fun showCheckYourSpeed(direction: Int) {
        binding.checkYourSpeedB.show(direction)
    }

    fun hideCheckYourSpeed() {
        binding.checkYourSpeedB.hide()
    }

    // The bottom inset is added to whatever padding already exists. The top inset replaces the
    // list's top margin rather than adding to it. With null insets both values fall back to 0, so
    // the margin is set to 0.
    private fun handleInsets() {
        if (!wasInsetsHandled) {
            wasInsetsHandled = true
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + (insets?.bottom ?: 0))
            // The cast requires the list's parent layout to give it margin layout params, or it
            // throws. Assigning the params back makes the list lay out again with the new margin.
            val layoutParams = binding.inTripEventsList.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = insets?.top ?: 0
            binding.inTripEventsList.layoutParams = layoutParams
        }
    }

    // Swings the needle forward 180 degrees over 800 ms and then back 180 degrees over 800 ms, so
    // a needle at 0 passes through 180 and returns to 0. It is skipped when the rotation is
    // already past 270, which is where updateSafetyScoreGauge places it.
    private fun animateNeedleOnTripStart() {
        val view = this@DrivingViewB
        if (binding.inTripNeedle.rotation > 270f) {
            return
        }
        // The rotation is checked again inside the block, because a gauge update can arrive during
        // the wait and move the needle past 270. The Main dispatcher keeps the view access on the
        // UI thread.
        launchInMillis(CoroutineScope(Dispatchers.Main), 1000) {
            if (view.binding.inTripNeedle.rotation > 270f) {
                return@launchInMillis
            }
            view.binding.inTripNeedle
                .animate()
                .rotationBy(180f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(800)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A view's ViewPropertyAnimator keeps its listener between animations.
                        // Without this reset, the end of the return swing would call this listener
                        // again and start another forward swing, over and over.
                        view.binding.inTripNeedle.animate().setListener(null)
                        view.binding.inTripNeedle
                            .animate()
                            .rotationBy(-180f)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(800)
                    }
                })
        }
    }

    // Turns on animation processing in the top notification view. The screen decides when to call
    // this.
    fun initTopNotification() {
        binding.inTripTopNotificationView.setProcessAnimations(true)
    }

    fun updateSpeed(speed: Int, tripState: TripState) {
        binding.inTripSpeedView.setSpeed(speed)
    }

    // The obscure is shown first so that a tap outside the sheet can close it. The sheet's
    // callbacks only report to the screen, and closing both goes through hideSettingsBottomSheet.
    fun showSettingsBottomSheet() {
        showModalObscure()
        binding.inTripSettingsBottomSheet.showPopup(object: InTripSettingsBottomSheetView.InTripSettingsActions {
            override fun onManualTripEndClicked() {
                screen?.onSettingsEndTripPressed()
            }

            override fun onSwipeToDismiss() {
                screen?.onSettingsWasSwipedToDismiss()
            }
        })
    }

    // The tap listener is attached on every show because hideModalObscure removes it. The view
    // becomes visible when the fade starts, then fades from its current alpha to 1 over 80 ms.
    // Setting a new listener replaces hideModalObscure's end listener, so a hide still running
    // cannot set the view to GONE after this show.
    private fun showModalObscure() {
        binding.settingsModalObscure.setOnClickListener(object: SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                hideSettingsBottomSheet()
            }
        })
        binding.settingsModalObscure.animate()
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.settingsModalObscure.visibility = View.VISIBLE
                }
            })
            .alpha(1f)
            .setDuration(80)
    }

    // Every state other than Personal and Passenger uses the on-duty assets. Because it reads
    // screen.isDarkMode, the theme methods call it only after they have set that flag.
    private fun determineAssetForDutyModeButton() {
        when (screen.currentDutyState) {
            MobileDutyStateEnum.Personal -> {
                setDutyModeImg(if (screen.isDarkMode) R.drawable.in_trip_personal_duty_btn_dm else R.drawable.in_trip_personal_duty_btn)
            }
            MobileDutyStateEnum.Passenger -> {
                setDutyModeImg(if (screen.isDarkMode) R.drawable.in_trip_passenger_duty_btn_dm else R.drawable.in_trip_passenger_duty_btn)
            }
            else -> {
                setDutyModeImg(if (screen.isDarkMode) R.drawable.in_trip_on_duty_btn_dm else R.drawable.in_trip_on_duty_btn)
            }
        }
    }

    // The three tolerance levels each swap in a static icon drawn for the current mode. The hide
    // call is issued on the view animator before the show call. RestAlertLimitReached hides the
    // static icon and starts the animated cup instead. A null state or any other state changes
    // nothing.
    fun showCoffeeCup(state: RestAlertInformState?) {
        when (state) {
            RestAlertInformState.ToleranceReached -> {
                binding.inTripCoffeeIcn.setImageResource(if (screen.isDarkMode) R.drawable.coffee_a_dm else R.drawable.coffee_a)
                hideStaticCoffeeCup()
                showStaticCoffeeCup()
            }
            RestAlertInformState.Tolerance2 -> {
                binding.inTripCoffeeIcn.setImageResource(if (screen.isDarkMode) R.drawable.coffee_b_dm else R.drawable.coffee_b)
                hideStaticCoffeeCup()
                showStaticCoffeeCup()
            }
            RestAlertInformState.Tolerance3 -> {
                binding.inTripCoffeeIcn.setImageResource(if (screen.isDarkMode) R.drawable.coffee_c_dm else R.drawable.coffee_c)
                hideStaticCoffeeCup()
                showStaticCoffeeCup()
            }
            RestAlertInformState.RestAlertLimitReached -> {
                hideStaticCoffeeCup()
                updateLottieAnimation()
            }
            else -> {}
        }
    }

    // Public so callers outside this view can set the duty button image. Inside this view it is
    // only used by determineAssetForDutyModeButton.
    fun setDutyModeImg(res: Int) {
        binding.inTripDutyBtn.setImageResource(res)
    }

    // Fades the obscure to 0 over 80 ms. Only when the fade ends does it become GONE and lose its
    // tap listener, so a hidden obscure cannot close the sheet.
    fun hideModalObscure() {
        binding.settingsModalObscure.animate()
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.settingsModalObscure.visibility = View.GONE
                    binding.settingsModalObscure.setOnClickListener(null)
                }
            })
            .alpha(0f)
            .setDuration(80)
    }

    // After a 90 ms delay the icon is forced to alpha 0 and made visible when the fade starts.
    // That way it always fades in from fully transparent, whatever its alpha was before.
    private fun showStaticCoffeeCup() {
        binding.inTripCoffeeIcn.animate()
            .setStartDelay(90)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.inTripCoffeeIcn.alpha = 0f
                    binding.inTripCoffeeIcn.visibility = View.VISIBLE
                }
            })
            .setDuration(80)
    }

    fun hideStaticCoffeeCup() {
        binding.inTripCoffeeIcn.animate()
            .alpha(0f)
            .setDuration(40)
    }

    // Resets the animated cup before reuse. It becomes visible at alpha 0, earlier playback and
    // Lottie listeners are dropped, and the raw animation for the current mode is loaded. Playback
    // starts only when the 80 ms fade-in ends, after a 90 ms start delay.
    private fun updateLottieAnimation() {
        binding.lottieCoffeCup.visibility = View.VISIBLE
        binding.lottieCoffeCup.alpha = 0f
        binding.lottieCoffeCup.cancelAnimation()
        binding.lottieCoffeCup.removeAllAnimatorListeners()
        binding.lottieCoffeCup.setAnimation(if (screen.isDarkMode) R.raw.dark_mode_coffecup else R.raw.light_mode_coffecup)
        binding.lottieCoffeCup.animate()
            .setStartDelay(90)
            .alpha(1f)
            .setDuration(80)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieCoffeCup.playAnimation()
                }
            })
    }

    // INVISIBLE keeps the cup's space in the layout, unlike the GONE used for the obscure.
    fun hideLottieCoffeeCup() {
        binding.lottieCoffeCup.animate()
            .setStartDelay(90)
            .alpha(0f)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieCoffeCup.visibility = View.INVISIBLE
                }
            })
            .setDuration(80)
    }

    // The theme methods use this to choose between the normal and the obscured status bar colors.
    fun isInTripSettingsShown(): Boolean {
        return binding.inTripSettingsBottomSheet.isShowing
    }

    fun hideSettingsBottomSheet() {
        binding.inTripSettingsBottomSheet.hidePopup()
        hideModalObscure()
    }

    // Each event is passed to the adapter as it arrives, and the list shows what the adapter
    // holds.
    fun addSafetyEventToList(event: CategoryEventsCount) {
        inTripEventsListAdapter.addItem(event)
    }

    // The second argument marks a speeding event. It is true here and false in
    // speedViewSpeedingEventOver, while the first argument carries the mode.
    fun speedViewSpeedingEventStarted(darkModeEnabled: Boolean) {
        binding.inTripSpeedView.enableDarkMode(darkModeEnabled, true)
    }

    fun speedViewSpeedingEventOver(darkModeEnabled: Boolean) {
        binding.inTripSpeedView.enableDarkMode(darkModeEnabled, false)
    }

    // screen.isDarkMode is set first because determineAssetForDutyModeButton and showCoffeeCup
    // read it later in this method. The status bar color depends on whether the settings sheet,
    // and so the obscure, is showing.
    fun doDarkModeTheWrongWay(isInSpeedingEvent: Boolean) {
        screen.isDarkMode = true
        if (isInTripSettingsShown()) {
            screen?.hostingActivity?.setStatusBarColor(R.color.status_bar_color_when_obscured_dark)
        } else {
            screen?.hostingActivity?.setStatusBarColor(R.color.driving_screen_b_status_bar_color_dark)
        }
        binding.drivingViewBContainer.setBackgroundResource(R.drawable.driving_screen_b_bg_gradient_dm)
        binding.inTripArcView.enableDarkMode(true)
        binding.imageView6.setImageResource(R.drawable.in_trip_bg_wave_dm)
        binding.view30.setBackgroundColor(Color.parseColor("#152A46"))
        binding.inTripSettingsBtn.setImageResource(R.drawable.in_trip_settings_btn_dm)
        binding.inTripDutyBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.in_trip_duty_bt_bg_dm))
        determineAssetForDutyModeButton()
        binding.inTripNeedle.setImageResource(R.drawable.in_trip_needle_dm)
        // The speed view is restyled in the mode that matches the caller's speeding flag.
        if (isInSpeedingEvent) {
            speedViewSpeedingEventStarted(true)
        } else {
            speedViewSpeedingEventOver(true)
        }
        inTripEventsListAdapter.enableDarkMode(true)
        binding.inTripSettingsBottomSheet.enableDarkMode(true)
        binding.inTripTopNotificationView.enableDarkMode(true)
        binding.checkYourSpeedB.enableDarkMode(true)
        // A dialog is restyled only while it is showing. One that has been dismissed is not
        // reused, because the show methods build a new one whenever the held dialog is not
        // showing.
        dutyModeChangeBundle?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_round_coreners_dm))
                it.binding?.apply {
                    popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.duty_state_popup_btn_bg_rounded_dm))
                    popupNegativeBtn.setTextColor(Color.parseColor("#E6FFFFFF"))
                    popupTitle.setTextColor(Color.parseColor("#E6FFFFFF"))
                    popupMessage.setTextColor(Color.parseColor("#E6FFFFFF"))
                }
            }
        }
        tripEndDialogBundle?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_round_coreners_dm))
                it.binding?.apply {
                    popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.duty_state_popup_btn_bg_rounded_dm))
                    popupNegativeBtn.setTextColor(Color.parseColor("#E6FFFFFF"))
                    popupTitle.setTextColor(Color.parseColor("#E6FFFFFF"))
                    popupMessage.setTextColor(Color.parseColor("#E6FFFFFF"))
                }
            }
        }
        // Showing the cup again for the current rest state swaps in the dark-mode icon or
        // animation. A null state skips this step.
        screen.restAlertInformState?.let {
            showCoffeeCup(it)
        }
    }

    // Mirrors doDarkModeTheWrongWay step for step with the light assets and colors, including
    // setting the flag first so later reads see false.
    fun doLightModeTheWrongWay(isInSpeedingEvent: Boolean) {
        screen.isDarkMode = false
        if (isInTripSettingsShown()) {
            screen?.hostingActivity?.setStatusBarColor(R.color.status_bar_color_when_obscured_light)
        } else {
            screen?.hostingActivity?.setStatusBarColor(R.color.driving_screen_b_status_bar_color_light)
        }
        binding.drivingViewBContainer.setBackgroundResource(R.drawable.driving_screen_b_bg_gradient)
        binding.inTripArcView.enableDarkMode(false)
        binding.imageView6.setImageResource(R.drawable.in_trip_bg_wave)
        binding.view30.setBackgroundColor(ContextCompat.getColor(context, R.color.new_ui_active_indicator))
        binding.inTripSettingsBtn.setImageResource(R.drawable.in_trip_settings_btn)
        binding.inTripDutyBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.in_trip_duty_bt_bg))
        determineAssetForDutyModeButton()
        binding.inTripNeedle.setImageResource(R.drawable.in_trip_needle)

        // The speeding flag keeps the speed view's highlight while its colors switch.
        if (isInSpeedingEvent) {
            speedViewSpeedingEventStarted(false)
        } else {
            speedViewSpeedingEventOver(false)
        }

        inTripEventsListAdapter.enableDarkMode(false)
        binding.inTripSettingsBottomSheet.enableDarkMode(false)
        binding.inTripTopNotificationView.enableDarkMode(false)
        binding.checkYourSpeedB.enableDarkMode(false)
        // Applies the light dialog styling only to a dialog that is currently open, the same as in
        // dark mode.
        dutyModeChangeBundle?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_round_coreners))
                it.binding?.apply {
                    popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.duty_state_popup_btn_bg_rounded))
                    popupNegativeBtn.setTextColor(Color.parseColor("#005598"))
                    popupTitle.setTextColor(Color.parseColor("#002a4d"))
                    popupMessage.setTextColor(Color.parseColor("#002a4d"))
                }
            }
        }
        tripEndDialogBundle?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dialog!!.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_round_coreners))
                it.binding?.apply {
                    popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.duty_state_popup_btn_bg_rounded))
                    popupNegativeBtn.setTextColor(Color.parseColor("#005598"))
                    popupTitle.setTextColor(Color.parseColor("#002a4d"))
                    popupMessage.setTextColor(Color.parseColor("#002a4d"))
                }
            }
        }
        screen.restAlertInformState?.let {
            showCoffeeCup(it)
        }
    }

    // The notification type is passed on unchanged. topNotificationEventEnded passes the same type
    // to clear it.
    fun topNotificationEventStarted(notificationType: TopPopupNotificationManager.TopPopupEventB) {
        binding.inTripTopNotificationView.eventOccurred(notificationType)
    }

    fun topNotificationEventEnded(notificationType: TopPopupNotificationManager.TopPopupEventB) {
        binding.inTripTopNotificationView.eventFinished(notificationType)
    }

    // The severity is set on the arc before the value so the arc is drawn with the right severity.
    // The needle jumps to its new angle without animation. For example, a value of 45 places the
    // needle at 315 degrees.
    fun updateSafetyScoreGauge(value: Float, severity: DrivingEventSeverity) {
        binding.inTripArcView.setArcSeverity(severity)
        binding.inTripArcView.updateArcValue(value)
        binding.inTripNeedle.rotation = calculateNeedleDegreesFromArcDegrees(value)
    }

    // GONE removes both buttons from the layout, so their taps can no longer reach the screen.
    fun handleDigitalEdgeUiMode() {
        binding.inTripDutyBtn.visibility = View.GONE
        binding.inTripSettingsBtn.visibility = View.GONE
    }

    // The needle rests at 270 degrees and may turn at most 179 degrees further.
    private fun calculateNeedleDegreesFromArcDegrees(arcValue: Float): Float {
        // Only the upper end is clamped. A value of 200 gives 470, which returns 449, while -10
        // returns 260.
        val needleDegrees = 270f + arcValue
        val maxValue = 179f + 270f
        if (needleDegrees > maxValue) {
            return maxValue
        }
        return needleDegrees
    }

    // Returns early while the dialog is open, so repeated triggers never stack dialogs. If a
    // dismissed dialog is still held, it is simply replaced.
    fun showTripEndSuspectPopup() {
        if (tripEndDialogBundle?.dialog != null && tripEndDialogBundle!!.dialog!!.isShowing) {
            return
        }
        // Both button callbacks dismiss the dialog through the bundle field instead of the dialog
        // parameter they receive.
        tripEndDialogBundle = AlertDialogHelper.get().getNewUITwoButtonsDialog(
            context,
            "",
            context.getString(R.string.top_pop_up_trip_end_suspect),
            context.getString(R.string.yes_capital),
            context.getString(R.string.no_capital),
            object: AlertDialogHelper.TwoButtonsDialogClickListener {
                override fun onNegativeClicked(dialog: Dialog?) {
                    AnalyticsAgent.getInstance().reportEvent("InTrip_HaveYouFinishedDriving_PopUpNo")
                    // dismiss() keeps the dialog in the bundle. Once it is dismissed, isShowing is
                    // false and the next call builds a new dialog.
                    tripEndDialogBundle?.dialog?.dismiss()
                }

                // Each answer is reported to analytics before the dialog is acted on.
                override fun onPositiveClicked(dialog: Dialog?) {
                    AnalyticsAgent.getInstance().reportEvent("InTrip_HaveYouFinishedDriving_PopUpYes")
                    tripEndDialogBundle?.dialog?.dismiss()
                    // The dialog is dismissed before the trip end is requested.
                    screen.onSettingsEndTripPressed()
                }
            },
            false,
            screen.isDarkMode
        )
        tripEndDialogBundle?.dialog?.show()
    }

    fun hideTripEndSuspectPopup() {
        tripEndDialogBundle?.dialog?.dismiss()
        // References are dropped so the next showTripEndSuspectPopup builds a fresh dialog. The
        // dismissed dialog and its binding are no longer held here.
        tripEndDialogBundle?.dialog = null
        tripEndDialogBundle?.binding = null
        tripEndDialogBundle = null
    }

    // Uses the same early return as the trip-end popup. Here the callbacks dismiss through the
    // dialog parameter they receive.
    fun showDutyModeChangeDialog() {
        if (dutyModeChangeBundle?.dialog != null && dutyModeChangeBundle!!.dialog!!.isShowing) {
            return
        }
        dutyModeChangeBundle = AlertDialogHelper.get().getNewUITwoButtonsDialog(
            context,
            null,
            context.getString(R.string.change_to_passenger_msg),
            context.getString(R.string.trip_end_suspect_yes).capitalizeWord(),
            context.getString(R.string.trip_end_suspect_no).capitalizeWord(),
            object: AlertDialogHelper.TwoButtonsDialogClickListener {
                override fun onNegativeClicked(dialog: Dialog?) {
                    AnalyticsAgent.getInstance().reportEvent("InTrip_OnDutyMode_ChangeToPassenger_PopUpNo")
                    dialog?.dismiss()
                }

                // The screen handles the duty change before the dialog is dismissed, the reverse
                // of the trip-end popup's order.
                override fun onPositiveClicked(dialog: Dialog?) {
                    AnalyticsAgent.getInstance().reportEvent("InTrip_OnDutyMode_ChangeToPassenger_PopUpYes")
                    screen.dutyModeChangedYes()
                    dialog?.dismiss()
                }
            },
            true,
            screen.isDarkMode
        )
        dutyModeChangeBundle?.dialog?.show()
    }

    // Dismisses each dialog that exists and drops the bindings and bundles, so later theme calls
    // skip the dialogs. It then stops the top notification manager.
    fun onDestroy() {
        dutyModeChangeBundle?.let {
            if (it.dialog != null) {
                dismissIfShown(it.dialog!!)
            }
        }
        dutyModeChangeBundle?.binding = null
        dutyModeChangeBundle = null
        tripEndDialogBundle?.let {
            if (it.dialog != null) {
                dismissIfShown(it.dialog!!)
            }
        }
        tripEndDialogBundle?.binding = null
        tripEndDialogBundle = null
        binding.inTripTopNotificationView.topPopupNotificationManager.onDestroy()
    }
}
