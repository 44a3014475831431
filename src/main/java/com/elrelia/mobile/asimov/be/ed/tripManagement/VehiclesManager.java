/*
 * Chooses the vehicle a trip is tied to and checks whether the beacon behind that choice is still
 * being seen. For BLE users, getAssociatedVehicle resolves detected beacons to vehicles through
 * the registrar and accepts a result only when exactly one vehicle matches; otherwise it falls
 * back to the registrar's default vehicle. Other users get the default vehicle directly. Resolving
 * a single vehicle remembers its beacon, and updateTripStartBeaconPresentInScanTester later
 * compares that beacon with recent scans to set the flag read by isTripStartBeaconStillPresent.
 * setReferences must run before the lookup and logging paths, which use the injected
 * collaborators.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.sdk.drive.Drive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * vehicleRegistrar - resolves vehicles from detected beacons and provides the default vehicle
 * beaconDetector - provides the beacons detected in the area
 * {@link #currentlyAssociatedSingleBeacon} - the beacon of the single vehicle last resolved from the detected beacons
 */


public class VehiclesManager extends AbstractComponent {

    //============================================================
    //  VEHICLE MANAGER SPECIFIC
    //============================================================
    private BeaconDetector beaconDetector;
    private VehicleRegistrar vehicleRegistrar;
    private TripManagerConfiguration tripManagerConfiguration;
    private UnitTestUtilitiesProvider tripManagerUtilities;
    /**
     * Beacon of the last vehicle resolved as the sole match. It stays unchanged when a lookup
     * yields zero or several vehicles, and only the null-list branch of processBeaconUserData
     * clears it.
     */
    private GRBeacon currentlyAssociatedSingleBeacon;
    /**
     * Result of the last beacon-presence check; onStart and onStop reset it to false.
     */
    private boolean beaconVerifierTester = false;
    /**
     * Last value of beaconVerifierTester that was logged, so the verifier logs only on changes. It
     * starts false and onStart does not reset it, so the first log line appears only once the flag
     * turns true.
     */
    private boolean beaconVerifierContainsDebugLog = false;
    /**
     * Null means not computed yet, which makes isDefaultVehicleAvailableForBeaconUser() run a
     * lookup. onStart restores null, while onStop sets false, so after a stop the getter returns
     * false without a new lookup.
     */
    private Boolean isDefaultVehicleAvailableForBeaconUser = null;

    @Override
    protected boolean onStart() {
        beaconVerifierTester = false;
        isDefaultVehicleAvailableForBeaconUser = null;
        return true;
    }

    @Override
    protected boolean onStop() {
        beaconVerifierTester = false;
        isDefaultVehicleAvailableForBeaconUser = false;
        return true;
    }
    
    /**
     * The argument names differ from the fields they fill: beaconManager goes to beaconDetector
     * and vehicleManager goes to vehicleRegistrar.
     */
    public void setReferences(
        UnitTestUtilitiesProvider tripManagerUtilities,
        BeaconDetector beaconManager,
        VehicleRegistrar vehicleManager,
        TripManagerConfiguration tripManagerConfiguration
    ) {
        this.beaconDetector = beaconManager;
        this.vehicleRegistrar = vehicleManager;
        this.tripManagerConfiguration = tripManagerConfiguration;
        this.tripManagerUtilities = tripManagerUtilities;
    }

    /**
     * Tags messages with VehicleManager; the two-argument form lets the verifier use its own tag.
     */
    private void sendLog(String message) {
        sendLog("VehicleManager", message);
    }

    private void sendLog(String tag, String message) {
        tripManagerUtilities.reportLog(tag, message);
    }

    //============================================================
    //  VEHICLE MANAGER METHODS
    //============================================================
    public void updateAssociatedVehicle(Vehicle newAssociatedVehicle) {
        vehicleRegistrar.updateAssociatedVehicleInDB(newAssociatedVehicle);
    }

    public void updateEdgeCasesInCashedAssociatedVehicle(VehicleParameter edgeCaseParameter) {
        vehicleRegistrar.updateEdgeCasesParameters(edgeCaseParameter);
    }

