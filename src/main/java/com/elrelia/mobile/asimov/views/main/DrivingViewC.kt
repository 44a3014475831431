/*
 * Hosts the in-trip driving screen: it inflates its binding, pushes controls clear of the window
 * insets once at construction, and offers show, hide and update methods for its DrivingScreenC.
 * Taps on the exit and mute buttons and choices in the manual trip end dialog are passed back to
 * `screen`. Most transitions are ViewPropertyAnimator fades or scales, and several messages share
 * the one messageCV view, so whichever show ran last sets its text and icon. The events list
 * settles on one text size for all rows, and maxVisibleRows uses a measured row height plus the
 * same row gap to estimate how many rows fit.
 */
package com.elrelia.mobile.asimov.views.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecorationVariedGap
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.DrivingViewCBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.enums.TopBanner
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.screens.main.DrivingScreenC
import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.toPx
import com.elrelia.mobile.asimov.views.DrivingScreenCEventsListAdapter
import kotlin.math.min

/**
 * The only constructor takes (Context, Insets?), so this view cannot be inflated from XML; the
 * lint check for a missing standard view constructor is suppressed for that reason.
 */
@SuppressLint("ViewConstructor")
class DrivingViewC(context: Context, insets: Insets?) : BaseScreenView<DrivingScreenC>(context) {
    /**
     * Kept so the open manual trip end dialog can be destroyed later by hideManualTripEndRequest
     * or onDestroy.
     */
    private var drivingScreenManualEndTripDialogBundle: AlertDialogHelper.DrivingScreenCManualTripEndDialogBundle? = null
    private val binding: DrivingViewCBinding = DrivingViewCBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = DrivingScreenCEventsListAdapter()
    /**
     * The same 8dp gap feeds the list's item decoration and the fitting math in maxVisibleRows, so
     * the row estimate matches the real spacing.
     */
    private val rowGapPx = UiUtils.get().convertDpToPx(context, 8)
    private val alertDialogs = AlertDialogHelper.get()
    /**
     * Holds the running banner slide so a new banner change can cancel it before starting another.
     */
    private var bannerAnimator: ValueAnimator? = null

