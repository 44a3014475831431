package com.elrelia.mobile.asimov.be.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.be.services.ReadyToDrive;
import com.elrelia.mobile.asimov.services.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The vehicle's safety profile from the server is applied; a hard brake is announced by voice and, with live coaching, shown in the driving screen's popup. */
@RunWith(RobolectricTestRunner.class)
public class SafetyEventAlertTest extends AppTest {

    private static final File COACHED_BRAKE = new File("src/test/resources/drives/coached-brake.txt");

    @Test
    public void theHardBrakeIsAnnouncedAsARedBrakingEventAndShownInThePopup() throws Exception {
        StubServer.state().addAddon("5", 122, "Live coaching"); // the fleet has live coaching; the driver's switch is on by default
        AppDriver app = ReadyToDrive.start();
        app.waitUntil(() -> Configurator.get().getInteger("profileVersion") == 1, 5000); // the vehicle's safety profile, applied
        assertEquals(1, (int) Configurator.get().getInteger("profileVersion"));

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
