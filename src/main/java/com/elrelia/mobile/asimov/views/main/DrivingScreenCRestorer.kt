/*
 * Holds the driving screen's live state and copies it to and from a Bundle, including per-category
 * safety-event counts that it turns into severities by comparing a rate per ten hours with two
 * configured thresholds. onSafetyViolation records a violation, processSafetyEventsListState turns
 * the queued violations into cooldown state machines and refreshes eventsData, and
 * processTripScore grades the whole trip the same way. Changes to severity are queued in lists
 * that callers read with the peek or consume functions. The cooldown machines, the queued
 * violations and the trip severity queue are not written to the Bundle, and
 * seedInitialSafetyStateMachines rebuilds the machines from count snapshots.
 */
package com.elrelia.mobile.asimov.views.main

import android.os.Bundle

import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitStatus
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.enums.DrivingScreenState
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import com.elrelia.mobile.asimov.enums.SoundEffectsState
import com.elrelia.mobile.asimov.enums.TopBanner
import com.elrelia.mobile.asimov.managers.TopBannerManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.interfaces.ScreenStateRestorer
import com.elrelia.mobile.asimov.screens.models.CooldownState
import com.elrelia.mobile.asimov.screens.models.CooldownStateMachine
import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.sdk.drive.Drive

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Besides saving and restoring, this restorer owns the safety-event bookkeeping, so the screen
 * reads its eventsData and queued changes rather than computing them itself.
 */
class DrivingScreenCRestorer : ScreenStateRestorer {

    companion object {
        /**
         * Both thresholds are read once, when the companion object is first initialized, and are
         * compared against events per ten hours.
         */
        val RED_THRESHOLD = Configurator.get().getInteger("redSafetyThreshold")
        val YELLOW_THRESHOLD = Configurator.get().getInteger("yellowSafetyThreshold")
    }

    /**
     * Serializable so that lists of these changes can be stored in the Bundle by saveState.
     */
    data class SeverityChange(val categoryId: Int, val from: DrivingEventSeverity, val to: DrivingEventSeverity) : Serializable
    /**
     * Records a whole-trip severity change, queued by processTripScore and handed out by
     * consumeTripSeverityChanges or peekTripSeverityChanges.
     */
    data class TripSeverityChange(val from: DrivingEventSeverity, val to: DrivingEventSeverity) : Serializable

    private fun calculateSeverity(eventsCount: Int, tripDurationSec: Double): DrivingEventSeverity {
        // The count is scaled to a ten-hour rate: 3 events in a 1800 s trip give 3 / 1800 * 36000
        // = 60. With a duration of zero and a positive count the rate is infinite, so the result
        // is RED.
        val events10H = eventsCount / tripDurationSec * TimeUnit.HOURS.toSeconds(10)
        // RED is checked first, so a rate above both thresholds is RED and never YELLOW.
        return when {
            events10H > RED_THRESHOLD -> DrivingEventSeverity.RED
            events10H > YELLOW_THRESHOLD -> DrivingEventSeverity.YELLOW
            else -> DrivingEventSeverity.GREEN
        }
    }

    /**
     * Returns how long, with no new events, the ten-hour rate needs to fall to the threshold,
     * because the rate equals the threshold once the trip lasts count / threshold * 10 h.
     */
    private fun calculateCooldownMillis(eventCount: Int, threshold: Int, tripDurationSec: Long): Long {
        // Example: 3 events, threshold 6, trip 1800 s gives 0.5 * 36,000,000 ms - 1,800,000 ms =
        // 16,200,000 ms, which is 4.5 h.
        val cooldownMs = (eventCount.toDouble() / threshold * TimeUnit.HOURS.toMillis(10)) - TimeUnit.SECONDS.toMillis(tripDurationSec)
        // A rate already at or below the threshold gives a negative value, which is clamped to
        // zero so that phase is skipped.
        return cooldownMs.toLong().coerceAtLeast(0L)
    }

