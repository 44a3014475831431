/*
 * Maps detected beacons and Bluetooth devices to vehicles, stores them through Persistence and
 * keeps the server's list of associated devices in sync. A new beacon goes through
 * updateDetectedBeaconInternal, which asks the Dal for the vehicle bound to the beacon, then for
 * its parameters, then for its VSP profile, and only then upserts the vehicle and pushes the
 * associated list. Any failure along that chain puts the beacon in a pending store, and a timer
 * with a growing interval retries the pending beacons until none remain. Dal update events drive
 * login handling, vehicle removal, periodic refresh and resetting the in-memory default vehicle.
 * setReferences must run before onStart, because every collaborator and the timer are only
 * assigned there.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.ed.vsp.Vsp;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.SplitHandler;

import io.realm.RealmList;

import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/*
 * In Charge of all Vehicles (Both Beacon And Bluetooth).
 */
public class VehicleRegistrar extends AbstractComponent implements DalUpdatableInterface {

    public static final String TAG = "VehicleRegistrar";
    private static final long TICK_INTERVAL_PENDING_BEACONS = 30; // 30 Seconds
    /**
     * Stays an int, but every use multiplies it by a long constant, so the products are computed
     * as long: 168 * 3600000 = 604,800,000 ms.
     */
    private static final int TO_MILLIS = 3600000; // hours to milliseconds
    /**
     * Age limit for stored vehicles used by cleanOldData: 168 hours, which is seven days.
     */
    private static final long WHITE_LIST_MAX_AGE_HOURS = 168;
    /**
     * Vehicles not refreshed for this many hours are queried again by refreshVehicleWhiteList.
     */
    private static final long REFRESH_HOURS = 2;

    private UnitTestUtilitiesProvider tripManagerUtilities;
    private Persistence persistence;
    private VspService vspService;

    private TripManagerConfiguration tripManagerConfiguration;
    private Dal dal;
    /**
     * Cached in memory and built lazily by getDefaultVehicle; it is set back to null on login and
     * on VehicleInfoUpdated and AppLogout events.
     */
    private Vehicle defaultVehicle;
    /**
     * Created by the factory in setReferences; started by handlePendingBeacons and killed when no
     * pending beacons remain or in onStop.
     */
    private GRRunningTimer pendingBeaconsTimer;
    /**
     * Shared between handlePendingBeacons and the tick callback; it sets the growing tick
     * interval.
     */
    private int pendingBeaconsRetryCounter = 0;
    private Configurator configurator;

    private void reportLog(String message, int logLevel) {
        tripManagerUtilities.reportLog(TAG, message, logLevel);
    }

    private void reportLog(String message) {
        reportLog(message, 1000);
    }

    private void cleanOldData() {
        // Cutoff is now minus 168 hours; for example, now = 1,000,000,000 gives 1,000,000,000 -
        // 604,800,000 = 395,200,000.
        long sevenDaysAgo = tripManagerUtilities.getCurrentTimeMillis()-(WHITE_LIST_MAX_AGE_HOURS*TO_MILLIS);
        persistence.deleteVehiclesBeforeTS(sevenDaysAgo);
    }

