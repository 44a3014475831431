/*
 * Shows one driving safety event as a panel that slides in from the right edge, then shrinks to a
 * partly visible strip showing the app logo, then slides fully off screen and goes GONE. Callers
 * first bind event data and a parent overlay, then call showView and startEventTimer. Delays run
 * as coroutines in a main-thread scope, and the movement uses the view's property animator on
 * translationX. Drag callbacks pause both, keeping the time already shown so that the remaining
 * delay is shortened. Hiding, whether by timer or by hideView, reports back to the parent through
 * onViewDisappeared.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.OverlayUiLayoutBinding
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lifecycle observer interface declares no methods here, so timers are stopped only by
 * detaching from the window or by hideView.
 */
class DraggableBackgroundSafetyEventUi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val binding = OverlayUiLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // ------------------------------- State / Config -------------------------------
    private var eventContent: CategoryEventsCount? = null
    /**
     * Guards against repeated drag callbacks, so the elapsed time is only added once for each
     * drag.
     */
    private var isDragging = false
    private val viewScope = MainScope()
    private var eventTimerJob: Job? = null
    private var fullCollapseTimerJob: Job? = null
    private var parentView: IOverlayBackgroundView? = null

    /**
     * Wall-clock time when the current display stretch began; it is reset by startEventTimer and
     * by onDragEnded.
     */
    private var displayedTS = 0L
    /**
     * Milliseconds already shown before the drags so far, summed over all drags;
     * startHalfCollapseTimer subtracts it from the half-collapse delay.
     */
    private var displayPausedTS = 0L

    // Times
    private var halfCollapseDelayMs: Long = 5_000L   // wait before half-collapse
    private var fullCollapseDelayMs: Long = 2_500L   // wait after half-collapse before hiding
    private var enterAnimMs: Long = 220L
    private var collapseAnimMs: Long = 200L
    private var fadeOutFadeInMs: Long = 80L
    private var animInterpolator: TimeInterpolator = DecelerateInterpolator()

    // Distances (absolute px)
    private var enterVisiblePx: Int = dp(240) // default 240dp → full enter
    private var halfVisiblePx: Int = dp(64)   // default 64dp  → half collapse
    private var overdrawPx: Int = dp(12)      // extra px to push fully offscreen
    private var usePercentDistances = true    // when true, percentages override px

    // Percent-based distances
    private var enterVisiblePct: Float = 1.0f   // fully visible on enter
    /**
     * With a width of 400 px this gives a visible width of 120 px, so translationX becomes 280.
     */
    private var halfVisiblePct: Float  = 0.3f   // show ~30% when half-collapsed

    // Assets
    private val appLogoDrawableRes: Int = R.drawable.ui_overlay_logo

    init {
        setDefaultEventAppearance()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
        // Cancelling the scope is final, so timers cannot be started again after the view is
        // detached.
        viewScope.cancel()
    }

    /** Bind the event data and the parent overlay view */
    fun bind(content: CategoryEventsCount, parentClass: IOverlayBackgroundView) {
        eventContent = content
        parentView = parentClass
        // Must run before showView, because the half-collapse step later swaps the icon and fades
        // the backgrounds that this call restores.
        updateEventAppearance(content)
    }

    /** Entry point to show this view (slides in to enter position) */
    fun showView() {
        FeatureLogger.log(FeatureLoggerType.UiOverlay, getTAG(this),"showView: enter slide", FeatureLogger.FILE_ONLY)
        // slide-in from right once laid out
        if (width == 0) {
            post {
                animateEnter()
            }
        } else {
            animateEnter()
        }
    }

    /** Start the auto lifecycle (half-collapse → full-collapse → hide) */
    fun startEventTimer() {
        displayedTS       = System.currentTimeMillis()
        displayPausedTS   = 0L
        startHalfCollapseTimer()
    }

    fun hideView(onEnd: (() -> Unit)? = null) {
        // Stops pending timers so that neither of them can start a second collapse while this one
        // is running.
        cancelAll()
        animateFullCollapse {
            visibility = GONE
            parentView?.onViewDisappeared(this)
            onEnd?.invoke()
        }

    }

    // ------------------------------- Animations -------------------------------

    /** Compute translationX that yields a desired visible width. */
    private fun txForVisible(visiblePx: Int): Int {
        // Example: width 400 and visiblePx 120 give 280. A visiblePx larger than the width would
        // go negative and is clamped to 0, which means fully shown.
        val x = (width - visiblePx)
        // Allow going fully off-screen a bit beyond width to guarantee no remnants
        return x.coerceIn(0, width + overdrawPx)
    }

    private fun animateEnter() {
        // start off-screen
        translationX = (width + overdrawPx).toFloat()
        val target = txForVisible(visibleEnterPx())
        animate().cancel()
        animate()
            .translationX(target.toFloat())
            .setDuration(enterAnimMs)
            .setInterpolator(animInterpolator)
            .withStartAction {
                // Hardware layer only while moving; it is switched back off in the end action.
                setLayerType(LAYER_TYPE_HARDWARE, null)
            }
            .withEndAction {
                setLayerType(LAYER_TYPE_NONE, null)
            }
            .start()
    }

    private fun animateHalfCollapseAndSwapIcon() {
        // change content: fade out backgrounds + swap to logo icon

        val target = txForVisible(visibleHalfPx())
        animate().cancel()
        // Fade icon out / in swap for a nicer morph
        binding.circleBg.animate().alpha(0f).setDuration(fadeOutFadeInMs)
        binding.ringBg.animate().alpha(0f).setDuration(fadeOutFadeInMs)
        binding.flareBg.animate().alpha(0f).setDuration(fadeOutFadeInMs)
        binding.eventImage.animate().alpha(0f).setDuration(fadeOutFadeInMs)
            .withEndAction {
                // The logo is set only after the fade-out has finished, so the swap happens while
                // the icon is invisible.
                binding.eventImage.setImageResource(appLogoDrawableRes)
                binding.eventImage.animate().alpha(1f).setDuration(fadeOutFadeInMs)
            }

        animate()
            .translationX(target.toFloat())
            .setDuration(collapseAnimMs)
            .setInterpolator(animInterpolator).withStartAction {
                setLayerType(LAYER_TYPE_HARDWARE, null)
            }
            .withEndAction {
                setLayerType(LAYER_TYPE_NONE, null)
                // The full-collapse countdown begins only when the slide ends normally; an end
                // action does not run if the animation is cancelled, for example by a drag.
                startFullCollapseTimer()
            }
            .start()
    }

    private fun animateFullCollapse(onEnd: (() -> Unit)? = null) {
        val target = width + overdrawPx
        animate().cancel()
        animate()
            .translationX(target.toFloat())
            .setDuration(collapseAnimMs)
            .setInterpolator(animInterpolator)
            .withStartAction {
                setLayerType(LAYER_TYPE_HARDWARE, null)
            }
            .withEndAction {
                setLayerType(LAYER_TYPE_NONE, null)
                onEnd?.invoke()
                binding.eventUiGroup.visibility = VISIBLE
            }
            .start()
    }

    // ------------------------------- Timers -------------------------------
    private fun startHalfCollapseTimer() {
        eventTimerJob?.cancel()
        eventTimerJob = viewScope.launch {
            // Example: 5000 ms delay with 3000 ms already shown before a drag leaves 2000 ms. If
            // more than the delay has already been shown, maxOf makes the delay zero.
            val calculatedDelay = halfCollapseDelayMs - displayPausedTS
            delay(maxOf(calculatedDelay, 0))
            animateHalfCollapseAndSwapIcon()
        }
    }

    private fun startFullCollapseTimer() {
        fullCollapseTimerJob?.cancel()
        fullCollapseTimerJob = viewScope.launch {
            // Always waits the full delay, even after a drag, because no elapsed time is kept for
            // this phase.
            delay(fullCollapseDelayMs)
            animateFullCollapse {
                visibility = GONE   // <<< ensure no remnants
                parentView?.onViewDisappeared(this@DraggableBackgroundSafetyEventUi)
            }
        }
    }

    private fun pauseTimersAndAnim() {
        eventTimerJob?.cancel()
        fullCollapseTimerJob?.cancel()
        // Stops the slide where it is, so translationX keeps its value from mid-animation.
        animate().cancel()
    }

    private fun cancelAll() {
        pauseTimersAndAnim()
        // Setting the jobs to null, after cancelling them, only separates this from a pause.
        eventTimerJob = null
        fullCollapseTimerJob = null
    }

    // ------------------------------- Drag Handling -------------------------------
    fun onDragStarted() {
        if (!isDragging) {
            isDragging = true
            pauseTimersAndAnim()
            // Adds the time shown since displayedTS, so several drags add up.
            displayPausedTS += System.currentTimeMillis() - displayedTS
        }
    }

    fun onDragEnded() {
        if (!isDragging) return
        isDragging = false
        displayedTS = System.currentTimeMillis()

        // The current position decides which phase resumes. If a drag interrupted the
        // half-collapse slide, the position is usually not at the target, so the half-collapse
        // timer runs again.
        if (isHalfCollapsed()) {
            startFullCollapseTimer()
        } else {
            startHalfCollapseTimer()
        }
    }

    /** Heuristic for “half-collapsed”: translationX near the computed half-collapse target */
    private fun isHalfCollapsed(): Boolean {
        if (width == 0) return false
        val expectedTx = txForVisible(visibleHalfPx())
        // Allows a 2 dp tolerance, because float translation may not land exactly on the
        // whole-pixel target.
        return kotlin.math.abs(translationX - expectedTx) <= dp(2)
    }

    // ------------------------------- UI Update -------------------------------
    private fun setDefaultEventAppearance() {
        alpha = 1f
        binding.inTripEventListExclaim.visibility = GONE
    }

    private fun updateEventAppearance(content: CategoryEventsCount) {
        val eventData = EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(content.categoryId)
        binding.eventImage.setImageResource(eventData.uiOverlayIcon)
        binding.uiOverlayEventText.text = context.getString(eventData.eventNameResId)
        binding.circleBg.alpha = 1f
        binding.ringBg.alpha = 1f
        binding.flareBg.alpha = 1f

        val severity = content.safetyLevel
        // Green leaves the ring and flare drawables unchanged, either as set in the layout or as
        // left by an earlier bind.
        if (severity == DrivingEventSeverity.GREEN.ordinal) return

        // Severity is an integer compared against enum ordinals, so a value that matches no case
        // changes nothing.
        when (severity) {
            DrivingEventSeverity.YELLOW.ordinal -> {
                binding.ringBg.setImageResource(R.drawable.ui_overlay_event_ring_yellow)
                binding.flareBg.setImageResource(R.drawable.ui_overlay_event_flare_yellow)
            }
            DrivingEventSeverity.RED.ordinal -> {
                binding.ringBg.setImageResource(R.drawable.ui_overlay_event_ring_red)
                binding.flareBg.setImageResource(R.drawable.ui_overlay_event_flare_red)
            }
        }
    }

    // visible width helpers
    private fun visibleEnterPx(): Int =
        if (usePercentDistances) (width * clamp01(enterVisiblePct)).toInt() else enterVisiblePx
    /**
     * Percent values are clamped to 0..1, so an out-of-range setting cannot push the visible width
     * past the view width.
     */
    private fun visibleHalfPx(): Int =
        if (usePercentDistances) (width * clamp01(halfVisiblePct)).toInt() else halfVisiblePx
    private fun clamp01(v: Float) = v.coerceIn(0f, 1f)
    /**
     * Truncates toward zero; for example, 64 dp at density 2.75 gives 176 px.
     */
    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    // ------------------------------- Public config API (optional) -------------------------------
    fun setDelays(
        halfCollapseMs: Long = halfCollapseDelayMs,
        fullCollapseMs: Long = fullCollapseDelayMs
    ) {
        // New values take effect only for timers started after this call.
        halfCollapseDelayMs = halfCollapseMs
        fullCollapseDelayMs = fullCollapseMs
    }

    fun setDistances(
        enterVisiblePx: Int = this.enterVisiblePx,
        halfVisiblePx: Int = this.halfVisiblePx,
        overdrawPx: Int = this.overdrawPx
    ) {
        // These only matter once percent mode is off, and a new overdrawPx also changes how far
        // hide and enter move the panel.
        this.enterVisiblePx = enterVisiblePx
        this.halfVisiblePx = halfVisiblePx
        this.overdrawPx = overdrawPx
    }

    fun setDurations(enterMs: Long = enterAnimMs, collapseMs: Long = collapseAnimMs) {
        enterAnimMs = enterMs
        collapseAnimMs = collapseMs
    }


    /** Switch to percentage mode: 1.0f = fully visible; 0.3f ≈ 30% visible when half-collapsed */
    fun setVisiblePercents(enter: Float? = null, half: Float? = null, usePercentOverPx: Boolean = true) {
        enter?.let { enterVisiblePct = it }
        half?.let  { halfVisiblePct  = it }
        // Defaults to true, so calling this with only percentages turns percent mode back on.
        usePercentDistances = usePercentOverPx
    }

    override fun toString(): String {
        return "DraggableBackgroundSafetyEventUi(eventContent=$eventContent, displayedTS=$displayedTS, " +
            "displayPausedTS=$displayPausedTS), objectCode=0x${hashCode().toString(16)}"
    }
}
