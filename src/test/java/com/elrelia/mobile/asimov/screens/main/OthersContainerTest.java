package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import start.AppDriver;
import start.AppTest;

/** The fleet manager opens another driver (omer), old UI: his dashboard with his score and place and his trips, as NavHelper builds it. */
@RunWith(RobolectricTestRunner.class)
public class OthersContainerTest extends AppTest {

    /** The bundle the scoreboard builds for a driver it lists (ScoreboardView.launchEntityDashboard). */
    private static OthersContainerScreenArgumentBundle omer(MainActivity main) {
        return new OthersContainerScreenArgumentBundle(new TripHistoryArgumentsBundle(102, "Omer Katz"),
                new DashboardArgumentsBundle(102, 1, "Omer Katz"),
                new SelectedDashboardDateRange(main, main.getString(R.string.date_header_last_seven_days), new Date(), new Date(), new ArrayList<>()));
    }

    /** maya opens omer's container screen of the given class tag (also the new-UI test's start). */
    static AppDriver open(String classTag) throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        main.goTo(main.getScreenByScreenClassTagName(classTag, omer(main)));
        app.waitFor(2000);
        return app;
    }

    @Test
    public void oldUiShowsHisScorePlaceAndTrips() throws Exception {
        AppDriver app = open(OthersContainerScreen.CLASS_TAG);
        // his last seven days: 87, second of the two drivers of North Depot
        app.waitUntil(() -> app.texts().containsAll(List.of("87", "2 of 2")), 10000);
        assertTrue(app.texts().containsAll(List.of("87", "2 of 2")));
        assertTrue(app.screen() instanceof OthersContainerScreen);
        app.click("TRIP HISTORY");
        app.waitFor(1000);
        assertTrue(app.texts().contains("41.5 km")); // his latest trip, a day ago
    }

}
