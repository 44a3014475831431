package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.database.Persistence;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import start.AppDriver;
import start.AppTest;

/** Developer options from the start, logged in as dana: playback of a sensor file, the plotter. */
@RunWith(RobolectricTestRunner.class)
public class DevelopersScreenTest extends AppTest {


    private static AppDriver settings() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("settings_btn");
        app.waitFor(2000);
        return app;
    }

    /** A sensor file as the app records one (PlaybackSensorsProvider: a reading a line), standing still at one place. */
    private static File sensorFile(double lat, double lon) throws Exception {
        File file = File.createTempFile("standing", ".rec");
        try (FileWriter out = new FileWriter(file)) {
            for (int i = 0; i < 50; i++) {
                SensorAllValues value = new SensorAllValues();
                value.timestamp = System.currentTimeMillis() + i * 40L;
                value.position.latitude = lat;
                value.position.longitude = lon;
                out.write(new Gson().toJson(value) + "\n");
            }
        }
        return file;
    }

    @Test
    public void developerOptionsOpenFromTheVersionPlayASensorFileAndStartThePlotter() throws Exception {
        AppDriver app = settings();
        app.find("settingsVersion").performLongClick();
        app.click("settingsVersion");
        app.click("settingsVersion");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof DevelopersScreen);

        // on duty (the sensors are read only then), then a sensor file, chosen as the system's file picker hands it back
        ((MainActivity) app.activity()).toggleDutyStateBottomView(true);
        app.waitFor(500);
        app.click("On duty");
        app.click("Set");
        app.waitFor(2000);
        // played through to its end: the place it recorded is the app's last location, and a second file's place replaces it
        for (double[] place : new double[][]{{32.0853, 34.7818}, {32.7940, 34.9896}}) {
            app.click("test_stream_type");
            app.waitFor(500);
            app.click("Choose file");
            app.waitFor(500);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE); // as the app asked
            shadowOf(app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sensorFile(place[0], place[1]))));
            app.idle();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Playback started"));
            app.waitUntil(() -> "Playback ended...".equals(ShadowToast.getTextOfLatestToast()), 20000);
            assertEquals("Playback ended...", ShadowToast.getTextOfLatestToast());
            Location last = Persistence.get().getLastLocation();
            assertEquals(place[0], last.getLatitude(), 1e-6);
            assertEquals(place[1], last.getLongitude(), 1e-6);
        }

        app.click("Real time plotter");
        app.waitFor(500);
        app.click("OK"); // "Real time sensors" is chosen
        app.waitFor(1000);
        assertTrue(app.activity() instanceof RealTimePlotterActivity);
    }
}
