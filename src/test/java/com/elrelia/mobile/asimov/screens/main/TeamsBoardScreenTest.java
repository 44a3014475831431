package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;

/** The teams board, from the rank section of the fleet manager's dashboard: the fleet's teams ranked, then one team's members. */
@RunWith(RobolectricTestRunner.class)
public class TeamsBoardScreenTest extends AppTest {

    @Test
    public void teamsBoardRanksTheTeamsAndOpensOne() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        app.waitUntil(() -> app.shows("myRankSquare"), 10000);
        app.click("myRankSquare");
        app.waitUntil(() -> app.shows("teamsBtn"), 10000);
        app.click("teamsBtn");
        // this week's team scores: North Depot 90 ahead of South Depot 76
        app.waitUntil(() -> app.texts().containsAll(List.of("North Depot", "90", "South Depot", "76")), 10000);
        assertTrue(app.screen() instanceof TeamsBoardScreen);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("North Depot", "90", "South Depot", "76")));

        app.click("South Depot");
        // its sub-team and its drivers
        app.waitUntil(() -> app.texts().containsAll(List.of("South Depot phones", "Van Pool", "Lior Ben Ami")), 10000);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("South Depot phones", "Van Pool", "Lior Ben Ami")));
    }
}
