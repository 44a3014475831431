package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DrivingScreenCTopBadgeBinding
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.utilities.UiUtils

/**
 * Badge that slides from hiddenY down into view. isViewShown and animationInProgress together make
 * show and hide alternate, with each call ignored while the other animation runs.
 */
class DrivingScreenCTopBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Attached to this view, so the inflated layout becomes its child.
   */
  private val binding = DrivingScreenCTopBadgeBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * This boolean indicates if the [DrivingScreenCTopBadge] is shown or not.
   */
  internal var isViewShown = false

  /**
   * This boolean indicates if an animation is currently in progress or not.
   */
  internal var animationInProgress = false

  /**
   * The view height. This value is set when the view size changes.
   */
  private var viewHeight = 0

  /**
   * The translation Y at which the badge is hidden.
   */
  private var hiddenY = 0f

  /**
   * This flag indicates if we should hide the [DrivingScreenCTopBadge] above the screen or below the mute button.
   */
  private val hideAboveScreen: Boolean

  init {
    // Index 0 is the first attribute of the DrivingScreenCTopBadge styleable; if it is not set,
    // the badge hides above the screen.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrivingScreenCTopBadge, defStyleAttr, defStyleRes)

    // When set, the badge height is removed from the start position, i.e. it is hidden above the screen.
    hideAboveScreen = typedArray.getBoolean(0, true)

    typedArray.recycle()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    this.viewHeight = h

    // Every size change moves the badge back to hiddenY, even if it is shown.
    if (hideAboveScreen) {
      this.hiddenY = -h.toFloat()
    } else {
      this.hiddenY = 0f
    }

    this.translationY = hiddenY
    isViewShown = false
  }

  /**
   * Show the pop-up on the screen.
   *
   * @param animationListener the listener to be notified once the animation ends.
   */
  fun showPopup(animationListener: AnimationListener? = null, isErrorScreen: Boolean = false) {
    // Run only once and not while an animation is in progress.
    if (!animationInProgress && !isViewShown) {
      // Set before post so a second call in the same frame is ignored.
      animationInProgress = true

      val view = this
      // Posted so that viewHeight and the mute button's bottom come from the latest layout pass.
      post {

        val percentage = if (isErrorScreen) 0.9f else 0.65f
        // Example: viewHeight 100 with hiddenY -100 gives 65 and newY -35, so 65 px of the badge
        // show; on the error screen 90 gives newY -10.
        val maxHeightCanUseValue = (viewHeight * percentage).toInt()

        val newY = if (isErrorScreen) {
          // Should be shown on the top of View
          // We should not forget to add the portion that is hidden above the screen.
          hiddenY + maxHeightCanUseValue
        } else {
          // Margin in px plus the mute button's bottom; this is 0 plus the margin when there is no
          // ViewGroup parent or no muteButton in it.
          val lowestPossibleValue = UiUtils.get().convertDpToPx(
              this@DrivingScreenCTopBadge.context, context.resources.getInteger(R.integer.driving_screen_c_top_badge_margin_from_mute_button)
          ) + ((parent as? ViewGroup)?.findViewById<View>(R.id.muteButton)?.bottom ?: 0)

          // Gap kept between the badge and the mute button.
          val boundaryValue = UiUtils.get().convertDpToPx(
              this@DrivingScreenCTopBadge.context, context.resources.getInteger(R.integer.driving_screen_c_top_badge_gap)
          )

          // Example: hiddenY -100, 65, viewHeight 100 and boundary 10 give a bottom of 75 against
          // a limit of 60, so the badge would cover the button.
          val coveringMuteButton = hiddenY + maxHeightCanUseValue + viewHeight + boundaryValue > lowestPossibleValue

          if (coveringMuteButton) {
            //  We need to move back the pop up a little bit more
            (lowestPossibleValue - boundaryValue - viewHeight).toFloat().coerceAtLeast(hiddenY)
          } else {
            hiddenY + maxHeightCanUseValue // We should not forget to add the h that is hidden above the screen.
          }
        }

        // Cancel any previous animation
        this@DrivingScreenCTopBadge.animate().cancel()

        this@DrivingScreenCTopBadge.animate().translationY(newY).setInterpolator(DecelerateInterpolator()).setDuration(240L)
            .setListener(object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                // Both flags change only when the animation ends, so calls made while it runs are
                // dropped.
                isViewShown = true
                animationInProgress = false
                animationListener?.onEnterAnimationEnd()

                // Remove the listener in order to not receive duplicate events for @onAnimationEnd.
                view.animate().setListener(null)
              }
            }).start()
      }
    }
  }

  /**
   * Hide the pop-up from the screen.
   *
   * @param animationListener the listener to be notified once the animation ends.
   */
  fun hidePopup(animationListener: AnimationListener? = null, quickAnimation: Long = 150L) {
    // Run only once and not while an animation is in progress.
    if (!animationInProgress && isViewShown) {
      animationInProgress = true

      // Cancel any previous animation
      animate().cancel()

      // quickAnimation is the slide duration in ms.
      animate().translationY(hiddenY).setInterpolator(AccelerateInterpolator()).setDuration(quickAnimation).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          isViewShown = false
          animationInProgress = false
          animationListener?.onExitAnimationEnd()

          // Remove the listener in order to not receive duplicate events for @onAnimationEnd.
          this@DrivingScreenCTopBadge.animate().setListener(null)
        }
      }).start()
    }
  }

  /**
   * Update the small and big icons according to the specified [drivingEventSeverity].
   */
  fun updateTrend(drivingEventSeverity: DrivingEventSeverity) {
    when (drivingEventSeverity) {

      // NONE shares the green images.
      DrivingEventSeverity.NONE, DrivingEventSeverity.GREEN -> {
        binding.badgeIcn.setImageResource(R.drawable.top_badge_green_icn)
        binding.badgeRing.setImageResource(R.drawable.top_badge_green_ring)
        binding.badgeFlare.setImageResource(R.drawable.top_badge_green_flare)
      }

      DrivingEventSeverity.YELLOW -> {
        binding.badgeIcn.setImageResource(R.drawable.top_badge_orange_icn)
        binding.badgeRing.setImageResource(R.drawable.top_badge_orange_ring)
        binding.badgeFlare.setImageResource(R.drawable.top_badge_orange_flare)
      }

      DrivingEventSeverity.RED -> {
        binding.badgeIcn.setImageResource(R.drawable.top_badge_red_icn)
        binding.badgeRing.setImageResource(R.drawable.top_badge_red_ring)
        binding.badgeFlare.setImageResource(R.drawable.top_badge_red_flare)
      }
    }
  }

}
