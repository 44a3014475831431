package com.elrelia.mobile.asimov.activities;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** JOBS 9: the virtual driver's shell starts on the location map. */
@RunWith(RobolectricTestRunner.class)
public class VirtualDriverShellTest extends AppTest {

    @Test
    public void virtualDriverStartsOnTheLocationMap() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("vdriver", "Virtual123!");
        assertTrue(app.screen() instanceof LocationMapScreen);
    }
}
