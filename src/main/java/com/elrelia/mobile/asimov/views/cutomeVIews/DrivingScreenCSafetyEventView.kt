/*
 * Shows one safety-event category as a tile. The constructor inflates a view-binding layout into
 * this ConstraintLayout, and setupEvent then fills it from a CategoryEventsCount. The category id
 * picks an EventType entry, which gives both the label string and the icon. The numeric safety
 * level is matched against DrivingEventSeverity ordinals to choose the ring and flare background
 * images.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.DrivingScreenCSafetyEventViewBinding
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity

class DrivingScreenCSafetyEventView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var isDarkMode = false
        private set

    /**
     * Inflated with attachToParent true, so the layout's children become direct children of this
     * view. It is created during construction, so setupEvent can use it right away.
     */
    val binding: DrivingScreenCSafetyEventViewBinding = DrivingScreenCSafetyEventViewBinding.inflate(LayoutInflater.from(context), this, true)


    fun setupEvent(safetyEventOccurrence: CategoryEventsCount) {

        // The lookup result drives both the label here and the icon choice below, so one category
        // id decides both.
        val eventType = EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(safetyEventOccurrence.categoryId)

        binding.eventName.text = context.getString(eventType.eventNameResId)

        // safetyLevel is an Int compared with enum ordinals, so reordering DrivingEventSeverity
        // changes which images apply. GREEN, or any value matching none of the three branches,
        // leaves the current ring and flare images in place.
        when (safetyEventOccurrence.safetyLevel) {
            DrivingEventSeverity.GREEN.ordinal -> {
                // green keeps the default backgrounds
            }
            DrivingEventSeverity.YELLOW.ordinal -> {
                binding.ringBg.setImageResource(R.drawable.safety_event_orange_ring_bg)
                binding.flareBg.setImageResource(R.drawable.safety_event_orange_flare_bg)
            }
            DrivingEventSeverity.RED.ordinal -> {
                binding.ringBg.setImageResource(R.drawable.safety_event_red_ring_bg)
                binding.flareBg.setImageResource(R.drawable.safety_event_red_flare_bg)
            }
        }


        // Categories other than these five keep whatever icon is already set, either the layout's
        // own or one from an earlier call.
        when (eventType) {
            EventType.EventTypeCategoryEnum.Acceleration -> {
                binding.eventIcon.setImageResource(R.drawable.safety_event_icn_acceleration)
            }
            EventType.EventTypeCategoryEnum.Braking -> {
                binding.eventIcon.setImageResource(R.drawable.safety_event_icn_braking)
            }
            EventType.EventTypeCategoryEnum.Speeding -> {
                binding.eventIcon.setImageResource(R.drawable.safety_event_icn_speeding)
            }
            EventType.EventTypeCategoryEnum.Cornering -> {
                binding.eventIcon.setImageResource(R.drawable.safety_event_icn_cornering)
            }
            EventType.EventTypeCategoryEnum.LaneHandling -> {
                binding.eventIcon.setImageResource(R.drawable.safety_event_icn_lane)
            }
            else -> {
            }
        }
    }

}
