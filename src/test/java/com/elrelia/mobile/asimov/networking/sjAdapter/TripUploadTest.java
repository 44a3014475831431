package com.elrelia.mobile.asimov.networking.sjAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest;
import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.services.Sound;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * Two drives through the 40 km/h speed zone, each braking hard into a stop, in a fleet
 * whose trips end after 8 s standing: each trip reaches the server with its route, distance and
 * braking, and trip history shows the latest; the posted speed is announced and its over-speed, past the fleet's
 * 15 s of warning, reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TripUploadTest extends AppTest {

    @Test
    public void theFinishedTripsReachTheServerWithTheirRoutesAndBrakingEvents() throws Exception {
        StubServer.state().userByName("lior").parameters.put("sessionTimeoutInSec", "8");
        StubServer.state().userByName("lior").parameters.put("checkYourSpeedToSpeedingTransitionTimeGapInSec", "15");
        AppDriver app = ReadyToDrive.start();
        Supplier<List<ServerState.Trip>> trips = () -> StubServer.state().seed.trips.stream()
                .filter(t -> t.driverId == 103 && t.id >= 1_000_000 && t.endTime != null).collect(Collectors.toList());
        app.feed(ReadyToDrive.SPEED_ZONE_STOP);
        app.feed(ReadyToDrive.SPEED_ZONE_STOP);
        app.waitUntil(() -> trips.get().size() == 2, 20000);

        assertEquals(2, trips.get().size());
        for (ServerState.Trip trip : trips.get()) {
            assertEquals(0.59, trip.distanceKm, 0.03);
            assertTrue(trip.gps.stream().allMatch(p -> Math.abs(p[0] - 32.08) < 1e-4 && p[1] > 34.7799 && p[1] < 34.7864));
            assertEquals(1, trip.events.size());
        }
        assertTrue(ReadyToDrive.played(Sound.CHECK_YOUR_SPEED));
        assertEquals(2, Collections.frequency(VehicleAssociationTest.sent(), 3));  // over-speed ends (IVPS)
        // the fleet gives 15 s of "check your speed" before speeding counts: of the ~26 s over the limit, ~10 s are speeding
        List<Double> speedingMs = StubServer.state().uploads.get("v5").stream().map(item -> (JsonObject) ((Map<?, ?>) item).get("message"))
                .filter(message -> message.get("type").getAsInt() == 3).map(message -> message.get("duration").getAsDouble()).collect(Collectors.toList());
        assertTrue("speeding ms: " + speedingMs, speedingMs.stream().allMatch(ms -> ms < 15000));

        app.click("Trip history");  // the latest trip tops it
        app.waitUntil(() -> app.texts().stream().anyMatch(text -> text.matches("0\\.[56]\\d km")), 10000);
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.matches("0\\.[56]\\d km")));
    }
}
