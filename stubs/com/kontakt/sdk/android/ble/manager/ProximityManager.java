// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): scans with Android's BLE
// scanner (BluetoothLeScanner) in the configured cycle, reads iBeacon frames from the Apple
// manufacturer data of each advertisement, keeps those inside a region and accepted by the app's
// filter, and reports them discovered, updated (every deviceUpdateCallbackInterval) and lost.
package com.kontakt.sdk.android.ble.manager;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kontakt.sdk.android.ble.configuration.KontaktScanFilter;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.device.BeaconRegion;
import com.kontakt.sdk.android.ble.exception.ScanError;
import com.kontakt.sdk.android.ble.filter.ibeacon.IBeaconFilter;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.ScanStatusListener;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProximityManager {
    /** A beacon not heard for this long is reported lost. */
    static final long INACTIVITY_TIMEOUT_MS = 10_000;
    private static final IBeaconRegion EVERYWHERE = new BeaconRegion.Builder().identifier("Everywhere").build();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Configuration configuration = new Configuration();
    private final Spaces spaces = new Spaces();
    private final Filters filters = new Filters();
    private final Map<String, Seen> devices = new LinkedHashMap<>();
    private IBeaconListener iBeaconListener;
    private ScanStatusListener scanStatusListener;
    private boolean connected;
    private boolean scanning;
    private BluetoothLeScanner scanner;

    ProximityManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Configuration configuration() { return configuration; }

    public Spaces spaces() { return spaces; }

    public Filters filters() { return filters; }

    public void setIBeaconListener(IBeaconListener listener) { this.iBeaconListener = listener; }

    public void setScanStatusListener(ScanStatusListener listener) { this.scanStatusListener = listener; }

    /**
     * No service is bound here. This method only marks the manager connected and posts
     * onServiceReady to the main thread, whereas the SDK first binds its background scanning
     * service.
     */
    public void connect(OnServiceReadyListener listener) {
        connected = true;
        handler.post(listener::onServiceReady);
    }

    public synchronized boolean isScanning() { return scanning; }

    public void startScanning() {
        synchronized (this) {
            if (!connected) throw new IllegalStateException("ProximityManager is not connected");
            if (scanning) return;
            scanning = true;
        }
        handler.post(() -> {
            if (scanStatusListener != null) scanStatusListener.onScanStart();
            startCycle();
            handler.postDelayed(updateTick, configuration.updateInterval);
        });
    }

    public void stopScanning() {
        synchronized (this) {
            if (!scanning) return;
            scanning = false;
        }
        handler.post(() -> {
            handler.removeCallbacks(startCycle);
            handler.removeCallbacks(pauseCycle);
            handler.removeCallbacks(updateTick);
            stopPlatformScan();
            devices.clear();
            if (scanStatusListener != null) scanStatusListener.onScanStop();
        });
    }

    private final Runnable startCycle = this::startCycle;
    private final Runnable pauseCycle = () -> {
        stopPlatformScan();
        handler.postDelayed(this.startCycle, configuration.scanPeriod.getPassivePeriod());
    };

    private void startCycle() {
        if (!isScanning()) return;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        scanner = manager != null && manager.getAdapter() != null ? manager.getAdapter().getBluetoothLeScanner() : null;
        if (scanner == null) {
            reportError("Bluetooth is not available or off");
            return;
        }
        List<ScanFilter> platformFilters = new ArrayList<>();
        for (KontaktScanFilter filter : configuration.scanFilters) platformFilters.add(filter.getScanFilter());
        ScanSettings settings = new ScanSettings.Builder().setScanMode(configuration.scanMode.getPlatformMode()).build();
        try {
            scanner.startScan(platformFilters.isEmpty() ? null : platformFilters, settings, scanCallback);
        } catch (SecurityException e) {
            reportError("No permission to scan: " + e.getMessage());
            return;
        }
        ScanPeriod period = configuration.scanPeriod;
        if (period.getPassivePeriod() > 0 && period.getActivePeriod() != Long.MAX_VALUE) {
            handler.postDelayed(pauseCycle, period.getActivePeriod());
        }
    }

    private void stopPlatformScan() {
        if (scanner == null) return;
        try {
            scanner.stopScan(scanCallback);
        } catch (SecurityException | IllegalStateException ignored) {
            // Bluetooth went off or the permission was taken back: the scan is over either way.
        }
        scanner = null;
    }

    private void reportError(String message) {
        com.kontakt.sdk.android.common.KontaktSDK.log(com.kontakt.sdk.android.common.log.LogLevel.ERROR, "ProximityManager", message, null);
        if (scanStatusListener != null) scanStatusListener.onScanError(new ScanError(message));
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onAdvertisement(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) onAdvertisement(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            reportError("BLE scan failed with error code " + errorCode);
        }
    };

    private void onAdvertisement(ScanResult result) {
        if (!isScanning()) return;
        ScanRecord record = result.getScanRecord();
        byte[] data = record == null ? null : record.getManufacturerSpecificData(KontaktScanFilter.APPLE_COMPANY_ID);
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) return;
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 21);
        UUID uuid = new UUID(buffer.getLong(), buffer.getLong());
        int major = buffer.getShort() & 0xFFFF;
        int minor = buffer.getShort() & 0xFFFF;
        int txPower = buffer.get();
        IBeacon beacon = new IBeacon(result.getDevice().getAddress(), uuid, major, minor, result.getRssi(), txPower);

        IBeaconRegion region = regionOf(beacon);
        if (region == null || (filters.iBeaconFilter != null && !filters.iBeaconFilter.apply(beacon))) return;
        String key = beacon.address + "/" + uuid + "/" + major + "/" + minor;
        Seen seen = devices.get(key);
        boolean discovered = seen == null;
        devices.put(key, new Seen(beacon, region, SystemClock.elapsedRealtime()));
        if (discovered && iBeaconListener != null) iBeaconListener.onIBeaconDiscovered(beacon, region);
    }

    private IBeaconRegion regionOf(IBeaconDevice beacon) {
        if (spaces.regions.isEmpty()) return EVERYWHERE;
        for (IBeaconRegion region : spaces.regions) if (BeaconRegion.contains(region, beacon)) return region;
        return null;
    }

    /** Reports the beacons heard since the last tick, region by region, then the lost ones. */
    private final Runnable updateTick = new Runnable() {
        private long lastTick = SystemClock.elapsedRealtime();

        @Override
        public void run() {
            if (!isScanning()) return;
            long now = SystemClock.elapsedRealtime();
            Map<IBeaconRegion, List<IBeaconDevice>> updated = new LinkedHashMap<>();
            List<Seen> lost = new ArrayList<>();
            for (Iterator<Seen> it = devices.values().iterator(); it.hasNext(); ) {
                Seen seen = it.next();
                if (now - seen.time > INACTIVITY_TIMEOUT_MS) {
                    it.remove();
                    lost.add(seen);
                } else if (seen.time > lastTick) {
                    List<IBeaconDevice> list = updated.get(seen.region);
                    if (list == null) updated.put(seen.region, list = new ArrayList<>());
                    list.add(seen.beacon);
                }
            }
            lastTick = now;
            if (iBeaconListener != null) {
                for (Map.Entry<IBeaconRegion, List<IBeaconDevice>> e : updated.entrySet()) iBeaconListener.onIBeaconsUpdated(e.getValue(), e.getKey());
                for (Seen seen : lost) iBeaconListener.onIBeaconLost(seen.beacon, seen.region);
            }
            handler.postDelayed(this, configuration.updateInterval);
        }
    };

    private static final class Seen {
        final IBeacon beacon;
        final IBeaconRegion region;
        final long time;

        Seen(IBeacon beacon, IBeaconRegion region, long time) {
            this.beacon = beacon;
            this.region = region;
            this.time = time;
        }
    }

    private static final class IBeacon implements IBeaconDevice {
        final String address;
        final UUID uuid;
        final int major;
        final int minor;
        final int rssi;
        final int txPower;

        IBeacon(String address, UUID uuid, int major, int minor, int rssi, int txPower) {
            this.address = address;
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
            this.rssi = rssi;
            this.txPower = txPower;
        }

        @Override public String getAddress() { return address; }
        @Override public UUID getProximityUUID() { return uuid; }
        @Override public int getMajor() { return major; }
        @Override public int getMinor() { return minor; }
        @Override public int getRssi() { return rssi; }
        /**
         * The value is always -1 here, and the battery level is never read from the advertisement,
         * unlike the SDK, which fills it from the data Kontakt beacons broadcast.
         */
        @Override public int getBatteryPower() { return -1; }

        @Override
        public String toString() {
            return "IBeaconDevice{address=" + address + ", uuid=" + uuid + ", major=" + major + ", minor=" + minor
                    + ", rssi=" + rssi + ", txPower=" + txPower + "}";
        }
    }

    /** Scan settings: the cycle, the platform scan mode, the update interval and platform filters. */
    public final class Configuration {
        ScanPeriod scanPeriod = ScanPeriod.RANGING;
        ScanMode scanMode = ScanMode.BALANCED;
        long updateInterval = 3000;
        final List<KontaktScanFilter> scanFilters = new ArrayList<>();

        public Configuration scanPeriod(ScanPeriod period) {
            scanPeriod = period;
            return this;
        }

        public Configuration scanMode(ScanMode mode) {
            scanMode = mode;
            return this;
        }

        public Configuration deviceUpdateCallbackInterval(long intervalMillis) {
            updateInterval = intervalMillis;
            return this;
        }

        public Configuration kontaktScanFilters(Collection<KontaktScanFilter> filters) {
            scanFilters.clear();
            scanFilters.addAll(filters);
            return this;
        }
    }

    /** The regions that beacons must fall in; none set means every beacon. */
    public final class Spaces {
        final List<IBeaconRegion> regions = new ArrayList<>();

        public Spaces iBeaconRegions(Collection<IBeaconRegion> iBeaconRegions) {
            regions.clear();
            regions.addAll(iBeaconRegions);
            return this;
        }
    }

    /** The app's filter on the beacons found. */
    public final class Filters {
        IBeaconFilter iBeaconFilter;

        public Filters iBeaconFilter(IBeaconFilter filter) {
            iBeaconFilter = filter;
            return this;
        }
    }
}