    init {
        handleInsets(insets)
        setupEventsList(context)

        binding.exitButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                AnalyticsAgent.getInstance().reportEvent("InTrip_User_Clicked_On_X")
                screen.onManualTripEndPressed()
            }
        })
        binding.muteButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.onMutePressed()
            }
        })
        // When the banner shows, the buttons slide down by the banner height minus the mute
        // button's current top margin, which already includes the top inset. For example, a 200px
        // banner with a 56px margin gives 144px. Hiding runs the same offset back to 0 over 300
        // ms.
        binding.topBanner.viewAnimationListener = { height, isVisible ->
            val offsetPx = height.toFloat() - ((binding.muteButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            val targets = listOf(binding.muteButton, binding.exitButton)
            bannerAnimator?.cancel()
            targets.forEach {
                // Cancelling the old animator and any property animations first ensures only the
                // new animator writes translation, so two slides never fight.
                it.animate().cancel()
                it.clearAnimation()
            }
            val hiddenY = if (isVisible) 0f else offsetPx
            val shownY = if (isVisible) offsetPx else 0f
            val animator = ValueAnimator.ofFloat(hiddenY, shownY).apply {
                this.duration = 300L
                this.interpolator = LinearInterpolator()
                // Each frame writes the animated value to the mute button, the exit button and the
                // cradle icon.
                this.addUpdateListener { applyAnimatedTranslation(this@DrivingViewC, animator = it) }
            }
            bannerAnimator = animator
            animator.start()
        }
    }

    /**
     * The scale is reset to 1 first so an interrupted bounce does not start from a half-shrunk
     * size. The view shrinks to 0.6 in 100 ms, then overshoots back to 1 in 200 ms.
     */
    private fun View.bounce() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animate()
            .scaleX(0.6f)
            .scaleY(0.6f)
            .setDuration(100L)
            .withEndAction {
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200L)
                    .setInterpolator(OvershootInterpolator(2f))
                    .start()
            }.start()
    }

    /**
     * Cancelling drops the end action of any earlier crossfade, because withEndAction does not run
     * on cancel, so only the latest resId is applied. The icon is swapped while alpha is 0, which
     * hides the change, and then fades back in over 120 ms.
     */
    private fun ImageView.crossfadeIcon(@DrawableRes resId: Int) {
        animate().cancel()
        animate()
            .alpha(0f)
            .setDuration(100L)
            .withEndAction {
                setImageResource(resId)
                animate().alpha(1f).setDuration(120L).start()
            }
            .start()
    }

    /**
     * Margins are added to rather than set, so this must run only once; init is the only caller.
     * With null insets the margins get 0 added and androidFifteenBar keeps its layout visibility.
     */
    private fun handleInsets(insets: Insets?) {
        insets?.let {
            // The bottom inset is converted to dp before comparing. For example, 63px at density
            // 2.625 is 24dp, which is below 30, so the bar is shown.
            if ((it.bottom / context.resources.displayMetrics.density) < 30) {
                binding.androidFifteenBar.visibility = VISIBLE
            } else {
                binding.androidFifteenBar.visibility = GONE
            }
        }
        binding.exitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += insets?.top ?: 0
            rightMargin += insets?.right ?: 0
        }
        binding.muteButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += insets?.top ?: 0
            leftMargin += insets?.left ?: 0
        }
        binding.bottomSpeedometer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += insets?.bottom ?: 0
            leftMargin += insets?.left ?: 0
            rightMargin += insets?.right ?: 0
        }
        binding.topBanner.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += insets?.top ?: 0
            leftMargin += insets?.left ?: 0
            rightMargin += insets?.right ?: 0
        }
    }

    /**
     * A fresh row is inflated without being attached and measured at an exact width with unbounded
     * height, which gives its natural height. Before the list is laid out its width is 0, so the
     * screen width is used instead.
     */
    private fun measureSafetyEventSingleItemHeight(): Int {
        val width = binding.eventsList.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val child = LayoutInflater.from(context).inflate(
            R.layout.driving_screen_c_event_list_single_item,
            binding.eventsList,
            false
        )
        child.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return child.measuredHeight
    }

    private fun setupEventsList(context: Context) {
        binding.eventsList.layoutManager = object : LinearLayoutManager(context) {
            // Vertical scrolling is turned off, so rows beyond the list's height cannot be reached
            // by scrolling.
            override fun canScrollVertically() = false
        }
        binding.eventsList.addItemDecoration(
            RecyclerSpaceItemDecorationVariedGap(
                marginBottom = rowGapPx,
                marginTop = rowGapPx
            )
        )
        binding.eventsList.adapter = adapter
    }

    /**
     * The pass runs in a post so the rows are laid out and their name text sizes are final. The
     * smallest size among the visible rows is forced on the adapter, and a full rebind applies it
     * to every row.
     */
    private fun showEventsWithUniformTextSize(sortedList: List<SafetyEventItem>) {
        adapter.submitList(sortedList)
        binding.eventsList.visibility = VISIBLE
        binding.eventsList.post {
            var smallest = Float.MAX_VALUE
            for (i in 0 until binding.eventsList.childCount) {
                val childView = binding.eventsList.getChildAt(i)
                val nameTextView = childView.findViewById<AppCompatTextView>(R.id.name)
                // Every row layout must contain a view with id name, or this throws.
                val textSizePx = nameTextView!!.textSize
                smallest = min(smallest, textSizePx)
            }
            // If no children were laid out, smallest stays at MAX_VALUE and nothing is forced, so
            // the next updateEventsList measures again.
            if (smallest < Float.MAX_VALUE) {
                adapter.forcedTextSizePx = smallest
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun hideCategoryImprovement(
        durationMs: Long = 180L,
        onFirstFrame: (() -> Unit)? = null
    ) {
        // The fade starts on the next frame without an explicit start(). onFirstFrame runs only if
        // the fade completes; a later animate() on messageCV, such as a show, cancels it and the
        // callback is skipped.
        binding.messageCV.animate().alpha(0f).withEndAction(onFirstFrame?.let { function -> Runnable { function() } }).setDuration(durationMs)
    }

    fun hideCheckYourSpeed() {
        binding.bottomSpeedometer.hideSpeeding()
    }

    /**
     * The confetti is hidden at once and onEnd is called right away, without waiting for the
     * badge's hide animation.
     */
    fun hideConfetti(durationMs: Long = 180L, onEnd: (() -> Unit)? = null) {
        binding.topBadge.hidePopup(null, durationMs)
        binding.confetti.visibility = GONE
        onEnd?.invoke()
    }

    fun hideCradleIcon() {
    }

    fun hideFinalImprovementMessage(
        durationMs: Long = 180L,
        onFirstFrame: (() -> Unit)? = null
    ) {
        binding.messageCV.animate().alpha(0f).withEndAction(onFirstFrame?.let { function -> Runnable { function() } }).setDuration(durationMs)
    }

    fun hideLogo() {
        binding.drivingLogo.animate().alpha(0f).setDuration(180L)
    }

    fun hideManualTripEndRequest() {
        // The bundle reference is kept after destroy, so a later onDestroy destroys it again.
        drivingScreenManualEndTripDialogBundle?.destroy()
    }

    fun hideMuteButton() {
        binding.muteButton.visibility = GONE
    }

    fun hideRestAlerts(
        durationMs: Long = 180L,
        onFirstFrame: (() -> Unit)? = null
    ) {
        binding.messageCV.animate().alpha(0f).withEndAction(onFirstFrame?.let { function -> Runnable { function() } }).setDuration(durationMs)
    }

    fun hideSafetyEvent(durationMs: Long = 380L, onFirstFrame: (() -> Unit)? = null) {
        // This is the reverse of showSafetyEvent: it shrinks and fades to 0 over the same 380 ms
        // default.
        binding.safetyEventView.animate().scaleX(0f).scaleY(0f).alpha(0f).withEndAction(onFirstFrame?.let { function -> Runnable { function() } })
            .setDuration(durationMs)
    }

    fun hideSemiImprovementMessage(
        durationMs: Long = 180L,
        onFirstFrame: (() -> Unit)? = null
    ) {
        binding.messageCV.animate().alpha(0f).withEndAction(onFirstFrame?.let { function -> Runnable { function() } }).setDuration(durationMs)
    }

    fun hideSplash() {
        binding.messageCV.animate().alpha(0f).setDuration(180L)
    }

    fun hideTopBadge(listener: AnimationListener? = null) {
        binding.topBadge.hidePopup(listener)
    }

    fun hideTopBanner(onFirstFrame: (() -> Unit)? = null) {
        binding.topBanner.hide(onFirstFrame)
    }

    /**
     * yBy is relative. hideTripping and showTrippingAfterAnyEvent move by the same toPx(40) with
     * opposite signs, so every hide must be matched by one show or the list drifts.
     */
    fun hideTripping(durationMs: Long = 400L) {
        binding.eventsList.animate()
            .yBy(toPx(40).toFloat())
            .alpha(0f)
            .setDuration(durationMs)
    }

    fun isTopBannerVisible(): Boolean {
        return binding.topBanner.isBannerVisible
    }

    fun maxVisibleRows(totalAvailable: Int): Int {
        // Zero or negative input returns 0 without measuring.
        if (totalAvailable <= 0) return 0
        val rowHeightPx = measureSafetyEventSingleItemHeight()

        val startPx = binding.muteButton.bottom
        val endPx = binding.bottomSpeedometer.top
        val marginTopPx = resources.getDimension(R.dimen.driving_screen_c_events_list_margin_top)
        val marginBottomPx = resources.getDimension(R.dimen.driving_screen_c_events_list_margin_bottom)

        // The available height is the gap between the mute button's bottom and the speedometer's
        // top, minus the list's dimension margins, and never goes below 0.
        val availablePx = (endPx - marginTopPx - startPx - marginBottomPx).coerceAtLeast(0f)
        val gap = rowGapPx

        // If ALL rows can be displayed without gaps cutting them off, then show '$totalAvailable' row
        if (rowHeightPx * totalAvailable + (totalAvailable - 1) * gap <= availablePx) {
            return totalAvailable
        }

        // If there is space to show only SOME of the rows
        val estimatedFittingRowNumber = ((availablePx + gap) / (rowHeightPx + gap)).toInt()
        return estimatedFittingRowNumber.coerceIn(1, totalAvailable)
    }

    fun onDestroy() {
        drivingScreenManualEndTripDialogBundle?.destroy()
        // Cleared so a later hide or destroy finds nothing to act on.
        drivingScreenManualEndTripDialogBundle = null
    }

    /**
     * This shows the same coffee message as restAlertToleranceReached.
     */
    fun restAlertLimitReached(restAlertMsg: String) {
        binding.messageCV.setMessage(restAlertMsg)
        binding.messageCV.setIcon(R.drawable.driving_screen_c_coffee_icn)
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun restAlertToleranceReached(restAlertMsg: String) {
        binding.messageCV.setMessage(restAlertMsg)
        binding.messageCV.setIcon(R.drawable.driving_screen_c_coffee_icn)
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun showCheckYourSpeed(speedLimit: Int) {
        binding.bottomSpeedometer.showSpeeding(speedLimit)
    }

    fun showCradleIcon() {
    }

    /**
     * Only category reaches the view; from and to are not applied.
     */
    fun showImprovementPopup(category: String, from: DrivingEventSeverity, to: DrivingEventSeverity) {
        binding.messageCV.setMessage(category)
        binding.messageCV.setIcon(R.drawable.trip_score_improved)
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun showInitialTripping() {
        binding.eventsList.visibility = VISIBLE
    }

    fun showManualTripEndRequest(shouldShowOffDuty: Boolean = false) {
        drivingScreenManualEndTripDialogBundle = alertDialogs.getDrivingScreenManualEndTripDialog(
            context,
            object : AlertDialogHelper.ManualTripEndDialogActions {
                override fun onTripEndCancelClicked(dialog: Dialog) {
                    screen.onManualTripEndNoPressedInDialog()
                }

                override fun onTripEndClicked(dialog: Dialog) {
                    screen.onManualTripEndYesPressedInDialog()
                }

                override fun onTripEndWithOffDutyClicked(dialog: Dialog) {
                    screen.onManualTripEndWithOffDutyPressedInDialog()
                }
            },
            false,
            false,
        )
        // INVISIBLE rather than GONE keeps the off-duty button's space in the dialog layout.
        drivingScreenManualEndTripDialogBundle?.binding?.endTripWithOffDuty?.visibility = if (shouldShowOffDuty) VISIBLE else INVISIBLE
        // Each call builds a new dialog bundle and replaces the stored reference.
        drivingScreenManualEndTripDialogBundle?.dialog?.show()
    }

    fun showMinimalUi() {
        binding.minimalGroup.visibility = VISIBLE
    }

    fun showMuteButton(muted: Boolean) {
        // The icon shows the current mute state: muted gives speaker_off.
        @DrawableRes val iconRes = if (muted) R.drawable.speaker_off else R.drawable.speaker_on
        binding.muteButton.visibility = VISIBLE
        binding.muteButtonIcon.crossfadeIcon(iconRes)
        binding.muteButton.bounce()
    }

    fun showSafetyEvent(safetyEventOccurrence: CategoryEventsCount) {
        // The view is filled before it scales up from whatever size and alpha hideSafetyEvent
        // left.
        binding.safetyEventView.setupEvent(safetyEventOccurrence)
        binding.safetyEventView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(380L)
    }

    fun showSplash() {
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun showTopBadge(listener: AnimationListener? = null, animate: Boolean = false) {
        binding.topBadge.showPopup(listener, animate)
    }

    fun showTopBanner(banner: TopBanner) {
        binding.topBanner.apply {
            setIcon(banner.iconRes)
            setMessage(banner.messageRes)
            show()
        }
    }

    fun showTripConfetti() {
        // The badge popup is shown with animation on, and the confetti is made visible before
        // playing.
        binding.topBadge.showPopup(null, true)
        binding.confetti.visibility = VISIBLE
        binding.confetti.playAnimation()
    }

    fun showTripScoreFinalImprovementMessage() {
        binding.messageCV.setMessage(context.getString(R.string.trip_score_up))
        binding.messageCV.setIcon(R.drawable.trip_score_improved)
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun showTripScoreSemiImprovementMessage() {
        binding.messageCV.setMessage(context.getString(R.string.trip_safety_level_dec))
        binding.messageCV.setIcon(R.drawable.trip_score_improved)
        binding.messageCV.animate().alpha(1f).setDuration(180L)
    }

    fun showTrippingAfterAnyEvent() {
        // The list fades back to alpha 1 over the same 400 ms as hideTripping's default.
        binding.eventsList.animate()
            .yBy(-toPx(40).toFloat())
            .alpha(1f)
            .setDuration(400L)
    }

    fun updateDistance(distance: String) {
        binding.bottomSpeedometer.setDistance(distance)
    }

    fun updateDuration(duration: String) {
        binding.bottomSpeedometer.setDuration(duration)
    }

    fun updateEventsList(sortedList: List<SafetyEventItem>) {
        // After the first successful size pass, later updates only submit the list, and the forced
        // text size keeps applying.
        adapter.forcedTextSizePx?.let {
            adapter.submitList(sortedList)
            return
        }
        showEventsWithUniformTextSize(sortedList)
    }

    fun updateSpeed(speed: Int) {
        binding.bottomSpeedometer.updateSpeed(speed)
    }

    fun updateTopBadgeSeverity(to: DrivingEventSeverity) {
        binding.topBadge.updateTrend(to)
    }

    companion object {
        /**
         * This is a companion helper that receives the view explicitly; it can still reach the
         * private binding, and it applies one offset to all three views.
         */
        private fun applyAnimatedTranslation(
            viewC: DrivingViewC,
            animator: ValueAnimator
        ) {
            viewC.apply {
                val offsetPx = animator.animatedValue as Float
                binding.muteButton.translationY = offsetPx
                binding.exitButton.translationY = offsetPx
                binding.cradleIcon.translationY = offsetPx
            }
        }
    }
}
