package com.elrelia.mobile.asimov.be.notifications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.services.SoundPoolService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import start.AppDriver;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SafetyEventAlertTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theHardBrakeIsAnnouncedAsARedBrakingEvent() throws Exception {
        AppDriver app = ReadyToDrive.start();
        app.feed(ReadyToDrive.HARD_BRAKE, 0, 10500);
        // the app plays its sounds through one SoundPool
        Field pool = SoundPoolService.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool sounds = (SoundPool) pool.get(DI.getRootInjector().getInstance(SoundPoolService.class));
        assertTrue(shadowOf(sounds).wasResourcePlayed(Sound.VOICE_BRAKING_RED.getSoundResourceId()));
    }
}
