package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** The fleet manager opens another driver (omer), new UI (OthersContainerScreenB), as NavHelper builds it. */
@RunWith(RobolectricTestRunner.class)
public class OthersContainerBTest extends AppTest {

    @Test
    public void newUiIsHeadedWithHisNameAndListsHisTrips() throws Exception {
        AppDriver app = OthersContainerTest.open(OthersContainerScreenB.CLASS_TAG);
        assertTrue(app.screen() instanceof OthersContainerScreenB);
        assertTrue(app.texts().contains("Omer Katz"));
        app.click("TRIP HISTORY");
        app.waitFor(1000);
        assertTrue(app.texts().contains("41.5 km")); // his latest trip, a day ago
    }
}
