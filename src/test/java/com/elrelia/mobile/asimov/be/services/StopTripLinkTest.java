package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** A partner app's stop_trip link during a drive (a class of its own: one drive a class). */
@RunWith(RobolectricTestRunner.class)
public class StopTripLinkTest extends AppTest {

    @Test
    public void aStopTripLinkEndsTheTripItAnswersFor() throws Exception {
        AppDriver app = ReadyToDrive.start();
        Supplier<Long> finished = () -> StubServer.state().seed.trips.stream()
                .filter(t -> t.driverId == 103 && t.id >= 1_000_000 && t.endTime != null).count();
        app.feed(ReadyToDrive.SPEED_ZONE_STOP, 0, 40000);  // a drive into a stop, its trip still going
        assertEquals(0L, (long) finished.get());

        app.open("elrelia://stop_trip?callback_url=fleetapp");
        app.feed(ReadyToDrive.SPEED_ZONE_STOP, 40000, 44000);
        app.waitUntil(() -> finished.get() == 1, 20000);
        assertTrue(app.opened.toString(), app.opened.stream().anyMatch(i -> String.valueOf(i.getDataString()).startsWith("fleetapp://driver_app_response?command=stop_trip")));
        assertEquals(1L, (long) finished.get());
    }
}
