package com.elrelia.mobile.asimov.screens.models

import com.elrelia.mobile.asimov.domain.DrivingEventSeverity

/**
 * # Self-Contained Cooldown State Machine
 *
 * A helper class that manages its own state and calculates it synchronously when requested.
 * It owns its progress calculation completely.
 *
 */
class CooldownStateMachine(private val redMs: Long, private val yellowMs: Long) {

    // A private enum to define the phases of the sequence.
    private enum class Phase { RED, YELLOW, DONE }

    // A private data class to hold the details of each phase.
    private data class Stage(
        val phase: Phase,
        val duration: Long,
        val sev: DrivingEventSeverity
    )

    private var startTime: Long = 0L
    private var stages: List<Stage> = emptyList()

    /**
     * Defines and starts the cooldown sequence for a given event severity.
     */
    fun start(sev: DrivingEventSeverity, startTime: Long = System.currentTimeMillis()) {
        this.startTime = startTime

        // RED always passes through YELLOW before GREEN; other severities get no sequence.
        stages = when (sev) {

            DrivingEventSeverity.RED -> listOf(
                Stage(Phase.RED, redMs, DrivingEventSeverity.RED),
                Stage(Phase.YELLOW, yellowMs, DrivingEventSeverity.YELLOW),
                Stage(Phase.DONE, 0L, DrivingEventSeverity.GREEN)
            )

            DrivingEventSeverity.YELLOW -> listOf(
                Stage(Phase.YELLOW, yellowMs, DrivingEventSeverity.YELLOW),
                Stage(Phase.DONE, 0L, DrivingEventSeverity.GREEN)
            )

            else -> emptyList()
        }
    }

    /**
     * The core of the machine. Calculates state based on the current time.
     * Returns a Triple containing: (CurrentSeverity, Progress, CooldownState)
     */
    fun update(nowMillis: Long = System.currentTimeMillis()): Triple<DrivingEventSeverity, Float, CooldownState> {
        // No stages when start was never called or the severity was neither RED nor YELLOW.
        if (stages.isEmpty()) {
            return Triple(DrivingEventSeverity.GREEN, 0f, CooldownState.NONE)
        }

        // Elapsed time since start; the loop subtracts each stage's duration until it lands inside
        // one. Example: redMs 3000, yellowMs 2000, RED started 4000 ms ago gives 1000 ms into
        // YELLOW, progress 0.5.
        var remainingTime = nowMillis - startTime

        // Find which phase is currently active
        for (stage in stages) {
            // Inclusive bound, so a time exactly on a stage's end still reports that stage, with
            // progress 0.
            if (remainingTime <= stage.duration) {
                // Progress runs from 1 down to 0 across the stage; a zero duration gives 0 instead
                // of dividing by zero.
                val progress = if (stage.duration > 0) 1f - (remainingTime.toFloat() / stage.duration) else 0f

                val cooldownState = when (stage.phase) {
                    Phase.RED -> CooldownState.RED_TO_YELLOW
                    Phase.YELLOW -> CooldownState.YELLOW_TO_GREEN
                    Phase.DONE -> CooldownState.NONE
                }

                // Clamped because a time before startTime makes elapsed negative and progress
                // exceed 1.
                return Triple(stage.sev, progress.coerceIn(0f, 1f), cooldownState)
            }
            remainingTime -= stage.duration
        }

        // If we have passed all stages, return the final, stable state
        return Triple(DrivingEventSeverity.GREEN, 0f, CooldownState.NONE)
    }
}
