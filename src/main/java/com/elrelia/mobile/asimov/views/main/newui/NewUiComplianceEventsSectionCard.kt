/*
 * Shows a compliance card with a device-movement row and a continuous-driving row, whose titles
 * and icons are fixed at construction. The card title comes from a layout attribute. setData later
 * fills both subtitles from a ComplianceEventsResponse and decides whether the continuous-driving
 * row is shown at all.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.databinding.NewUiComplianceEventsBinding

class NewUiComplianceEventsSectionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){

    val binding: NewUiComplianceEventsBinding = NewUiComplianceEventsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads the first attribute of the card's styleable as the title; when it is absent the
        // title is null and shows as empty.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NewUiComplianceEventsSectionCard)
        val text: String? = attributes.getString(0)
        attributes.recycle()
        binding.title.text = text
        binding.complianceDistracted.complianceEventTitle.text = context.getString(R.string.device_movement_time)
        binding.complianceContinuous.complianceEventTitle.text = context.getString(R.string.continuous_driving_time)
        binding.complianceDistracted.complianceEventImage.setImageResource(R.drawable.device_movement_dsahboard_icn)
        binding.complianceContinuous.complianceEventImage.setImageResource(R.drawable.continuous_driving_dashboard_icn)
    }

    /**
     * Minutes are neither padded nor wrapped into hours, while seconds are zero-padded: 125 gives
     * 2:05 and 3725 gives 62:05.
     */
    private fun convertSecondsToMinutesFormat(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        val formattedSeconds = String.format("%02d", remainingSeconds)

        return "$minutes:$formattedSeconds"
    }

    fun setData(data: ComplianceEventsResponse) {
        if (data.distractionRate.rate == -1) { // If distraction -1 => "--%"
            binding.complianceDistracted.complianceEventSubtitle.text = "--%"
        } else {
            // The format string receives both values as text; for example, a rate of 12 with 125
            // seconds passes 12 and 2:05.
            val distractedDrivingText: String = context.getString(R.string.compliance_events_distracted_driving,
                                                       data.distractionRate.rate.toString(),
                                                            convertSecondsToMinutesFormat(data.distractionRate.distractedDrivingSeconds))
            binding.complianceDistracted.complianceEventSubtitle.text = distractedDrivingText
        }

        // If addon for rest alerts, data was returned AND it's an addon the tenant has then show
        if (data.restAlertCount!=null && RestAlertHandlerHelper.isRestAlertAddonAvailable()) {
            // The row is made visible again here because an earlier call may have hidden it.
            binding.complianceContinuous.complianceEventSubtitle.text = context.getString(R.string.compliance_occurrences, data.restAlertCount?.restAlertCount.toString())
            binding.complianceContinuous.root.visibility = VISIBLE
        } else {
            // Without a count, or without the rest alert addon, the row is removed from the layout
            // entirely.
            binding.complianceContinuous.root.visibility = GONE
        }
    }
}