    val topBannerManager = TopBannerManager()
    /** Tracks the banner currently displayed. */
    var currentBanner: TopBanner? = null

    /**
     * Only fields that can be put in a Bundle are saved. The cooldown machines,
     * pendingSafetyEvents, pendingTripSeverityChanges, tripScoreLogTS, restAlertEventOccurred and
     * the trip-duration snapshot are left out.
     */
    override fun saveState(screen: Screen<*>, out: Bundle) {
        out.putSerializable("lastDrivingState", lastDrivingScreenState)
        out.putSerializable("currentDrivingState", currentDrivingScreenState)
        out.putLong("screenEnterTS", screenEnterStateTS)
        out.putLong("welcomeSplashTS", welcomeSplashTS)
        out.putLong("safetyEventTS", safetyEventStateTS)
        out.putInt("lastSpeed", lastSpeed)
        // The list is copied into an ArrayList so it can be passed to putSerializable.
        out.putSerializable("eventsData", ArrayList(eventsData))
        out.putBoolean("isTripValidForProcessing", isTripValidForProcessing)
        out.putSerializable("safetyEventOccurrence", safetyEventOccurrence)
        out.putSerializable("restAlertInformState", restAlertInformState)
        out.putSerializable("restAlertMessageTS", restAlertMessageTS)
        out.putString("restAlertMsg", restAlertMsg)
        out.putSerializable("pendingSeverityChanges", ArrayList(pendingSeverityChanges))
        out.putLong("improvementStateStartTS", improvementStateStartTS)
        out.putBoolean("isInitialTripping", isInitialTripping)
        out.putSerializable("speedingEventState", speedingEventState)
        out.putBoolean("isManualTripEndDialogShown", isManualTripEndDialogShown)
        out.putLong("semiImprovementStateMessageStartTS", semiImprovementStateMessageStartTS)
        out.putLong("finalImprovementStateMessageStartTS", finalImprovementStateMessageStartTS)
        out.putLong("confettiStartTS", confettiStartTS)
        out.putSerializable("lastTripSeverity", lastTripSeverity)
        out.putSerializable("currentBanner", currentBanner)
        out.putBoolean("isMuteOn", isMuteOn)
        out.putBoolean("isLiveCoachingEnabled", isLiveCoachingEnabled)
    }

    override fun applyStateToView(screen: Screen<*>) {
        // Intentionally empty.
    }

