package com.elrelia.mobile.asimov.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** A push message reaches FcmPushManager, posts its notification, and the tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest extends AppTest {

    @Test
    public void aPushPostsItsNotificationAndItsTapOpensTheNamedScreen() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        InAppNotificationPublisher publisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
        for (int i = 0; i < 200 && !publisher.isStarted(); i++) app.waitFor(100); // the Backend starts it on its own thread

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // "the driver is not on duty": the app handles it itself and asks for the duty state; no message is posted
        assertFalse(app.texts().contains("Set your duty mode"));
        app.push("eventType=28");
        assertTrue(app.texts().contains("Set your duty mode"));
        assertNull(shadowOf(manager).getNotification(InAppNotificationPublisher.BATCH_NOTIF_ID));

        // driver awareness: the app checks the driver's states, and the message is still posted
        app.push("eventType=8&notificationId=42&title=Drive awareness&msg=Keep your eyes on the road");
        assertEquals("Drive awareness", shadowOf(manager).getNotification(InAppNotificationPublisher.BATCH_NOTIF_ID)
                .extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());

        app.push("title=Fleet message&msg=Please check your new score&eventType=1&notificationId=7");
        Notification posted = shadowOf(manager).getNotification(InAppNotificationPublisher.BATCH_NOTIF_ID);
        assertEquals("Fleet message", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());

        posted.contentIntent.send();
        app.waitFor(1000);
        assertEquals(NotificationCenterScreen.class,
                app.screen().getClass());
    }
}
