package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.databinding.DrivingScreenCTopBannerBinding

/**
 * Banner parked above its parent at y = -height and slid down to y = 0. It sets absolute y, not
 * translationY.
 */
class DrivingScreenCTopNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

   companion object{
      /**
       * The popup animation duration.
       */
      const val ANIM_DURATION = 300L
   }

   /**
    * This boolean indicates if the banner is shown or not.
    */
   var isBannerVisible = false

   /**
    * A listener to be notified during the show or hide animation start.
    */
   var viewAnimationListener: ((viewHeight: Int, isShowAnimation: Boolean) -> Unit)? = null

   /**
    * The view height. This value is set when the view size changes.
    */
   private var viewHeight = 0

   private val binding = DrivingScreenCTopBannerBinding.inflate(LayoutInflater.from(context), this, true)

   /**
    * Show the banner on the screen once it's hidden.
    */
   fun show() {
      // Only show the banner if it is currently hidden.
      if (isBannerVisible) return
      isBannerVisible = true

      // Cancel any previous animation
      animate().cancel()

      animate().y(0f).setDuration(ANIM_DURATION).setInterpolator(DecelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
         override fun onAnimationStart(animation: Animator) {
            // Gives the height at the start so the caller can move other views along with the
            // banner.
            viewAnimationListener?.invoke(viewHeight, true)
         }

         override fun onAnimationEnd(animation: Animator) {
            // The flag is set when the slide starts, so a hide() during the slide is honoured.

            // Remove the listener in order to not receive duplicate events for @onAnimationEnd.
            this@DrivingScreenCTopNotificationView.animate().setListener(null)
         }
      }).start()
   }

   /**
    * Hide the banner from the screen once it's shown.
    */
   fun hide(onEnd: (() -> Unit)? = null) {
      // Only hide the banner if it is currently shown.
      if (!isBannerVisible) {
         onEnd?.invoke()
         return
      }

      // Cancel any previous animation
      animate().cancel()

      // Goes back to the parked position set in onSizeChanged.
      animate().y(-viewHeight.toFloat()).setDuration(ANIM_DURATION).setInterpolator(AccelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
         override fun onAnimationStart(animation: Animator) {
            viewAnimationListener?.invoke(viewHeight, false)
         }

          override fun onAnimationEnd(animation: Animator) {
            this@DrivingScreenCTopNotificationView.isBannerVisible = false

            // Remove the listener in order to not receive duplicate events for @onAnimationEnd.
            this@DrivingScreenCTopNotificationView.animate().setListener(null)

            // Runs after the flag is cleared, so onEnd sees the banner as hidden.
            onEnd?.invoke()
         }
      }).start()
   }

   /**
    * Set the banner notification image icon.
    */
   fun setIcon(@DrawableRes icon: Int) {
      binding.notificationIcon.setImageResource(icon)
   }

   /**
    * Set the banner notification text message.
    */
   fun setMessage(@StringRes messageId: Int) {
      binding.notificationMessage.setText(context.getString(messageId))
   }

   override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
      super.onSizeChanged(w, h, oldw, oldh)
      // Here height equals h. A resize moves the banner back above the screen only while it is
      // hidden.
      viewHeight = height

      // Move the view up by its height, i.e. we make it invisible above the screen.
      if (!isBannerVisible) this.y = -viewHeight.toFloat()
   }

}
