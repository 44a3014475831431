package com.elrelia.mobile.asimov.be.ed.tripManagement;

import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.hear;
import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.iBeacon;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * JOBS 33 from the start: a driver of a fleet whose cars carry beacons drives off; no trip starts
 * until the app's beacon scan (through the beacon SDK stand-in) hears the car's beacon; the app
 * associates the car (and tells the server), then the trip starts and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleAssociationJobTest extends AppTest {

    @BeforeClass
    public static void beacons() {
        // the fleet's add-ons include mobile edition with beacons
        JsonObject beacons = new JsonObject();
        beacons.addProperty("id", 58);
        beacons.addProperty("name", "Mobile edition with beacon");
        StubServer.state().seed.addons.getAsJsonObject("5").getAsJsonArray("addons").add(beacons);
    }

    private static List<Integer> sent() {
        return StubServer.state().uploads.getOrDefault("v5", List.of()).stream()
                .map(item -> ((JsonObject) ((Map<?, ?>) item).get("message")).get("type").getAsInt()).collect(Collectors.toList());
    }

    private static boolean associated() {
        return StubServer.state().seed.devices.stream().anyMatch(d -> Integer.valueOf(103).equals(d.userId) && !d.btDevices.isEmpty());
    }

    @Test
    public void theCarsBeaconLetsTheTripStartWithTheCar() throws Exception {
        Application phone = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = ((BluetoothManager) phone.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(phone).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        long start = System.currentTimeMillis();

        File drive = new File("src/test/resources/drives/landmark-approach.txt");
        app.feed(drive, 0, 8000);
        assertFalse("no trip without the car's beacon", sent().contains(0));

        // the car's beacon advertises until the app, having heard it, tells the server the car it associated
        ServerState.Vehicle car = StubServer.state().seed.vehicles.stream().filter(v -> v.id == 13).findFirst().orElseThrow();
        app.waitUntil(() -> {
            hear(adapter, iBeacon("00:11:22:33:44:55", car.beacon.uuid, car.beacon.major, car.beacon.minor));
            return associated();
        }, 30000);
        assertTrue("the car is associated", associated());
        app.feed(drive, 8000, Long.MAX_VALUE);
        app.waitUntil(() -> sent().contains(0), 30000);
        assertTrue("the trip started: " + sent(), sent().contains(0));
        assertTrue("the trip is recorded with the car", StubServer.state().seed.trips.stream()
                .anyMatch(t -> t.driverId == 103 && Integer.valueOf(13).equals(t.vehicleId) && t.startTime.getTime() >= start - 1000));
    }
}
