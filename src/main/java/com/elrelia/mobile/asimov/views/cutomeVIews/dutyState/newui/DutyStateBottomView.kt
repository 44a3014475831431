/*
 * Runs a bottom sheet of duty-state buttons that slides up from the bottom of the screen, lets the
 * driver pick a duty state, and slides away on a downward fling. The constructor inflates the
 * layout, wires the switch, button and gesture listeners, and calls updateUi, which sets button
 * visibility from the available state elements and the selection from the stored "dutyUiState"
 * value. A button tap goes through onDutyModeChange to doModeChange, which may show a rationale
 * dialog, sets the state through Dal, and calls showPopup again so calculateFinalYAndOffset can
 * place the sheet for the new layout. The flags isViewShown and mainAnimationInProgress are shared
 * by showPopup and hidePopup, so a show or hide that arrives while either animation runs is
 * dropped.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.DutyStateBottomViewBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.dpToPx

/**
 * The suppressed lint check covers the raw touch listener set on binding.root in setupListeners,
 * which passes events to the gesture detector instead of calling performClick. The sheet itself is
 * moved through its own y property.
 */
@SuppressLint("ClickableViewAccessibility")
class DutyStateBottomView : ConstraintLayout {

    /**
     * Inflated into this view in the constructor with attachToRoot true; every child view used
     * below is reached through it.
     */
    internal val binding: DutyStateBottomViewBinding
    /**
     * Holds the rationale dialog last built by doModeChange; hidePopup dismisses it and sets it
     * back to null when the sheet starts sliding out.
     */
    var dutySelectionRationalDialog: Dialog? = null
    /**
     * Created in setupListeners, which the constructor calls, so it is set before any touch
     * reaches handleTouchEvent.
     */
    private lateinit var gestureDetector: GestureDetector

