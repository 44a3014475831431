package com.elrelia.mobile.asimov.managers;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;
import start.AppTest;

/**
 * JOBS 30 from the start: with cradle calibration on for the fleet (a remote feature flag), a
 * driver opens Settings, taps "calibrate cradle", and starts the calibration in the popup while the
 * phone rests in its cradle: the SDK sets the cradle, the popup shows the success and the app keeps
 * the phone as calibrated.
 */
@RunWith(RobolectricTestRunner.class)
public class CradleCalibrationJobTest extends AppTest {

    @Test
    public void phoneRestingInTheCradleIsCalibrated() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        Configurator.get().updateConfigurations("isCradleCalibrationEnabled", true);  // as the feature flag service turns it on
        File cradle = new File("src/test/resources/drives/phone-in-cradle.txt");
        app.feed(cradle, 0, 3000);  // the phone rests

        app.click("Settings");
        app.click("calibrateCradleButton");
        assertTrue(app.texts().toString(), app.texts().contains(app.activity().getString(R.string.place_device_in_cradle_for_calibration)));
        app.click("popupPositiveBtn");
        app.feed(cradle, 3000, 5000);
        app.waitUntil(() -> Configurator.get().getBoolean("isCradleCalibrated"), 5000);

        assertTrue(Configurator.get().getBoolean("isCradleCalibrated"));
        assertTrue(app.shows("cradlePopupX"));  // the way out after a success
    }
}
