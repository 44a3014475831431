package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** JOBS 17: the fleet manager opens another driver (omer), new UI (OthersContainerScreenB), as NavHelper builds it. */
@RunWith(RobolectricTestRunner.class)
public class OthersContainerBTest extends AppTest {

    @Test
    public void newUiIsHeadedWithHisName() throws Exception {
        AppDriver app = OthersContainerTest.open(OthersContainerScreenB.CLASS_TAG);
        assertTrue(app.screen() instanceof OthersContainerScreenB);
        assertTrue(app.texts().contains("Omer Katz"));
    }
}
