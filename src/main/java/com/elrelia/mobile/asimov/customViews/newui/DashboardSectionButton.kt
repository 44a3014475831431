/*
 * A speedometer-style dashboard button made of a CustomArcView ring, a needle, a count text and
 * two rings that pulse while loading. Values from 0 to 130 map linearly onto 270 degrees starting
 * at 135, for the needle and for the green and yellow thresholds alike, so a score lines up with
 * its thresholds. The button starts in Loading. updateArcsAndScoreData reshapes the arcs, shows
 * the score and moves to Data, while disableView draws fixed equal thirds in the disabled colour.
 */
package com.elrelia.mobile.asimov.customViews.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DashboardSectionButtonBinding
import com.elrelia.mobile.asimov.enums.UiState

class DashboardSectionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DashboardSectionButtonBase(context, attrs, defStyleAttr) {
    private val binding =
        DashboardSectionButtonBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardSectionButton)
        // Read as pixel dimensions; an attribute that is absent yields 0.
        val desiredWidth = typedArray.getDimension(R.styleable.DashboardSectionButton_recommendedWidth, 0f)
        val desiredHeight = typedArray.getDimension(R.styleable.DashboardSectionButton_recommendedHeight, 0f)
        typedArray.recycle()
        setCustomArcViewSize(desiredWidth.toInt(), desiredHeight.toInt())
        // The base state is Init at this point, so this call always applies and starts both rings
        // pulsing.
        setNewUiState(UiState.Loading)
    }

    private fun needleValueToDegrees(speed: Float) {
        val maxSpeedInMPH = 130f
        var variableSpeed = speed

        if (variableSpeed > maxSpeedInMPH) {
            variableSpeed = maxSpeedInMPH
        }

        val initialRotation = 135f
        // Resetting first makes every update sweep the needle from the gauge start rather than
        // from its last position.
        binding.needle.rotation = initialRotation

        val angleRange = 270f

        // Values above 130 are clamped and lower ones are not: 65 gives 135 degrees, a rotation of
        // 270.
        val angle = (variableSpeed / maxSpeedInMPH) * angleRange
        val adjustedRotation = initialRotation + angle

        binding.needle.animate().rotation(adjustedRotation).setDuration(2000)

    }
    private fun setArcsViewThresholds( greenEnd: Float,      yellowEnd: Float){
        val initialRotation = 135f
        val angleRange = 270f
        val maxSpeedInMPH = 130f

        // Calculate the end angle for the green arc
        val greenEndAngle = (greenEnd / maxSpeedInMPH) * angleRange + initialRotation

        // Calculate the difference for the yellow arc
        val yellowDiff = ((yellowEnd - greenEnd) / maxSpeedInMPH) * angleRange

        // Calculate the end angle for the yellow arc
        val yellowEndAngle = greenEndAngle + yellowDiff

        // 45 is 405 minus 360, the far end of the 270-degree sweep that starts at 135.
        val redEndAngle:Float  = 45F

        binding.customArcView.greenStartAngle = initialRotation
        binding.customArcView.greenEndAngle = greenEndAngle

        binding.customArcView.yellowStartAngle = greenEndAngle
        binding.customArcView.yellowEndAngle = yellowEndAngle

        binding.customArcView.redStartAngle = yellowEndAngle - 360 // Shifted back a full turn so the red arc runs up to redEndAngle
        binding.customArcView.redEndAngle = redEndAngle


    }

    /**
     * When reached through setNewUiState(UiState.Disabled) the state also locks; a direct call
     * changes only the visuals.
     */
    override fun disableView() {
        setEmptyState()
        // These give equal thirds: green from 135 to about 225, yellow to about 315, and red from
        // about -45 to 45.
        setArcsViewThresholds(43.33F, 86.66F)
        binding.customArcView.disableView()
        binding.countTv.setTextColor(context.getColor(R.color.disabled_dashboard_section_button_text))
    }

    override fun setCustomArcViewSize(desiredWidth: Int, desiredHeight: Int) {
        binding.customArcView.layoutParams.apply {
            width = desiredWidth
            height = desiredHeight
        }


    }

    override fun setEmptyState() {
        stopRingsAnimation()
        binding.customArcView.isVisible = true
        binding.countTv.isVisible = true
        // Invisible rather than gone, so the needle keeps its layout space.
        binding.needle.isInvisible = true
        binding.countTv.text = context.getString(R.string.not_available_abbriv)
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // shouldAnimate must be true before animateRing runs, or each ring would stop after
            // one cycle.
            resetAnimation()
            binding.customArcView.isInvisible = true
            binding.countTv.isInvisible = true
            binding.needle.isInvisible = true
            animateRing(binding.ringA)
            animateRing(binding.ringB)
        } else {

            stopRingsAnimation()
            binding.customArcView.isVisible = true
            binding.countTv.isVisible = true
            binding.needle.isVisible = true
        }

    }

    fun updateArcsAndScoreData(greenEnd: Float, yellowEnd: Float, score: Int) {
        setArcsViewThresholds(greenEnd,yellowEnd)
        binding.countTv.text = score.toString()
        // Ignored once the state is Disabled, so the views keep the empty-state visibility while
        // the arcs and text still change.
        setNewUiState(UiState.Data)
        needleValueToDegrees(score.toFloat())
    }


}
