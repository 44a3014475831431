/*
 * Runs the app end to end under Robolectric on a beacon-fleet phone. It hears the car's beacon
 * until the stub server's seed holds a device of user 103 with Bluetooth devices attached, then
 * checks that both profile settings are still 0. It then feeds a recorded drive in 5-second slices
 * while the beacon keeps sounding, waits until the sent types include 1, and checks that the
 * profile in use has become 1.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest.beaconFleetPhone;
import static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest.carsBeacon;
import static com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest.sent;
import static com.elrelia.mobile.asimov.be.services.wakeOnBeacon.WakeOnBeaconDetectionManagerTest.hear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.core.database.Configurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/**
 * A beacon user's app hears car 13's beacon: it fetches the car's safety profile (1, on the server
 * only) for later use, and keeps the bundled one (0) until the trip starts with the car.
 */
@RunWith(RobolectricTestRunner.class)
public class VspForLaterUseTest extends AppTest {

    @Test
    public void theHeardCarsProfileWaitsForTheTrip() throws Exception {
        BluetoothAdapter adapter = beaconFleetPhone();
        StubServer.state().userByName("lior").parameters.put("sessionTimeoutInSec", "8");
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");

        ScanResult beacon = carsBeacon();
        // The beacon is heard again on every poll, because hear reaches only scans running at that
        // moment and the app's scan may start later.
        app.waitUntil(() -> {
            hear(adapter, beacon);
            return StubServer.state().seed.devices.stream().anyMatch(d -> Integer.valueOf(103).equals(d.userId) && !d.btDevices.isEmpty());
        }, 30000);
        assertEquals("the profile in use before the trip", 0, (int) Configurator.get().getInteger("profileVersion"));
        assertEquals("the profile to use before the trip", 0, (int) Configurator.get().getInteger("vspProfileNew"));

        // Twelve passes cover 0 to 60 s of the recording. Hearing the beacon before each slice
        // keeps the car in range for the whole trip.
        for (long t = 0; t < 60000; t += 5000) {
            hear(adapter, beacon);
            app.feed(ReadyToDrive.SPEED_ZONE_STOP, t, t + 5000);
        }
        app.waitUntil(() -> sent().contains(1), 30000);
        assertTrue("the trip started and ended: " + sent(), sent().contains(0) && sent().contains(1));
        // Seen only after the trip started, so the profile fetched when the beacon was first heard
        // was held back until then.
        assertEquals("the car's profile in use once the trip started with it", 1, (int) Configurator.get().getInteger("profileVersion"));
    }
}
