/*
 * Drives a whole automatic trip through the UI, starting from ReadyToDrive. With the trip-start
 * sound switch clicked in Settings, the first slice of a recorded drive must show the driving
 * screen, play the notification sound and post the trip-started notification. Later slices check
 * the speed and distance shown, then a hard brake into a stop, after which the sent types include
 * 2. The end-trip button must then hide the driving screen and clear the keep-screen-on flag.
 * showsDrivingScreen walks the view tree looking for a shown DrivingViewC.
 */
package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.views.main.DrivingViewC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

@RunWith(RobolectricTestRunner.class)
public class AutomaticTripTest extends AppTest {

    @Test
    public void aDriveStartsATripWithItsSoundAndNotificationOpensTheDrivingScreenAndEndsTheTrip() throws Exception {
        AppDriver app = ReadyToDrive.start();
        app.click("Settings");
        // The sound check after the trip starts relies on this click.
        app.click("startTripSoundSwitch");
        app.click("Dashboard");
        // Checked before any drive data, so the later true result comes from the trip itself.
        assertFalse(showsDrivingScreen(app.root()));

        // The first 10.5 s of the recording are enough for the trip to start.
        app.feed(ReadyToDrive.SPEED_ZONE_STOP, 0, 10500);
        assertTrue(showsDrivingScreen(app.root()));
        assertTrue(ReadyToDrive.played(Sound.NOTIFICATION));
        NotificationManager notifications = (NotificationManager) app.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        String title = app.activity().getString(R.string.notification_trip_started_title);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))));

        // the driving screen shows the drive's speed (72 km/h) and distance
        app.feed(ReadyToDrive.SPEED_ZONE_STOP, 10500, 29000);
        // Accepts 71 or 72 as the shown speed, allowing for rounding. On failure the message lists
        // every text on screen.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.matches("7[12]")));
        // The distance must read 0.1 to 0.9 km, with one decimal.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.matches("0\\.[1-9] km")));

        // a hard brake into a stop: the trip goes on (the braking reaches the server), its screen asking whether it is over
        app.feed(ReadyToDrive.SPEED_ZONE_STOP, 29000, Long.MAX_VALUE);
        assertTrue(app.shows("endTripButton"));
        assertTrue(VehicleAssociationTest.sent().toString(), VehicleAssociationTest.sent().contains(2));
        app.click("endTripButton");
        // Gives the trip's end two seconds before the screen checks.
        app.waitFor(2000);
        assertFalse(showsDrivingScreen(app.root()));
        // the screen, kept on while driving, may turn off again
        assertEquals(0, app.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Depth-first search that returns true if any DrivingViewC in the tree is shown. isShown also
     * requires every ancestor to be visible. The search does not look inside a DrivingViewC.
     */
    private static boolean showsDrivingScreen(View view) {
        if (view instanceof DrivingViewC) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsDrivingScreen(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
