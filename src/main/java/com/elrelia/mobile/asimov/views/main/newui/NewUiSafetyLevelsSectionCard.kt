/*
 * Shows how safety levels split into green, yellow and red, as three percentage labels and a
 * segmented circle. setData turns the raw counts into whole percentages that add up to 100. The
 * same three values go to both the labels and the circle, so the two always agree.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse
import com.elrelia.mobile.asimov.databinding.NewUiSafetyLevelsBinding

class NewUiSafetyLevelsSectionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){

    val binding: NewUiSafetyLevelsBinding = NewUiSafetyLevelsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With no counts at all the result is 100/0/0, an all-green circle.
     */
    private fun calculatePercentages(greenCount: Int, yellowCount: Int, redCount: Int): Triple<Int, Int, Int> {
        if (greenCount == 0 && yellowCount == 0 && redCount == 0) {
            return Triple(100, 0, 0)
        }

        val totalCount = greenCount + yellowCount + redCount.toDouble()

        // Each share is truncated toward zero, so together the three can fall short of 100 by up
        // to 2.
        val greenPercentage = (greenCount.toDouble() * 100.0 / totalCount).toInt()
        val yellowPercentage = (yellowCount.toDouble() * 100.0 / totalCount).toInt()
        val redPercentage = (redCount.toDouble() * 100.0 / totalCount).toInt()
        // Ensure the percentages sum up to 100 (adjusting if necessary)
        val extraPercentageLeft =  100 - (greenPercentage + yellowPercentage + redPercentage)
        // Ties go to green first, then yellow: counts 1, 2, 0 give 33, 66, 0, leaving 1 for
        // yellow, so 33/67/0; counts 1, 1, 1 end as 34/33/33.
        var finalGreenPercentage = greenPercentage
        var finalYellowPercentage = yellowPercentage
        var finalRedPercentage = redPercentage

        // Distribute the extra percentage to the largest component
        if (greenCount >= yellowCount && greenCount >= redCount) {
            finalGreenPercentage += extraPercentageLeft
        } else if (yellowCount >= greenCount && yellowCount >= redCount) {
            finalYellowPercentage += extraPercentageLeft
        } else {
            finalRedPercentage += extraPercentageLeft
        }

        return Triple(finalGreenPercentage, finalYellowPercentage, finalRedPercentage)
    }

    @SuppressLint("SetTextI18n")
    fun setData(response: SafetyLevelsDistributionResponse?) {
        // A null response or null counts are read as zero, which yields the all-green default.
        val (greenPercentage, yellowPercentage, redPercentage) = calculatePercentages(
            response?.greenCount ?: 0, response?.yellowCount ?: 0, response?.redCount ?: 0)
        binding.greenPercentage.text = "$greenPercentage%"
        binding.yellowPercentage.text = "$yellowPercentage%"
        binding.redPercentage.text = "$redPercentage%"
        binding.segmentedCircle.setPercentages(greenPercentage, yellowPercentage, redPercentage)
    }
}
