/*
 * Each test launches the app fresh in @Before and drives the login screen without a successful
 * login: splash routing and recreation, field errors, password reset for a known and an unknown
 * user, and a language change. The shows helper compares the visible texts with a string resource.
 * Screens that appear asynchronously are awaited with waitUntil, with a timeout.
 */
package com.elrelia.mobile.asimov.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.yariksoffice.lingver.Lingver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The login screen of a fresh install: no test here logs in, so they share the process. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends AppTest {

    /**
     * Set anew by launch before every test.
     */
    private AppDriver app;

    @Before
    public void launch() throws Exception {
        app = new AppDriver().launch();
    }

    /**
     * Resolves the resource id through the current activity, so after a language change it looks
     * for the translated text.
     */
    private boolean shows(int text) {
        return app.texts().contains(app.activity().getString(text));
    }

    @Test
    public void splashRoutesAFreshInstallToLogin() throws Exception {
        assertTrue(app.screen() instanceof SplashScreen);
        // The splash screen's view hangs directly in magellan_container.
        assertSame(app.find("magellan_container"), ((SplashScreen) app.screen()).getView().getParent());
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        assertTrue(app.find("languageBtn").isShown());
        // the user name leads on to the password; the recreated gateway restores the login screen at that step; the gateway
        // replaces its screens, so back at the login screen leaves it
        app.waitFor(2500);
        app.type("username", "dana");
        app.click("loginButton");
        app.waitUntil(() -> app.shows("password"), 15000);
        // The activity is rebuilt as on a configuration change; the screen must come back at its
        // password step.
        app.recreate();
        assertTrue(app.screen() instanceof LoginScreen);
        assertTrue(app.shows("password"));
        app.back();
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void loginShowsTheErrorOfAnEmptyFieldAndOfAWrongPassword() throws Exception {
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        // With the user name empty, login shows the invalid user error, which OK dismisses before
        // the real attempt.
        app.click("loginButton");
        assertTrue(shows(R.string.login_invalid_username_error));
        app.click("OK");
        app.logIn("dana", "wrong");
        assertTrue(app.texts().toString(), shows(R.string.general_login_failed_error));
        // A failed login stores no token.
        assertNull(Dal.getInstance().getToken());
    }

    /** The user name, then the forgot-password control and its popup's confirmation: the reset request goes out. */
    private void resetPassword(String user, int answer) throws Exception {
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        app.waitFor(2000);
        app.type("username", user);
        app.click("loginButton");
        app.waitUntil(() -> app.find("password").isShown(), 15000);
        app.click("forgotPasswordTV");
        app.click("popupPositiveBtn");
        // The caller passes the message it expects as a string resource id, success or failure.
        app.waitUntil(() -> shows(answer), 15000);
        assertTrue(app.texts().toString(), shows(answer));
    }

    @Test
    public void forgotPasswordSendsAResetRequest() throws Exception {
        resetPassword("lior", R.string.login_new_password_sent_message);
        // The stub server records the user name of each reset request under passwordResets.
        assertTrue(StubServer.state().uploads.get("passwordResets").contains("lior"));
    }

    @Test
    public void forgotPasswordOfAnUnknownUserFails() throws Exception {
        // An unknown name expects the server-failure message in place of the sent message.
        resetPassword("nobody", R.string.reset_password_server_failed_error);
    }

    @Test
    public void languagePickedOnLoginReloadsTheGatewayInIt() throws Exception {
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        // The current activity is kept so the wait below can spot the new instance the language
        // change brings.
        Object before = app.activity();
        app.click("languageBtn");
        app.waitFor(500);
        assertTrue(app.find("English (US)").isSelected()); // the default language, en-US, is marked
        app.click("Español");
        app.waitUntil(() -> app.activity() != before, 15000);
        // Both the language library and the new activity's configuration report Spanish.
        assertEquals("es", Lingver.getInstance().getLanguage());
        assertEquals("es", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(app.screen() instanceof LoginScreen);
    }
}
