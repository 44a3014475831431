/*
 * Shared state handling for dashboard buttons: setNewUiState maps each UiState to one of the
 * abstract hooks that subclasses implement, and Disabled is terminal. The class also runs an
 * endless pulse on any ring view handed to animateRing. It keeps one animator per view and one
 * shouldAnimate flag, which ends every ring's loop at the close of its current cycle.
 */
package com.elrelia.mobile.asimov.customViews.newui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.enums.UiState
import com.elrelia.mobile.asimov.utilities.setSizeAndTopMargin

abstract class DashboardSectionButtonBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var uiState: UiState = UiState.Init
    private val ringAnimators = HashMap<View, Animator>()

    protected var shouldAnimate = true


    fun setNewUiState(state: UiState) {
        // Repeats are dropped so the hooks run once per change, and after Disabled no state
        // applies.
        if (uiState == state || uiState == UiState.Disabled)
            return
        uiState = state
        when (state) {
            UiState.Loading -> setLoadingState(isLoading = true)
            UiState.Empty -> setEmptyState()
            UiState.Data -> setLoadingState(isLoading = false)
            UiState.Disabled -> disableView()
            // Setting Init records it without calling any hook.
            UiState.Init -> return
        }
    }

    protected fun animateRing(view: View) {
        // Cancelling the previous set makes its listener see the cancel and not restart, so each
        // view has at most one loop.
        ringAnimators.remove(view)?.cancel()

        // Each value holder has only a target, so the first cycle grows from the current scale and
        // later ones from 0.7.
        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        )
        scaleUp.duration = 500

        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("scaleX", 0.7f), PropertyValuesHolder.ofFloat("scaleY", 0.7f)
        )
        scaleDown.duration = 500

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(scaleUp, scaleDown)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            // An AnimatorSet reports end after cancel too, and the canceled flag keeps a cancelled
            // loop from re-arming. When shouldAnimate is false, the ring eases back to scale 1
            // instead, cancelled or not.
            override fun onAnimationEnd(animation: Animator) {
                if (shouldAnimate) {
                    if (!canceled) animateRing(view)
                } else {
                    view.animate().scaleX(1f)
                    view.animate().scaleY(1f)
                }
            }
        })
        ringAnimators[view] = animatorSet

        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRingsAnimation()
        // shouldAnimate is false by now, so the end callbacks that cancel fires take the
        // scale-back branch and add nothing to the map; toList iterates over a snapshot.
        ringAnimators.values.toList().forEach { it.cancel() }
        ringAnimators.clear()
    }

    protected fun stopRingsAnimation() {
        shouldAnimate = false
    }

    protected fun resetAnimation() {
        shouldAnimate = true
    }

    abstract fun setLoadingState(isLoading: Boolean)

    abstract fun setCustomArcViewSize(desiredWidth: Int, desiredHeight: Int)

    fun setCustomViewWidthAndHeightAndTopMargin(desiredWidth: Int, desiredHeight: Int, topMargin: Int = 34) {
        this.setSizeAndTopMargin(desiredWidth, desiredHeight, topMargin)
    }

    abstract fun setEmptyState()

    abstract fun disableView()
}
