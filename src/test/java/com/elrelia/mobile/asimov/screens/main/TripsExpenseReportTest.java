package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** From trip history's trip management, an expense report of the ticked trip; sending with none ticked is ignored. */
@RunWith(RobolectricTestRunner.class)
public class TripsExpenseReportTest extends AppTest {

    /** dana's trip history, its top bar button, then one of its trip management choices (also the duty state test's start). */
    static AppDriver openTripManagement(String choice) throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("Trip history");
        app.waitFor(1500);
        app.click("expenseReportIcon");
        app.click(choice);
        app.waitFor(1500);
        return app;
    }

    @Test
    public void requestsAnExpenseReportOfTheTickedTrip() throws Exception {
        AppDriver app = openTripManagement("tripManagementBtn");
        assertTrue(app.screen() instanceof TripsExpenseReportScreen);
        assertTrue(app.texts().contains("27.4 km"));

        // sending with no trip ticked is ignored
        app.click("Send by e-mail");
        app.waitFor(2500);  // the button takes one tap in 400 ms of real time
        assertFalse(StubServer.state().uploads.containsKey("expenseReports"));

        app.click("tripExpenseCheckBox");
        app.click("Send by e-mail");
        app.click("OK");  // the app asks once before it sends
        app.waitUntil(() -> app.texts().contains("Trips expenses request success"), 10000);
        assertTrue(app.texts().contains("Trips expenses request success"));
        List<Object> reports = StubServer.state().uploads.get("expenseReports");
        assertEquals(List.of(880001L), ((Map<?, ?>) reports.get(0)).get("tripIds"));
    }

}
