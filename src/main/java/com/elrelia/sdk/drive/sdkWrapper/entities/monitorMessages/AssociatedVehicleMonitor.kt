/*
 * Monitor message reporting vehicle association and how many vehicles were detected through
 * beacons.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages

class AssociatedVehicleMonitor(
        var isAssociated: Boolean = false,
        var detectedVehiclesByDetectedBeacons: Int = 0
):BaseMonitorMessage()
