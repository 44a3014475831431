package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages

/**
 * Base class of the monitor messages
 * @see AssociatedVehicleMonitor
 * @see DetectedVehicleMonitor
 * @see PreConditionsMonitor
 */
open class BaseMonitorMessage {

    /**
     * Remains Unknown until a caller assigns it. No subclass sets it.
     */
    var type: MonitorMessageType = MonitorMessageType.Unknown
}
