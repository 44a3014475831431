/*
 * Opens dana's trip management at the duty state screen and ticks the single listed business trip,
 * 880001. It then picks a duty status in the dialog. The test checks two results: the stub
 * server's record of that trip moves from business to passenger mode, and the trip leaves the list
 * on screen.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** From trip history's trip management, the duty state of a past trip. */
@RunWith(RobolectricTestRunner.class)
public class TripsDutyStateManagementTest extends AppTest {


    @Test
    public void changesTheDutyStateOfAPastTrip() throws Exception {
        AppDriver app = TripsExpenseReportTest.openTripManagement("dutyChangerBtn");
        assertTrue(app.screen() instanceof TripsDutyStateManagementScreen);
        // Precondition read from the stub server: the seeded trip starts as business, so the later
        // change shows up as a difference.
        assertEquals(TripHistoryTypeFilter.Business.getIdentifier(), StubServer.state().trip(880001).tripMode);

        app.click("tripExpenseCheckBox");
        app.click("Select duty status");
        app.waitFor(500);
        app.click("OK");  // the one mode a business trip moves to
        // Polls the server state until the mode differs. The extra second lets the list redraw
        // before the text check below.
        app.waitUntil(() -> StubServer.state().trip(880001).tripMode != TripHistoryTypeFilter.Business.getIdentifier(), 10000);
        app.waitFor(1000);
        assertEquals(TripHistoryTypeFilter.Passenger.getIdentifier(), StubServer.state().trip(880001).tripMode);
        assertFalse(app.texts().contains("27.4 km"));  // it leaves the business list
    }
}