    private void getAssociatedBTDevicesFromRemote(){
        // Fetches the devices the server has associated with this mobile device and feeds each one
        // back into the local detection paths, so stored associations are rebuilt after login.
        dal
                .getMobileDeviceBTDevices()
                .done(new DoneCallback<List<BTDevice>>() {
                    @Override
                    public void onDone(List<BTDevice> result) {
                        for (BTDevice btDevice : result) {
                            /*
                             * First option is regards beacon BT (with major minor)
                             * 2nd is a generic BT (only with name)
                             */
                            if (btDevice.major != null) {
                                // Mybe should validate/log if major/minor are not numeric.
                                GRBeacon beacon = new GRBeacon();
                                beacon.realmSet$uuid("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
                                beacon.realmSet$macAddress(btDevice.mac);
                                // parseInt throws on a null or non-numeric major or minor, which
                                // ends the loop for the remaining devices in this callback.
                                beacon.realmSet$major(Integer.parseInt(btDevice.major));
                                beacon.realmSet$minor(Integer.parseInt(btDevice.minor));
                                // Passing false means an already stored vehicle keeps its
                                // last-seen time; only an unknown beacon goes on to the remote
                                // lookup.
                                updateDetectedBeacon(beacon,false);
                            } else {
                                // A device without a major is stored directly as a Bluetooth
                                // vehicle, with no remote lookup.
                                BluetoothNetwork genericBluetoothNetwork = new BluetoothNetwork(
                                        btDevice.mac,
                                        btDevice.descriptor,
                                        -1,
                                        0
                                );
                                updateDetectedBluetoothNetwork(genericBluetoothNetwork);
                            }
                        }
                    }
                })
                .fail(new FailCallback<Throwable>() {
                    @Override
                    public void onFail(Throwable result) {
                        // A failed fetch is only logged; no retry is scheduled here.
                        reportLog(result.toString());
                    }
                });
    }

    private void handlePendingBeacons() {
        // The retry loop runs only for BLE users; otherwise pending beacons stay stored and are
        // not retried.
        if (configurator.getBoolean("isBleUser")) {
            // Resetting the counter makes every fresh start begin again at the base interval.
            pendingBeaconsRetryCounter = 0;
            pendingBeaconsTimer.start(TICK_INTERVAL_PENDING_BEACONS, new GRRunningTimer.GRTRunningTimerCallback() {
                @Override
                public void onTick() {
                    pendingBeaconsRetryCounter++;
                    // The interval grows linearly with each tick: 30 s, then 30, 60, 90 s and so
                    // on. The counter is reset each time the timer is started, so after a
                    // restart the interval grows again from 30 s.
                    pendingBeaconsTimer.updateTickIntervalInSec
                            (TICK_INTERVAL_PENDING_BEACONS * pendingBeaconsRetryCounter);
                    // Persistence is asked to clear handled entries before the pending list is
                    // read. A null or empty list kills the timer, so retries stop until
                    // insertToPendingDB starts it again.
                    persistence.clearHandledPendingBeacons();
                    List<GRBeacon> pendingBeacons = persistence.getPendingBeacons();
                    if (pendingBeacons == null || pendingBeacons.isEmpty()) {
                        pendingBeaconsTimer.kill();
                        return;
                    }
                    for (GRBeacon pendingBeacon : pendingBeacons) {
                        // The saved detected timestamp is used as the last seen timestamp
                        long lastSeenTimestamp = pendingBeacon.realmGet$detectedTS();
                        // Each retry goes through the full remote lookup again; a retry that fails
                        // again re-inserts the beacon, and because the timer is still running at
                        // that point, the counter is not reset.
                        updateDetectedBeaconInternal(pendingBeacon, lastSeenTimestamp);
                    }
                }
            });
        }
    }

    /**
     * Stores the beacon in the pending DB and starts the pending beacons timer
     * if it is not already running, so the beacon gets handled again later.
     */
    private void insertToPendingDB(GRBeacon beacon){
        persistence.upsertPendingBeacon(beacon);
        // The running check keeps one timer and keeps the counter from being reset while a retry
        // cycle is under way.
        if (!pendingBeaconsTimer.isRunning()) {
            handlePendingBeacons();
        }
    }

    private void onLoginEvent() {
        // Dropping the cached default vehicle makes the next getDefaultVehicle call rebuild it for
        // the newly logged-in driver.
        defaultVehicle = null;
        tripManagerConfiguration.syncWithPreferences();
        // Association mode and remote devices are sent only when driver info exists and Bluetooth
        // association is enabled in the freshly synced configuration.
        if (Dal.getInstance().getDriverInfo() != null) {
            if (tripManagerConfiguration.isBluetoothAssociationEnabled()) {
                sendAppropriateAssociationMode();
                getAssociatedBTDevicesFromRemote();
            }
        }
    }

    private void onRemoveVehicleRequest(Vehicle vehicle) {
        // The local delete comes first, so the list pushed to the server no longer contains the
        // removed vehicle.
        persistence.deleteVehicleByIdentifier(vehicle.getIdentifier());
        sendCurrentAssociatedVehicles();
    }

    private void refreshDataIfNeeded() {
        // Both cleanup and refresh apply only to BLE users; other users keep their stored
        // vehicles.
        if (configurator.getBoolean("isBleUser")) {
            // Old vehicles are deleted before the refresh, so vehicles past the seven-day limit
            // are not queried again.
            cleanOldData();
            refreshVehicleWhiteList();
        }
    }

    private void refreshVehicleWhiteList() {
        // Only re-check the last detected timestamp against the TTL of 2 hours
        long referenceTS = tripManagerUtilities.getCurrentTimeMillis() - (REFRESH_HOURS*TO_MILLIS);
        // Each stale vehicle is looked up again with its stored last-seen time, so that time is
        // kept while the new Vehicle gets the current time as its second timestamp.
        List<Vehicle> lastSeenRefreshVehicles = persistence.getVehiclesRefreshedBeforeTS(referenceTS);
        if (lastSeenRefreshVehicles != null) {
            for (Vehicle vehicle : lastSeenRefreshVehicles) {
                GRBeacon beacon = vehicle.realmGet$associatedBeacon();
                // The associated beacon is read without a null check; updateDetectedBeaconInternal
                // reads its identifier and uuid at once.
                updateDetectedBeaconInternal(beacon,vehicle.realmGet$lastSeenTimestamp());
            }
        }
    }

    private void sendAppropriateAssociationMode() {
        // Checks run in order and the first match wins: a BLE user always gets Beacon mode, even
        // if associate-all is also enabled.
        if (tripManagerConfiguration.isBleUser()) {
            sendAssociationMode(AssociationMode.Beacon);
        } else if (tripManagerConfiguration.isAssociateAllVehiclesEnabled()) {
            sendAssociationMode(AssociationMode.VehicleAssociationWithoutBT);
        } else {
            sendAssociationMode(AssociationMode.VehicleAssociationWithBT);
        }
    }

    private void sendAssociationMode(AssociationMode mode) {
        // Fire-and-forget: success is ignored and a failure is only logged.
        dal.setVehicleAssociationMode(mode.value)
                .fail(new FailCallback<Throwable>() {
                    @Override
                    public void onFail(Throwable result) {
                        reportLog(result.toString());
                    }
                });
    }

    private void sendCurrentAssociatedVehicles() {
        dal
                .updateMobileDeviceBTDevices(persistence.getAssociatedVehicles())
                .fail(new FailCallback<Throwable>() {
                    @Override
                    public void onFail(Throwable result) {
                        reportLog(result.toString());
                    }
                });
    }

    private void updateDetectedBeaconInternal(final GRBeacon beacon,final long lastSeenTimestamp) {
        reportLog("updateDetectedBeaconInternal",300);
        // On any failure the beacon is stored in the pending DB to be re-visited later.
        final DriverInfo driverInfo = persistence.getDriverInfo();
        // Without driver info the beacon is dropped, not pended, because a vehicle needs the user
        // id.
        if (driverInfo == null) {
            return;
        }
        // The new Vehicle carries the given last-seen time and the current time; vehicle info and
        // parameters are filled in later by the async callbacks.
        final Vehicle vehicle = new Vehicle(
                driverInfo.realmGet$userId(),
                beacon.getIdentifier(),
                beacon,
                null,
                lastSeenTimestamp,
                tripManagerUtilities.getCurrentTimeMillis(),
                null,
                null
        );
        dal.getVehiclesForBeacon(beacon.realmGet$uuid(), beacon.realmGet$major(), beacon.realmGet$minor())
                .done(new DoneCallback<List<VehicleBeacon>>() {
                    @Override
                    public void onDone(List<VehicleBeacon> vehicleBeacons) {
                        reportLog("updateDetectedBeaconInternal received List<VehicleBeacon>",300);

                        // An empty server answer still stores the vehicle, with no vehicle info,
                        // and clears the pending entry, so a beacon that no vehicle claims is not
                        // retried.
                        if (!vehicleBeacons.isEmpty()) {
                            final VehicleBeacon vehicleBeacon = vehicleBeacons.get(0);
                            // Only the first match is used. If it has no vehicle, nothing is
                            // stored or pended for this beacon.
                            if (vehicleBeacon.realmGet$vehicle() != null) {
                                // Vehicle info must be set here, before the parameter and VSP
                                // calls, because the profile id is later read back from it.
                                vehicle.setVehicleInfo(new VehicleData(vehicleBeacon, beacon.realmGet$rssi()));
                                dal.getVehicleParameters(vehicleBeacon.realmGet$vehicle().realmGet$id())
                                        .done(new DoneCallback<List<VehicleParameter>>() {
                                            @Override
                                            public void onDone(List<VehicleParameter> vehicleParameters) {
                                                reportLog("updateDetectedBeaconInternal received vehicleParameters",300);
                                                List<IdentifiedVehicleParameter> identifiedParameters = GRCollections.transform(vehicleParameters, new GRCollections.Function<VehicleParameter, IdentifiedVehicleParameter>() {
                                                    @Override
                                                    public IdentifiedVehicleParameter apply(VehicleParameter input) {
                                                        // Each parameter is tagged with this vehicle's
                                                        // identifier.
                                                        return new IdentifiedVehicleParameter(vehicle.realmGet$identifier(), input.realmGet$name(), input.realmGet$value());
                                                    }
                                                });
                                               vehicle.realmSet$vehicleParameters(
                                                       new RealmList<IdentifiedVehicleParameter>(identifiedParameters.toArray(new IdentifiedVehicleParameter[identifiedParameters.size()])));
                                               // getting VspProfile from remote
                                                vspService.obtainVspProfileForLaterUse(vehicle.realmGet$vehicleInfo().realmGet$ProfileId())
                                                        .done(new DoneCallback<Vsp>() {
                                                            @Override
                                                            public void onDone(Vsp result) {
                                                                // A null Vsp counts as a failed fetch, so the beacon
                                                                // goes back to pending instead of being stored.
                                                                boolean vspValid = result != null;
                                                                reportLog((vspValid) ? "We got a valid vsp that is ready to get loaded":
                                                                        "We do not have a valid VSP.",300);
                                                                if (vspValid){
                                                                    // Stores first, then pushes the associated list, so
                                                                    // the server gets the new vehicle; only then is the
                                                                    // pending entry cleared.
                                                                    persistence.upsertCommonDB(vehicle);
                                                                    sendCurrentAssociatedVehicles();
                                                                    persistence.clearPendingBeacon(beacon);
                                                                } else{
                                                                    insertToPendingDB(beacon);
                                                                }
                                                            }
                                                        })
                                                        .fail(new FailCallback<Void>() {
                                                            @Override
                                                            public void onFail(Void result) {
                                                                insertToPendingDB(beacon);
                                                            }
                                                        });
                                            }
                                        })
                                        .fail(new FailCallback<DalOutcomes>() {
                                            @Override
                                            public void onFail(DalOutcomes result) {
                                                // A failure here, after vehicle info was set, stores
                                                // nothing; the whole chain runs again on the next
                                                // retry.
                                                reportLog(result.name());
                                                insertToPendingDB(beacon);
                                            }
                                        });
                            }
                        }
                        else{
                            persistence.upsertCommonDB(vehicle);
                            persistence.clearPendingBeacon(beacon);
                        }
                    }
                })
                .fail(new FailCallback<Throwable>() {
                    @Override
                    public void onFail(Throwable result) {
                        reportLog(result.getMessage());
                        // The Throwable's message may be null; the beacon is pended either way.
                        insertToPendingDB(beacon);
                    }
                });
    }

    /***************************
     * Package Level Operations
     ***************************/

    List<Vehicle> getAssociatedVehiclesFromDB(){
        // Reads persistence on each call; no result is cached.
        return persistence.getAssociatedVehicles();
    }

    Vehicle getDefaultVehicle() {
        // The default vehicle is built only once per cache lifetime, and only when driver info
        // exists and the Dal has vehicle info. Otherwise this returns null and tries again on the
        // next call.
        if (defaultVehicle == null && persistence.getDriverInfo() != null) {
            VehicleInfo vehicleInfo = dal.loadVehicleInfo();
            if (vehicleInfo != null) {
                // The default vehicle is kept in memory
                defaultVehicle =
                        new Vehicle(
                                persistence.getDriverInfo().realmGet$userId(),
                                "default.identifier",
                                null,
                                null,
                                0,
                                0,
                                persistence.getVehicleParameters(),
                                new VehicleData(vehicleInfo)
                        );
            }
        }
        // When enabled by split, drop the cached default vehicle once its driver or vehicle info is gone
        SplitHandler splitHandler = ((Application)
                Application.getContextFromApplicationClass()).getSplitHandler();
        // The split handler may be null, and then this check is skipped. With the flag on, a BLE
        // user's cached default vehicle is dropped once its driver info or vehicle info is gone.
        if (splitHandler != null && splitHandler.getBleDemoBugFix()) {
            if (configurator.getBoolean("isBleUser")) {
                if (defaultVehicle != null &&
                        (persistence.getDriverInfo() == null ||
                                dal.loadVehicleInfo() == null)) {
                    defaultVehicle = null;
                }
            }
        }
        reportLog("About to return this default vehicle: " + defaultVehicle,300);
        return defaultVehicle;
    }

    List<Vehicle> getDetectedVehicles() {
        return persistence.getDetectedVehicles();
    }

    Vehicle getVehicleByBeacon(GRBeacon beacon) {
        // A stored vehicle without vehicle data counts as unknown, so callers get null for it just
        // as for a missing one.
        Vehicle vehicle = persistence.getVehicleByIdentifier(beacon.getIdentifier());
        if (vehicle != null && vehicle.getVehicleData() == null) {
            vehicle = null;
        }
        return vehicle;
    }

    Vehicle getVehicleByBluetooth(BluetoothNetwork bluetoothNetwork) {
        // Same rule as getVehicleByBeacon: a record without vehicle data returns null.
        Vehicle vehicle = persistence.getVehicleByIdentifier(bluetoothNetwork.getIdentifier());
        if (vehicle != null && vehicle.getVehicleData() == null) {
            vehicle = null;
        }
        return vehicle;
    }

    List<Vehicle> getVehiclesByBeacons(List<GRBeacon> beacons) {
        // Lookup is done entirely by persistence; this adds no filtering of vehicles that lack
        // vehicle data.
        return persistence.getVehiclesForBeacons(beacons);
    }

    /*
     * Methods from AbstractComponent
     */

    @Override
    protected boolean onStart() {
        // Refresh runs before the pending retry, and both run before the event registrations.
        refreshDataIfNeeded();
        handlePendingBeacons();
        dal.registerForUpdates(DalDataTypeEnum.Login, this);
        dal.registerForUpdates(DalDataTypeEnum.RemoveVehicle, this);
        dal.registerForUpdates(DalDataTypeEnum.EnterReadyToDriveState, this);
        dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        dal.registerForUpdates(DalDataTypeEnum.VehicleInfoUpdated, this);
        dal.registerForUpdates(DalDataTypeEnum.AppLogout, this);
        return true;
    }

    @Override
    protected boolean onStop() {
        // Killing the timer stops pending retries while stopped; pending beacons stay stored for
        // the next start.
        pendingBeaconsTimer.kill();
        dal.unregister(this);
        // After removing all registrations, only AppLogout and Login are registered again, so
        // those two events still reach update while the component is stopped.
        dal.registerForUpdates(DalDataTypeEnum.AppLogout, this);
        dal.registerForUpdates(DalDataTypeEnum.Login, this);
        return true;
    }

    /*
     * Methods from DalUpdatableInterface
     */

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Dal updates are delivered on a worker thread, so update and the handlers it calls run
        // off the main thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    public void setReferences(UnitTestUtilitiesProvider tripManagerUtilities,TripManagerDependenciesFactory factory,Persistence persistence,Dal dal,
                       VspService vspService,
                       TripManagerConfiguration tripManagerConfiguration,
                       Configurator configurator) {
        this.dal = dal;
        this.vspService = vspService;
        this.tripManagerConfiguration = tripManagerConfiguration;
        this.persistence = persistence;
        // The timer is created here, so handlePendingBeacons, insertToPendingDB and onStop must
        // not run before setReferences.
        this.pendingBeaconsTimer = factory.makeGRRunningTimer();
        this.tripManagerUtilities = tripManagerUtilities;
        this.configurator = configurator;
    }

