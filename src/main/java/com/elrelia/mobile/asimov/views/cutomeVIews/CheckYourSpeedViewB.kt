/*
 * Shows a speed-limit badge that pops in and shrinks out with scale animations. show(speed) scales
 * the value by the kilometre-to-mile factor when the "distanceInMiles" setting is on and writes
 * the result. On the first call it grows the root to full size with a bounce. Later calls while
 * the badge is up only change the text. hide() shrinks the root to zero in 130 ms and then makes
 * it invisible. The isShowing flag keeps the two paths in step, so repeated show or hide calls
 * never restart an animation.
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
import com.elrelia.mobile.asimov.databinding.CheckYourSpeedViewBBinding
import com.elrelia.mobile.asimov.utilities.animation.MyBounceInterpolator

class CheckYourSpeedViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set before each animation starts, so it reflects the target state even while an animation is
     * still running.
     */
    private var isShowing = false
    private val binding = CheckYourSpeedViewBBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Example: 100 becomes 62.137 in miles mode; show() then truncates with toInt and displays
     * "62".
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
        // Hiding a badge that is not showing does nothing, so the shrink animation is never
        // replayed.
        if (!isShowing) return
        isShowing = false
        binding.root.animate()
            .scaleX(0.0f)
            .scaleY(0.0f)
            .setDuration(130)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Invisibility is applied only after the shrink has finished, so the badge is
                    // seen collapsing.
                    binding.root.visibility = View.INVISIBLE
                }
            }).start()
    }

    fun show(speed: Int) {

        // While already shown, only the number changes and the bounce is not replayed.
        if (isShowing) {
            val speedLocalized: Double = getSpeedLocalized(speed.toDouble())
            binding.speedLimitText.text = speedLocalized.toInt().toString()
            return
        }
        isShowing = true
        val speedLocalized: Double = getSpeedLocalized(speed.toDouble())
        binding.speedLimitText.text = speedLocalized.toInt().toString()
        binding.root.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(1000)
            .setInterpolator(MyBounceInterpolator(0.2, 20.0))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    // Made visible at animation start so the growth from the hidden scale can be
                    // seen.
                    binding.root.visibility = View.VISIBLE
                }
            }).start()
    }
}
