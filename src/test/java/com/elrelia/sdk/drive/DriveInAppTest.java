/*
 * Starts the app on duty with ReadyToDrive.start, which returns the driver used to feed it a
 * hard-brake pattern. Drive.INSTANCE is then read to check that the SDK the app started shows no
 * active trip beforehand and an active trip in motion afterwards.
 */
package com.elrelia.sdk.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** The SDK as the app starts it on going on duty (ReadyToDriveState.initDriveSdk). */
@RunWith(RobolectricTestRunner.class)
public class DriveInAppTest extends AppTest {

    @Test
    public void theSdkTheAppStartedTellsTheTripAndTheMotion() throws Exception {
        AppDriver app = ReadyToDrive.start();
        assertFalse(Drive.INSTANCE.getNativeTripState().getTripActive());
        app.feed(ReadyToDrive.HARD_BRAKE, 0, 10000);
        assertTrue(Drive.INSTANCE.getNativeTripState().getTripActive());
        assertEquals(MotionStateEnum.MotionStateInMotion, Drive.INSTANCE.getCurrentMotionState());
    }
}
