package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.utilities.HtmlContentWebViewLoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOB 23 from the start, logged in as the driver dana (one login a class). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AppTest {


    /** dana's settings, from the bottom bar (also the contact-us test's start). */
    static AppDriver settings() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("settings_btn");
        app.waitFor(2000);
        return app;
    }

    @Test
    public void settingsShowTheDriverKeepASwitchAndOpenTheTermsPage() throws Exception {
        AppDriver app = settings();
        assertTrue(app.screen() instanceof SettingsScreen);
        assertTrue(app.texts().containsAll(List.of("Dana Levi", "dana@fleet.example")));

        boolean geofenceSounds = Configurator.get().getBoolean("geofenceSoundEffects");
        app.click("geofenceSoundAlertSwitch");
        assertNotEquals(geofenceSounds, Configurator.get().getBoolean("geofenceSoundEffects"));

        app.click("tocButton");
        System.gc(); // the Dal holds its listeners weakly
        app.waitUntil(() -> app.activity() instanceof HtmlContentWebViewLoaderActivity, 30000);
        assertTrue(app.activity() instanceof HtmlContentWebViewLoaderActivity);
        assertEquals(StubServer.state().seed.terms.content,
                app.activity().getIntent().getStringExtra("HTML_CONTENT"));
    }
}
