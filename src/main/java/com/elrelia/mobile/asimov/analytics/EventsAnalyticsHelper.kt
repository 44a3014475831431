/*
 * Accumulates statistics about SDK maneuver events in a process-wide singleton.
 * incrementSdkEventState counts each event, stores its id and formatted time, and updates a
 * per-category record. For non-green severities it also sends a named analytics event.
 * sendManeuverCounters logs the accumulated counts, ids and dates and reports them as one event,
 * and resetManeuverCounters clears everything. Nothing resets on its own, so values keep growing
 * until a caller resets them. The app-side count and lists are never filled in this object, and
 * the public per-type counters are only zeroed here.
 */
package com.elrelia.mobile.asimov.analytics

import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EventsAnalyticsHelper {

    private var sdkManeuverEventsCount = 0
    private var appManeuverEventsCount = 0
    /**
     * English locale keeps month abbreviations in the formatted dates the same whatever the device
     * language.
     */
    private val analyticsSDF: SimpleDateFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH)
    private var appManeuverEventsIds : MutableList<Int> = ArrayList()
    private var appManeuverEventsDates : MutableList<String> = ArrayList()
    private var sdkManeuverEventsIds : MutableList<Int> = ArrayList()
    private var sdkManeuverEventsDates : MutableList<String> = ArrayList()
    /**
     * One record per categoryId, holding a running count plus the latest safety level and
     * timestamp.
     */
    private val sdkCategoryStats : MutableMap<Int, CategoryEventsCount> = mutableMapOf()

    var overSpeedEvents = 0
    var accelerationEvents = 0
    var turningEvents = 0
    var brakingEvents = 0
    var laneChangeEvents = 0

    fun getCurrentCategoryEventsCounts(): List<CategoryEventsCount> = sdkCategoryStats.values.toList()

    /**
     * Example: two events in category 3, first with level 1 then level 2, leave count 2 and
     * safetyLevel 2, since the last event wins. lastEventAt becomes the second event's time, and
     * both ids and dates are appended.
     */
    fun incrementSdkEventState(categoryId: Int, safetyLevel: Int, eventId: Int, lastEventAt: Long) {
        sdkManeuverEventsCount++
        sdkManeuverEventsIds.add(eventId)
        sdkManeuverEventsDates.add(analyticsSDF.format(Date(lastEventAt)))
        // A new record starts at count 0, so the increment below makes the first event count 1.
        val state = sdkCategoryStats.getOrPut(categoryId) {
            CategoryEventsCount(categoryId, 0, safetyLevel, lastEventAt)
        }
        state.count++
        state.safetyLevel = safetyLevel
        state.lastEventAt = lastEventAt

        handleAnalyticsEvent(categoryId, safetyLevel)
    }


    private fun handleAnalyticsEvent(categoryId: Int, safetyLevel: Int) {
        // safetyLevel is used as an index into the enum entries; a value outside its range throws.
        val color = DrivingEventSeverity.entries[safetyLevel]

        // Green events still update the counters above but send no analytics event.
        if (color == DrivingEventSeverity.GREEN)
            return

        val type = EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(categoryId)
        // Yellow selects the amber name, and any other non-green severity selects the red name. A
        // category outside these five types yields null, and nothing is sent.
        val eventName: String? = when (type) {
            EventType.EventTypeCategoryEnum.Braking -> {
                if (color == DrivingEventSeverity.YELLOW)
                    "InTrip_BreakingCategoryAmber"
                else
                    "InTrip_RedLevelBraking"
            }

            EventType.EventTypeCategoryEnum.Speeding -> {
            if (color == DrivingEventSeverity.YELLOW)
                "InTrip_amberLevelSpeeding"
            else
                "InTrip_RedLevelSpeeding"
            }

            EventType.EventTypeCategoryEnum.LaneHandling -> {
                if (color == DrivingEventSeverity.YELLOW)
                    "InTrip_amberLevelLaneHandling"
                else
                    "InTrip_RedLevelLaneHandling"
            }

            EventType.EventTypeCategoryEnum.Acceleration -> {
                if (color == DrivingEventSeverity.YELLOW)
                    "InTrip_amberLevelAccelerating"
                else
                    "InTrip_RedLevelAccelerating"
            }

            EventType.EventTypeCategoryEnum.Cornering -> {
                if (color == DrivingEventSeverity.YELLOW)
                    "InTrip_amberLevelCornering"
                else
                    "InTrip_RedLevelCornering"
            } else -> null
        }

        eventName?.let {
            AnalyticsAgent.getInstance().reportEvent(it)
        }
    }

    /**
     * Clears the SDK stats, the app-side fields and the public per-type counters together.
     */
    fun resetManeuverCounters() {
        appManeuverEventsCount = 0
        sdkManeuverEventsCount = 0
        appManeuverEventsIds.clear()
        appManeuverEventsDates.clear()
        sdkManeuverEventsIds.clear()
        sdkManeuverEventsDates.clear()
        sdkCategoryStats.clear()

        overSpeedEvents = 0
        accelerationEvents = 0
        turningEvents = 0
        brakingEvents = 0
        laneChangeEvents = 0
    }

    fun sendManeuverCounters() {
        Logger.log("ManeuverStats","App maneuver events [$appManeuverEventsCount], SDK maneuver events [$sdkManeuverEventsCount], " +
                "App maneuver events ids: [$appManeuverEventsIds], SDK maneuver events ids: [$sdkManeuverEventsIds], " +
                "App maneuver events dates: [$appManeuverEventsDates], SDK maneuver events dates: [$sdkManeuverEventsDates]", Logger.ERROR)

        val eventStats = HashMap<String, Any>()
        eventStats["App_ManeuverEvents_Count"] = appManeuverEventsCount
        eventStats["SDK_ManeuverEvents_Count"] = sdkManeuverEventsCount
        // These are the live lists, not copies.
        eventStats["App_ManeuverEvents_Ids"] = appManeuverEventsIds
        eventStats["SDK_ManeuverEvents_Ids"] = sdkManeuverEventsIds
        eventStats["App_ManeuverEvents_Dates"] = appManeuverEventsDates
        eventStats["SDK_ManeuverEvents_Dates"] = sdkManeuverEventsDates
        AnalyticsAgent.getInstance().reportEvent("ManeuverEventStats", eventStats)
    }
}
