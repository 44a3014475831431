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

/** The score boards, opened from the dashboard's scoreboard card: a driver's rankboard ranks the fleet's depots. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardsTest extends AppTest {

    @Test
    public void rankboardRanksTheDepotsOfTheFleet() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        main.goTo(main.getScreenByScreenClassTagName(ScreensType.LocalUserDashboard.getClassTag()));
        app.waitUntil(() -> app.texts().contains("1 of 2"), 10000);
        assertTrue(app.texts().contains("1 of 2"));
        app.click("1 of 2");  // her place on the scoreboard card
        // this week's scores: North Depot 90 ahead of South Depot 76
        app.waitUntil(() -> app.texts().containsAll(List.of("North Depot", "90", "South Depot", "76")), 10000);
        assertTrue(app.texts().containsAll(List.of("North Depot", "90", "South Depot", "76")));
        assertTrue(app.screen() instanceof ScoreBoardsContainerScreen);
    }
}
