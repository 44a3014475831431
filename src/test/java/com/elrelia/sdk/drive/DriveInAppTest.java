package com.elrelia.sdk.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import stubserver.StubServer;

/** The SDK as the app starts it on going on duty (ReadyToDriveState.initDriveSdk). */
@RunWith(RobolectricTestRunner.class)
public class DriveInAppTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theSdkTheAppStartedTellsTheTripAndTheMotion() throws Exception {
        AppDriver app = ReadyToDrive.start();
        assertFalse(Drive.INSTANCE.getNativeTripState().getTripActive());
        app.feed(ReadyToDrive.HARD_BRAKE, 0, 10000);
        assertTrue(Drive.INSTANCE.getNativeTripState().getTripActive());
        assertEquals(MotionStateEnum.MotionStateInMotion, Drive.INSTANCE.getCurrentMotionState());
    }
}
