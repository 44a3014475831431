package periodic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicTask(private val action: () -> Unit, private val intervalMillis: Long) {

    /**
     * Runs the action right away, then once per interval, until the scope is cancelled.
     */
    suspend fun start(scope: CoroutineScope) {
        while (scope.isActive) {
            action()
            delay(intervalMillis)
        }
    }
}
