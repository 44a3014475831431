package com.elrelia.mobile.asimov.managers;

import static org.junit.Assert.assertTrue;


import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.database.Configurator;

import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.services.Sound;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/**
 * From the start: with cradle calibration on for the fleet (a remote feature flag), a
 * driver opens Settings, taps "calibrate cradle", and starts the calibration in the popup while the
 * phone rests in its cradle: the SDK sets the cradle, the popup shows the success and the app keeps
 * the phone as calibrated. Back on the dashboard the car drives off and the phone is taken out of
 * the cradle: the cradle state changes and the app sounds its device-movement alert (a fleet with
 * distracted driving, outOfPositionAlert on).
 */
@RunWith(RobolectricTestRunner.class)
public class CradleCalibrationTest extends AppTest {

    @BeforeClass
    public static void fleet() {
        StubServer.state().addAddon("5", 91, "Distracted driving");
        StubServer.state().userByName("lior").parameters.put("outOfPositionAlert", "1");
    }

    @Test
    public void phoneCalibratedInTheCradleThenTakenOutWhileDriving() throws Exception {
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
        app.click("cradlePopupX");
        app.back();

        app.feed(cradle, 5000, 12000);
        app.waitUntil(() -> DI.getRootInjector().getInstance(Trip.class).isActive(), 10000);  // a busy machine may start the trip late
        app.feed(cradle, 12000, Long.MAX_VALUE);
        app.waitUntil(() -> ReadyToDrive.played(Sound.VOICE_DEVICE_MOVEMENT), 5000);
        assertTrue(ReadyToDrive.played(Sound.VOICE_DEVICE_MOVEMENT));
    }
}
