/*
 * Holds one serializable row of the safety-event list, builds the starting rows and ranks
 * severities. initialData makes one row per category, green with zero count and no cooldown, and
 * adds a fifth lane-handling row when a configuration flag is set. priority turns a severity into
 * a weight so callers can order rows.
 */
package com.elrelia.mobile.asimov.screens.models

import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import java.io.Serializable

/**
 * eventCount is the only var, so it can change in place, while every other field changes only
 * through a copy.
 */
data class SafetyEventItem(
    val categoryId: Int,
    val displayName: Int,
    val severity: DrivingEventSeverity = DrivingEventSeverity.GREEN,
    var eventCount: Int = 0,
    val currentCooldownState: CooldownState = CooldownState.NONE,
    val cooldownStartTimeMillis: Long = 0L,
    val cooldownTargetTimeMillis: Long = 0L,
    val cooldownProgress: Float = 0f
) : Serializable {

    companion object {
        fun initialData(): List<SafetyEventItem> {
            val initialEvents = mutableListOf(
                SafetyEventItem(
                    EventType.EventTypeCategoryEnum.Speeding.eventCategory,
                    EventType.EventTypeCategoryEnum.Speeding.eventNameResId
                ),
                SafetyEventItem(
                    EventType.EventTypeCategoryEnum.Braking.eventCategory,
                    EventType.EventTypeCategoryEnum.Braking.eventNameResId
                ),
                SafetyEventItem(
                    EventType.EventTypeCategoryEnum.Cornering.eventCategory,
                    EventType.EventTypeCategoryEnum.Cornering.eventNameResId
                ),
                SafetyEventItem(
                    EventType.EventTypeCategoryEnum.Acceleration.eventCategory,
                    EventType.EventTypeCategoryEnum.Acceleration.eventNameResId
                )
            )

            // Insertion at index 1 gives the order Speeding, LaneHandling, Braking, Cornering,
            // Acceleration.
            if (Configurator.get().getBoolean("shouldShowLaneHandlingInUi")) {
                initialEvents.add(
                    1,
                    SafetyEventItem(
                        EventType.EventTypeCategoryEnum.LaneHandling.eventCategory,
                        EventType.EventTypeCategoryEnum.LaneHandling.eventNameResId
                    )
                )
            }

            // toList copies into a read-only list, so callers cannot grow the working list.
            return initialEvents.toList()
        }
    }
}

/**
 * Ordering weight of a severity; a higher value means a more severe event.
 */
fun DrivingEventSeverity.priority(): Int = when (this) {
    // Every severity except RED and YELLOW, GREEN included, gets weight 1.
    DrivingEventSeverity.RED -> 3
    DrivingEventSeverity.YELLOW -> 2
    else -> 1
}