    /**
     * Every field is reassigned. A null bundle or a missing key falls back to the value after the
     * elvis operator, and a missing primitive key reads as zero or false. The restored defaults
     * for isInitialTripping (false) and isMuteOn (false) differ from the field initializers.
     */
    override fun restoreStateFromBundle(bundle: Bundle?) {
        lastDrivingScreenState = bundle?.getSerializable("lastDrivingState") as? DrivingScreenState ?: DrivingScreenState.Init
        currentDrivingScreenState = bundle?.getSerializable("currentDrivingState") as? DrivingScreenState ?: DrivingScreenState.ScreenEnter
        screenEnterStateTS = bundle?.getLong("screenEnterTS") ?: 0L
        welcomeSplashTS = bundle?.getLong("welcomeSplashTS") ?: 0L
        safetyEventStateTS = bundle?.getLong("safetyEventTS") ?: 0L
        lastSpeed = bundle?.getInt("lastSpeed") ?: 0
        // The cast does not check the element type, so the stored list is taken as it is whenever
        // it is any ArrayList.
        eventsData = (bundle?.getSerializable("eventsData") as? ArrayList<SafetyEventItem>) ?: SafetyEventItem.initialData()
        isTripValidForProcessing = bundle?.getBoolean("isTripValidForProcessing") ?: false
        safetyEventOccurrence = bundle?.getSerializable("safetyEventOccurrence") as? CategoryEventsCount ?: CategoryEventsCount()
        restAlertInformState = bundle?.getSerializable("restAlertInformState") as? RestAlertInformState
        restAlertMessageTS = bundle?.getLong("restAlertMessageTS") ?: 0L
        restAlertMsg = bundle?.getString("restAlertMsg") ?: ""
        // pendingSeverityChanges is a val, so it is cleared and refilled in place rather than
        // replaced.
        pendingSeverityChanges.clear()
        (bundle?.getSerializable("pendingSeverityChanges") as? ArrayList<SeverityChange>)?.let {
            pendingSeverityChanges.addAll(it)
        }
        improvementStateStartTS = bundle?.getLong("improvementStateStartTS") ?: 0L
        isInitialTripping = bundle?.getBoolean("isInitialTripping") ?: false
        speedingEventState = bundle?.getSerializable("speedingEventState") as? SpeedLimitStatus ?: SpeedLimitStatus.NORMAL
        isManualTripEndDialogShown = bundle?.getBoolean("isManualTripEndDialogShown") ?: false
        semiImprovementStateMessageStartTS = bundle?.getLong("semiImprovementStateMessageStartTS") ?: 0L
        finalImprovementStateMessageStartTS = bundle?.getLong("finalImprovementStateMessageStartTS") ?: 0L
        confettiStartTS = bundle?.getLong("confettiStartTS") ?: 0L
        lastTripSeverity = bundle?.getSerializable("lastTripSeverity") as? DrivingEventSeverity ?: DrivingEventSeverity.GREEN
        currentBanner = bundle?.getSerializable("currentBanner") as? TopBanner
        isMuteOn = bundle?.getBoolean("isMuteOn") ?: false
        // When the key is absent, live coaching defaults to enabled, which matches the field
        // initializer.
        isLiveCoachingEnabled = bundle?.getBoolean("isLiveCoachingEnabled") ?: true
    }



    //State -  will be loaded on screen restore
    var isLiveCoachingEnabled = true
    /*
     State machine -  stores the last and the current screen state.
    */
    var lastDrivingScreenState = DrivingScreenState.Init
    var currentDrivingScreenState = DrivingScreenState.ScreenEnter

    // Intermediate screen delay
    var screenEnterStateTS = 0L
    var lastSpeed = 0


    // Welcome splash
    var welcomeSplashTS = 0L

    // Safety events+
    var tripScoreLogTS = 0L
    /**
     * Cooldown machine per category id. It is filled only by seedInitialSafetyStateMachines and
     * processSafetyEventsListState. A category with no entry is shown as GREEN with no cooldown.
     */
    private val safetyEventsStateMachines = mutableMapOf<Int, CooldownStateMachine>()
    // Tracks which safety events were triggered since the last processing pass.
    // Consumed and cleared in processSafetyEventsListState().
    private val pendingSafetyEvents = mutableListOf<Pair<Int, DrivingEventSeverity>>()
    /**
     * Holds only improvements, meaning a category whose severity moved to a lower ordinal. It is
     * read and optionally cleared by consumeOrPeekCategorySeverityChanges.
     */
    private val pendingSeverityChanges = mutableListOf<SeverityChange>()
    /**
     * Immutable snapshot that is replaced, never mutated. Each update maps the previous list into
     * a new one with one item per category.
     */
    var eventsData = SafetyEventItem.initialData()
    var isInitialTripping  = true
    var safetyEventStateTS = 0L
    var safetyEventOccurrence = CategoryEventsCount();
    // Speeding event (speed limit exceeded)
    var speedingEventState: SpeedLimitStatus = SpeedLimitStatus.NORMAL

    // Rest Alert
    var restAlertInformState: RestAlertInformState? = null
    var restAlertEventOccurred: Boolean = false
    var restAlertMessageTS = 0L;
    var restAlertMsg = ""

    // Trip summary state
    private val pendingTripSeverityChanges = mutableListOf<TripSeverityChange>()
    var lastTripSeverity = DrivingEventSeverity.GREEN
    var isTripValidForProcessing = false

