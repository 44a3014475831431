/*
 * Tests the wake-on-beacon detection manager directly against Robolectric's Bluetooth LE scanner
 * shadow, without launching the app. Other tests use its two helpers: iBeacon builds a ScanResult
 * carrying an iBeacon advertisement, and hear passes a result to every scan callback currently
 * registered. The test starts a scan and hears an advertisement with an unknown UUID, which must
 * leave the scan running. It then hears one with the expected UUID, which must stop the scan. A
 * further scan request, made within the 60-second interval, must not start a scan but must leave
 * WakeOnBeaconDetectionWork enqueued.
 */
package com.elrelia.mobile.asimov.be.services.wakeOnBeacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elrelia.mobile.asimov.core.database.Configurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Wake on beacon, through the beacon SDK stand-in and Android's BLE scanner: a beacon of another
 * maker does not wake the app, one of the fleet's does and ends the scan; a new scan asked for
 * within the scan interval is put off to a scheduled job.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeOnBeaconDetectionManagerTest {

    /** An iBeacon advertisement (Apple manufacturer data) as a BLE scan hears it. */
    public static ScanResult iBeacon(String address, String uuid, int major, int minor) {
        // The UUID goes into the record as its two 64-bit halves, written big-endian by
        // ByteBuffer's default order.
        UUID id = UUID.fromString(uuid);
        // The writes below fill 27 of these 30 bytes, and the rest stay zero. Major and minor are
        // cast to short, so only their low 16 bits are kept.
        ByteBuffer record = ByteBuffer.allocate(30);
        record.put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15)
                .putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59);
        // getRemoteDevice throws IllegalArgumentException unless the address has the
        // colon-separated MAC form, as "00:11:22:33:44:55" does.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // -60 is the RSSI reported with the result, and the timestamp is the current elapsed
        // realtime.
        return new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record.array()), -60,
                SystemClock.elapsedRealtimeNanos());
    }

    /** The phone's radio hears an advertisement while the app scans. */
    public static void hear(BluetoothAdapter adapter, ScanResult advertisement) {
        // Only callbacks registered at this moment get the result; with no scan running, the
        // advertisement is dropped.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
    }

    /**
     * Up to 100 rounds of idling the main looper and sleeping 20 ms, about 2 s, then one last
     * idle. It asserts nothing, so callers check for themselves, and waitUntil(() -> false) serves
     * as a fixed wait.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyTheFleetsBeaconWakesTheApp() throws Exception {
        Application phone = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(phone);
        shadowOf(phone).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) phone.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // A 60-second interval places the second startScan below inside the first scan's interval,
        // so that request must be put off.
        Configurator.get().updateConfigurations("wakeOnBeaconDetectionScanIntervalMS", 60_000L);
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());

        WakeOnBeaconDetectionManager.getInstance().startScan();
        // startScan registers its scan asynchronously, so the active scan is waited for before it
        // is counted.
        waitUntil(() -> scanner.getActiveScans().size() == 1);
        assertEquals(1, scanner.getActiveScans().size());

        hear(adapter, iBeacon("00:11:22:33:44:55", "11111111-2222-3333-4444-555555555555", 100, 13));
        // A fixed wait: an unknown UUID must change nothing, so there is no condition to wait for.
        waitUntil(() -> false);
        assertEquals(1, scanner.getActiveScans().size());

        hear(adapter, iBeacon("00:11:22:33:44:55", "f7826da6-4fa2-4e98-8024-bc5b71e0893e", 100, 13));
        // A beacon with the expected UUID makes the manager stop its scan.
        waitUntil(() -> scanner.getActiveScans().isEmpty());
        assertEquals(0, scanner.getActiveScans().size());

        WakeOnBeaconDetectionManager.getInstance().startScan();
        // Another fixed wait, long enough for a wrongly started scan to appear.
        waitUntil(() -> false);
        assertEquals(0, scanner.getActiveScans().size());
        // The put-off scan shows up as work tagged WakeOnBeaconDetectionWork. Only the first
        // WorkInfo returned is checked.
        List<WorkInfo> later = WorkManager.getInstance(phone).getWorkInfosByTag("WakeOnBeaconDetectionWork").get();
        assertEquals(WorkInfo.State.ENQUEUED, later.get(0).getState());
    }
}
