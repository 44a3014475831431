/*
 * A bottom panel that shows the name of the selected entity and offers two buttons whose actions
 * the caller supplies. Its show and hide logic uses the same isViewShown and animationInProgress
 * flags: each animation runs only from the matching resting state. When animateIn cannot animate,
 * it just updates the name in place. animateOut clears the name once the panel is out of view.
 * onSizeChanged moves the view down by its full height on every size change.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.LiveFleetSelectedEntityBottomDialogBinding
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.dpToPx

class LiveFleetSelectedEntityBottomDialog @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding = LiveFleetSelectedEntityBottomDialogBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewHeight: Int = 0
    val animationOffset = dpToPx(26)
    var isViewShown: Boolean = false
    var animationInProgress: Boolean = false

    /**
     * A null name is shown as the not_available string resource.
     */
    fun animateIn(displayName: String?) {
        if (!isViewShown && !animationInProgress) {
            animationInProgress = true
            animate()
                    .yBy(-viewHeight.toFloat() - animationOffset)
                    .setDuration(150).setInterpolator(DecelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // The text is set when the slide starts, so the name is in place while
                            // the panel moves up.
                            binding.entityName.text = displayName ?: context.resources.getString(R.string.not_available)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animationInProgress = false
                            isViewShown = true
                        }
                    }).start()
        } else {
            binding.entityName.text = displayName ?: context.resources.getString(R.string.not_available)
        }
    }

    fun animateOut() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            animate()
                    .yBy(viewHeight.toFloat() + animationOffset)
                    .setDuration(250)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            isViewShown = false
                            animationInProgress = false
                            // The name is cleared only after the slide out has finished, so the
                            // text stays visible while the panel moves away.
                            binding.entityName.text = ""
                        }
                    })
                    .start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This runs whatever the value of isViewShown, so each size change adds the new height to
        // y; a 200 px panel moves down 200 px per change.
        viewHeight = height

        // Shift the view down by its own height so it stays hidden until animateIn slides it up
        y += viewHeight
    }

    fun setCenterOnVehicleButton(action: () -> Unit) {
        // Each call replaces any earlier click listener on the button; the action runs from
        // onSingleClick.
        binding.centerOnEntity.setOnClickListener (object : SingleTapOnClickListener(){
            override fun onSingleClick(v: View) {
                action()
            }
        })
    }

    fun setDismissListener(action: () -> Unit) {
        // Works the same way for the stopCenterOnEntity button.
        binding.stopCenterOnEntity.setOnClickListener (object : SingleTapOnClickListener(){
            override fun onSingleClick(v: View) {
                action()
            }
        })
    }
}
