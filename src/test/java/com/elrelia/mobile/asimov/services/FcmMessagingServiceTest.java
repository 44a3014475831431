package com.elrelia.mobile.asimov.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.StartsTheApp;
import stubserver.StubServer;

/** JOB 35: a push message reaches FcmPushManager, posts its notification, and the tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@Category(StartsTheApp.class)
public class FcmMessagingServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void aPushPostsItsNotificationAndItsTapOpensTheNamedScreen() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");

        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("title", "Fleet message").putExtra("msg", "Please check your new score")
                .putExtra("eventType", "1").putExtra("notificationId", "7");
        Robolectric.buildService(FcmMessagingService.class, push).create().startCommand(0, 1);
        app.idle();

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Fleet message".contentEquals(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))) posted = n;
        }
        assertNotNull(posted);

        posted.contentIntent.send();
        app.waitFor(1000);
        assertEquals(NotificationCenterScreen.class,
                ((SingleActivity) app.activity()).getNavigator().currentScreen().getClass());
    }
}
