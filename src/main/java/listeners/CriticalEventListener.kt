package listeners

/**
 * Marks the SDK object that critical events are reported to (LocationHelper.listener).
 */
interface CriticalEventListener
