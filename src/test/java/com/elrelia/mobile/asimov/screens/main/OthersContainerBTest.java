package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOBS 17: the fleet manager opens another driver (omer), new UI (OthersContainerScreenB), as NavHelper builds it. */
@RunWith(RobolectricTestRunner.class)
public class OthersContainerBTest extends AppTest {

    /** The bundle the scoreboard builds for a driver it lists (ScoreboardView.launchEntityDashboard). */
    private static OthersContainerScreenArgumentBundle omer(MainActivity main) {
        return new OthersContainerScreenArgumentBundle(new TripHistoryArgumentsBundle(102, "Omer Katz"),
                new DashboardArgumentsBundle(102, 1, "Omer Katz"),
                new SelectedDashboardDateRange(main, main.getString(R.string.date_header_last_seven_days), new Date(), new Date(), new ArrayList<>()));
    }

    private AppDriver open(String classTag) throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        main.goTo(main.getScreenByScreenClassTagName(classTag, omer(main)));
        app.waitFor(2000);
        return app;
    }

    @Test
    public void newUiIsHeadedWithHisName() throws Exception {
        AppDriver app = open(OthersContainerScreenB.CLASS_TAG);
        assertTrue(((MainActivity) app.activity()).getNavigator().currentScreen() instanceof OthersContainerScreenB);
        assertTrue(app.texts().contains("Omer Katz"));
    }
}
