/*
 * A notification panel that slides down from above its parent's top edge and slides back up. It
 * shows a title, a message and two buttons, and the caller sets the button text and click actions.
 * showPopup and hidePopup move the view by the same relative distance, its height plus a 14dp gap,
 * so the two must alternate for the panel to return to its parked spot. Two flags gate them: a
 * call made while an animation runs, or one that repeats the current state, does nothing and is
 * not queued.
 */
package com.elrelia.mobile.asimov.customViews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.databinding.MainActivityTopNotificationDialogBinding
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils

class MainActivityTopNotificationDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the title, message and buttons
     * are children of this layout.
     */
    val binding = MainActivityTopNotificationDialogBinding.inflate(LayoutInflater.from(context), this, true)
    var animationListener: AnimationListener? = null
    /**
     * Set only when a slide finishes, never at its start; animationInProgress covers the time in
     * between.
     */
    var isViewShown  = false
    var viewHeight = 0
    var animationInProgress = false
    /**
     * The gap in pixels between the parent's top and the shown panel; at density 3, 14dp gives
     * 42px.
     */
    private val offset = UiUtils.get().convertDpToPx(context, 14)

    fun setLeftButtonText(resId: Int) {
        binding.leftButton.setText(resId)
    }

    fun setLeftButtonText(text: String) {
        binding.leftButton.text = text
    }

    fun hidePopup() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            // Relative move back up by the same distance showPopup used: with a 200px view and a
            // 42px offset, y goes from 42 to -200.
            animate().yBy(-viewHeight.toFloat() - offset).setDuration(250)
                .setInterpolator(AccelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isViewShown = false
                        animationInProgress = false
                        animationListener?.onExitAnimationEnd()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                }).start()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, arms: Int) {
        super.onSizeChanged(w, h, oldWidth, arms)
        // Until the first size change viewHeight is 0, so an earlier show would move the view only
        // by offset.
        viewHeight = height
        // Parks a hidden view fully above its own top edge whenever its size changes; showPopup
        // starts from here. A shown view stays at its resting position.
        y = if (isViewShown) offset.toFloat() else -viewHeight.toFloat()
    }

    fun setLeftButtonAction(action: SingleTapOnClickListener) {
        binding.leftButton.setOnClickListener(action)
    }

    fun setMsg(msg: Int) {
        binding.msg.setText(msg)
    }

    fun setRightButtonAction(action: SingleTapOnClickListener) {
        binding.rightButton.setOnClickListener(action)
    }

    fun setRightButtonText(resId: Int) {
        binding.rightButton.setText(resId)
    }

    fun setTitle(resId: Int) {
        binding.title.setText(resId)
    }

    fun showPopup() {
        if (!isViewShown && !animationInProgress) {
            animationInProgress = true
            animate().yBy(viewHeight.toFloat() + offset).setDuration(150)
                .setInterpolator(DecelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animationInProgress = false
                        // The flags are updated before the listener runs, so the listener can call
                        // hidePopup straight away.
                        isViewShown = true
                        animationListener?.onEnterAnimationEnd()
                    }


                    override fun onAnimationStart(animation: Animator) {}
                }).start()
        }

    }
}
