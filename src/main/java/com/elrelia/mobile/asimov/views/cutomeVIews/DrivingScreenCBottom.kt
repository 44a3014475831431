/*
 * Bottom driving panel with a numeric speed readout, unit label, speed arc, duration and distance
 * texts, and a speeding badge. updateSpeed writes the converted, rounded speed and the unit
 * string, but feeds the raw speed to the arc. showSpeeding and hideSpeeding switch the badge and
 * the arc's foreground colour together.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.BottomSpeedometerBinding
import com.elrelia.mobile.asimov.utilities.boldPrefixWithFont
import kotlin.math.roundToInt

class DrivingScreenCBottom @JvmOverloads  constructor(context: Context, attrs : AttributeSet? =null, defStyleAttr :Int = 0, defStyleRes : Int = 0):  ConstraintLayout(context, attrs, defStyleAttr,defStyleRes){
    private val binding = BottomSpeedometerBinding.inflate(LayoutInflater.from(context), this, true)


    private fun getSpeedMeasure(): String {
        return context.getString(
            if (Configurator.get().getBoolean("distanceInMiles")) R.string.global_speedMeasureMph else R.string.global_speedMeasureKmh
        )
    }

    private fun getSpeedLocalized(value: Double): Double {
        return (if (Configurator.get().getBoolean("distanceInMiles")) value * 0.62137119166667 else value)
    }

    fun setDuration(duration: String){
        binding.durationTV.text = duration.boldPrefixWithFont(context)
    }
    fun setDistance(dist: String){
        binding.distanceTV.text = dist.boldPrefixWithFont(context)
    }

    /**
     * This block runs after the binding initializer above it, which it needs so the text views
     * exist.
     */
    init {
        setDuration("0:00 h")
        // The starting distance text is fixed to km whatever the mile setting is.
        setDistance("0.0 km")
    }
    fun hideSpeeding(){
        binding.speedArc.setForegroundProgressColor(ContextCompat.getColor(context, R.color.white))
        binding.speedingView.hide()
    }

    fun showSpeeding(speedLimit: Int){
        binding.speedingView.show(speedLimit)
        // The arc colour is switched to its own warning color constant while the badge is shown.
        binding.speedArc.setForegroundProgressColor(binding.speedArc.CHECK_YOUR_SPEED_FOREGROUND_PROGRESS_COLOR)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    fun updateSpeed(speed: Int) {
        // Any negative speed shows "--". Example: 50 in miles mode becomes 31.07 and rounds to
        // "31".
        val speedStr = if (speed > -1 ) (getSpeedLocalized(speed.toDouble())).roundToInt().toString() else "--"
        binding.speedTV.text = speedStr
        binding.speedMeasureTypeTV.text = getSpeedMeasure()
        binding.speedArc.setProgressWithAnimation(speed.toFloat(), duration = 100)
    }




}
