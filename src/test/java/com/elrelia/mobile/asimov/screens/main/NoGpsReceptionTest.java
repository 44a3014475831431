package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrelia.mobile.asimov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;
import start.AppTest;

/** A driver of the mobile edition (lior) whose phone gets no GPS fix. */
@RunWith(RobolectricTestRunner.class)
public class NoGpsReceptionTest extends AppTest {

    @Test
    public void noFixRaisesTheNoReceptionConditionWhichOpensTheLocationMapAndAFixClearsIt() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("lior", "Drive789!");
        String noReception = app.activity().getString(R.string.gps_fixed_critical_condition_title);
        // location updates run, no fix comes: the critical-condition bubble, and the condition in the notification center
        app.waitUntil(() -> app.find("criticalBubble").getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.VISIBLE, app.find("criticalBubble").getVisibility());
        app.click("notifications_btn");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof NotificationCenterScreen);
        assertTrue(app.texts().contains(noReception));

        // a tap on it opens the location map
        app.click(noReception);
        app.waitFor(1000);
        assertTrue(app.screen() instanceof LocationMapScreen);

        // fixes come (the phone stands): the condition goes
        app.feed(new File("src/test/resources/drives/hard-brake.txt"), 0, 2500);
        app.click("notifications_btn");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof NotificationCenterScreen);
        assertFalse(app.texts().contains(noReception));
    }
}
