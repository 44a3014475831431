package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/** The trip history of dana, with its trip-type and date filters (one login a class: the app's singletons live for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class LocalTripHistoryTest extends AppTest {

    /**
     * Her private trip (33.1 km), moved to seven days ago: the header's weeks start on Sunday, and a
     * day seven days back always lies in the week before the shown one, whatever today's weekday.
     */
    @BeforeClass
    public static void privateTripLastWeek() {
        ServerState.Trip t = StubServer.state().trip(880003);
        long shift = (7 - t.daysAgo) * 86_400_000L;
        t.startTime = new Date(t.startTime.getTime() - shift);
        t.endTime = new Date(t.endTime.getTime() - shift);
    }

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

    /** Private hides yesterday's business trip; the week before then shows the private trip. */
    private static void choosePrivateAndGoBackAWeek(AppDriver app) throws InterruptedException {
        chooseTripType(app, "Private");
        app.waitUntil(() -> !app.texts().contains("27.4 km"), 10000);
        assertFalse(app.texts().contains("27.4 km"));
        app.click("headerPreviousButton");
        app.waitUntil(() -> app.texts().contains("33.1 km"), 10000);
        assertTrue(app.texts().contains("33.1 km"));
    }

    @Test
    public void filtersByTripTypeAndDate() throws Exception {
        AppDriver app = openTripHistory();

        choosePrivateAndGoBackAWeek(app);
        assertFalse(app.texts().contains("Last 7 days"));
    }

    /** Her own history in the old UI's container, as her row on the scoreboard opens it, filters by trip type too. */
    @Test
    public void ownHistoryInTheOthersContainerFiltersByTripType() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        main.goTo(main.getScreenByScreenClassTagName(OthersContainerScreen.CLASS_TAG, new OthersContainerScreenArgumentBundle(
                new TripHistoryArgumentsBundle(101, "Dana Levi"), new DashboardArgumentsBundle(101, 1, "Dana Levi"),
                new SelectedDashboardDateRange(main, main.getString(R.string.date_header_last_seven_days), new Date(), new Date(), new ArrayList<>()))));
        app.waitFor(2000);
        app.click("TRIP HISTORY");
        app.waitUntil(() -> app.texts().contains("27.4 km"), 10000);

        choosePrivateAndGoBackAWeek(app);
    }
}
