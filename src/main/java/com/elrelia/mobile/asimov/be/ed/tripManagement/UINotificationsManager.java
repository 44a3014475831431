/*
 * Turns beacon detection, vehicle association and GPS state into UI notifications by calling Dal.
 * `setReferences` must run before `onStart`, because `onStart` uses `dal` and the two
 * `BooleanTestCondition` objects that `setReferences` creates. After start, `update` feeds Dal's
 * GPS pushes into those conditions. Each `process` call then reads them, together with the beacon
 * detector, the vehicle registrar and persistence. The beacon and association checks run only
 * outside the monitoring state, while the GPS check runs on every call.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.utilities.GRCollections;

import java.util.List;

public class UINotificationsManager extends AbstractComponent implements DalUpdatableInterface {

    private Dal dal;
    /**
     * Last GPS state sent to the UI, so that Dal is told only when the state changes.
     */
    private boolean isNoGpsFixedForUI = false;
    private Persistence persistence;
    private BeaconDetector beaconDetector;
    private VehicleRegistrar vehicleRegistrar;
    private Dal.BeaconsAvailabilityStates dalNotificationState;
    private BooleanTestCondition isLocationUpdatesStarted;
    private BooleanTestCondition isGpsFixed;

    /**
     * Maps detected beacons to vehicles and sends exactly one of four Dal notifications. Vehicles
     * without vehicle data are dropped first. For example, two beacons that map to one vehicle
     * with data give `NO_CRITICAL_CONDITION_DETECTED`. Two beacons whose vehicles all lack data
     * give `DETECTED_BEACONS_NOT_IN_OU`.
     */
    private void processBeaconNotifications(){

        List<GRBeacon> detectedBeacons = beaconDetector.getDetectedBeacons();
        List<Vehicle> vehicles = vehicleRegistrar.getVehiclesByBeacons(detectedBeacons);

        // Stays null when the registrar returns null, which the next check treats the same as an
        // empty result.
        List<Vehicle> validBeaconVehicles = null;

        if(vehicles != null) {

            validBeaconVehicles = GRCollections.filter(vehicles, new GRCollections.Predicate<Vehicle>() {
                @Override
                public boolean apply(Vehicle vehicle) {
                    return vehicle != null && vehicle.getVehicleData() != null;
                }
            });
        }


        if(validBeaconVehicles == null || validBeaconVehicles.isEmpty()) {

            // No valid vehicles is split into two cases: nothing was detected at all, or beacons
            // were detected but none maps to a vehicle with data.
            if(detectedBeacons.isEmpty()) {

                dalNotificationState = Dal.BeaconsAvailabilityStates.NO_BEACONS_DETECTED;

                dal.onNoBeaconsDetected();

            } else {
                dalNotificationState = Dal.BeaconsAvailabilityStates.DETECTED_BEACONS_NOT_IN_OU;

                dal.onOnlyInvalidBeaconsDetected();

            }

        } else {

            if(validBeaconVehicles.size() == 1){

                dalNotificationState = Dal.BeaconsAvailabilityStates.NO_CRITICAL_CONDITION_DETECTED;

                dal.onBeaconsNoCriticalConditionsFound();
            }

            else if(validBeaconVehicles.size() > 1) {

                dalNotificationState = Dal.BeaconsAvailabilityStates.MULTIPLE_BEACONS_DETECTED;

                dal.onMultipleBeaconsDetected();
            }
        }

    }

    /**
     * Shows the vehicle-not-associated critical condition only when four things hold: Dal is not
     * in all-vehicles-associated mode, driver info exists, it marks the user as a driver, and the
     * database returns a non-null but empty list of associated vehicles. Every other case removes
     * the condition.
     */
    private void processNoAssociatedVehicleNotification() {

        DriverInfo driverInfo = persistence.getDriverInfo();

        if ( dal.isAllVehiclesAssociatedMode() ||
                driverInfo  == null || !driverInfo.isDriver()) {

            dal.removeVehicleNotAssociatedCriticalCondition();
            return;

        }

        List<Vehicle> vehicles = vehicleRegistrar.getAssociatedVehiclesFromDB();

        // A null list from the database removes the condition instead of showing it.
        if ( vehicles == null || !vehicles.isEmpty()) {

            dal.removeVehicleNotAssociatedCriticalCondition();
            return;
        }

        dal.showVehicleNotAssociatedCriticalCondition();
    }


    private void processNoGpsReceptionNotification() {

        // No fix is reported only when both conditions pass their tests. `isGpsFixed` is tested
        // against false and `isLocationUpdatesStarted` against true, with the given second
        // arguments.
        boolean isNoGpsFixed = isGpsFixed.test(false, 3) && isLocationUpdatesStarted.test(true, 5);

        if ( isNoGpsFixedForUI != isNoGpsFixed){

            isNoGpsFixedForUI = isNoGpsFixed;

            // The value is inverted, so the UI receives true when GPS reception is available.
            dal.onGpsReceptionForUIStatus(!isNoGpsFixedForUI);
        }
    }

    @Override
    protected boolean onStart() {

        // Both conditions are reset and seeded with false before registering, so values from an
        // earlier run do not carry into this one.
        isLocationUpdatesStarted.reset();

        isLocationUpdatesStarted.set(false);

        isGpsFixed.reset();

        isGpsFixed.set(false);

        dal.registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this);

        dal.registerForUpdates(DalDataTypeEnum.GpsFixedStateChange, this);

        dal.registerForUpdates(DalDataTypeEnum.GpsUpdatesStatus, this);

        // Requested after registration, so any update this triggers reaches `update` on this
        // listener.
        dal.getUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange);

        dal.getUpdateForDataType(DalDataTypeEnum.GpsFixedStateChange);

        dal.getUpdateForDataType(DalDataTypeEnum.GpsUpdatesStatus);

        return true;
    }

    @Override
    protected boolean onStop() {

        dal.unregister(this);

        return true;
    }

    /**
     * Entry point called by the owner. In the monitoring state only the GPS notification is
     * evaluated.
     */
    public void process(boolean isInMonitoringState) {

        if(!isInMonitoringState) {

            processBeaconNotifications();

            processNoAssociatedVehicleNotification();
        }

        processNoGpsReceptionNotification();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Lets a caller preset the latch, which decides whether the next change in GPS state is sent
     * to Dal.
     */
    void setIsNoGpsFixedForUI(boolean isNoGpsFixedForUI) {
        this.isNoGpsFixedForUI = isNoGpsFixedForUI;
    }

    public void setReferences(Dal dal, Persistence persistence, BeaconDetector beaconDetector,
                              VehicleRegistrar vehicleRegistrar, TripManagerDependenciesFactory tripManagerDependenciesFactory) {

        this.beaconDetector = beaconDetector;

        this.vehicleRegistrar = vehicleRegistrar;

        this.dal = dal;

        this.persistence = persistence;

        // Each condition comes from the factory, so tests can supply their own.
        isLocationUpdatesStarted = tripManagerDependenciesFactory.makeBooleanTestCondition();

        isGpsFixed = tripManagerDependenciesFactory.makeBooleanTestCondition();
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        switch (type) {
            case GpsProviderStateChange:
                break;

            case GpsFixedStateChange:
                // The Dal payload for these two types is cast to `Boolean`; any other payload type
                // throws `ClassCastException`.
                isGpsFixed.set((Boolean)data);
                break;
            case GpsUpdatesStatus:
                isLocationUpdatesStarted.set((Boolean)data);
                break;
        }
    }
}