    @Override
    public void update(DalDataTypeEnum targetUpdateType, Object input) {
        switch (targetUpdateType) {
            case Login:
                onLoginEvent();
                break;
            case RemoveVehicle:
                onRemoveVehicleRequest((Vehicle) input);
                break;
            case EnterReadyToDriveState:
                refreshDataIfNeeded();
                break;
            case NetworkConnectivityChangedState:
                // Input must be a Boolean; the refresh runs only when it is true.
                if ((Boolean) input) {
                    refreshDataIfNeeded();
                }
                break;
            // VehicleInfoUpdated falls through to AppLogout: both delete the stored default record
            // and clear the cache, so the next getDefaultVehicle call rebuilds it.
            case VehicleInfoUpdated:
            case AppLogout:
                persistence.deleteVehicleByIdentifier("default.identifier");
                defaultVehicle = null;
                break;
            default:
                break;
        }
    }

    /*******************************************************
     * DB setting operations
     *******************************************************/

    void updateAssociatedVehicleInDB(Vehicle vehicle) {
        // Upserts with no server sync; callers that need the server updated must call
        // sendCurrentAssociatedVehicles.
        persistence.upsertCommonDB(vehicle);
    }

    void updateCachedAssociatedDefaultVehicleParameter(VehicleParameter vehicleParameter) {
        if (defaultVehicle != null && defaultVehicle.getVehicleParameters() != null) {
            for (IdentifiedVehicleParameter cached :
                    defaultVehicle.getVehicleParameters()) {
                // Names match without regard to case, and only the first match is updated. A
                // parameter not in the cache is not added.
                if (cached.realmGet$name().equalsIgnoreCase(vehicleParameter.realmGet$name())) {
                    cached.realmSet$value(vehicleParameter.realmGet$value());
                    reportLog("Update cached vehicle completed",300);
                    return;
                }
            }
        }
    }

