package com.elrelia.mobile.asimov.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.CompoundButton;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.di.DI;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/**
 * JOBS 37: the sounds the app plays and the analytics and crash-reporting calls, from the start:
 * a driver logs in (analytics events, a crash-reporting breadcrumb) and turns the trip start sound
 * on in the settings, which plays the notification sound and reports the change.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundsAndAnalyticsJobTest extends AppTest {

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void tripStartSoundOnPlaysAndIsReported() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("dana", "Drive123!");
        assertTrue(logged("FA", "name=AppOpen"));
        assertTrue(logged("FirebaseCrashlytics", "sendGeneralEvent"));

        app.click("Settings");
        CompoundButton tripStartSound = (CompoundButton) app.find("startTripSoundSwitch");
        if (tripStartSound.isChecked()) app.click("startTripSoundSwitch");
        assertFalse(logged("FA", "Settings_TripStartAlert_On"));
        app.click("startTripSoundSwitch");
        app.waitFor(500);
        assertTrue(logged("FA", "Settings_TripStartAlert_On"));
        // the pool the app's SoundPoolService plays through
        Field field = SoundPoolService.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(DI.getRootInjector().getInstance(SoundPoolService.class));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.notification));
    }
}
