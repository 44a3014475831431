package app.drive.state

import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import drive.DriveSdkImpl

/**
 * Passes critical events to the observers once per change: a condition already reported is not
 * reported again until it clears. Enabled clears Disabled (and the other way round), and None
 * clears every pending condition.
 */
class CriticalEventNotifier {

    private val pending = HashSet<CriticalEventType>()

    fun report(handler: DriveSdkImpl, criticalEventType: CriticalEventType) {
        val isNew = synchronized(pending) {
            when (criticalEventType) {
                CriticalEventType.GpsDisabled -> pending.remove(CriticalEventType.GpsEnabled)
                CriticalEventType.GpsEnabled -> pending.remove(CriticalEventType.GpsDisabled)
                CriticalEventType.NetworkGpsDisabled -> pending.remove(CriticalEventType.NetworkGpsEnabled)
                CriticalEventType.NetworkGpsEnabled -> pending.remove(CriticalEventType.NetworkGpsDisabled)
                else -> {}
            }
            if (criticalEventType == CriticalEventType.None) {
                val hadAny = pending.isNotEmpty()
                pending.clear()
                hadAny
            } else pending.add(criticalEventType)
        }
        if (isNew) handler.notifyCriticalEvent(criticalEventType)
    }
}
