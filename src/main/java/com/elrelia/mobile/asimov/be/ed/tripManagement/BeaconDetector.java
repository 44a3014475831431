/*
 * Scans for nearby iBeacons through a proximity manager and keeps the latest sighting of each
 * beacon in a map that other components query. Dal updates registered in onStart drive scanning,
 * so setReferences must supply the Dal first. All proximity manager work is posted to one handler
 * thread, so setup, start and stop run in the order they were requested. Listener callbacks turn
 * each reported device into a GRBeacon stamped with the handling time. For BLE users they tell the
 * VehicleRegistrar the first time a beacon is seen, then store it. getDetectedBeacons filters the
 * map down to recent sightings and records each beacon's pass/fail transitions for logging.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.kontakt.sdk.android.ble.configuration.KontaktScanFilter;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.device.BeaconRegion;
import com.kontakt.sdk.android.ble.exception.ScanError;
import com.kontakt.sdk.android.ble.filter.ibeacon.IBeaconFilter;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.ProximityManagerFactory;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleScanStatusListener;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encapsulates the logic for detection and analysis of Beacons
 */
public class BeaconDetector extends AbstractComponent implements DalUpdatableInterface{

    /**
     * The UUIDs that handled as legit Beacons
     */
    public final static String BEACON_UUID1 = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    public final static String BEACON_UUID2 = "f7826da6-4fa2-4e98-8024-bc5b71e08945";
    public final static String BEACON_UUID3 = "f7826da6-4fa2-4e98-8024-bc5b71e08948";
    /**
     * We will consider the {@link BeaconDetector#beaconsMap} to be up to date if it was scanned {@value SCAN_THRESHOLD_IN_SECONDS_BEFORE_CONSIDERED_NOT_SEEN} seconds ago
     */
    public final static int SCAN_THRESHOLD_IN_SECONDS_BEFORE_CONSIDERED_NOT_SEEN = 60;
    public final static String TAG = "BeaconDetector";
    /**
     * Holds a map key = {@link GRBeacon#getIdentifier()} value = {@link GRBeacon}
     */
    private Map<String, GRBeacon> beaconsMap = new ConcurrentHashMap<>();
    private VehicleRegistrar vehicleRegistrar;
    private Dal dal;
    private Context context;
    /**
     * Set only by the StartBeaconScan and StopBeaconScan updates. startScan refuses to run while
     * this is false, and a Bluetooth-enabled update restarts scanning only when it is true.
     */
    private boolean shouldScan;
    /**
     * Written by the scan status callbacks and forced to false in stopScan. It is atomic because
     * those callbacks and the Dal worker thread both touch it.
     */
    private AtomicBoolean isScanning = new AtomicBoolean();
    private ProximityManager proximityManager;
    /**
     * Epoch milliseconds of the last beacon summary log. It starts at 0, so the first sighting
     * always produces a summary.
     */
    private long logBeaconsTS;

    /**
     * Last threshold result per beacon identifier; comparing against it is how
     * betterLogForFailedScans spots a transition.
     */
    private final Map<String , Boolean> beaconScanThresholdPassedForLogs = new ConcurrentHashMap<>();
    /**
     * Time each beacon most recently went from passing to failing; a later failure overwrites it.
     */
    private final Map<String , Long> beaconScanThresholdFailedTSForLogs = new ConcurrentHashMap<>();
    // Hardcode beacons locally
    private final List<String> codedUUIDs = new ArrayList();
    /**
     * Counts SDK initialisation retries; setupProximityManager stops asking after two and resets
     * this to 0 once the manager exists.
     */
    private int proximitySetupMaxAttempts = 0;
    /**
     * Its looper serialises all proximity manager work posted through handler.
     */
    private HandlerThread handlerThread = new HandlerThread("BeaconScannerThread");
    private Handler handler;

    /**
     * Uses the default window of SCAN_THRESHOLD_IN_SECONDS_BEFORE_CONSIDERED_NOT_SEEN (60
     * seconds).
     */
    public List<GRBeacon> getDetectedBeacons() {
        return getDetectedBeacons(SCAN_THRESHOLD_IN_SECONDS_BEFORE_CONSIDERED_NOT_SEEN);
    }