    var tripScoreForLogs = 0.0
    /**
     * Trip duration captured at the last violation, with -1.0 if no trip state was available then.
     * processTripScore uses it once and then resets it to null.
     */
    private var onEventTripDuration: Double? = null

    // Improvement/summary states
    var improvementStateStartTS = 0L
    var isManualTripEndDialogShown = false
    var semiImprovementStateMessageStartTS = 0L;
    var finalImprovementStateMessageStartTS = 0L;

    var confettiStartTS = 0L;

    /**
     * Called at each violation so that the next trip score is computed with the duration current
     * when the event arrived.
     */
    private fun tripDurationOnEventSnapshot() {
        onEventTripDuration = Drive.getNativeTripState()?.getCurrentTripDurationSec()?.toDouble() ?: -1.0
    }

    fun processTripScore() {
        // The snapshot takes priority over the live duration. If neither is available the score is
        // not computed and the snapshot stays set.
        val duration = onEventTripDuration ?: Drive.getNativeTripState()?.getCurrentTripDurationSec()?.toDouble() ?: return
        // Cleared right away so that later calls without a new violation use the live trip
        // duration.
        onEventTripDuration = null

        // Counts from all categories are summed and graded with the same ten-hour rate and
        // thresholds as calculateSeverity.
        val totalEvents = eventsData.sumOf { it.eventCount.toDouble() }
        val events10h = totalEvents / duration * TimeUnit.HOURS.toSeconds(10)
        tripScoreForLogs = events10h

        logTripScore(events10h)

        val newSeverity = when {
            events10h > RED_THRESHOLD -> DrivingEventSeverity.RED
            events10h > YELLOW_THRESHOLD -> DrivingEventSeverity.YELLOW
            else -> DrivingEventSeverity.GREEN
        }

        // A change is queued only on a transition. Repeated calls that give the same severity add
        // nothing, because lastTripSeverity is updated together with the queue.
        if (newSeverity != lastTripSeverity) {
            pendingTripSeverityChanges.add(TripSeverityChange(from = lastTripSeverity, to = newSeverity))
            lastTripSeverity = newSeverity
        }
    }

    private fun logTripScore(events10h: Double) {
        // Logs at most once per minute. The first call always logs, because tripScoreLogTS starts
        // at 0.
        if (System.currentTimeMillis() - tripScoreLogTS > TimeUnit.MINUTES.toMillis(1)) {
            tripScoreLogTS = System.currentTimeMillis()
            FeatureLogger.log(FeatureLoggerType.DrivingScreenC, getTAG(this), "Trip score: $events10h", FeatureLogger.FILE_ONLY)
        }
    }

    /**
     * Both branches return a copy, so clearing the queue afterwards does not empty a list a caller
     * already holds.
     */
    private fun getOrConsumeTripSeverityChanges(peek: Boolean): List<TripSeverityChange> {
        return if (peek) {
            pendingTripSeverityChanges.toList()
        } else {
            pendingTripSeverityChanges.toList().also { pendingTripSeverityChanges.clear() }
        }
    }
    fun consumeTripSeverityChanges(): List<TripSeverityChange> = getOrConsumeTripSeverityChanges(peek = false)
    fun peekTripSeverityChanges(): List<TripSeverityChange> = getOrConsumeTripSeverityChanges(peek = true)

    /**
     * The default is to consume. Pass peek = true to read the queued category improvements without
     * removing them.
     */
    fun consumeOrPeekCategorySeverityChanges(peek: Boolean = false): List<SeverityChange> {
        val changes = pendingSeverityChanges.toList()
        if (!peek) pendingSeverityChanges.clear()
        return changes
    }

    fun hasTripScoreChange(): Boolean = pendingTripSeverityChanges.isNotEmpty()

