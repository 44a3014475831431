package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;





import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/** From trip history, a trip's summary and the details of its event. */
@RunWith(RobolectricTestRunner.class)
public class TripSummaryTest extends AppTest {


    @Test
    public void opensTheSummaryAndAnEvent() throws Exception {
        AppDriver app = LocalTripHistoryTest.openTripHistory();
        app.tap("27.4 km");
        app.waitUntil(() -> app.texts().containsAll(List.of("27.4", "00:38")), 10000);
        assertTrue(app.texts().containsAll(List.of("27.4", "00:38")));
        assertTrue(app.screen() instanceof TripSummaryScreen);

        app.tap("tripRouteGeneralMapViewMap");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof TripSummaryEventDetailsScreen);
        assertTrue(app.texts().containsAll(List.of("Braking", "Max speed:  48 km/h")));
        // the event's marker (the one that opens its card) stands where the server placed the event
        ServerState.Event braking = StubServer.state().trip(880001).events.get(0);
        assertTrue(AppDriver.markers(app.find("theMap")).stream().anyMatch(m -> m.getTag() != null
                && Math.abs(m.getPosition().latitude - braking.lat) < 1e-5 && Math.abs(m.getPosition().longitude - braking.lon) < 1e-5));
    }
}
