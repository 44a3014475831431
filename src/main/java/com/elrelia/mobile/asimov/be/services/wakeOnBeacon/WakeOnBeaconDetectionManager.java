/*
 * Scans for Bluetooth beacons and wakes the app when one of three built-in UUIDs, or an extra UUID
 * from configuration, is seen. A lazily created singleton owns a background HandlerThread, and all
 * proximity-manager setup, connect, start and stop work is posted to it. startScan checks that
 * Bluetooth is available, the isScanning flag and a configured minimum interval. When the interval
 * has not yet passed, it enqueues a delayed WorkManager job instead of scanning. A discovery that
 * passes the filter sends WAKE_ON_BEACON_DETECTED to LifecycleService and stops scanning, which
 * also cancels pending jobs.
 */
package com.elrelia.mobile.asimov.be.services.wakeOnBeacon;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.workManager.workers.WakeOnBeaconDetectionWorker;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.kontakt.sdk.android.ble.configuration.KontaktScanFilter;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.device.BeaconRegion;
import com.kontakt.sdk.android.ble.exception.ScanError;
import com.kontakt.sdk.android.ble.filter.ibeacon.IBeaconFilter;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.ProximityManagerFactory;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleIBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleScanStatusListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WakeOnBeaconDetectionManager {
    /**
     * These UUIDs serve both as scan regions and as the built-in allow list in the device filter.
     */
    private static final String BEACON_UUID1 = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    private static final String BEACON_UUID2 = "f7826da6-4fa2-4e98-8024-bc5b71e08945";
    private static final String BEACON_UUID3 = "f7826da6-4fa2-4e98-8024-bc5b71e08948";

    /**
     * Written by startScan, by stopScan and by the scan-error callback, and read by startScan.
     */
    private volatile boolean isScanning;
    /**
     * Created and used inside tasks posted to handler.
     */
    private ProximityManager proximityManager;
    private final HandlerThread handlerThread;
    private final Handler handler;
    private final WorkManager workManager;
    /**
     * Starts at 0, so on the first call dt is the whole current epoch time and passes any
     * realistic interval.
     */
    private long lastScanTS = 0;

    public static final String TAG = "WakeOnBeaconDetectionManager";
    private final List<String> codedUUIDs = new ArrayList<>();

    //region IBeaconFilter
    private IBeaconFilter getIBeaconFilter() {
        return new IBeaconFilter() {
            @Override
            public boolean apply(IBeaconDevice iBeaconDevice) {
                // Matching compares the UUID's string form, ignoring case.
                if (iBeaconDevice == null) return false;
                String deviceUUID = iBeaconDevice.getProximityUUID().toString();

                //extra beacon udids from config
                ArrayList<String> extraBeaconUdids = (ArrayList<String>) Configurator.get().getList("extraBeaconUdids");
                // A null or empty configured list falls through to the built-in UUIDs.
                if (extraBeaconUdids != null && !extraBeaconUdids.isEmpty()) {
                    for (String extraBeaconUdid : extraBeaconUdids) {
                        if (extraBeaconUdid.equalsIgnoreCase(deviceUUID)) {
                            return true;
                        }
                    }
                }

                if (codedUUIDs.size() > 0) {
                    for (String codedUUID : codedUUIDs) {
                        if (codedUUID.equalsIgnoreCase(deviceUUID)) {
                            return true;
                        }
                    }
                }

                // A device found in neither list is rejected.
                return false;
            }
        };
    }

    //endregion

    //region Singleton implementation

    private static class WakeOnBeaconDetectionManagerLazyHolder {
        private static final WakeOnBeaconDetectionManager instance = new WakeOnBeaconDetectionManager();
    }

    /*
     * Lazy-holder singleton.
     */
    public static WakeOnBeaconDetectionManager getInstance() {
        // The holder class is initialised on the first call, so the constructor runs once.
        return WakeOnBeaconDetectionManagerLazyHolder.instance;
    }

    private WakeOnBeaconDetectionManager() {
        codedUUIDs.add(BEACON_UUID1);
        codedUUIDs.add(BEACON_UUID2);
        codedUUIDs.add(BEACON_UUID3);

        // The thread is started before getLooper is called, so a looper exists for the handler.
        handlerThread = new HandlerThread("WakeOnBeaconDetectedThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        workManager = WorkManager.getInstance(Application.getContextFromApplicationClass());

        // Setup is posted rather than run here, so proximityManager stays null until that task
        // executes.
        setupProximityManager();
    }
    //endregion

    private void setupProximityManager() {
        handler.post(() -> {

                    // The null check means a repeated setup post does nothing.
                    if (proximityManager == null) {
                        proximityManager = ProximityManagerFactory.create(Application.getContextFromApplicationClass());

                        List<KontaktScanFilter> filters = new ArrayList<>();
                        filters.add(KontaktScanFilter.IBEACON_MANUFACTURER_DATA_FILTER);

                        // Configure proximityManager.
                        proximityManager.configuration()
                                .scanPeriod(ScanPeriod.create(TimeUnit.MINUTES.toMillis(6), TimeUnit.SECONDS.toMillis(2)))
                                .scanMode(ScanMode.BALANCED)
                                .deviceUpdateCallbackInterval(TimeUnit.SECONDS.toMillis(5))
                                .kontaktScanFilters(filters);

                        proximityManager.setIBeaconListener(createIBeaconListener());
                        proximityManager.setScanStatusListener(getScanStatusListener());
                        // Regions and the filter are configured only after proximityManager has
                        // been created.
                        setupSpacesRegions();
                    }
                }
        );
    }

    private void setupSpacesRegions() {
        BeaconRegion firstRegion = new BeaconRegion.Builder()
                .identifier("Region1")
                .proximity(UUID.fromString(BEACON_UUID1))
                .build();

        BeaconRegion secondRegion = new BeaconRegion.Builder()
                .identifier("Region2")
                .proximity(UUID.fromString(BEACON_UUID2))
                .build();

        BeaconRegion thirdRegion = new BeaconRegion.Builder()
                .identifier("Region3")
                .proximity(UUID.fromString(BEACON_UUID3))
                .build();

        Collection<IBeaconRegion> targetedIBeaconRegions = new ArrayList<>();
        targetedIBeaconRegions.add(firstRegion);
        targetedIBeaconRegions.add(secondRegion);
        targetedIBeaconRegions.add(thirdRegion);
        proximityManager.spaces().iBeaconRegions(targetedIBeaconRegions);

        //filter unknown devices
        proximityManager.filters().iBeaconFilter(getIBeaconFilter());
    }

    private void startScanning() {
        // connect reports back through a callback, and the actual start is posted again to the
        // handler thread.
        handler.post(() -> proximityManager.connect(() -> {
            if (proximityManager.isScanning()) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Already scanning for beacons", 0);
            } else {
                handler.post(() -> proximityManager.startScanning());
            }
        }));
    }

    private void stopScanning() {
        handler.post(() -> {
            // Stopping when the manager is absent or not scanning does nothing.
            if (proximityManager != null && proximityManager.isScanning()) {
                proximityManager.stopScanning();
            }
        });
    }

    private IBeaconListener createIBeaconListener() {
        return new SimpleIBeaconListener() {
            @Override
            public void onIBeaconDiscovered(IBeaconDevice iBeacon, IBeaconRegion region) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Discovered a GR beacon: " + iBeacon.toString(), -2);
                handleScannedBeacon(iBeacon);
            }
        };
    }

    private ScanStatusListener getScanStatusListener() {
        return new SimpleScanStatusListener() {
            @Override
            public void onScanStart() {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Actual scan started", -2);
            }

            @Override
            public void onScanStop() {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Actual scan stopped", -2);
            }

            @Override
            public void onScanError(ScanError scanError) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Actual scan error:" + scanError.getMessage(), -2);
                // Cleared so the next startScan call can try again.
                isScanning = false;
            }
        };
    }

    private void handleScannedBeacon(IBeaconDevice iBeacon) {
        final long now = System.currentTimeMillis();
        FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Wakeup! Beacon found.", 0);
        // The wake message is sent with a zero delay, and stopScan(true) then cancels any
        // scheduled scan job.
        LifecycleService.sendMessage(LifecycleService.WAKE_ON_BEACON_DETECTED, 0L);
        stopScan(true);
    }

    private long getWakeOnBtScanInterval() {
        // Value in milliseconds, used both as the throttle window and as the job delay.
        return Configurator.get().getLong("wakeOnBeaconDetectionScanIntervalMS");
    }

    public void startScan() {

        FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Start scan called [isScanning: " + isScanning + "]", 0);
        if (SystemUtils.isBluetoothAvailable()) {
            // While a scan is flagged as running, or Bluetooth is unavailable, the call does
            // nothing and schedules nothing.
            if (!isScanning) {
                //sanity check - make sure the scans are not too frequent
                final long dt = System.currentTimeMillis() - lastScanTS;
                // Example: with an interval of 60000 ms and a last scan 20000 ms ago, dt is 20000,
                // which is not greater than 60000, so a job is scheduled after the full 60 s
                // rather than the remaining 40 s.
                if (dt > getWakeOnBtScanInterval()) {
                    lastScanTS = System.currentTimeMillis();
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Starting scan for beacons to detect ReadyToDrive state", 0);
                    // The flag is set before the asynchronous start, so a second call made
                    // meanwhile is ignored.
                    isScanning = true;
                    startScanning();

                } else {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Scan interval not passed yet. Scheduling scan in " + TimeUnit.MILLISECONDS.toSeconds(getWakeOnBtScanInterval()) + " seconds", 0);
                    scheduleStartScan();
                }
            }
        }
    }

    public void stopScan(boolean removeAllJobs) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Stopping WakeOnBeacon detection scan with isShuttingDown: " + removeAllJobs, 0);
        stopScanning();
        // The flag clears at once, although the real stop runs later on the handler thread.
        isScanning = false;
        // With false, queued WorkManager jobs are left to start a later scan.
        if (removeAllJobs) {
            workManager.cancelAllWorkByTag("WakeOnBeaconDetectionWork");
        }
    }

    private void scheduleStartScan() {
        // The delay is the whole configured interval, read from configuration each time it is
        // used.
        long scheduleDate = getWakeOnBtScanInterval();
        long interval = TimeUnit.MILLISECONDS.toSeconds(scheduleDate);
        FeatureLogger.INSTANCE.log(FeatureLoggerType.WakeOnBeaconDetection, TAG, "Scheduler will start task in " + interval + " seconds", 0);
        OneTimeWorkRequest wakeOnBeaconRequest =
                new OneTimeWorkRequest.Builder(WakeOnBeaconDetectionWorker.class)
                        .setInitialDelay(getWakeOnBtScanInterval(), TimeUnit.MILLISECONDS)
                        .addTag("WakeOnBeaconDetectionWork")
                        .build();

        // enqueue adds a new job on each call, so repeated throttled calls can queue several jobs
        // under the same tag.
        workManager.enqueue(wakeOnBeaconRequest);
    }
}
