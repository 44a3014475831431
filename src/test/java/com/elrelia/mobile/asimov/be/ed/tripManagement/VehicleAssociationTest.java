package com.elrelia.mobile.asimov.be.ed.tripManagement;

import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.hear;
import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.iBeacon;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * From the start: a driver of a fleet whose cars carry beacons gets into the car; the app's
 * beacon scan (through the beacon SDK stand-in) hears the car's beacon, the app associates the car
 * (and tells the server); the driver drives off, and the trip starts with the car and reaches the
 * server, and is closed there under the car's unit. (A trip that the SDK starts before the beacon is
 * heard stays without the app's trip.)
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleAssociationTest extends AppTest {

    /** Lior's unit gets the beacon addon (mobile edition with beacons); the phone's Bluetooth LE is on, with its permissions. */
    public static BluetoothAdapter beaconFleetPhone() {
        StubServer.state().addAddon("5", 58, "Mobile edition with beacon");
        Application phone = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = ((BluetoothManager) phone.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(phone).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        return adapter;
    }

    /** Car 13's beacon advertising. */
    public static ScanResult carsBeacon() {
        ServerState.Vehicle car = StubServer.state().seed.vehicles.stream().filter(v -> v.id == 13).findFirst().orElseThrow();
        return iBeacon("00:11:22:33:44:55", car.beacon.uuid, car.beacon.major, car.beacon.minor);
    }

    /** The types of the V5 messages the app sent, in order. */
    public static List<Integer> sent() {
        return StubServer.state().uploads.getOrDefault("v5", List.of()).stream()
                .map(item -> ((JsonObject) ((Map<?, ?>) item).get("message")).get("type").getAsInt()).collect(Collectors.toList());
    }

    private static boolean associated() {
        return StubServer.state().seed.devices.stream().anyMatch(d -> Integer.valueOf(103).equals(d.userId) && !d.btDevices.isEmpty());
    }

    @Test
    public void theCarsBeaconLetsTheTripStartWithTheCar() throws Exception {
        BluetoothAdapter adapter = beaconFleetPhone();
        StubServer.state().userByName("lior").parameters.put("sessionTimeoutInSec", "8");
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");
        long start = System.currentTimeMillis();

        // the driver gets into the car: its beacon advertises, the app hears it and tells the server the car it associated
        ScanResult beacon = carsBeacon();
        app.waitUntil(() -> {
            hear(adapter, beacon);
            return associated();
        }, 30000);
        assertTrue("the car is associated", associated());

        // and drives off, the beacon advertising on, to a stop that ends the trip (the fleet's 8 s standing)
        for (long t = 0; t < 60000; t += 5000) {
            hear(adapter, beacon);
            app.feed(ReadyToDrive.SPEED_ZONE_STOP, t, t + 5000);
        }
        app.waitUntil(() -> sent().contains(1), 30000);
        assertTrue("the trip started and ended: " + sent(), sent().contains(0) && sent().contains(1));
        assertTrue("the trip is recorded with the car and closed", StubServer.state().seed.trips.stream()
                .anyMatch(t -> t.driverId == 103 && Integer.valueOf(13).equals(t.vehicleId) && t.startTime.getTime() >= start - 1000 && t.endTime != null));
    }
}
