/*
 * Works like the B badge: show(speed) converts the value to miles when "distanceInMiles" is set.
 * It bounces the root up on the first call and only updates the text afterwards. hide() shrinks it
 * to zero and makes it invisible when done. The differences are a 200 ms hide and a grow target of
 * 1.3 times the layout size, so the badge ends larger than its laid-out bounds. enableDarkMode
 * loads the same drawables and colors that the B badge uses.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.CheckYourSpeedViewCBinding
import com.elrelia.mobile.asimov.utilities.animation.MyBounceInterpolator

class CheckYourSpeedViewC @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Tracks the target state, not animation progress, and guards both show() and hide() against
     * repeats.
     */
    private var isShowing = false
    private val binding = CheckYourSpeedViewCBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Example: 80 becomes 49.71 in miles mode and is shown as "49" after toInt truncation.
     */
    private fun getSpeedLocalized(value: Double): Double =
        if (Configurator.get().getBoolean("distanceInMiles")) value * 0.62137119166667 else value


    fun enableDarkMode(isDarkMode: Boolean){
        if (isDarkMode){
            binding.speedLimitText.setBackgroundResource(R.drawable.check_your_speed_view_b_dm)
            binding.speedLimitText.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else{
            binding.speedLimitText.setBackgroundResource(R.drawable.check_your_speed_view_b)
            binding.speedLimitText.setTextColor(ContextCompat.getColor(context, R.color.c1new))
        }
    }
    fun hide() {
        // A second hide() call while hidden returns early, so the shrink runs once.
        if (!isShowing) return
        isShowing = false
        binding.root.animate()
            .scaleX(0.0f)
            .scaleY(0.0f)
            .setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Set at the end so the shrink stays visible while it plays.
                    binding.root.visibility = View.INVISIBLE
                }
            }).start()
    }

    fun show(speed: Int) {

        // A repeat call only refreshes the number, keeping the badge at its current scale.
        if (isShowing) {
            val speedLocalized: Double = getSpeedLocalized(speed.toDouble())
            binding.speedLimitText.text = speedLocalized.toInt().toString()
            return
        }
        isShowing = true
        val speedLocalized: Double = getSpeedLocalized(speed.toDouble())
        binding.speedLimitText.text = speedLocalized.toInt().toString()
        binding.root.animate()
            .scaleX(1.3f)
            .scaleY(1.3f)
            .setDuration(1000)
            .setInterpolator(MyBounceInterpolator(0.2, 20.0))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    // Visibility is switched on as the grow begins.
                    binding.root.visibility = View.VISIBLE
                }
            }).start()
    }
}
