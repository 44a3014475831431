package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Decides whether the device is in a vehicle. Any one signal is enough: the activity monitor, a
 * detected beacon, or a recent geofence exit with speed.
 */
public class VehicleDetector extends AbstractComponent {
    private UnitTestUtilitiesProvider tripManagerUtilities;
    private ActivityMonitor activityMonitor;
    private BeaconDetector beaconDetector;
    private TripManagerConfiguration tripManagerConfiguration;
    private VehicleRegistrar vehicleRegistrar;
    private MonitorMessageManager monitorMessageManager;
    private long geofenceTransitionWithSpeedTS = 0;
    private boolean isGeofenceTransitionWithSpeedOverrideForLogs = false;
    private Configurator configurator;

    // Member variables used for logs
    private boolean isInVehicleLog = true;
    /**
     * -1 can never equal a list size, so the next processData call always logs.
     */
    private int detectedBeaconsListSizeLog = -1;
    private boolean isBlueToothAssociationEnabledLog = false;

    /**
     * No start-up work happens here. setReferences must run before isInSuspectVehicle, or the null
     * references throw.
     */
    @Override
    protected boolean onStart() {
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    /**
     * Set references to necessary components.
     * @param tripManagerConfiguration for managing the trip manager configuration.
     * @param vehicleRegistrar to save/reset suspect vehicle information.
     * @param activityMonitor is used to access last available user activity.
     * @param beaconDetector for getting detected beacons.
     * @param tripManagerUtilities for getting mockable information.
     */
    public void setReferences(MonitorMessageManager monitorMessageManager, UnitTestUtilitiesProvider tripManagerUtilities,
                              VehicleRegistrar vehicleRegistrar, ActivityMonitor activityMonitor,
                              BeaconDetector beaconDetector, TripManagerConfiguration tripManagerConfiguration, Configurator configurator) {
        this.activityMonitor = activityMonitor;
        this.beaconDetector = beaconDetector;
        this.tripManagerConfiguration = tripManagerConfiguration;
        this.vehicleRegistrar = vehicleRegistrar;
        this.tripManagerUtilities = tripManagerUtilities;
        this.monitorMessageManager = monitorMessageManager;
        this.configurator = configurator;
    }

    /**
     * @return Indicates if the activity monitor is in suspect vehicle.
     */
    public boolean isInSuspectVehicle() {
        boolean isInVehicle = activityMonitor.isInSuspectVehicle();
        List<GRBeacon> detectedBeaconsList = beaconDetector.getDetectedBeacons();
        return processData(isInVehicle, detectedBeaconsList);
    }

    /**
     * Actions to take after a trip has been finished.
     */
    public void onPostTripFinishActions() {
        // Resetting the member variables for the next log to act as the first
        isInVehicleLog = false;
        detectedBeaconsListSizeLog = -1;
        isBlueToothAssociationEnabledLog = false;
    }

    /**
     * @param isInVehicle Indicates if the activity monitor is in suspect vehicle.
     * @param detectedBeaconsList BT beacons that were detected.
     * @return Does the data indicates that we are in a vehicle.
     */
    private boolean processData(boolean isInVehicle, List<GRBeacon> detectedBeaconsList) {
        // The log line and the not-in-vehicle reset fire only when one of the three inputs
        // changes. This stops the same line repeating on every poll.
        if (isInVehicleLog != isInVehicle
                || detectedBeaconsListSizeLog != detectedBeaconsList.size()
                || isBlueToothAssociationEnabledLog != tripManagerConfiguration.isBluetoothAssociationEnabled()) {
            // Saving the log info
            isInVehicleLog = isInVehicle;
            detectedBeaconsListSizeLog = detectedBeaconsList.size();
            isBlueToothAssociationEnabledLog = tripManagerConfiguration.isBluetoothAssociationEnabled();
            this.monitorMessageManager.resetNotInVehicleState();
            String logMessage = String.format(Locale.ENGLISH, "[Activity monitor is in vehicle: %b] "
                            + "[Detected beacons list size: %d] [Is bluetooth association enabled: %b]",
                    isInVehicle, detectedBeaconsList.size(), tripManagerConfiguration.isBluetoothAssociationEnabled());
            reportLog(logMessage);
        }

        // Unlike the log, the snapshot is updated on every call.
        DriveSdkExternalLogicManager.INSTANCE.setDetectedVehicleSnapshot(isInVehicle,
                detectedBeaconsList.size(), tripManagerConfiguration.isBluetoothAssociationEnabled());

        boolean bypassGFOverrideSpeed = false;
        if (this.configurator.getBoolean("isGeofenceExitSpeedDetectionEnabled")) {
            // GF events with speed TS get support for 10 seconds after event trigger.
            bypassGFOverrideSpeed = System.currentTimeMillis() - this.geofenceTransitionWithSpeedTS
                    < TimeUnit.SECONDS.toMillis(10);

            // Logs only when the override switches on or off.
            if (this.isGeofenceTransitionWithSpeedOverrideForLogs != bypassGFOverrideSpeed) {
                this.isGeofenceTransitionWithSpeedOverrideForLogs = bypassGFOverrideSpeed;
                ExtensionsKt.doLog("VehicleDetector - isGeofenceTransitionWithSpeedOverride is set to ["
                        + bypassGFOverrideSpeed + "]", "GeofenceTriggerLocation", 1000);
            }
        }

        // The Bluetooth association flag is only logged and snapshotted. It never affects this
        // result.
        if (isInVehicle || detectedBeaconsList.size() > 0 || bypassGFOverrideSpeed) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports a log message via the trip manager utilities.
     * @param message is the message to report.
     */
    private void reportLog(String message) {
        // Log the situation for debug
        tripManagerUtilities.reportLog("VehicleDetector", message);
    }

    /**
     * This opens the 10-second override only if isGeofenceExitSpeedDetectionEnabled is true when
     * processData runs.
     */
    public void setGeofenceTriggeredOnSpeed() {
        this.geofenceTransitionWithSpeedTS = System.currentTimeMillis();
    }
}
