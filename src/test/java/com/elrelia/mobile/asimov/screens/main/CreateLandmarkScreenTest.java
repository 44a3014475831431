package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import start.AppDriver;
import start.AppTest;

/** JOB 20 from the start: draw a landmark on the map, fill the form and save it to the local Realm. */
@RunWith(RobolectricTestRunner.class)
public class CreateLandmarkScreenTest extends AppTest {

    @Test
    public void landmarkIsSavedAndAnEmptyNameIsRefused() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        for (int i = 0; i < 20 && Dal.getInstance().getCurrentOuInfo() == null; i++) app.waitFor(500);
        // as DevelopersView's create landmark button does
        main.goTo(main.getScreenByScreenClassTagName(CreateLandmarkScreen.CLASS_TAG, null));
        app.waitFor(1000);

        app.click("createLandmarkSendBtn");
        assertEquals("Add landmark name", ShadowToast.getTextOfLatestToast());

        View map = main.findViewById(R.id.landmarkCreationMiniMap);
        app.tapAt(map, map.getWidth() * 0.2f, map.getHeight() * 0.2f);
        app.tapAt(map, map.getWidth() * 0.8f, map.getHeight() * 0.2f);
        app.tapAt(map, map.getWidth() * 0.5f, map.getHeight() * 0.8f);
        app.type("landmarkNameEditText", "Depot gate");
        app.click("insideLandmarkSwitch");
        app.type("insideLandmarkEditText", "Slow down, depot");
        Thread.sleep(450); // the send button drops a second click within 400 ms of wall time
        app.click("createLandmarkSendBtn");
        assertEquals(ShadowToast.getTextOfLatestToast(), "Landmark added to DB", ShadowToast.getTextOfLatestToast());

        try (Realm realm = CommonDB.getRealm()) {
            Landmark saved = realm.where(Landmark.class).equalTo("name", "Depot gate").findFirst();
            assertNotNull(saved);
            assertEquals(3, saved.getPolygon().size());
            assertTrue(saved.getAlertStringByType(com.elrelia.mobile.asimov.enums.LandmarkAlertType.EnteringLandmark).contains("depot"));
        }
    }
}