    /**
     * Reads through getBeaconsMap, so the result is empty whenever that method substitutes an
     * empty map. Each call also updates the transition logging state of every beacon it visits.
     */
    public List<GRBeacon> getDetectedBeacons(int beaconScanThreshold) {

        return GRCollections.filter(getBeaconsMap().values(), beacon -> {

            // The comparison is strict. With a 60 second window and now = 1,000,000 ms, the cutoff
            // is 940,000: a beacon stamped 940,000 is dropped and one stamped 940,001 is kept.
            boolean isBeaconScanThresholdPassed =
                    beacon.realmGet$detectedTS()  >
                            System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(beaconScanThreshold);

            betterLogForFailedScans(beacon, isBeaconScanThresholdPassed);
            return isBeaconScanThresholdPassed;
        });
    }


    /**
     * The thread must be started before getLooper can return its looper, and handler must exist
     * before setupProximityManager posts to it.
     */
    public BeaconDetector() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        setupProximityManager();
    }

    /**
     * An entry with the same identifier replaces the earlier one, so the map holds only the latest
     * timestamp per beacon; null beacons are skipped.
     */
    private void addBeaconToMap(GRBeacon beacon) {
        if(beacon != null){
            this.beaconsMap.put(beacon.getIdentifier(), beacon);
        }
    }

    /**
     * Logs how long a beacon was not detected once it is detected again.
     */
    private void betterLogForFailedScans(GRBeacon beacon, boolean isBeaconScanThresholdPassed) {
        // The first result, or an unchanged one, is only stored. A pass-to-fail change stores the
        // time, and a fail-to-pass change logs the gap. Example: the check fails at 100,000 ms and
        // next passes at 145,000 ms, so 45 seconds are logged. Exceptions are swallowed so logging
        // cannot change the filter's result.
        try {
            String beaconIdentifier = beacon.getIdentifier();
            Boolean cachedValue = beaconScanThresholdPassedForLogs.get(beaconIdentifier);

            // cachedValue is unboxed here, so this compares the boolean values, not Boolean
            // references.
            if(cachedValue == null
                    || cachedValue == isBeaconScanThresholdPassed) {

                beaconScanThresholdPassedForLogs.put(beaconIdentifier, isBeaconScanThresholdPassed);
                return;
            }

            beaconScanThresholdPassedForLogs.put(beaconIdentifier, isBeaconScanThresholdPassed);
            // The detection state changed since the last check
            if(isBeaconScanThresholdPassed == false) {
                beaconScanThresholdFailedTSForLogs.put(beaconIdentifier, System.currentTimeMillis());

                return;
            }

            // Null means no failure was recorded for this beacon, and then nothing is logged.
            Long beaconScanThresholdFailedTS = beaconScanThresholdFailedTSForLogs.get(beaconIdentifier);
            if(beaconScanThresholdFailedTS != null) {
                long secondsDuration = TimeUnit.MILLISECONDS.toSeconds((System.currentTimeMillis() - beaconScanThresholdFailedTS));
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "********** BeaconScanStat: [Beacon (" + beaconIdentifier + ")] [Scan detection false for (" + secondsDuration + ") seconds] **********", 0);

            }

        } catch (Exception ex) {
        }
    }

    /**
     * A lost beacon is only logged, not removed from the map; it drops out of getDetectedBeacons
     * once its timestamp ages past the window.
     */
    private IBeaconListener createIBeaconListener() {
        return new IBeaconListener() {
            @Override
            public void onIBeaconDiscovered(IBeaconDevice ibeacon, IBeaconRegion region) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Discovered a GR beacon: " + ibeacon.toString(), -2);

                handleDiscoveredBeacon(BeaconDetector.this, ibeacon);
            }

            @Override
            public void onIBeaconLost(IBeaconDevice ibeacon, IBeaconRegion region) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Beacons is lost and out of range: " + ibeacon.toString(), -2);
            }

            @Override
            public void onIBeaconsUpdated(List<IBeaconDevice> ibeacons, IBeaconRegion region) {

                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Beacons scan updated with [" + ibeacons.size() + "] beacons updated", -2);

                handleUpdatedBeacons(BeaconDetector.this, ibeacons);
            }
        };
    }

    private Map<String, GRBeacon> getBeaconsMap() {

        // Read on every call. Zero or a negative value disables the check; otherwise the value is
        // compared with the current epoch time in milliseconds.
        long noPeaconsAfter = Configurator.get().getLong("noBeaconAfterXSeconds");


        if(noPeaconsAfter > 0
                && noPeaconsAfter < System.currentTimeMillis()) {
            // The caller gets a fresh empty map, so getDetectedBeacons returns nothing and
            // handleScannedBeacon sees every beacon as new. Writes still go to beaconsMap through
            // addBeaconToMap.
            return new HashMap<>();
        }


        return this.beaconsMap;
    }

    /**
     * Accepts a device when its proximity UUID matches an entry of the extraBeaconUdids config
     * list or of codedUUIDs, ignoring case. A null device is rejected.
     */
    private IBeaconFilter getIBeaconFilter() {
        return ibeacon -> {

            if(ibeacon == null) {
                return false;
            }

            String ibeaconUUID = ibeacon.getProximityUUID().toString();

            // Read for each device checked, so config changes apply without rebuilding the filter.
            ArrayList<String> extraBeaconUdids = (ArrayList<String>) Configurator.get().getList("extraBeaconUdids");

            if(extraBeaconUdids != null &&
                    !extraBeaconUdids.isEmpty()) {
                for (String extraBeaconUdid: extraBeaconUdids) {
                    if(extraBeaconUdid.equalsIgnoreCase(ibeaconUUID)) {
                        return true;
                    }
                }
            }

            // codedUUIDs stays empty until onStart fills it, so before that only configured extra
            // UUIDs pass.
            if (codedUUIDs.size() > 0)
                for(String uuid : codedUUIDs) {
                if(uuid.equalsIgnoreCase(ibeaconUUID)) {
                    return true;
                }
            }

            return false;
        };
    }


    /**
     * The status callbacks keep isScanning in step with the scanner; a scan error counts as
     * stopped.
     */
    private ScanStatusListener getScanStatusListener() {
        return new SimpleScanStatusListener() {
            @Override
            public void onScanError(ScanError scanError) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Actual scan error:" + scanError.getMessage(), -2);
                isScanning.set(false);
            }
            @Override
            public void onScanStart() {
                isScanning.set(true);
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Actual scan started", -2);
            }

            @Override
            public void onScanStop() {
                isScanning.set(false);
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Actual scan stopped", -2);
            }
        };
    }

    // START [ACTIONS]
    // Handle a single beacon
    private static void handleDiscoveredBeacon(BeaconDetector beaconDetector, IBeaconDevice ibeacon) {
        beaconDetector.handleScannedBeacon(ibeacon);
    }

    /**
     * The timestamp is taken when the callback is handled, so all devices in one batch differ only
     * by handling time.
     */
    private void handleScannedBeacon(IBeaconDevice ibeacon) {
        long beaconTimestamp = System.currentTimeMillis();
        GRBeacon grBeacon = new GRBeacon(ibeacon, beaconTimestamp);

        // For BLE users, report a beacon to the registrar the first time it is seen
        boolean isBleUser = Configurator.get().getBoolean("isBleUser");
        // The lookup must happen before addBeaconToMap; afterwards every beacon would already look
        // known.
        GRBeacon storedGrBeacon = getBeaconsMap().get(grBeacon.getIdentifier());
        if(isBleUser
                && storedGrBeacon == null) {
            // Only for BLE users, and only when no entry exists for this identifier.
            this.vehicleRegistrar.updateDetectedBeacon(grBeacon, true);
        }

        addBeaconToMap(grBeacon);
        logBeaconsIfNeeded();
    }

    // Handle a batch of beacons detected
    private static void handleUpdatedBeacons(BeaconDetector beaconDetector, List<IBeaconDevice> ibeacons) {
        beaconDetector.handleScannedBeacons(ibeacons);
    }

    /**
     * Runs the single-beacon path for each device in list order, so each one gets its own
     * registrar check and map update.
     */
    private void handleScannedBeacons(List<IBeaconDevice> ibeacons) {
        for (IBeaconDevice ibeacon : ibeacons) {
            handleScannedBeacon(ibeacon);
        }
    }
    // END [ACTIONS]

    private void logBeaconsIfNeeded() {

        // Logs at most once per window. After a log at 1,000,000 ms, the next summary waits until
        // a sighting at 1,060,000 ms or later.
        int beaconScanThreshold = SCAN_THRESHOLD_IN_SECONDS_BEFORE_CONSIDERED_NOT_SEEN;
        long currentTimeInMillis = System.currentTimeMillis();
        long spentTime = currentTimeInMillis - logBeaconsTS;
        long beaconLogThreshold = TimeUnit.SECONDS.toMillis(beaconScanThreshold);

        if(spentTime >= beaconLogThreshold){
            logBeaconsTS = System.currentTimeMillis();
            // This call also advances the transition logging state in betterLogForFailedScans.
            List<GRBeacon> detectedBeacons = getDetectedBeacons();
            int detectedBeaconsSize = detectedBeacons.size();
            StringBuilder str = new StringBuilder("beacons ");
            str.append("(").append(detectedBeaconsSize).append("):");
            for (GRBeacon detectedBeacon : detectedBeacons) {
                str.append(" , ").append(detectedBeacon.getIdentifier());
            }

            FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, str.toString(), 0);
        }
    }

    /**
     * With the SDK ready, the manager is created on the handler thread, and the null check stops
     * it from being created twice. Otherwise the Application is asked to initialise the SDK, and
     * its callback calls this method again.
     */
    private void setupProximityManager() {

        if(KontaktSDK.isInitialized()) {
            handler.post(() -> {
                if (proximityManager == null) {
                    proximityManager = ProximityManagerFactory.create(Application.getContextFromApplicationClass());
                    // Configure proximity manager basic options
                    List<KontaktScanFilter> kontaktScanFilters = new ArrayList();
                    kontaktScanFilters.add(KontaktScanFilter.IBEACON_MANUFACTURER_DATA_FILTER);
                    // Only iBeacon manufacturer data is scanned, in low-latency mode, with device
                    // updates every 5 seconds.
                    proximityManager.configuration()
                            .scanPeriod(ScanPeriod.create(TimeUnit.MINUTES.toMillis(6), TimeUnit.SECONDS.toMillis(2)))
                            .scanMode(ScanMode.LOW_LATENCY)
                            // OnDeviceUpdate callback will be received with 5 seconds interval
                            .deviceUpdateCallbackInterval(TimeUnit.SECONDS.toMillis(5))
                            .kontaktScanFilters(kontaktScanFilters);

                    // IBeacon listener is set up to receive notifications about
                    // discovered iBeacons.
                    proximityManager.setIBeaconListener(createIBeaconListener());
                    // Scan status listener to notify about current scanning status
                    proximityManager.setScanStatusListener(getScanStatusListener());

                    // Regions and the UUID filter are set up right after the listeners, while
                    // still on the handler thread.
                    setupSpacesRegions();
                    proximitySetupMaxAttempts = 0;
                }
            });
            return;
        }

        // Two retries at most. If the SDK still isn't ready after those, no manager is created and
        // startScanning returns without doing anything.
        if(proximitySetupMaxAttempts < 2) {
            proximitySetupMaxAttempts++;

            ((Application)Application.getContextFromApplicationClass())
                    .initKontaktSdk(() -> setupProximityManager());
        }

    }

    /**
     * Defines one region for each of the three built-in UUIDs. Devices inside them still pass
     * through the iBeacon filter.
     */
    private void setupSpacesRegions() {
        // Scan only for the known app UUIDs

        IBeaconRegion iBeaconRegion1 = new BeaconRegion.Builder()
                .identifier("Region1")
                .proximity(UUID.fromString(BEACON_UUID1))
                .build();

        IBeaconRegion iBeaconRegion2 = new BeaconRegion.Builder()
                .identifier("Region2")
                .proximity(UUID.fromString(BEACON_UUID2))
                .build();

        IBeaconRegion iBeaconRegion3 = new BeaconRegion.Builder()
                .identifier("Region3")
                .proximity(UUID.fromString(BEACON_UUID3))
                .build();

        Collection<IBeaconRegion> regions = new ArrayList<>();

        regions.add(iBeaconRegion1);
        regions.add(iBeaconRegion2);
        regions.add(iBeaconRegion3);

        if(proximityManager != null) {
            proximityManager.spaces().iBeaconRegions(regions);
            proximityManager.filters().iBeaconFilter(getIBeaconFilter());
        }
    }

    // Posting to the handler keeps start and stop requests in the order they were made.
    private void startScanning() {
        // Connects to the scanning service. Once it is ready, the actual start is posted back to
        // the handler thread, unless the manager already reports an active scan.
        handler.post(() -> {

            if(proximityManager == null){
                return;
            }

            proximityManager.connect(new OnServiceReadyListener() {
                @Override
                public void onServiceReady() {
                    if (proximityManager != null
                          && proximityManager.isScanning()) {
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Already scanning for beacons", 0);

                        // Already scanning - no need to reschedule
                        return;
                    }

                    handler.post(() -> {
                        if(proximityManager != null) {
                            proximityManager.startScanning();
                        }
                    });
                }
            });
        });
    }

    private void stopScanning() {
        // Stops only when the manager reports it is scanning. The null check leaves this a no-op
        // if setup never produced a manager.
        handler.post(() -> {

            if(proximityManager == null){
                return;
            }

            if(proximityManager != null
                    && proximityManager.isScanning()) {
                proximityManager.stopScanning();
            }
        });
    }

    public void clearBeaconsMap(){
        if (this.beaconsMap != null) {
            this.beaconsMap.clear();
        }
    }

    public boolean isScanning() {
        return isScanning.get();
    }

    /**
     * Clearing after a trip means the next trip starts with no remembered sightings.
     */
    public void onPostTripFinishActions() {
        clearBeaconsMap();
    }

    /**
     * Needs dal from setReferences. Registers for the Dal types that drive scanning and fills
     * codedUUIDs for the iBeacon filter.
     */
    @Override
    protected boolean onStart() {
        //----------------------------
        // Bt state
        this.dal.registerForUpdates(DalDataTypeEnum.StartBeaconScan, this);
        this.dal.registerForUpdates(DalDataTypeEnum.StopBeaconScan, this);
        this.dal.registerForUpdates(DalDataTypeEnum.BtStateChanged, this);
        this.dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        // Hardcode beacon UUIDs locally
        codedUUIDs.add(BEACON_UUID1);
        codedUUIDs.add(BEACON_UUID2);
        codedUUIDs.add(BEACON_UUID3);


        return true;
    }

    @Override
    protected boolean onStop() {
        // Stops scanning and clears the map; stopScan itself does nothing for an unregistered
        // user.
        stopScan(true);
        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Dal delivers update calls on a worker thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    public void setReferences(Context context, VehicleRegistrar vehicleRegistrar, Dal dal, Configurator configurator) {
        this.context = context;
        this.vehicleRegistrar = vehicleRegistrar;
        this.dal = dal;
    }

    public void startScan(boolean shouldClearBeaconsMap) {
        // PreCondition#1: This is a client (mobile user) side logic that avoid BT disabled access
        // PreCondition#2: No BLE permission was given
        // PreCondition#3: Already scanning - no reason to re-scan again
        // PreCondition#4: Scanning not allowed (after trip end)
        if(!SystemUtils.isBluetoothAvailable()
                || !PermissionsManager.INSTANCE.isBluetoothScanPermissionGranted()
                || isScanning.get()
                || !this.shouldScan){
            return;
        }

        if(shouldClearBeaconsMap){
            clearBeaconsMap();
        }
        startScanning();
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Started beacon scanning", 0);
    }

    public void stopScan(boolean shouldClearBeaconsMap) {
        // Skip when the user is not registered
        boolean isUserRegistred = Configurator.get().getBoolean("registered");
        // Returning here skips everything below it, including clearing the map and resetting
        // isScanning.
        if(!isUserRegistred) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "User not logged in, skipping stopScan call", 0);

            return;
        }

        stopScanning();
        if(shouldClearBeaconsMap){
            clearBeaconsMap();
        }

        // Reset right away, before the posted stop runs on the handler thread, so a following
        // startScan is not rejected as already scanning.
        isScanning.set(false);
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "stopped beacon scanning", 0);
    }

    /**
     * Start and stop requests set shouldScan before acting and clear the map. A Bluetooth change
     * keeps the map and starts only when Bluetooth is on and scanning is allowed; otherwise it
     * stops.
     */
    @Override
    public void update(DalDataTypeEnum enumType, Object data) {
        if(enumType == DalDataTypeEnum.StartBeaconScan){
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Received Dal: StartBeaconScan", 0);

            this.shouldScan = true;
            startScan(true);
        }
        else if(enumType == DalDataTypeEnum.StopBeaconScan){
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Received Dal: StopBeaconScan", 0);

            this.shouldScan = false;
            stopScan(true);
        }else if(enumType == DalDataTypeEnum.BtStateChanged){
            // The Dal is expected to send a Boolean for this type; it is unboxed here.
            boolean btEnabled = (boolean)data;
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, TAG, "Received Dal: BtStateChanged enabled: [" + btEnabled + "], shouldScan: [" + shouldScan +"]", 0);

            if(btEnabled && shouldScan){
                startScan(false);
            }else{
                stopScan(false);
            }
        }
    }
}
