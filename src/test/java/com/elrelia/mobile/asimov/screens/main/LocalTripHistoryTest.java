package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.elrelia.mobile.asimov.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import stubserver.StubServer;

/** JOBS 11 and 12: dana's trip history with its date and trip-type filters, a trip's summary and an event's details. */
@RunWith(RobolectricTestRunner.class)
public class LocalTripHistoryTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private AppDriver app;

    private Object screen() {
        return ((MainActivity) app.activity()).getNavigator().currentScreen();
    }

    private void openTripHistory() throws Exception {
        app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("Trip history");
        app.waitFor(1500);
        assertTrue(screen() instanceof LocalTripHistoryScreen);
    }

    @Test
    public void filtersByTripTypeAndDate() throws Exception {
        openTripHistory();
        assertTrue(app.texts().contains("27.4 km"));  // yesterday's business trip tops the last seven days

        Spinner filter = (Spinner) app.find("tripTypeFilter");
        for (int i = 0; i < filter.getCount(); i++) {
            if ("Private".contentEquals((CharSequence) filter.getItemAtPosition(i))) filter.setSelection(i, false);
        }
        app.waitFor(1500);
        assertTrue(app.texts().contains("33.1 km"));
        assertFalse(app.texts().contains("27.4 km"));

        app.click("headerPreviousButton");
        app.waitFor(1500);
        assertFalse(app.texts().contains("Last 7 days"));
        assertTrue(app.texts().contains("33.1 km"));
    }

    @Test
    public void opensTheSummaryAndAnEvent() throws Exception {
        openTripHistory();
        app.tap("27.4 km");
        app.waitFor(2000);
        assertTrue(screen() instanceof TripSummaryScreen);
        assertTrue(app.texts().containsAll(List.of("27.4", "00:38")));

        app.tap("tripRouteGeneralMapViewMap");
        app.waitFor(2000);
        assertTrue(screen() instanceof TripSummaryEventDetailsScreen);
        assertTrue(app.texts().containsAll(List.of("Braking", "Max speed:  48 km/h")));
    }
}
