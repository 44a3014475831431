package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import start.AppDriver;
import start.AppTest;

/** From the start: draw a landmark on the map, fill the form and save it to the local Realm. */
@RunWith(RobolectricTestRunner.class)
public class CreateLandmarkScreenTest extends AppTest {

    @Test
    public void landmarkIsSavedAndAnEmptyNameIsRefused() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        for (int i = 0; i < 20 && Dal.getInstance().getCurrentOuInfo() == null; i++) app.waitFor(500);
        // developer options (the version pressed long, then twice) and their create landmark button
        app.click("settings_btn");
        app.waitFor(2000);
        app.find("settingsVersion").performLongClick();
        app.click("settingsVersion");
        app.click("settingsVersion");
        app.waitFor(1000);
        app.click("createLandmark");
        app.waitFor(1000);

        app.click("createLandmarkSendBtn");
        assertEquals("Add landmark name", ShadowToast.getTextOfLatestToast());

        View map = app.find("landmarkCreationMiniMap");
        app.tapAt(map, map.getWidth() * 0.2f, map.getHeight() * 0.2f);
        app.tapAt(map, map.getWidth() * 0.8f, map.getHeight() * 0.2f);
        app.tapAt(map, map.getWidth() * 0.5f, map.getHeight() * 0.8f);
        app.type("landmarkNameEditText", "Depot gate");
        app.click("insideLandmarkSwitch");
        app.type("insideLandmarkEditText", "Slow down, depot");
        Thread.sleep(450); // the send button drops a second click within 400 ms of wall time
        app.click("createLandmarkSendBtn");
        assertEquals(ShadowToast.getTextOfLatestToast(), "Landmark added to DB", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("DialogID: 2147483647"));

        // a second landmark takes the next id down and stands beside the first
        app.click("OK");
        app.type("landmarkNameEditText", "Depot exit");
        Thread.sleep(450);
        app.click("createLandmarkSendBtn");
        assertTrue(app.texts().contains("DialogID: 2147483646"));

        try (Realm realm = CommonDB.getRealm()) {
            Landmark saved = realm.where(Landmark.class).equalTo("name", "Depot gate").findFirst();
            assertNotNull(saved);
            assertEquals(3, saved.getPolygon().size());
            assertTrue(saved.getAlertStringByType(com.elrelia.mobile.asimov.enums.LandmarkAlertType.EnteringLandmark).contains("depot"));
            assertEquals(2, realm.where(Landmark.class).in("name", new String[]{"Depot gate", "Depot exit"}).count());
        }
    }
}
