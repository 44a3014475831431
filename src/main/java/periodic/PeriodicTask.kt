/*
 * Runs an action again and again with a fixed pause after each run until the coroutine scope is no
 * longer active. launchPeriodic wraps this in a launched job.
 */
package periodic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicTask(private val action: () -> Unit, private val intervalMillis: Long) {

    suspend fun start(scope: CoroutineScope) {
        // The action runs at once, and the interval counts from when the action ends. With a 1000
        // ms interval and a 200 ms action, runs start 1200 ms apart. delay is cancellable, so
        // cancelling the job also ends the loop during a wait.
        while (scope.isActive) {
            action()
            delay(intervalMillis)
        }
    }
}

/**
 * Starts a PeriodicTask in this scope; cancelling the returned job stops it.
 */
internal fun CoroutineScope.launchPeriodic(intervalMillis: Long, action: () -> Unit): Job =
    launch { PeriodicTask(action, intervalMillis).start(this) }
