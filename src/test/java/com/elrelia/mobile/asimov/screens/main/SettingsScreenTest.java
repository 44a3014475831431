package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.utilities.HtmlContentWebViewLoaderActivity;
import com.yariksoffice.lingver.Lingver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** Settings from the start, logged in as the driver dana (one login a class). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AppTest {

    @BeforeClass
    public static void fleet() {
        StubServer.state().userByName("dana").parameters.put("hideLogoutButton", "1");
    }

    /** dana's settings, from the bottom bar (also the contact-us test's start). */
    static AppDriver settings() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("settings_btn");
        app.waitFor(2000);
        return app;
    }

    /** The password change from settings: after the user left the app and came back, saving still gets the server's answer. */
    @Test
    public void changingThePasswordAfterComingBackToTheAppShowsTheAnswer() throws Exception {
        AppDriver app = settings();
        app.click("changePasswordButton");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof ChangePasswordScreen);
        app.home();
        app.type("currentPassword", "NotMine1!"); // a wrong one, so dana keeps her password
        app.type("firstPassword", "Changed1!");
        app.type("secondPassword", "Changed1!");
        app.click("saveButton");
        String answer = app.activity().getString(com.elrelia.mobile.asimov.R.string.old_password_not_valid);
        app.waitUntil(() -> app.texts().contains(answer), 15000);
        assertTrue(app.texts().toString(), app.texts().contains(answer));
    }

    @Test
    public void settingsShowTheDriverKeepASwitchOpenTheTermsPageAndChangeTheLanguage() throws Exception {
        AppDriver app = settings();
        assertTrue(app.screen() instanceof SettingsScreen);
        assertTrue(app.texts().containsAll(List.of("Dana Levi", "dana@fleet.example", "Change language", "Change password")));

        // dana has no mobile edition (a V5 driver): the phone's sound rows and support are hidden;
        // her user parameters hide the logout
        assertFalse(app.shows("geofenceSoundAlertSwitch") || app.shows("startTripSoundSwitch") || app.shows("supportButton"));
        assertFalse(app.shows("logoutButton"));
        boolean miles = Configurator.get().getBoolean("distanceInMiles");
        View units = app.find("settingsMeasurementTypeSwitch");
        app.tapAt(units, units.getWidth() * (miles ? 0.75f : 0.25f), units.getHeight() / 2f);
        assertNotEquals(miles, Configurator.get().getBoolean("distanceInMiles"));

        app.click("tocButton");
        System.gc(); // the Dal holds its listeners weakly
        app.waitUntil(() -> app.activity() instanceof HtmlContentWebViewLoaderActivity, 30000);
        assertTrue(app.activity() instanceof HtmlContentWebViewLoaderActivity);
        assertEquals(StubServer.state().seed.terms.content,
                app.activity().getIntent().getStringExtra("HTML_CONTENT"));

        app.back();
        Activity settings = app.activity();
        app.click("changeLanguageButton");
        app.waitFor(500);
        app.tap("Español");
        app.waitUntil(() -> app.activity() instanceof MainActivity && app.activity() != settings, 30000);
        assertTrue(app.activity() instanceof MainActivity && app.activity() != settings);
        assertEquals("es", Lingver.getInstance().getLanguage());
        app.waitFor(3000); // after the reload the app reports its stored language again
        assertEquals("es", StubServer.state().userByName("dana").settings.get("0"));
    }
}
