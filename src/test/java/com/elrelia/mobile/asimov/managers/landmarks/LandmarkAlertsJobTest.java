package com.elrelia.mobile.asimov.managers.landmarks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/**
 * JOBS 31 from the start: a driver heads for the fleet's Main Depot landmark; on the trip the app
 * fetches the landmarks around it from the server and, inside the approach band, announces the
 * landmark's alert, spoken once.
 */
@RunWith(RobolectricTestRunner.class)
public class LandmarkAlertsJobTest extends AppTest {

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void approachingTheDepotIsAnnounced() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        app.feed(new File("src/test/resources/drives/landmark-approach.txt"));

        // the speech engine of the landmark manager's TextToSpeechService
        TextToSpeech speech = (TextToSpeech) field(field(LandmarkManager.getInstance(), "textToSpeech"), "textToSpeech");
        app.waitUntil(() -> !shadowOf(speech).getSpokenTextList().isEmpty(), 10000);  // a busy machine may lag behind the feed
        assertEquals(List.of("Approaching the main depot"), shadowOf(speech).getSpokenTextList());
    }
}