    /**
     * The event's count field is not used here. The category count is raised by one, and the
     * cooldown is computed later from that local count.
     */
    fun onSafetyViolation(event: CategoryEventsCount) {
        safetyEventOccurrence = event
        // The count must be raised before processSafetyEventsListState runs, because that function
        // reads it to size the cooldown.
        incrementEventCount(event.categoryId)
        // Queue the event with its reported severity.
        // Cooldown timers are started in processSafetyEventsListState().
        pendingSafetyEvents.add(event.categoryId to DrivingEventSeverity.entries[event.safetyLevel])
        // The severity is looked up by index in DrivingEventSeverity.entries, so safetyLevel must
        // lie within the enum's range.
        tripDurationOnEventSnapshot()
    }

    /**
     * Only the matching category is copied with count + 1. An unknown category id leaves the list
     * unchanged.
     */
    private fun incrementEventCount(categoryId: Int) {
        eventsData = eventsData.map {
            if (it.categoryId == categoryId) it.copy(eventCount = it.eventCount + 1) else it
        }
    }

    /**
     * Seeds per-category cooldown state machines from a list of event snapshots.
     * Replaces any in-memory machines and rebuilds eventsData with durations/progress
     * matching the current trip duration. Does not record violations or modify safetyEventOccurrence.
     */
    fun seedInitialSafetyStateMachines(initial: List<CategoryEventsCount>) {
        // Starts from fresh initial items, so categories absent from the snapshot keep their
        // initial data, and matching ones take the snapshot count.
        eventsData = SafetyEventItem.initialData().map { item ->
            initial.firstOrNull { it.categoryId == item.categoryId }?.let { item.copy(eventCount = it.count) } ?: item
        }

        // Machines are cleared before the trip state is checked. With no trip state the function
        // returns with counts set and no machines.
        safetyEventsStateMachines.clear()

        val nowMs = System.currentTimeMillis()
        val tripState = Drive.getNativeTripState()
        val tripDurationSec = tripState?.getCurrentTripDurationSec()?.toDouble() ?: return
        val tripDurationMs = (tripDurationSec * 1000).toLong()

        // Categories with a count of zero or less get no machine and keep their initial severity.
        initial.forEach { event ->
            if (event.count <= 0) return@forEach

            val severity = calculateSeverity(event.count, tripDurationSec)
            val redMs = calculateCooldownMillis(event.count, RED_THRESHOLD, tripDurationSec.toLong())
            // The yellow machine phase is the yellow cooldown minus the red one, so the two phases
            // run one after the other without overlap.
            val yellowMs = (calculateCooldownMillis(event.count, YELLOW_THRESHOLD, tripDurationSec.toLong()) - redMs).coerceAtLeast(0L)

            // lastEventAt is treated as the event's offset into the trip. For example, a 1,800,000
            // ms trip with an event at 1,200,000 ms starts the machine 600,000 ms ago. The start
            // is kept between now minus the full cooldown and now.
            val eventStartMs = (nowMs - (tripDurationMs - event.lastEventAt)).coerceIn(nowMs - (redMs + yellowMs), nowMs)

            safetyEventsStateMachines[event.categoryId] = CooldownStateMachine(redMs = redMs, yellowMs = yellowMs).apply {
                start(severity, eventStartMs)
            }
        }

        // Each machine is evaluated once at nowMs, so the progress shown matches the time elapsed
        // since the derived start.
        eventsData = eventsData.map { item ->
            safetyEventsStateMachines[item.categoryId]?.let { sm ->
                val (updatedSeverity, progress, cooldownState) = sm.update(nowMs)
                item.copy(
                    severity = updatedSeverity,
                    cooldownProgress = progress,
                    currentCooldownState = cooldownState
                )
            } ?: item
        }
    }