    private var initialY = 0f
    /**
     * True only between the end of a show animation and the end of the next hide animation;
     * showPopup skips unforced calls while it is set, and hidePopup acts only while it is set.
     */
    var isViewShown = false
    /**
     * Read once from displayMetrics in the constructor; it is the y target in hidePopup and the
     * bottom reference for every position computed in calculateFinalYAndOffset.
     */
    private var screenHeight = 0f
    private var viewHeight = 0
    /**
     * Lets onSizeChanged shift the view down only on its first call.
     */
    private var isOnSizeChangedOccurred = false
    /**
     * Set when a show or hide animation starts and cleared in its onAnimationEnd; while it is set,
     * both showPopup and hidePopup return without doing anything, so requests are dropped rather
     * than queued.
     */
    private var mainAnimationInProgress = false
    private var animationListener: AnimationListener? = null
    /**
     * Fixed order of the five duty buttons; deselectAllDutyModeButtons and the click wiring in
     * setupListeners both walk this list.
     */
    internal val dutyModeButtonsList: List<DutyStateButton>

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Order matters here: setupSwitch runs before setupListeners, so its setChecked call finds no
     * checked-change listener attached yet, and updateUi runs last so visibility and selection
     * reflect the stored state once every listener is in place.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DutyStateBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
        dutyModeButtonsList = listOf(
            binding.onDutyBtn,
            binding.passengerBtn,
            binding.offDutyBtn,
            binding.personalBtn,
            binding.driverDutyBtn
        )
        isClickable = true
        // Writes false to this configuration key, synced to the database through Configurator,
        // every time the view is constructed.
        Configurator.get().updateConfigurationAndSyncToDB("dutyStateCalendarSwitchEnabled", false)
        setupSwitch()
        setupListeners()
        updateUi()
    }

    /**
     * Unforced show, which does nothing if the sheet is already up.
     */
    fun showPopup(newState: MobileDutyStateEnum) {
        showPopup(false, newState)
    }

    /**
     * showForced lets callers move an already shown sheet to a new position after its content
     * changed; it does not bypass mainAnimationInProgress, so a call made during a running show or
     * hide is ignored.
     */
    fun showPopup(showForced: Boolean, newMobileDutyState: MobileDutyStateEnum) {
        if ((!isViewShown || showForced) && !mainAnimationInProgress) {
            // Claimed before any work so that a second call during the 150 ms animation is
            // rejected.
            mainAnimationInProgress = true
            // Refreshes button visibility, selection and switch state first, because both the
            // padding branch below and calculateFinalYAndOffset read those visibilities and the
            // switch's checked state.
            updateUi()

            // Already includes the extra 10 dp added in getNavigationBarHeight.
            val navBarHeight = getNavigationBarHeight()
            val bottomViewExtraPadding = dpToPx(12)
            // Add extra bottom padding for prettier UI - the padding is a part of the bottom view
            if (binding.switchGroup.visibility == View.VISIBLE) {
                // Only a visible, checked scheduler switch adds the navigation bar height to the
                // bottom padding. For example, a 151 px bar with 12 dp at 2x density (24 px) gives
                // 175 px, while every other case pads with 24 px only.
                if (binding.switchview.isChecked) {
                    binding.dutyStateBottomViewContainer.setPadding(
                        binding.dutyStateBottomViewContainer.paddingLeft,
                        binding.dutyStateBottomViewContainer.paddingTop,
                        binding.dutyStateBottomViewContainer.paddingRight,
                        navBarHeight + bottomViewExtraPadding
                    )
                } else {
                    binding.dutyStateBottomViewContainer.setPadding(
                        binding.dutyStateBottomViewContainer.paddingLeft,
                        binding.dutyStateBottomViewContainer.paddingTop,
                        binding.dutyStateBottomViewContainer.paddingRight,
                        bottomViewExtraPadding
                    )
                }
            } else {
                binding.dutyStateBottomViewContainer.setPadding(
                    binding.dutyStateBottomViewContainer.paddingLeft,
                    binding.dutyStateBottomViewContainer.paddingTop,
                    binding.dutyStateBottomViewContainer.paddingRight,
                    bottomViewExtraPadding
                )
            }

            // we want the base to be at the screen bottom.
            // so we need to add the negative height of the view
            // and add the extra space under the view just to not be overapping the navigation bar
            val (baseSeamlessY, offsetFromEdge) = calculateFinalYAndOffset(newMobileDutyState)
            // The final y is baseY minus offsetFromEdge minus the 12 dp padding; for example,
            // OffDuty with baseY 1449, offset 0 and 24 px padding targets y = 1425. animate()
            // returns the view's single animator, so this listener replaces the one set by
            // hidePopup.
            animate()
                .y(baseSeamlessY - offsetFromEdge - bottomViewExtraPadding)
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    // Releases the animation lock and records the sheet as shown only once the
                    // slide has finished, so a hidePopup call during the slide-in is ignored.
                    override fun onAnimationEnd(animation: Animator) {
                        mainAnimationInProgress = false
                        isViewShown = true
                        initialY = y
                        animationListener?.onEnterAnimationEnd()
                    }
                })
                .start()
        }
    }

    /**
     *  The pair will be (baseY, offsetFromEdge)
     *  baseY - means without calculating the padding and navigation bar height
     *  offsetFromEdge - The offset from screen edge
     */
    private fun calculateFinalYAndOffset(mobileDutyState: MobileDutyStateEnum): Pair<Float, Int> {
        val baseY: Float
        var offsetFromEdge = 0

        val navBarHeight = getNavigationBarHeight()
        // Amount by which the sheet's lowest visible part would pass the top of the navigation bar
        // area; it stays 0 in branches that do not check for overlap.
        var heightTouchingNav = 0f

        // Each branch anchors on the lowest element the state shows: baseY = screenHeight -
        // anchor.y - anchor.height * factor. Branches that test overlap then lift baseY by the
        // whole overlap when it exceeds 10 dp. Passenger, Personal and the checked-scheduler
        // OnDuty case also return an offsetFromEdge of the bottom inset plus 20 dp.
        when (mobileDutyState) {
            MobileDutyStateEnum.OnDuty -> {
                val isPersonalDutyAvailable = isPersonalUiElementAvailable()
                val isDriverDutyStateVisible = binding.driverDutyBtn.visibility == View.VISIBLE

                // Worked numbers: screenHeight 2000, switch y 200 and height 60, a 500 px
                // scheduler section and navBarHeight 151 give 2000 - 200 - 120 - 500 + 75 = 1255.
                // navBarHeight / 2 is integer division, so 151 adds 75.
                baseY = if (isPersonalDutyAvailable && binding.switchview.isChecked) {
                    // If the switch is checked on duty state with Personal available, calculate considering
                    // both switchview and schedulerSection (including dropdown)
                    val baseyTemp = this.screenHeight - binding.switchview.y - (binding.switchview.height * 2) -
                            binding.schedulerSection.height + navBarHeight / 2
                    // Bottom of the lowest view inside the scheduler section, in its parent's
                    // coordinates; adding the tentative y below estimates where the sheet's
                    // content ends on screen.
                    val bottomY = binding.schedulerSection.schedulerBottomMostView.let { it.y + it.height }
                    val endScreenOfBottom = bottomY + baseyTemp
                    // Continuing the example, a bottom of 900 ends at 2155, which is past 2000 -
                    // 151 = 1849, so the overlap is 306.
                    heightTouchingNav =
                        if (endScreenOfBottom > (this.screenHeight - navBarHeight)) endScreenOfBottom - (this.screenHeight - navBarHeight) else 0f
                    // Overlaps of 10 dp or less are ignored, and larger ones lift the sheet by the
                    // whole overlap. At 2x density 306 exceeds 20 px, so baseY becomes 1255 - 306
                    // = 949.
                    val adjustedBaseY = if (heightTouchingNav > dpToPx(10)) {
                        baseyTemp - heightTouchingNav
                    } else {
                        baseyTemp - 0f
                    }
                    // Bottom inset from the communicator, or 0 when there is no communicator or
                    // inset, plus 20 dp; at 2x density an inset of 48 px gives 88 px. showPopup
                    // subtracts this from baseY to lift the sheet further.
                    offsetFromEdge = (communicator?.insetValue?.bottom ?: 0) + dpToPx(20)
                    adjustedBaseY

                } else if (isPersonalDutyAvailable) {
                    // If the Sheduller switch is not checked on duty state with Personal available, calculate considering only switchview
                    val baseyTemp = this.screenHeight - binding.switchview.y - (binding.switchview.height * 1.8f)
                    val bottomY = binding.switchview.let { it.y + it.height }
                    val endScreenOfBottom = bottomY + baseyTemp
                    heightTouchingNav =
                        if (endScreenOfBottom > (this.screenHeight - navBarHeight)) endScreenOfBottom - (this.screenHeight - navBarHeight) else 0f
                    if (heightTouchingNav > dpToPx(10)) {
                        baseyTemp - heightTouchingNav
                    } else {
                        baseyTemp - 0f
                    }


                } else if (isDriverDutyStateVisible) {
                    // Reached when Personal is unavailable but the driver duty button is visible.
                    // With personalBtn GONE, showHideOnDutyButton shows that button only when
                    // Passenger is visible.
                    val baseyTemp =
                        this.screenHeight - binding.driverDutyBtn.y - (binding.driverDutyBtn.height * 1.5f)
                    val bottomY = binding.driverDutyBtn.let { it.y + it.height }
                    val endScreenOfBottom = bottomY + baseyTemp
                    heightTouchingNav =
                        if (endScreenOfBottom > (this.screenHeight - navBarHeight)) endScreenOfBottom - (this.screenHeight - navBarHeight) else 0f
                    if (heightTouchingNav > dpToPx(10)) {
                        baseyTemp - heightTouchingNav
                    } else {
                        baseyTemp - 0f
                    }
                } else {
                    // Only the on-duty button remains as an anchor; no overlap check runs and the
                    // offset stays 0.
                    this.screenHeight - binding.onDutyBtn.y - (binding.onDutyBtn.height * 1.8f)
                }
            }


            MobileDutyStateEnum.OffDuty -> {
                // OffDuty anchors on its own button with a smaller 1.2 factor. Example:
                // screenHeight 2000, button y 300 and height 100 give 1580; the button's bottom at
                // 400 ends at 1980, which passes 1849 by 131, so at 2x density baseY becomes 1449.
                val baseyTemp = this.screenHeight - binding.offDutyBtn.y - (binding.offDutyBtn.height * 1.2f)
                val bottomY = binding.offDutyBtn.let { it.y + it.height }
                val endScreenOfBottom = bottomY + baseyTemp
                heightTouchingNav =
                    if (endScreenOfBottom > (this.screenHeight - navBarHeight)) endScreenOfBottom - (this.screenHeight - navBarHeight) else 0f
                baseY = if (heightTouchingNav > dpToPx(10)) {
                    baseyTemp - heightTouchingNav
                } else {
                    baseyTemp - 0f
                }
            }


            MobileDutyStateEnum.Passenger -> {
                // Anchors on the driver duty button whenever it is visible, otherwise on the
                // on-duty button, both with a 1.5 factor and no overlap check.
                val isPersonalDutyStateVisible = binding.driverDutyBtn.visibility == View.VISIBLE
                baseY = if (isPersonalDutyStateVisible) {
                    this.screenHeight - binding.driverDutyBtn.y - (binding.driverDutyBtn.height * 1.5f)
                } else {
                    this.screenHeight - binding.onDutyBtn.y - (binding.onDutyBtn.height * 1.5f)
                }
                offsetFromEdge = (communicator?.insetValue?.bottom ?: 0) + dpToPx(20)
            }


            MobileDutyStateEnum.Personal -> {
                val isPersonalDutyAvailable = isPersonalUiElementAvailable()
                // Anchors on the driver duty button when Personal is available, otherwise on the
                // on-duty button, with a 1.5 factor and no overlap check.
                baseY = if (isPersonalDutyAvailable) {
                    this.screenHeight - binding.driverDutyBtn.y - (binding.driverDutyBtn.height * 1.5f)
                } else {
                    this.screenHeight - binding.onDutyBtn.y - (binding.onDutyBtn.height * 1.5f)
                }
                offsetFromEdge = (communicator?.insetValue?.bottom ?: 0) + dpToPx(20)
            }
        }

        return Pair(baseY, offsetFromEdge)
    }

    /**
     * Reads the stored state code and maps it through the enum's Int-taking valueOf. The click
     * handler and the switch listener compare against this result, and the switch listener falls
     * back to OnDuty when it is null.
     */
    private fun currentSetDutyState(): MobileDutyStateEnum? {
        val currentSetState = Configurator.get()
            .getInteger("dutyUiState")
        return MobileDutyStateEnum.valueOf(currentSetState)
    }

    /**
     * Clears the selection on all five buttons; updateUi calls it before re-selecting from the
     * stored state.
     */
    private fun deselectAllDutyModeButtons() {
        with(dutyModeButtonsList) {
            forEach {
                it.setSelected(false)
            }
        }
    }

    private fun determineDivLineConstraintAccordingToBottomButtons() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.dutyStateBottomViewContainer)

        when {
            isOffDutyUiElementAvailable() ->
                constraintSet.connect(
                    binding.divLine.id,
                    ConstraintSet.TOP,
                    binding.offDutyBtn.id,
                    ConstraintSet.BOTTOM
                )

            isPersonalUiElementAvailable() ->
                constraintSet
                    .connect(
                        binding.divLine.id,
                        ConstraintSet.TOP,
                        binding.personalBtn.id,
                        ConstraintSet.BOTTOM
                    )

            else ->
                constraintSet
                    .connect(
                        binding.divLine.id,
                        ConstraintSet.TOP,
                        binding.onDutyBtn.id,
                        ConstraintSet.BOTTOM
                    )
        }
    }

    /**
     * Applies a chosen duty state. A state equal to the stored one returns true with no side
     * effects. Otherwise the matching branch may show a rationale dialog, asks Dal to set the
     * state, adjusts the scheduler switch and re-positions the sheet, and then the selection is
     * reported to the communicator. The result is true for OnDuty and for states whose rationale
     * popup is turned off, and false when a rationale dialog was shown.
     */
    private fun doModeChange(stateMobileDutyEnum: MobileDutyStateEnum): Boolean {
        // Uses the Int-taking valueOf, the same mapping as currentSetDutyState.
        val originallyCurrentDutyState = MobileDutyStateEnum.valueOf(
            Configurator.get().getInteger("dutyUiState")
        )
        if (stateMobileDutyEnum == originallyCurrentDutyState) return true

        var isRunnable = false

        when (stateMobileDutyEnum) {

            MobileDutyStateEnum.Personal -> {

                // The dialog only informs: the state change below runs whether or not it was
                // shown, and isRunnable stays false when it was.
                if (Configurator.get()
                        .getBoolean("privateDutyShowRationalePopup")
                ) {
                    // The last callback stores the inverse of the don't-show-again choice. Ticking
                    // it writes false and stops this dialog from appearing on later Personal
                    // selections; leaving it unticked writes true.
                    dutySelectionRationalDialog =
                        AlertDialogHelper.get().getNewUIDutyStateDialog(
                            context,
                            context.getString(R.string.private_duty_popup_title),
                            context.getString(R.string.private_duty_popup_msg),
                            { buttonClickedView ->
                                buttonClickedView.dismiss()
                            },
                            { dontShowAgain ->
                                if (dontShowAgain) {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow(
                                            "privateDutyShowRationalePopup",
                                            false
                                        )
                                } else {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow(
                                            "privateDutyShowRationalePopup",
                                            true
                                        )
                                }
                            })
                    dutySelectionRationalDialog?.show()
                } else {
                    isRunnable = true
                }

                // The monitor event is sent only when Dal reports that the state was set.
                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.Personal)) {
                    MonitorMessageManager.getInstance()
                        .sendGeneralEvent(
                            "Personal"
                        )
                }

                // Personal, OffDuty and Passenger all hide the scheduler switch and persist the
                // scheduler as disabled before re-showing, so showPopup's padding and position use
                // the layout without the switch.
                binding.switchGroup.visibility = View.INVISIBLE
                Configurator.get()
                    .updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false)
                // Forced, so the already shown sheet animates to the y computed for the new state;
                // the call is dropped if an animation is still running.
                showPopup(true, stateMobileDutyEnum);
            }

            MobileDutyStateEnum.OffDuty -> {
                if (Configurator.get()
                        .getBoolean("offDutyShowRationalePopup")
                ) {
                    // Same dialog pattern as Personal, keyed on offDutyShowRationalePopup.
                    dutySelectionRationalDialog =
                        AlertDialogHelper.get().getNewUIDutyStateDialog(
                            context,
                            context.getString(R.string.off_duty_popup_title),
                            context.getString(R.string.off_duty_popup_msg_a),
                            { buttonClickedView ->
                                buttonClickedView.dismiss()
                            },
                            { dontShowAgain ->
                                if (dontShowAgain) {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow("offDutyShowRationalePopup", false)
                                } else {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow("offDutyShowRationalePopup", true);
                                }
                            })
                    dutySelectionRationalDialog?.show()
                } else {
                    isRunnable = true
                }

                // This event carries a second, descriptive argument, unlike the events for the
                // other three states.
                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty)) {
                    MonitorMessageManager.getInstance()
                        .sendGeneralEvent(
                            "OffDuty",
                            "Duty state is set to OFF DUTY | "
                        )
                }

                binding.switchGroup.visibility = View.INVISIBLE
                Configurator.get()
                    .updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false)
                showPopup(true, stateMobileDutyEnum)
            }

            MobileDutyStateEnum.Passenger -> {
                if (Configurator.get()
                        .getBoolean("passengerDutyShowRationalePopup")
                ) {
                    // Same dialog pattern again, keyed on passengerDutyShowRationalePopup.
                    dutySelectionRationalDialog =
                        AlertDialogHelper.get().getNewUIDutyStateDialog(
                            context,
                            context.getString(R.string.passenger_duty_popup_title),
                            context.getString(R.string.passenger_duty_popup_text),
                            { buttonClickedView ->
                                buttonClickedView.dismiss()
                            },
                            { dontShowAgain ->
                                if (dontShowAgain) {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow(
                                            "passengerDutyShowRationalePopup",
                                            false
                                        )
                                } else {
                                    Configurator.get()
                                        .updateConfigurationAndSyncToDBNow(
                                            "passengerDutyShowRationalePopup",
                                            true
                                        )
                                }
                            })
                    dutySelectionRationalDialog?.show()
                } else {
                    isRunnable = true
                }

                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.Passenger)) {
                    MonitorMessageManager.getInstance()
                        .sendGeneralEvent(
                            "passenger"
                        )
                }

                binding.switchGroup.visibility = View.INVISIBLE
                Configurator.get()
                    .updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false)

                showPopup(true, stateMobileDutyEnum)
            }

            MobileDutyStateEnum.OnDuty -> {
                // OnDuty never shows a rationale dialog, so it always returns true.
                isRunnable = true

                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)) {
                    MonitorMessageManager.getInstance()
                        .sendGeneralEvent(
                            "OnDuty"
                        )
                    // Runs only after a successful set, and only when a communicator is attached.
                    communicator?.cancelDriverNotInOnDutyStateNotification()
                }

                // Restores the scheduler switch to the driver's last choice. setupSwitch(true)
                // turns it on and persists dutyStateSchedulerSwitchEnabled, while false re-reads
                // that stored flag.
                val isSchedulerSetOn =
                    Configurator.get().getBoolean("wasSchedulerEnabled")

                setupSwitch(isSchedulerSetOn)
                showPopup(true, stateMobileDutyEnum)
            }
        }

        // Called for all four states after the branch runs, including when a rationale dialog is
        // showing.
        communicator?.onDutyStateSelected(
            stateMobileDutyEnum
        )
        return isRunnable
    }

    @SuppressLint("DiscouragedApi")
    private fun getNavigationBarHeight(): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId) + dpToPx(10)
        } else 0
    }

    /**
     * Passes every touch to the gesture detector and returns its result.
     */
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private fun isOffDutyUiElementAvailable(): Boolean {
        return isStateElementAvailable(MobileDutyStateEnum.OffDuty)
    }

    private fun isPersonalUiElementAvailable(): Boolean {
        return isStateElementAvailable(MobileDutyStateEnum.Personal)
    }

    /**
     * Availability comes from DutyStateElementsResponse's static check. Every button visibility
     * decision in updateUi and the switch setup goes through here.
     */
    private fun isStateElementAvailable(state: MobileDutyStateEnum): Boolean {
        return DutyStateElementsResponse.isStateElementAvailable(state)
    }

    /**
     * Entry point for button taps. buttonClicked must be the name of an enum constant, since the
     * String valueOf throws IllegalArgumentException for anything else. The method reports one
     * analytics event per state and then hands off to doModeChange.
     */
    internal fun onDutyModeChange(buttonClicked: String) {
        val stateMobileDutyEnum = MobileDutyStateEnum.valueOf(buttonClicked)
        when (stateMobileDutyEnum) {
            MobileDutyStateEnum.Personal -> {
                AnalyticsAgent.getInstance()
                    .reportEvent("Settings_DutyMode_ChangedTo_Personal_tap")
            }

            MobileDutyStateEnum.OffDuty -> {
                AnalyticsAgent.getInstance().reportEvent("Settings_DutyMode_ChangedTo_Off_tap")
            }

            MobileDutyStateEnum.Passenger -> {
                AnalyticsAgent.getInstance()
                    .reportEvent("Settings_Duty_ChangedTo_Passenger")
            }

            MobileDutyStateEnum.OnDuty -> {
                AnalyticsAgent.getInstance().reportEvent("Settings_DutyMode_ChangedTo_OnDuty_tap")
            }
        }

        doModeChange(stateMobileDutyEnum)
    }

    /**
     * Dismisses the current rationale dialog if it is showing and drops the reference, so a later
     * hide finds nothing to dismiss.
     */
    private fun removeDutySelectionRational() {
        dutySelectionRationalDialog?.let { dismissIfShown(it) }
        dutySelectionRationalDialog = null
    }

    private fun setupListeners() {
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // A positive velocityY means the fling moved down the screen; upward flings
                    // return false and leave the sheet in place.
                    if (velocityY > 0) { // Swiping down
                        hidePopup()
                        return true
                    }
                    return false
                }

                // Claiming the down event lets the touch listener keep receiving the rest of the
                // gesture, so the detector can report a fling.
                override fun onDown(e: MotionEvent): Boolean = true
            })

        // The listener returns the detector's result, so touches consumed here do not reach that
        // view's own onTouchEvent.
        binding.root.setOnTouchListener { _, event -> handleTouchEvent(event) }
        // Each checked change refreshes the scheduler section and stores the new value under both
        // keys. It then re-runs showPopup forced, because the section's visibility changes the
        // height that the position is computed from.
        binding.switchview.setOnCheckedChangeListener { _, isChecked ->
            binding.schedulerSection.setScheduleContainerVisibility()
            binding.schedulerSection.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            // dutyStateSchedulerSwitchEnabled is updated without the immediate database sync used
            // for wasSchedulerEnabled on the next line. wasSchedulerEnabled is the value
            // doModeChange reads to restore the switch on OnDuty.
            Configurator.get()
                .updateConfigurations("dutyStateSchedulerSwitchEnabled", isChecked)
            Configurator.get().updateConfigurationAndSyncToDBNow("wasSchedulerEnabled", isChecked)
            val newDutyState = currentSetDutyState()
            // OnDuty is the fallback when the stored state maps to null.
            showPopup(true, newDutyState ?: MobileDutyStateEnum.OnDuty)

            if (isChecked) {
                AnalyticsAgent.getInstance()
                    .reportEvent("Dash_DutyMode_OnDuty_OnDutySchedule_Tap_On")
                AnalyticsAgent.getInstance().reportUserProperty("Duty_Mode_Scheduler", "On")
            } else {
                AnalyticsAgent.getInstance()
                    .reportEvent("Dash_DutyMode_OnDuty_OnDutySchedule_Tap_Off")
                AnalyticsAgent.getInstance().reportUserProperty("Duty_Mode_Scheduler", "Off")
            }
        }

        dutyModeButtonsList.forEach { button ->
            button.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    // Each button's tag must be a String naming an enum constant; the cast and
                    // valueOf throw otherwise.
                    val selectedState = button.tag as String
                    val selectedModeType = MobileDutyStateEnum.valueOf(selectedState)
                    val currentState = currentSetDutyState()
                    // Tapping the state that is already stored does nothing: no selection change,
                    // no analytics and no mode change.
                    if (selectedModeType == currentState) return
                    // OnDuty, Personal and Passenger form one group shown under the on-duty and
                    // driver duty buttons; OffDuty is the only state outside it.
                    val isSuitableForDoublePressed =
                        listOf(MobileDutyStateEnum.OnDuty, MobileDutyStateEnum.Personal, MobileDutyStateEnum.Passenger)
                            .contains(selectedModeType)

                    // Select the buttons of the chosen group, deselect the rest
                    dutyModeButtonsList.forEach { btn ->
                        if (isSuitableForDoublePressed && (btn == binding.onDutyBtn || btn == binding.driverDutyBtn))
                            // For the grouped states this marks onDutyBtn and driverDutyBtn even
                            // when Passenger or Personal was tapped. updateUi, run from showPopup,
                            // later re-selects from the stored dutyUiState.
                            btn.setSelected(true)
                        else if (!isSuitableForDoublePressed && btn == binding.offDutyBtn)
                            btn.setSelected(true)
                        else
                            btn.setSelected(false)
                    }
                    onDutyModeChange(selectedState)
                }
            })
        }
    }

    /**
     * Shows the scheduler switch only when Personal is available; without Personal, the switch and
     * section are both hidden and nothing is stored. With shouldBeON it turns the switch on, shows
     * the section and persists the enabled flag. Otherwise it copies the stored
     * dutyStateSchedulerSwitchEnabled flag onto both the switch and the section.
     */
    private fun setupSwitch(shouldBeON: Boolean = false) {
        val isPersonalSectionAvailable = isPersonalUiElementAvailable()

        if (!isPersonalSectionAvailable) {
            binding.switchGroup.visibility = View.INVISIBLE
            binding.schedulerSection.visibility = View.INVISIBLE
            return
        }

        if (shouldBeON) {
            binding.switchGroup.visibility = View.VISIBLE
            binding.switchview.setCheckedImmediate(true)
            binding.schedulerSection.visibility = View.VISIBLE
            Configurator.get()
                .updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", true)
        } else {
            binding.switchGroup.visibility = View.VISIBLE
            val isSetOn = Configurator.get()
                .getBoolean("dutyStateSchedulerSwitchEnabled")
            binding.switchview.setChecked(isSetOn)
            binding.schedulerSection.visibility = if (isSetOn) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun showHideOffDutyButton(shouldShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden button takes no space in the constraint
        // layout.
        binding.offDutyBtn.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun showHideOnDutyButton(shouldShow: Boolean) {
        binding.onDutyBtn.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The driver duty button appears only beside Passenger or Personal. updateUi sets those
        // two visibilities before calling this, so isVisible reads current values. Example: with
        // on duty available, Passenger GONE and Personal VISIBLE, the driver duty button is shown.
        val shouldShowDuplicatedDutyState =
            shouldShow && (binding.passengerBtn.isVisible || binding.personalBtn.isVisible)
        binding.driverDutyBtn.visibility =
            if (shouldShowDuplicatedDutyState) View.VISIBLE else View.GONE
    }

    private fun showHidePassengerButton(shouldShow: Boolean) {
        binding.passengerBtn.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // Re-lays out the row every time Passenger's visibility is set.
        updateThreeButtonConstraints()
    }

    private fun showHidePersonalButton(shouldShow: Boolean) {
        binding.personalBtn.visibility = if (shouldShow) View.VISIBLE else View.GONE
        updateThreeButtonConstraints()
    }

    /**
     * Places driverDutyBtn, passengerBtn and personalBtn on one row according to which of
     * Passenger and Personal are visible. Each updateUi call posts this twice, once per button.
     * Every posted run reads visibility when it executes, so both runs build the same layout.
     */
    private fun updateThreeButtonConstraints() {
        // Post to ensure the view has been laid out after adding/removing buttons
        binding.dutyStateBottomViewContainer.post {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.dutyStateBottomViewContainer)

            val isPassengerVisible = binding.passengerBtn.visibility == View.VISIBLE
            val isPersonalVisible = binding.personalBtn.visibility == View.VISIBLE
            val screenW = binding.dutyStateBottomViewContainer.width
            val sidePadding = dpToPx(24)
            // One third-width slot is the width left after two side paddings and two gaps, with
            // integer division; at 3x density a 1080 px container gives (1080 - 72 - 72 - 48 - 48)
            // / 3 = 280 px.
            val horizontalGap = dpToPx(16)
            // here when it is not three I width it to 1/3.
            val dutyButtonWidth = (screenW - sidePadding - sidePadding - horizontalGap -
                    horizontalGap) / 3

            when {

                // When both are visible, the three buttons are linked end to start into a chain
                // with 24 dp at each outer edge and 16 dp gaps. The spread-inside style pins the
                // outer two to those edges, and widths are left as the layout defines them.
                isPassengerVisible && isPersonalVisible -> {
                    // Both buttons visible - chain the three buttons across the container
                    // First button stays at start
                    binding.driverDutyBtn.let { btn ->
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding
                        )
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.END,
                            binding.passengerBtn.id,
                            ConstraintSet.START,
                            horizontalGap
                        )
                    }
                    // Middle button
                    binding.passengerBtn.let { btn ->
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            binding.driverDutyBtn.id,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.END,
                            binding.personalBtn.id,
                            ConstraintSet.START,
                            horizontalGap
                        )
                    }
                    // Last button
                    binding.personalBtn.let { btn ->
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            binding.passengerBtn.id,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            sidePadding
                        )
                    }
                    constraintSet.setHorizontalChainStyle(
                        binding.driverDutyBtn.id,
                        ConstraintSet.CHAIN_SPREAD_INSIDE
                    )
                }

                // Only the personal one is available
                !isPassengerVisible && isPersonalVisible -> {
                    // The driver duty button fills the first slot, 24 dp in; its end constraint is
                    // removed so that no chain remains.
                    binding.driverDutyBtn.let { btn ->
                        constraintSet.clear(btn.id, ConstraintSet.END)

                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding
                        )
                        constraintSet.constrainWidth(btn.id, dutyButtonWidth)
                    }
                    binding.personalBtn.let { btn ->
                        constraintSet.clear(btn.id, ConstraintSet.START)
                        constraintSet.clear(btn.id, ConstraintSet.END)
                        // Starts the personal button at the second slot: 72 + 280 + 48 = 400 px
                        // from the left in the 1080 px example, which leaves the third slot empty.
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding + dutyButtonWidth + horizontalGap
                        )
                        constraintSet.constrainWidth(btn.id, dutyButtonWidth)
                    }
                }

                // Only the passenger one is available
                // Here I put the passenger button in the middle to make the screen balanced
                isPassengerVisible && !isPersonalVisible -> {
                    binding.driverDutyBtn.let { btn ->
                        constraintSet.clear(btn.id, ConstraintSet.END)

                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding
                        )
                        constraintSet.constrainWidth(btn.id, dutyButtonWidth)
                    }
                    binding.passengerBtn.let { btn ->
                        constraintSet.clear(btn.id, ConstraintSet.START)
                        constraintSet.clear(btn.id, ConstraintSet.END)
                        // Passenger takes the same middle slot, at sidePadding + width + gap.
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding + dutyButtonWidth + horizontalGap
                        )
                        constraintSet.constrainWidth(btn.id, dutyButtonWidth)
                    }

                }

                // Neither of them is available - the driver duty button keeps a third of the width at the start
                else -> {
                    // The driver duty button keeps only its first-third slot, because neither of
                    // the other two buttons is VISIBLE.
                    binding.driverDutyBtn.let { btn ->
                        constraintSet.clear(btn.id, ConstraintSet.END)
                        constraintSet.connect(
                            btn.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            sidePadding
                        )
                        constraintSet.constrainWidth(btn.id, dutyButtonWidth)
                    }
                }
            }

            // Apply all constraint changes at once
            constraintSet.applyTo(binding.dutyStateBottomViewContainer)
        }
    }

    /**
     * Slides the sheet to y = screenHeight over 150 ms, but only when it is shown and no animation
     * is running.
     */
    fun hidePopup() {
        if (isViewShown && !mainAnimationInProgress) {
            mainAnimationInProgress = true
            animate()
                .y(screenHeight)
                .setDuration(150)
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    // isViewShown turns false only here, so a forced showPopup during the
                    // slide-out is still refused by the animation lock, and a later unforced one
                    // is allowed.
                    override fun onAnimationEnd(animation: Animator) {
                        isViewShown = false
                        mainAnimationInProgress = false
                        animationListener?.onExitAnimationEnd()
                    }

                    // At the start of the slide, the rationale dialog is dismissed and the hosting
                    // MainActivity is told the sheet closed. The cast throws ClassCastException if
                    // the view's context is not a MainActivity.
                    override fun onAnimationStart(animation: Animator) {
                        removeDutySelectionRational()
                        (context as MainActivity).onBottomDutyStateViewClosed()
                    }
                }).start()
        }
    }

    /**
     * On the first size change only, moves the view down by its own measured height from where
     * layout placed it, which is where showPopup animates up from. Later size changes leave y
     * alone.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isOnSizeChangedOccurred)
            return
        isOnSizeChangedOccurred = true
        viewHeight = height
        y += viewHeight
    }

    /**
     * Setting the communicator also hands it to the scheduler section, so both use the same
     * instance.
     */
    var communicator: IPeripheralViewsActivityCommunicator? = null
        set(value) {
            field = value
            binding.schedulerSection.communicator = value
        }

    /**
     * Rebuilds visibility and selection from stored data. Availability comes first, because
     * showHideOnDutyButton reads the Passenger and Personal visibilities set just before it. The
     * selection then follows the stored dutyUiState.
     */
    fun updateUi() {
        showHideOffDutyButton(isOffDutyUiElementAvailable())
        showHidePassengerButton(isStateElementAvailable(MobileDutyStateEnum.Passenger))
        val isPersonalElementAvailable = isPersonalUiElementAvailable()
        showHidePersonalButton(isPersonalElementAvailable)
        showHideOnDutyButton(isStateElementAvailable(MobileDutyStateEnum.OnDuty))

        // final updating the selected mode + showing the switch if on duty is the set state
        val newDutyModeOrdinal =
            Configurator.get().getInteger("dutyUiState")
        // dutyUiState is used here as an ordinal into entries, so a stored value outside 0 until
        // the entry count throws IndexOutOfBoundsException.
        val mobileDutyState = MobileDutyStateEnum.entries[newDutyModeOrdinal]
        deselectAllDutyModeButtons()
        when (mobileDutyState) {

            MobileDutyStateEnum.OffDuty -> {
                binding.offDutyBtn.setSelected(true)
                binding.switchGroup.visibility = View.INVISIBLE // without smart scheduling
                binding.schedulerSection.visibility = View.INVISIBLE
            }

            MobileDutyStateEnum.Passenger -> {
                binding.passengerBtn.setSelected(true)
                // Passenger and Personal also mark onDutyBtn, the button shared by the on-duty
                // group.
                binding.onDutyBtn.setSelected(true)
                binding.switchGroup.visibility = View.INVISIBLE // without smart scheduling
                binding.schedulerSection.visibility = View.INVISIBLE
            }

            MobileDutyStateEnum.Personal -> {
                binding.personalBtn.setSelected(true)
                binding.onDutyBtn.setSelected(true)
                binding.switchGroup.visibility = View.INVISIBLE // without smart scheduling
                binding.schedulerSection.visibility = View.INVISIBLE
            }

            MobileDutyStateEnum.OnDuty -> {
                // OnDuty marks driverDutyBtn, which showHideOnDutyButton shows next to Passenger
                // or Personal.
                binding.driverDutyBtn.setSelected(true)
                binding.onDutyBtn.setSelected(true)

                if (!isPersonalElementAvailable) {
                    binding.switchGroup.visibility = View.INVISIBLE
                    binding.schedulerSection.visibility = View.INVISIBLE
                } else { // On Duty shown with Smart scheduling. Showing the switch
                    // Only the switch row is shown here; the section's visibility is decided below
                    // from the switch state.
                    binding.switchGroup.visibility = View.VISIBLE
                }
            }
        }
        binding.schedulerSection.setScheduleContainerVisibility()

        // Runs after setScheduleContainerVisibility, so the scheduler section ends up following
        // the switch: visible when checked and invisible otherwise.
        if (mobileDutyState == MobileDutyStateEnum.OnDuty && isPersonalElementAvailable) { // here only with Smart scheduling
            val isSchedulerOn = binding.switchview.isChecked
            binding.schedulerSection.visibility = if (!isSchedulerOn) View.INVISIBLE else View.VISIBLE
        }
    }
}
