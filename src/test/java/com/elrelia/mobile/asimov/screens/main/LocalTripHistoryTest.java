package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** The trip history of dana, with its trip-type and date filters (one login a class: the app's singletons live for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class LocalTripHistoryTest extends AppTest {

    /** dana's trip history, as the dashboard's link opens it (also the start of the trip summary and speed correction tests). */
    static AppDriver openTripHistory() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("Trip history");
        app.waitUntil(() -> app.texts().contains("27.4 km"), 10000);
        assertTrue(app.texts().contains("27.4 km"));  // yesterday's business trip tops the last seven days
        assertTrue(app.screen() instanceof LocalTripHistoryScreen);
        return app;
    }

    /** Picks a trip type in the history's filter. */
    static void chooseTripType(AppDriver app, String type) {
        Spinner filter = (Spinner) app.find("tripTypeFilter");
        for (int i = 0; i < filter.getCount(); i++) {
            if (type.contentEquals((CharSequence) filter.getItemAtPosition(i))) filter.setSelection(i, false);
        }
    }

    @Test
    public void filtersByTripTypeAndDate() throws Exception {
        AppDriver app = openTripHistory();

        chooseTripType(app, "Private");
        app.waitUntil(() -> app.texts().contains("33.1 km"), 10000);
        assertTrue(app.texts().contains("33.1 km"));
        assertFalse(app.texts().contains("27.4 km"));

        app.click("headerPreviousButton");
        app.waitFor(1500);
        assertFalse(app.texts().contains("Last 7 days"));
        assertTrue(app.texts().contains("33.1 km"));
    }
}