    /**
     * Starts cooldown state machines for violations received since the last call,
     * then recalculates severity, progress, and cooldown state for all tracked categories.
     */
    fun processSafetyEventsListState() {
        // If no trip is active, nothing runs and the queued violations stay for the next call.
        val nowMs = System.currentTimeMillis()
        val tripState = Drive.getNativeTripState() ?: return
        val tripDurationSec = tripState.getCurrentTripDurationSec().toDouble()

        // Each queued category is looked up with first, so its id must exist in eventsData or the
        // call throws. A category queued twice is rebuilt and logged twice with the same count.
        pendingSafetyEvents.forEach { (categoryId, _) ->
            val eventCount = eventsData.first { it.categoryId == categoryId }.eventCount
            // The queued severity is not read. The severity comes from the current count and the
            // trip duration.
            val severity = calculateSeverity(eventCount, tripDurationSec)

            // Supply each phase separately; the yellow phase excludes the red phase.
            val yellowMs = calculateCooldownMillis(eventCount, YELLOW_THRESHOLD, tripDurationSec.toLong())
            val redMs = calculateCooldownMillis(eventCount, RED_THRESHOLD, tripDurationSec.toLong())
            // Example: yellow 16,200,000 ms and red 7,200,000 ms leave a 9,000,000 ms yellow-only
            // phase after red ends.
            val yellowOnlyMs = (yellowMs - redMs).coerceAtLeast(0L)

            safetyEventsStateMachines[categoryId] = CooldownStateMachine(
                redMs = redMs,
                yellowMs = yellowOnlyMs
            ).apply {
                // A new violation replaces any running machine, so the cooldown restarts from now
                // with the updated count.
                start(severity, nowMs)
            }

            logSafetyEventsStateMachines(categoryId, eventCount, severity, yellowMs, redMs)
        }
        // The queue is cleared only after every queued category has a fresh machine.
        pendingSafetyEvents.clear()

        // Inside also, eventsData still refers to the previous list, since the assignment happens
        // after the block. zip pairs the items by position, which map keeps.
        eventsData = eventsData.map { item ->
            val stateMachine = safetyEventsStateMachines[item.categoryId]
            if (stateMachine != null) {
                val (updatedSeverity, progress, cooldownState) = stateMachine.update(nowMs)
                item.copy(
                    severity = updatedSeverity,
                    cooldownProgress = progress,
                    currentCooldownState = cooldownState
                )
            } else {
                // A category without a machine is reset to GREEN each time, whatever its previous
                // severity was.
                item.copy(severity = DrivingEventSeverity.GREEN, cooldownProgress = 0f, currentCooldownState = CooldownState.NONE)
            }
        }.also { updatedEventData ->
            eventsData.zip(updatedEventData).forEach { (old, new) ->
                if (new.severity.ordinal < old.severity.ordinal) {
                    // Only moves to a lower ordinal are queued. A severity that rises from a new
                    // violation is not recorded here.
                    pendingSeverityChanges.add(
                        SeverityChange(categoryId = old.categoryId, from = old.severity, to = new.severity)
                    )
                }
            }
        }
    }

    /**
     * The yellow figure passed in is the full yellow cooldown, which includes the red phase. The
     * message label is kept as written, and minutes are truncated by toMinutes.
     */
    private fun logSafetyEventsStateMachines(categoryId: Int, eventCount: Int, severity: DrivingEventSeverity, yellowMs: Long, redMs: Long) {
        FeatureLogger.log(
            FeatureLoggerType.DrivingScreenC, getTAG(this), "Safety event breakdown: ${EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(categoryId)}, " +
                    "Count: $eventCount, Severity: $severity, " +
                    "yellowMin (does not include redMin): ${TimeUnit.MILLISECONDS.toMinutes(yellowMs)}, " +
                    "redMin: ${TimeUnit.MILLISECONDS.toMinutes(redMs)}",
            FeatureLogger.FILE_ONLY
        )
    }

    // Visual
    var isMuteOn: Boolean = SoundEffectsState.isSoundEffectsDisabled()
}