    public void updateParameterInCashedAssociatedVehicle(VehicleParameter updatedParameter) {
        vehicleRegistrar.updateCachedAssociatedDefaultVehicleParameter(updatedParameter);
    }


    public Vehicle getAssociatedVehicle() {
        // Refreshes module configurations on every call, before the BLE-user check below reads
        // tripManagerConfiguration.
        ModulesConfigurator.INSTANCE.updateConfigurations(Drive.INSTANCE);

        if (tripManagerConfiguration.isBleUser()) {
            boolean isPassengerModeUserPresent = MobileDutyStateEnum.isCurrentUserPassengerMode();
            // The beacon lookup runs even in passenger mode, so the vehicle-count snapshot and the
            // remembered single beacon are updated before the passenger check discards the result.
            Vehicle associatedVehicle = getAssociatedVehicleForBeaconUser();
            if (associatedVehicle == null || isPassengerModeUserPresent) {
                associatedVehicle = getAssociatedVehicleForDemoUser();
                // Set only on this fallback path. For example, a BLE user with two matching
                // vehicles and a default vehicle gets true here, while a single beacon match
                // leaves the field as it was.
                isDefaultVehicleAvailableForBeaconUser = (associatedVehicle != null);
                sendLog(String.format("User is beacon, retrieving demo vehicle. Vehicle content [%s] ", associatedVehicle != null ? "Valid" : "Null vehicle"));
            } else {
                sendLog("User is beacon, retrieving associated vehicle from scanned beacon");
            }

            // A beacon user may start a trip whenever either path produced a vehicle, including
            // the default-vehicle fallback.
            DriveSdkExternalLogicManager.INSTANCE.setBeaconUserValidForTripStart(associatedVehicle != null);
            return associatedVehicle;
        } else {
            sendLog("User is demo, retrieving associated vehicle");
            // This path never sets isDefaultVehicleAvailableForBeaconUser, so for a non-BLE user
            // that field stays null.
            return getAssociatedVehicleForDemoUser();
        }
    }

    public Vehicle getAssociatedVehicleForBeaconUser() {
        List<GRBeacon> detectedBeacons = beaconDetector.getDetectedBeacons();
        List<Vehicle> vehicles = getVehiclesByDetectedBeacons(detectedBeacons);
        // Compares resolved vehicles with raw detections. For example, 3 beacons of which 1
        // matches logs (1) and (3).
        sendLog(String.format(Locale.ENGLISH, "[Number of valid beacons to process: (%d)] [Number of detected beacons: (%d)]", vehicles.size(), detectedBeacons.size()));
        // Reports how many vehicles matched, even though only a count of exactly one yields a
        // vehicle.
        DriveSdkExternalLogicManager.INSTANCE.setAssociatedVehicleSnapshot(vehicles.size());
        return processBeaconUserData(vehicles);
    }

    public Vehicle getAssociatedVehicleForDemoUser() {
        return vehicleRegistrar.getDefaultVehicle();
    }

    public List<Vehicle> getDetectedVehicles() {
        // BLE users get the registrar's detected list. Others get a one-element list holding
        // whatever the registrar returns as the default vehicle.
        if (tripManagerConfiguration.isBleUser()) {
            return vehicleRegistrar.getDetectedVehicles();
        } else {
            List<Vehicle> vehicles = new ArrayList<>();
            vehicles.add(vehicleRegistrar.getDefaultVehicle());
            return vehicles;
        }
    }

    public Boolean isDefaultVehicleAvailableForBeaconUser() {
        // Lazily runs the full association. For example, after onStart the first call performs
        // getAssociatedVehicle, with its logging and external-logic side effects, and later calls
        // reuse the value once it is non-null.
        if (isDefaultVehicleAvailableForBeaconUser == null) {
            getAssociatedVehicle();
        }
        return isDefaultVehicleAvailableForBeaconUser;
    }

