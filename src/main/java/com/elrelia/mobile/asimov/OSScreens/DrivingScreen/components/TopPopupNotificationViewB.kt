/*
 * Shows one driving notification at a time in a banner that slides in from above the screen.
 * Events from eventOccurred and eventFinished go to a TopPopupNotificationManager. The manager
 * answers through the callback registered in init, which runs on the UI thread. To show a new
 * event, the banner first hides the current one and then fills its image and texts. Only after
 * that does it slide down. The fields isPopupVisible, animationInProgress and
 * shouldProcessAnimation are shared by the hide and show steps and keep their animations from
 * overlapping.
 */
package com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationManager.TopPopUpNotificationItem
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationManager.TopPopupEventB
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.InTripTopNotificationViewBinding
import com.elrelia.mobile.asimov.interfaces.DrivingTopPopupAnimationListener

class TopPopupNotificationViewB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var drivingTopPopupAnimationListener: DrivingTopPopupAnimationListener? = null

    private val binding = InTripTopNotificationViewBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )

    /**
     * isPopupVisible is true from the start of a show until a hide finishes. animationInProgress
     * is true while either slide runs.
     */
    private var isPopupVisible = false
    private var animationInProgress = false

    /**
     * The height is captured once at the first size change and is used as the hidden position.
     */
    private var viewHeight = 0
    private var wasSizeSet = false

    private var isDarkMode = false

    private val animationOffset =
        context.resources.getString(R.string.intrip_top_notification_view_animation_offset)
            .toFloat()

    private val topNotificationManager = TopPopupNotificationManager()
    private var currentEvent: TopPopupNotificationManager.TopPopupEventB? = null

    /**
     * When this is false, hidePopup and showPopup return at once without calling their listener. A
     * pending event's image and texts are then never applied.
     */
    private var shouldProcessAnimation = true

    init {
        initTopNotificationManager()
    }

    fun setDrivingTopPopupAnimationListener(drivingTopPopupAnimationListener: DrivingTopPopupAnimationListener?) {
        this.drivingTopPopupAnimationListener = drivingTopPopupAnimationListener
    }

    fun setProcessAnimations(shouldProcessAnimation: Boolean) {
        this.shouldProcessAnimation = shouldProcessAnimation
    }

    val topPopupNotificationManager: TopPopupNotificationManager get() = topNotificationManager

    private fun setPopupTopMessage(resId: Int) {
        val value = resources.getString(resId)
        var st: Int = 0
        var et: Int = value.length - 1
        var startedSet = false
        // The loop trims characters with code 32 or below from both ends. Example: " ab " moves st
        // from 0 to 1, then et from 3 to 2, and gives "ab". An all-blank or empty string gives an
        // empty message.
        while (st <= et) {
            val c: Char = if (startedSet) value.get(et) else value.get(st)
            if (c.code <= 32) {
                if (startedSet)
                    et--
                else
                    st++
            } else {
                if (!startedSet)
                    startedSet = true
                else
                    break
            }
        }

        // The trimmed copy only decides whether the title is set. The title itself receives the
        // original value.
        val message = value.subSequence(st, et + 1).toString()
        if (!TextUtils.isEmpty(message)) {
            setPopupTopMessage(value)
        }
    }

    private fun setPopupTopMessage(message: String?) {
        binding.intripTopNotificationTitle.text = message
    }

    private fun setPopupBottomMessage(resId: Int) {
        binding.intripTopNotificationMsg.text = resources.getString(resId)
    }

    private fun setPopupImage(resId: Int) {
        binding.intripTopNotificationImg.setImageResource(resId)
    }

    /**
     * A running animation is cancelled first. If the popup is already hidden, the listener is
     * called at once and nothing animates.
     */
    private fun hidePopup(animationWaitListener: AnimationWaitListener?) {
        if (!shouldProcessAnimation) return

        if (animationInProgress) {
            // The listener is cleared before the cancel so that the old animation's end callback
            // cannot mark the popup hidden or fire a stale listener.
            animate().setListener(null).cancel()
            animationInProgress = false
        }
        if (!isPopupVisible) {
            animationWaitListener?.onAnimationFinished()
        } else {
            animationInProgress = true
            // The target lies a further animationOffset above the hidden start position. For
            // example, a height of 120 and an offset of 20 give y = -140.
            val offsetY = 0f - viewHeight - animationOffset
            animate().y(offsetY).setDuration(TRANSLATE_ANIMATION_UP_DURATION.toLong())
                .setInterpolator(AccelerateInterpolator()).setListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // If animations are turned off during the slide-up, none of the state is
                        // reset and the listener is not called.
                        if (!shouldProcessAnimation) return
                        visibility = GONE
                        setPopupTopMessage(null as String?)
                        isPopupVisible = false
                        animationInProgress = false
                        if (animationWaitListener != null) {
                            animationWaitListener.onAnimationFinished()
                        }

                    }
                }).start()
        }
    }

    private fun initTopNotificationManager() {
        topPopupNotificationManager.registerViewCallback { topPopupEventI, displayPopup ->
            // The callback is handled on the UI thread.
            (context as AppCompatActivity).runOnUiThread(Runnable {

                if (displayPopup) {
                    if (topPopupEventI == null) {
                        currentEvent = null
                        return@Runnable
                    }

                    // An event that is already displayed is not shown again.
                    if (currentEvent != topPopupEventI) {
                        // This cast assumes the manager only delivers TopPopupEventB values.
                        currentEvent = topPopupEventI as TopPopupEventB
                        showPopUpWithEvent(currentEvent!!)
                    }
                } else {
                    hidePopup(null)
                    currentEvent = null
                }
            })
        }
    }

    private fun showPopUpWithEvent(topPopupEventI: TopPopupEventB) {

        // The new content is applied only after the previous popup has slid away, so the old text
        // never changes on screen. If nothing is visible, the listener runs at once.
        hidePopup(object : AnimationWaitListener {
            override fun onAnimationFinished() {
                setPopupImage(if (isDarkMode) topPopupEventI.imageResIdDarkMode else topPopupEventI.imageResId)

                setPopupTopMessage(topPopupEventI.topMessage)

                // A bottomMessage of 0 leaves the previous bottom text in place.
                if (topPopupEventI.bottomMessage != 0) {
                    setPopupBottomMessage(topPopupEventI.bottomMessage)
                }

                if (topPopupEventI == TopPopupEventB.NO_DATA) {
                    binding.intripTopNotificationMsg.visibility = GONE
                } else {
                    binding.intripTopNotificationMsg.visibility = VISIBLE
                }

                showPopup()
            }
        })
    }

    private fun showPopup() {
        if (!shouldProcessAnimation) return
        // A show request is dropped while any slide is running. hidePopup clears the flag before
        // it calls its listener, so a show that follows a hide still runs.
        if(animationInProgress) return

        animationInProgress = true
        isPopupVisible = true

        // The banner slides from above the screen down to y = animationOffset. It is made visible
        // when the animation starts.
        animate().y(animationOffset).setDuration(TRANSLATE_ANIMATION_DOWN_DURATION.toLong())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationInProgress = false
                }

                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                }
            }).start()
    }

    fun enableDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode

        // The image tint is set together with the colours, so a later event's image keeps the
        // current mode's colour.
        if (isDarkMode) {
            binding.inTripTopNotificationContainer.background = ContextCompat.getDrawable(
                context, R.drawable.in_trip_top_notification_bg_dm
            )
            binding.intripTopNotificationTitle.setTextColor(Color.parseColor("#002A4D"))
            binding.intripTopNotificationMsg.setTextColor(Color.parseColor("#002A4D"))
            binding.intripTopNotificationImg.setColorFilter(
                ContextCompat.getColor(context, R.color.c1new), PorterDuff.Mode.SRC_IN
            )

        } else {
            binding.inTripTopNotificationContainer.background = ContextCompat.getDrawable(
                context, R.drawable.in_trip_top_notification_bg
            )
            binding.intripTopNotificationTitle.setTextColor(Color.parseColor("#ffffff"))
            binding.intripTopNotificationMsg.setTextColor(Color.parseColor("#ffffff"))
            binding.intripTopNotificationImg.setColorFilter(
                ContextCompat.getColor(
                    context, R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun eventFinished(event: TopPopupEventB?) {
        topPopupNotificationManager.deleteNotificationByEventTypeB(event)
    }

    /**
     * A null event is ignored. Otherwise the event is wrapped in an item and queued in the
     * manager, which decides when to display it.
     */
    fun eventOccurred(event: TopPopupEventB?) {
        event?.let {
            val topNotificationItem = TopPopUpNotificationItem(event)
            topPopupNotificationManager.addNotificationB(topNotificationItem)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only the first layout is handled, so later size changes do not reset the position while
        // the popup is showing.
        if (wasSizeSet) return

        wasSizeSet = true

        viewHeight = height
        // The banner starts exactly one height above its top edge, which places it off screen
        // until showPopup moves it.
        y = 0 - viewHeight.toFloat()
    }


    interface AnimationWaitListener {
        fun onAnimationFinished()
    }

    companion object {

        private const val TAG = "TripEndSuspectViewB"
        const val TRANSLATE_ANIMATION_DOWN_DURATION = 180
        const val TRANSLATE_ANIMATION_UP_DURATION = 100
    }
}
