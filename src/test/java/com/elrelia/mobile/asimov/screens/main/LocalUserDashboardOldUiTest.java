/*
 * Logs in as a driver, opens the old-UI local dashboard by its ScreensType class tag, and waits
 * for the score 95 and the rank text "1 of 2" before it checks the screen class.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.ScreensType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;

/** The driver dashboard of the old UI (its DashboardComponents cards), built by NavHelper as the app switches UI. */
@RunWith(RobolectricTestRunner.class)
public class LocalUserDashboardOldUiTest extends AppTest {

    @Test
    public void showsTheScoreAndRankOfTheLastSevenDays() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        main.goTo(main.getScreenByScreenClassTagName(ScreensType.LocalUserDashboard.getClassTag()));
        app.waitUntil(() -> app.texts().containsAll(List.of("95", "1 of 2")), 10000);
        // The condition is repeated as an assert so that a timed-out wait fails the test here.
        assertTrue(app.texts().containsAll(List.of("95", "1 of 2")));
        assertTrue(app.screen() instanceof LocalUserDashboardScreen);
    }
}
