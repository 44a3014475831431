package com.elrelia.mobile.asimov.managers.landmarks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.TextToSpeechService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import start.AppDriver;
import start.AppTest;

/**
 * From the start: a driver heads for the fleet's Main Depot landmark; on the trip the app
 * fetches the landmarks around it from the server and, inside the approach band, announces the
 * landmark's alert, spoken once.
 */
@RunWith(RobolectricTestRunner.class)
public class LandmarkAlertsTest extends AppTest {

    @Test
    public void approachingTheDepotIsAnnounced() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        File drive = new File("src/test/resources/drives/landmark-approach.txt");
        app.feed(drive, 0, 15000);  // 630 m out, before the approach band: a busy machine may still be fetching the landmarks
        // the alert is spoken on an active trip only
        app.waitUntil(() -> !LandmarkManager.getInstance().getCurrentLandmarksList().isEmpty() && DI.getRootInjector().getInstance(Trip.class).isActive(), 30000);
        app.feed(drive, 15000, Long.MAX_VALUE);

        // the speech engine of the landmark manager's TextToSpeechService
        TextToSpeech speech = (TextToSpeech) AppDriver.field(TextToSpeechService.class, "textToSpeech", AppDriver.field(LandmarkManager.class, "textToSpeech", LandmarkManager.getInstance()));
        app.waitUntil(() -> !shadowOf(speech).getSpokenTextList().isEmpty(), 30000);  // a busy machine may lag behind the feed
        assertEquals(List.of("Approaching the main depot"), shadowOf(speech).getSpokenTextList());
    }
}