    void updateDetectedBeacon(GRBeacon beacon,boolean doUpdate) {
        reportLog("updateDetectedBeacon",300);
        // Known vehicles are found by the beacon's identifier; only unknown ones start the remote
        // lookup.
        Vehicle vehicle = persistence.getVehicleByIdentifier(beacon.getIdentifier());
        long currentTimeMillis = tripManagerUtilities.getCurrentTimeMillis();
        if (vehicle == null) {
            updateDetectedBeaconInternal(beacon,currentTimeMillis);
            return;
        }
        // With doUpdate true, a known vehicle only gets its last-seen time set to now and is saved
        // again; no remote call is made.
        if (doUpdate){
            vehicle.realmSet$lastSeenTimestamp(currentTimeMillis);
            persistence.upsertCommonDB(vehicle);
        }
    }

    void updateDetectedBluetoothNetwork(BluetoothNetwork bluetoothNetwork) {
        long currentTimeMillis = tripManagerUtilities.getCurrentTimeMillis();
        VehicleInfo info = dal.loadVehicleInfo();
        // The device is associated with the current vehicle info from the Dal, whatever device was
        // seen.
        VehicleData vehicleData = new VehicleData(info,bluetoothNetwork);
        Vehicle vehicle = new Vehicle(
                                    persistence.getDriverInfo().realmGet$userId(),
                                    bluetoothNetwork.getIdentifier(),
                                    null,
                                    bluetoothNetwork,
                                    currentTimeMillis,
                                    currentTimeMillis,
                                    persistence.getVehicleParameters(),
                                    vehicleData);
        persistence.upsertCommonDB(vehicle);
        // Each call pushes the full associated list to the server, even when this device was
        // already stored.
        sendCurrentAssociatedVehicles();
    }

    void updateEdgeCasesParameters(VehicleParameter vehicleParameter) {
        // Only the cached default vehicle is changed, and only its vehicle data; nothing is
        // written to persistence here.
        if (defaultVehicle != null) {
            defaultVehicle.getVehicleData().updateReceivedParameter
                    (vehicleParameter.realmGet$name(),vehicleParameter.realmGet$value());
        }
    }

}
