package com.elrelia.mobile.asimov.be.notifications;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.services.Sound;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(ReadyToDrive.played(Sound.VOICE_BRAKING_RED));
    }
}
