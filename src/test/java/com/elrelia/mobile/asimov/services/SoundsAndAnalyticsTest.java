package com.elrelia.mobile.asimov.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;


import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


import start.AppDriver;
import start.AppTest;

/**
 * The sounds the app plays and the analytics and crash-reporting calls, from the start:
 * a driver with the mobile edition logs in (analytics events, a crash-reporting breadcrumb) and turns
 * the trip start sound on in the settings, which plays the notification sound and reports the change.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundsAndAnalyticsTest extends AppTest {

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void tripStartSoundOnPlaysAndIsReported() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        assertTrue(logged("FA", "name=AppOpen"));
        assertTrue(logged("FirebaseCrashlytics", "sendGeneralEvent"));

        app.click("Settings");
        assertTrue(app.shows("startTripSoundSwitch"));
        CompoundButton tripStartSound = (CompoundButton) app.find("startTripSoundSwitch");
        if (tripStartSound.isChecked()) app.click("startTripSoundSwitch");
        assertFalse(logged("FA", "Settings_TripStartAlert_On"));
        app.click("startTripSoundSwitch");
        app.waitFor(500);
        assertTrue(logged("FA", "Settings_TripStartAlert_On"));
        assertTrue(ReadyToDrive.played(Sound.NOTIFICATION));

        // the device speaker forced: the sound pool is built anew for the next sound, which still plays
        app.click("deviceSpeakersSwitch");
        app.click("startTripSoundSwitch");
        app.click("startTripSoundSwitch");
        app.waitFor(500);
        assertTrue(ReadyToDrive.played(Sound.NOTIFICATION));
    }
}
