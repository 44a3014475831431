package com.elrelia.mobile.asimov.be.ed.tripManagement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.pm.PackageManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import start.AppDriver;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * JOBS 33 from the start: a driver of a fleet whose cars carry beacons drives off; no trip starts
 * until the app's beacon scan (through the beacon SDK stand-in) hears the car's beacon; the app
 * associates the car (and tells the server), then the trip starts and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleAssociationJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
        // the fleet's add-ons include mobile edition with beacons
        JsonObject beacons = new JsonObject();
        beacons.addProperty("id", 58);
        beacons.addProperty("name", "Mobile edition with beacon");
        StubServer.state().seed.addons.getAsJsonObject("5").getAsJsonArray("addons").add(beacons);
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    /** An iBeacon advertisement (Apple manufacturer data) as a BLE scan hears it. */
    public static ScanResult iBeacon(String address, String uuid, int major, int minor) {
        UUID id = UUID.fromString(uuid);
        ByteBuffer record = ByteBuffer.allocate(30);
        record.put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15)
                .putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record.array()), -60,
                SystemClock.elapsedRealtimeNanos());
    }

    /** The phone's radio hears an advertisement while the app scans. */
    public static void hear(BluetoothAdapter adapter, ScanResult advertisement) {
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
    }

    private static List<Integer> sent() {
        return StubServer.state().uploads.getOrDefault("v5", List.of()).stream()
                .map(item -> ((JsonObject) ((Map<?, ?>) item).get("message")).get("type").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void theCarsBeaconLetsTheTripStart() throws Exception {
        Application phone = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = ((BluetoothManager) phone.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(phone).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");

        File drive = new File("src/test/resources/drives/landmark-approach.txt");
        app.feed(drive, 0, 8000);
        assertFalse("no trip without the car's beacon", sent().contains(0));

        ServerState.Vehicle car = StubServer.state().seed.vehicles.stream().filter(v -> v.id == 13).findFirst().orElseThrow();
        hear(adapter, iBeacon("00:11:22:33:44:55", car.beacon.uuid, car.beacon.major, car.beacon.minor));
        // the app associates the car and tells the server its associated vehicles
        app.waitUntil(() -> StubServer.state().seed.devices.stream().anyMatch(d -> Integer.valueOf(103).equals(d.userId) && !d.btDevices.isEmpty()), 30000);
        app.feed(drive, 8000, Long.MAX_VALUE);
        app.waitUntil(() -> sent().contains(0), 30000);
        assertTrue("the trip started: " + sent(), sent().contains(0));
    }
}
