package com.elrelia.mobile.asimov.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.elrelia.mobile.asimov.screens.main.DOWSettingsScreen;
import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** The virtual driver's shell starts on the location map, which shows where the phone is; its settings. */
@RunWith(RobolectricTestRunner.class)
public class VirtualDriverShellTest extends AppTest {

    @Test
    public void virtualDriverStartsOnTheLocationMap() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("vdriver", "Virtual123!");
        assertTrue(app.screen() instanceof LocationMapScreen);
        assertTrue(AppDriver.map(app.find("theMap")).isMyLocationEnabled());

        // back to it from another screen by the bottom bar's map button, which is the location map's for a virtual driver
        app.click("notifications_btn");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof NotificationCenterScreen);
        app.click("live_map_btn");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof LocationMapScreen);

        // a fix: the map goes to where the phone is
        GoogleMap map = AppDriver.map(app.find("theMap"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0853);
        fix.setLongitude(34.7818);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.activity().getSystemService(LocationManager.class)).simulateLocation(fix);
        app.waitUntil(() -> map.getCameraPosition().target.latitude != 0, 10000);
        assertEquals(32.0853, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(34.7818, map.getCameraPosition().target.longitude, 1e-6);

        // the bottom bar's settings open the virtual driver's settings; South Depot has no mobile
        // edition (a V5 driver) and vdriver may not request logs: the sound, support and log-request rows are hidden
        app.click("settings_btn");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof DOWSettingsScreen);
        assertTrue(app.shows("Change language"));
        assertFalse(app.shows("deviceSpeakersSwitch") || app.shows("startTripSoundSwitch")
                || app.shows("supportButton") || app.shows("teammateLogRequestButton"));
    }
}
