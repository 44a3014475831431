package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages

/***
 * DetectedVehicleMonitor
 *
 * @param isNotInVehicle if activity sensor is working and are we in a vehicle
 * @param detectedBeaconsCount amount of beacons detected around us
 * @param isBluetoothAssociationEnabled if the association process is active
 */
class DetectedVehicleMonitor(
        var isNotInVehicle             : Boolean = false,
        var isInVehicleActivityMonitor : Boolean = false,
        var detectedBeaconsCount       : Int = 0,
        var isBluetoothAssociationEnabled    : Boolean = false
):BaseMonitorMessage()
