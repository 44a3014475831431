package com.elrelia.mobile.asimov.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen;
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen;
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/**
 * Digital Edge mode: a user of an OU with the Digital Edge addon logs in and lands in
 * DigitalEdgeActivity on the driver welcome screen; a driver connects by their personal ID, cradle
 * calibration runs, the driving screen opens, and the misconfiguration alert shows when GPS is off.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalEdgeActivityTest extends AppTest {

    /** Taps the link (the marked part) of a text. */
    static void tapLink(AppDriver app, TextView text) {
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        app.idle();
    }

    @Test
    public void edgeUserConnectsADriverAndSeesTheMisconfigurationAlert() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        AppDriver app = new AppDriver().launch().logIn("edge", "Edge123!");
        DigitalEdgeActivity edge = (DigitalEdgeActivity) app.activity();
        assertTrue(app.screen() instanceof DriverWelcomeScreen);

        tapLink(app, (TextView) app.find("footerTv"));
        assertTrue(app.screen() instanceof DriverAssociationScreen);
        // recreated from saved state it keeps the association screen, with the welcome screen behind it for back
        app.recreate();
        assertTrue(app.screen() instanceof DriverAssociationScreen);
        app.back();
        assertTrue(app.screen() instanceof DriverWelcomeScreen);
        assertSame(app.find("magellan_container"), ((DriverWelcomeScreen) app.screen()).getView().getParent());
        edge = (DigitalEdgeActivity) app.activity();
        app.waitFor(1000);
        tapLink(app, (TextView) app.find("footerTv"));
        app.type("driverId", "D-102");
        app.click("connectButton");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof DriverWelcomeScreen);
        assertTrue(app.texts().toString(), app.texts().contains(edge.getString(R.string.is_connected, "Omer Katz").replaceAll("[{}]", "")));
        assertEquals(Integer.valueOf(102), Configurator.get().getInteger("driverId"));

        // cradle calibration: no steady reading comes within its 30 s, so it offers a retry
        edge.goTo(edge.getScreenByScreenClassTagName(ScreensType.CradleCalibration.getClassTag(), null));
        app.click("calibrateButton");
        assertTrue(app.texts().contains(edge.getString(R.string.calibration_in_progress)));
        app.waitFor(31000);
        assertTrue(app.texts().contains(edge.getString(R.string.ensure_your_device_is_in_the_cradle)));
        app.click("xToClose");
        assertTrue(app.screen() instanceof DriverWelcomeScreen);

        // the driving screen, as the activity opens it when a trip starts
        DrivingScreenB driving = (DrivingScreenB) edge.getScreenByScreenClassTagName(ScreensType.DrivingB.getClassTag(), null);
        driving.setHostingActivity((SharedScreenBehavior) edge);
        edge.goTo(driving);
        app.waitFor(1000);
        assertTrue(driving.getView().isAttachedToWindow());
        edge.goBack();

        LocationManager locations = (LocationManager) context.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setLocationEnabled(false);
        app.waitFor(2000);
        assertEquals(View.VISIBLE, app.find("misconfigAlert").getVisibility());
    }
}
