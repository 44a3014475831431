package com.elrelia.mobile.asimov.be.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.speech.tts.TextToSpeech;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.services.SoundPoolService;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/**
 * JOBS 30 from the start: a driver of a fleet with distracted driving and rest alerts, whose
 * driving limit is set to no time at all, drives and picks the phone up for a few seconds: the
 * app sounds the device-movement alert, the distraction reaches the server, and the rest alert is
 * spoken when the trip starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DistractedDrivingJobTest extends AppTest {

    @BeforeClass
    public static void fleet() {
        JsonObject addons = StubServer.state().seed.addons.getAsJsonObject("5");
        for (int id : new int[]{91, 105}) {  // distracted driving, rest alerts
            JsonObject addon = new JsonObject();
            addon.addProperty("id", id);
            addon.addProperty("name", "addon " + id);
            addons.getAsJsonArray("addons").add(addon);
        }
        ServerState.User lior = StubServer.state().userByName("lior");
        lior.parameters.put("restAlertLimitInMin", "0");
        lior.parameters.put("restAlertGraceInMin", "0");
        lior.parameters.put("outOfPositionAlert", "1");  // a sound when the phone leaves its place while driving
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void phoneInHandWhileDriving() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("lior", "Drive789!");
        app.feed(new File("src/test/resources/drives/phone-in-hand.txt"));
        app.waitUntil(() -> !tampering().isEmpty(), 10000);

        List<JsonObject> tampering = tampering();
        assertEquals("one distraction: " + tampering, 1, tampering.size());
        assertEquals(8, tampering.get(0).get("tamperingState").getAsInt());  // distracted driving
        // the pool the app's SoundPoolService plays through: the device-movement alert
        SoundPool pool = (SoundPool) field(DI.getRootInjector().getInstance(SoundPoolService.class), "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.voice_device_movement));
        // the speech engine of the rest alert's TextToSpeechService
        TextToSpeech speech = (TextToSpeech) field(field(RestAlertHandlerHelper.INSTANCE, "textToSpeechService"), "textToSpeech");
        assertTrue(shadowOf(speech).getSpokenTextList().contains(app.activity().getString(R.string.rest_alert_max_reached_notification_msg)));
    }

    /** The tampering messages (type 15) that the server replacement received. */
    private static List<JsonObject> tampering() {
        return StubServer.state().uploads.getOrDefault("v5", List.of()).stream()
                .map(item -> (JsonObject) ((Map<?, ?>) item).get("message"))
                .filter(m -> m.get("type").getAsInt() == 15).collect(Collectors.toList());
    }
}
