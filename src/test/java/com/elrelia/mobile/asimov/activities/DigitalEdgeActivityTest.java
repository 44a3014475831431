package com.elrelia.mobile.asimov.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * Digital Edge mode: a user of an OU with the Digital Edge addon logs in and lands in
 * DigitalEdgeActivity on the driver welcome screen; a driver connects by their personal ID, the
 * version in the settings drawer opens the developer options, cradle calibration succeeds with the
 * phone in its cradle, the misconfiguration alert shows while GPS is off, and the driving screen
 * opens as the car drives off; the server files the trip under the connected driver.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalEdgeActivityTest extends AppTest {

    private static void gps(AppDriver app, boolean on) throws InterruptedException {
        LocationManager locations = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        app.waitFor(2000);
    }

    /** The drivers the server filed the Digital Edge car's trips (unit 7015) under. */
    private static List<Integer> edgeCarDrivers() {
        ServerState s = StubServer.state();
        synchronized (s) {
            return s.seed.trips.stream().filter(t -> t.unitId == 7015).map(t -> t.driverId).collect(Collectors.toList());
        }
    }

    @Test
    public void edgeUserConnectsADriverCalibratesAndDrives() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("edge", "Edge123!");
        DigitalEdgeActivity edge = (DigitalEdgeActivity) app.activity();
        assertTrue(app.screen() instanceof DriverWelcomeScreen);

        app.tap("footerTv"); // the link in the welcome footer
        assertTrue(app.screen() instanceof DriverAssociationScreen);
        // recreated from saved state it keeps the association screen, with the welcome screen behind it for back
        app.recreate();
        assertTrue(app.screen() instanceof DriverAssociationScreen);
        app.back();
        assertTrue(app.screen() instanceof DriverWelcomeScreen);
        assertSame(app.find("magellan_container"), ((DriverWelcomeScreen) app.screen()).getView().getParent());
        edge = (DigitalEdgeActivity) app.activity();
        app.waitFor(1000);
        app.tap("footerTv"); // the link in the welcome footer
        app.type("driverId", "D-102");
        app.click("connectButton");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof DriverWelcomeScreen);
        assertTrue(app.texts().toString(), app.texts().contains(edge.getString(R.string.is_connected, "Omer Katz").replaceAll("[{}]", "")));
        assertEquals(Integer.valueOf(102), Configurator.get().getInteger("driverId"));

        // the version in the settings drawer opens the developer options, and back returns
        app.click("settingsButtonContainer");
        app.waitFor(500);
        app.click("version");
        app.waitFor(500);
        assertTrue(app.screen() instanceof DevelopersScreen);
        app.back();
        assertTrue(app.screen() instanceof DriverWelcomeScreen);

        // cradle calibration (nothing in the program opens it but the navigator) with the phone resting in its cradle
        File cradle = new File("src/test/resources/drives/phone-in-cradle.txt");
        app.feed(cradle, 0, 3000);
        edge.goTo(edge.getScreenByScreenClassTagName(ScreensType.CradleCalibration.getClassTag(), null));
        app.click("calibrateButton");
        assertTrue(app.texts().contains(edge.getString(R.string.calibration_in_progress)));
        app.feed(cradle, 3000, 5000);
        assertTrue(Configurator.get().getBoolean("isCradleCalibrated"));
        app.click("xToClose");
        assertTrue(app.screen() instanceof DriverWelcomeScreen);

        // GPS off raises the misconfiguration alert, whose popup names it; GPS back clears it, also
        // in the activity recreated from its saved state
        gps(app, false);
        assertTrue(app.shows("misconfigAlert"));
        app.click("misconfigAlert");
        app.waitFor(500);
        assertTrue(app.texts().toString(), app.texts().contains(edge.getString(R.string.device_location_disabled)));
        app.back();
        gps(app, true);
        app.feed(cradle, 0, 3000);
        assertFalse(app.shows("misconfigAlert"));
        app.recreate();
        assertFalse(app.shows("misconfigAlert"));

        // the car drives off: the activity opens the driving screen
        app.feed(cradle, 5000, Long.MAX_VALUE);
        assertTrue(app.texts().toString(), app.screen() instanceof DrivingScreenB);
        assertTrue(((DrivingScreenB) app.screen()).getView().isAttachedToWindow());
        // the trip is Omer Katz's on the server, not the car's own driver's (edge)
        app.waitUntil(() -> edgeCarDrivers().contains(102), 20000);
        assertEquals(List.of(102), edgeCarDrivers());
    }
}
