package com.elrelia.mobile.asimov.be.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.services.Sound;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOB 29: a hard brake is announced by voice and, with live coaching, shown in the driving screen's popup. */
@RunWith(RobolectricTestRunner.class)
public class SafetyEventAlertTest extends AppTest {

    private static final File COACHED_BRAKE = new File("src/test/resources/drives/coached-brake.txt");

    @Test
    public void theHardBrakeIsAnnouncedAsARedBrakingEventAndShownInThePopup() throws Exception {
        JsonObject liveCoaching = new JsonObject(); // the fleet has live coaching; the driver's switch is on by default
        liveCoaching.addProperty("id", 122);
        liveCoaching.addProperty("name", "Live coaching");
        StubServer.state().seed.addons.getAsJsonObject("5").getAsJsonArray("addons").add(liveCoaching);
        AppDriver app = ReadyToDrive.start();

        app.feed(COACHED_BRAKE, 0, 17500);
        View popup = app.find("safetyEventView");
        assertEquals(0f, popup.getAlpha(), 0f);

        app.feed(COACHED_BRAKE, 17500, 22500);
        app.waitUntil(() -> popup.getAlpha() == 1f, 10000);
        assertEquals(1f, popup.getAlpha(), 0f);
        assertEquals(app.activity().getString(R.string.event_type_braking), ((TextView) popup.findViewById(R.id.eventName)).getText().toString());
        assertTrue(ReadyToDrive.played(Sound.VOICE_BRAKING_RED));
    }
}
