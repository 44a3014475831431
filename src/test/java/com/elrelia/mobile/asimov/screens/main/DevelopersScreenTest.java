package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** JOB 24 (developer options) from the start, logged in as dana. */
@RunWith(RobolectricTestRunner.class)
public class DevelopersScreenTest extends AppTest {


    private static AppDriver settings() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("settings_btn");
        app.waitFor(2000);
        return app;
    }

    @Test
    public void developerOptionsOpenFromTheVersionAndStartThePlotter() throws Exception {
        AppDriver app = settings();
        app.find("settingsVersion").performLongClick();
        app.click("settingsVersion");
        app.click("settingsVersion");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof DevelopersScreen);

        app.click("real_time_plotter");
        app.waitFor(500);
        app.click("OK"); // "Real time sensors" is chosen
        app.waitFor(1000);
        assertTrue(app.activity() instanceof RealTimePlotterActivity);
    }
}
