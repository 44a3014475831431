package com.elrelia.mobile.asimov.networking.sjAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TripUploadTest extends AppTest {

    @Test
    public void theFinishedTripReachesTheServerWithItsRouteAndBrakingEvent() throws Exception {
        AppDriver app = ReadyToDrive.start();
        app.feed(ReadyToDrive.HARD_BRAKE);
        app.waitFor(5000);
        ServerState.Trip trip = StubServer.state().seed.trips.stream().filter(t -> t.driverId == 103 && t.id >= 1_000_000)
                .findFirst().orElse(null);
        assertNotNull(trip);
        assertNotNull(trip.endTime);
        assertTrue(trip.distanceKm > 0.05);
        assertEquals(1, trip.events.size());
    }
}
