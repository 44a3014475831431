package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The notification centre from the start, logged in as the fleet manager maya. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterScreenTest extends AppTest {


    /** Waits (up to half a minute of the app's time) for a text that comes with the server's answer. */
    static void showsSoon(AppDriver app, String text) throws InterruptedException {
        for (int i = 0; i < 60 && !app.texts().contains(text); i++) app.waitFor(500);
    }

    @Test
    public void notificationCenterShowsTheManagersNotificationAndMarksItRead() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        assertEquals(1, Dal.getInstance().getDriverInfo().getServerUnexposedBadgeCount());
        // the bottom bar marks the notifications button, and no other
        assertTrue(app.find("notifications_btn").findViewById(R.id.dotIndicator).isShown());
        assertFalse(app.find("dashboard_btn").findViewById(R.id.dotIndicator).isShown());
        app.click("notifications_btn");
        app.waitFor(3000);
        assertTrue(app.screen() instanceof NotificationCenterScreen);
        assertTrue(app.texts().containsAll(List.of("Fleet report", "South Depot has the lowest score this week.")));

        app.click("Fleet report");
        app.waitFor(2000);
        assertEquals(1, Collections.frequency(app.texts(), "Fleet report")); // marked read in place, not added again
        JsonObject stored = StubServer.state().seed.notifications.stream()
                .filter(n -> n.get("notificationId").getAsString().equals("9004")).findFirst().get();
        assertTrue(stored.get("exposed").getAsBoolean());
    }
}
