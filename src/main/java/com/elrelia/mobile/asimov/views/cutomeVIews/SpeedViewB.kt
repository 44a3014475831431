/*
 * Shows a speed reading and its unit label, converting to miles per hour when the
 * "distanceInMiles" configuration flag is set. setSpeed reads that flag on every call, through
 * getSpeedLocalized and getSpeedMeasure, so the number and the unit are always worked out
 * together. enableDarkMode picks the speed background and the text colour from two flags: dark
 * mode and speeding.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.SpeedViewBBinding
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import kotlin.math.roundToInt

class SpeedViewB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    val binding = SpeedViewBBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        FeatureLogger.log(FeatureLoggerType.DrivingScreen, getTAG(this), "Init SpeedViewB. Setting speed to [-1]", FeatureLogger.FILE_ONLY)
        setSpeed(0)

    }

    /**
     * Expects a colour resource id, which ContextCompat resolves, rather than a packed ARGB value;
     * the number and the unit label get the same colour.
     */
    fun setTextsColor(color: Int) {
        binding.speedViewBSpeed.setTextColor(ContextCompat.getColor(context, color))
        binding.speedViewBSpeedMeasureType.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setTextsColor(color : String) {
        binding.speedViewBSpeed.setTextColor(Color.parseColor(color))
        binding.speedViewBSpeedMeasureType.setTextColor(Color.parseColor(color))
    }

    private fun getSpeedLocalized(speed: Double): Double {
        // When the flag is set, the km/h value is multiplied by the km-to-mile factor, so 100
        // becomes 62.137..., which setSpeed then rounds to 62.
        return if (Configurator.get().getBoolean("distanceInMiles")) {
            speed * 0.62137119166667
        } else {
            speed
        }
    }

    private fun getSpeedMeasure(): String {
        return if (Configurator.get().getBoolean("distanceInMiles"))
            context.getString(R.string.global_speedMeasureMph)
        else context.getString(R.string.global_speedMeasureKmh)
    }

    /**
     * Of the four cases, only light mode without speeding uses the resource colour; the other
     * three use the same colour string.
     */
    fun enableDarkMode(enable: Boolean, isSpeeding : Boolean) {
        if (enable){
            if(isSpeeding)
            {
                loadBackground(R.drawable.speed_view_b_bg_speeding_dm)
                setTextsColor("#E6FFFFFF")

            }
            else {
                loadBackground(R.drawable.speed_view_b_bg_normal_dm)
                setTextsColor("#E6FFFFFF")
            }
        }else{
            if(isSpeeding)
            {
                loadBackground(R.drawable.speed_view_b_bg_speeding)
                setTextsColor("#E6FFFFFF")
            }
            else{
                loadBackground(R.drawable.speed_view_b_bg_normal)
                setTextsColor(R.color.in_trip_speed_view_text_color)
            }
        }
    }

    /**
     * Sets the background of the speed text view only, not of the whole layout.
     */
    fun loadBackground(bgDrawable: Int) {
        binding.speedViewBSpeed.background = ContextCompat.getDrawable(context, bgDrawable)
    }

    /**
     * Any negative speed shows "-". A speed of 0 or more is converted and then rounded, so 55 with
     * miles on gives 34.175, shown as "34".
     */
    fun setSpeed(speed: Int = 0) {
        binding.speedViewBSpeed.text =
            if (speed > -1) getSpeedLocalized(speed.toDouble()).roundToInt().toString() else "-"
        // The unit label is refreshed on each call so it follows changes to the flag.
        binding.speedViewBSpeedMeasureType.text = getSpeedMeasure()
    }
}
