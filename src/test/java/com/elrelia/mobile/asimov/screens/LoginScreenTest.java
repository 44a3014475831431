package com.elrelia.mobile.asimov.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.yariksoffice.lingver.Lingver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOBS 1, 2, 3 and 8 on the login screen of a fresh install: no test here logs in, so they share the process. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends AppTest {

    private AppDriver app;

    @Before
    public void launch() throws Exception {
        app = new AppDriver().launch();
    }

    static void until(AppDriver app, BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 15000 && !done.getAsBoolean(); t += 250) app.waitFor(250);
    }

    static Object screen(AppDriver app) {
        return app.activity() instanceof SingleActivity ? ((SingleActivity) app.activity()).getNavigator().currentScreen() : null;
    }

    private boolean shows(int text) {
        return app.texts().contains(app.activity().getString(text));
    }

    @Test
    public void splashRoutesAFreshInstallToLogin() throws Exception {
        assertTrue(screen(app) instanceof SplashScreen);
        until(app, () -> screen(app) instanceof LoginScreen);
        assertTrue(app.find("languageBtn").isShown());
    }

    @Test
    public void loginShowsTheErrorOfAnEmptyFieldAndOfAWrongPassword() throws Exception {
        until(app, () -> screen(app) instanceof LoginScreen);
        app.click("loginButton");
        assertTrue(shows(R.string.login_invalid_username_error));
        app.click("OK");
        app.logIn("dana", "wrong");
        assertTrue(app.texts().toString(), shows(R.string.general_login_failed_error));
        assertNull(Dal.getInstance().getToken());
    }

    @Test
    public void forgotPasswordSendsAResetRequest() throws Exception {
        until(app, () -> screen(app) instanceof LoginScreen);
        app.waitFor(2000);
        app.type("username", "lior");
        app.click("loginButton");
        until(app, () -> app.find("password").isShown());
        app.click("forgotPasswordTV");
        app.click("popupPositiveBtn");
        until(app, () -> shows(R.string.login_new_password_sent_message));
        assertTrue(shows(R.string.login_new_password_sent_message));
        assertTrue(StubServer.state().uploads.get("passwordResets").contains("lior"));
    }

    @Test
    public void languagePickedOnLoginReloadsTheGatewayInIt() throws Exception {
        until(app, () -> screen(app) instanceof LoginScreen);
        Object before = app.activity();
        app.click("languageBtn");
        app.waitFor(500);
        app.click("Español");
        until(app, () -> app.activity() != before);
        assertEquals("es", Lingver.getInstance().getLanguage());
        assertEquals("es", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(screen(app) instanceof LoginScreen);
    }
}
