package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleAssociationTest;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper;

import com.sendgrid.SendGrid;

import com.elrelia.mobile.asimov.services.TextToSpeechService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * From the start: a driver of a fleet with distracted driving, idling and rest alerts
 * (a driving limit of no time at all) drives with the phone in the hand for a while, crashes and
 * stands idling: the rest alert is spoken as the trip starts, the distraction reaches the server,
 * the collision alert is e-mailed with the crash's data, and the idling reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingAlertsTest extends AppTest {

    @BeforeClass
    public static void fleet() {
        for (int id : new int[]{91, 105}) {  // distracted driving, rest alerts
            StubServer.state().addAddon("5", id, "addon " + id);
        }
        ServerState.User lior = StubServer.state().userByName("lior");
        lior.parameters.put("sessionTimeoutInSec", "8");
        lior.parameters.put("idlingMode", "1");
        lior.parameters.put("idlingGraceDuration", "2");
        lior.parameters.put("restAlertLimitInMin", "0");
        lior.parameters.put("restAlertGraceInMin", "0");
    }

    @Test
    public void handlingACrashAndIdling() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        app.feed(new File("src/test/resources/drives/handled-crash-idle.txt"));
        app.waitFor(10000);

        List<Integer> types = VehicleAssociationTest.sent();
        assertTrue("idling sent: " + types, types.contains(26));
        assertTrue("distraction sent: " + types, types.contains(15));
        // the speech engine of the rest alert's TextToSpeechService (a limit of 0 minutes is reached as the trip starts)
        TextToSpeech speech = (TextToSpeech) AppDriver.field(TextToSpeechService.class, "textToSpeech", AppDriver.field(RestAlertHandlerHelper.class, "textToSpeechService", RestAlertHandlerHelper.INSTANCE));
        assertTrue(shadowOf(speech).getSpokenTextList().contains(app.activity().getString(R.string.rest_alert_max_reached_notification_msg)));
        SendGrid.Email collision = SendGrid.sentEmails().get(0);
        assertEquals("Collision Alert", collision.getSubject());
        assertTrue(new String(collision.getAttachments().values().iterator().next()).contains("\"speedBefore\":50.4"));
    }
}