    /**
     * Maps each Bluetooth network to its vehicle and skips networks the registrar cannot resolve;
     * null or empty input gives an empty list.
     */
    private List<Vehicle> getVehiclesByBluetoothNetworks(List<BluetoothNetwork> bluetoothNetworks) {
        List<Vehicle> vehicles = new ArrayList<>();
        if (bluetoothNetworks != null && bluetoothNetworks.size() > 0) {
            for (BluetoothNetwork network : bluetoothNetworks) {
                Vehicle vehicle = vehicleRegistrar.getVehicleByBluetooth(network);
                if (vehicle != null) {
                    vehicles.add(vehicle);
                }
            }
        }
        return vehicles;
    }

    /**
     * Same mapping for beacons. It always returns a non-null list, which is empty when nothing is
     * detected or nothing resolves.
     */
    private List<Vehicle> getVehiclesByDetectedBeacons(List<GRBeacon> detectedBeacons) {
        List<Vehicle> vehicles = new ArrayList<>();
        if (detectedBeacons != null && detectedBeacons.size() > 0) {
            for (GRBeacon serialNumber : detectedBeacons) {
                Vehicle vichel = vehicleRegistrar.getVehicleByBeacon(serialNumber);
                if (vichel != null) {
                    vehicles.add(vichel);
                }
            }
        }
        return vehicles;
    }

    /**
     * @param vehicles vehicles resolved from the detected beacons
     *                 if this list is null, the associated single beacon is cleared and null is returned
     *                 if this list holds exactly one vehicle, its beacon is remembered and the vehicle is returned
     *                 otherwise null is returned
     * @return associated vehicle
     */
    private Vehicle processBeaconUserData(List<Vehicle> vehicles) {
        // Passing null clears the remembered beacon; an empty or multi-vehicle list keeps it.
        if (vehicles == null) {
            Logger.log("VehicleVerifier", "candidateVehicles is null. Setting currentlyAssociatedSingleBeacon to null", Logger.FILE_ONLY);
            currentlyAssociatedSingleBeacon = null;
            return null;
        }

        // Exactly one match is required. Zero or several candidates return null, so
        // getAssociatedVehicle falls back to the default vehicle.
        if (vehicles.size() == 1) {
            Vehicle vehicle = vehicles.get(0);
            currentlyAssociatedSingleBeacon = vehicle.realmGet$associatedBeacon();
            return vehicle;
        } else {
            return null;
        }
    }

    //============================================================
    //  VEHICLE VERIFIER
    //============================================================

    public boolean isTripStartBeaconStillPresent() {
        return beaconVerifierTester;
    }

    public void updateTripStartBeaconPresentInScanTester() {
        // Only beacons seen within the window configured by beaconSeenSecondsVerifier count, so a
        // beacon heard earlier but not recently makes the check fail.
        int seconds = Configurator.get().getInteger("beaconSeenSecondsVerifier");
        List<GRBeacon> filteredBeaconsList = beaconDetector.getDetectedBeacons(seconds);
        // With no recent beacons or no remembered beacon the result is false. Otherwise it is true
        // only if some recent beacon's identifier equals the remembered one, ignoring case.
        if (!filteredBeaconsList.isEmpty() && currentlyAssociatedSingleBeacon != null) {
            beaconVerifierTester = false;
            for (GRBeacon discoveredBeaconFromBle : filteredBeaconsList) {
                if (discoveredBeaconFromBle.getIdentifier().equalsIgnoreCase(currentlyAssociatedSingleBeacon.getIdentifier())) {
                    beaconVerifierTester = true;
                    break;
                }
            }
        } else {
            beaconVerifierTester = false;
        }

        // Logs only on transitions; for example, results false, true, true, false produce two log
        // lines.
        if (beaconVerifierContainsDebugLog != beaconVerifierTester) {
            beaconVerifierContainsDebugLog = beaconVerifierTester;
            sendLog("VehicleVerifier", String.format(Locale.ENGLISH, "BeaconVerifierTester [%b] | currentlyAssociatedSingleBeacon [%s] | filteredBeaconsList size [%d]"
                    , beaconVerifierTester, currentlyAssociatedSingleBeacon == null ? "null" : currentlyAssociatedSingleBeacon.getIdentifier()
                    , filteredBeaconsList.size()));
        }
    }
}
