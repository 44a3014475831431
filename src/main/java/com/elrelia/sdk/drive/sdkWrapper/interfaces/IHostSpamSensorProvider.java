/*
 * Host-supplied source of monitor snapshots, registered through IDriveSdk.setSpamSensorsProvider;
 * its three methods return the preconditions, the vehicle associated with a beacon, and the
 * detected vehicle as monitorMessages entities.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.AssociatedVehicleMonitor;
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.DetectedVehicleMonitor;
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.PreConditionsMonitor;

public interface IHostSpamSensorProvider {
    PreConditionsMonitor requestPreconditionsSnapshot();
    AssociatedVehicleMonitor associatedVehicleForBeaconSnapshot();
    DetectedVehicleMonitor detectedVehicleSnapshot();
}
