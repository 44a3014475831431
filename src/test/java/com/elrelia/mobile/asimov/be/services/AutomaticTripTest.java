package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrelia.mobile.asimov.R;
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
        app.click("startTripSoundSwitch");
        app.click("Dashboard");
        assertFalse(showsDrivingScreen(app.root()));

        app.feed(ReadyToDrive.HARD_BRAKE, 0, 10500);
        assertTrue(showsDrivingScreen(app.root()));
        assertTrue(ReadyToDrive.played(Sound.NOTIFICATION));
        NotificationManager notifications = (NotificationManager) app.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        String title = app.activity().getString(R.string.notification_trip_started_title);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))));

        app.feed(ReadyToDrive.HARD_BRAKE, 10500, Long.MAX_VALUE);
        app.waitFor(2000);
        assertFalse(showsDrivingScreen(app.root()));
    }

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
