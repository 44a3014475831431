package com.elrelia.mobile.asimov.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.ConfigurationDB;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.yariksoffice.lingver.Lingver;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import start.AppDriver;
import stubserver.ServerState;
import stubserver.StubServer;

/** The gateway's jobs (JOBS 1–8), each from the launcher on a fresh install, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest {

    private AppDriver app;

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void launch() throws Exception {
        // A fresh install: the app's singletons outlive each test's Application, so forget what an earlier login left
        // in them (the configuration, the receivers registered on the earlier Application).
        ReflectionHelpers.setStaticField(ConfigurationDB.class, "instance", null);
        ReflectionHelpers.setStaticField(Configurator.class, "instance", null);
        ReflectionHelpers.setField(Dal.getInstance(), "btStatusReceiver", null);
        ReflectionHelpers.setField(Dal.getInstance(), "dateOrTimeChangedReceiver", null);
        ((Application) ApplicationProvider.getApplicationContext()).resetEndpoints(); // at this class's server
        // what the manifest's start-up provider does at process start (Robolectric starts no providers)
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider.class);
        app = new AppDriver().launch();
    }

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 15000 && !done.getAsBoolean(); t += 250) app.waitFor(250);
    }

    private Object screen() {
        return app.activity() instanceof SingleActivity ? ((SingleActivity) app.activity()).getNavigator().currentScreen() : null;
    }

    private String seen() {
        return app.activity().getClass().getSimpleName() + " " + screen() + " " + app.texts();
    }

    private boolean shows(int text) {
        return app.texts().contains(app.activity().getString(text));
    }

    /** Types the user name, lets the SSO check answer, then types the password (a button takes no second tap within 400 ms). */
    private void login(String user, String password) throws Exception {
        until(() -> screen() instanceof LoginScreen);
        app.waitFor(2500);
        app.type("username", user);
        app.click("loginButton");
        until(() -> app.find("password").isShown());
        app.waitFor(2500);
        app.type("password", password);
        app.click("loginButton");
    }

    private static ServerState.User user(String name) {
        return StubServer.state().seed.users.stream().filter(u -> u.userName.equals(name)).findFirst().get();
    }

    @Test
    public void splashRoutesAFreshInstallToLogin() throws Exception {
        assertTrue(screen() instanceof SplashScreen);
        until(() -> screen() instanceof LoginScreen);
        assertTrue(app.find("languageBtn").isShown());
    }

    @Test
    public void loginShowsTheErrorOfAnEmptyFieldAndOfAWrongPassword() throws Exception {
        until(() -> screen() instanceof LoginScreen);
        app.click("loginButton");
        assertTrue(shows(R.string.login_invalid_username_error));
        app.click("OK");
        login("dana", "wrong");
        until(() -> shows(R.string.general_login_failed_error));
        assertTrue(shows(R.string.general_login_failed_error));
        assertNull(Dal.getInstance().getToken());
    }

    @Test
    public void driverLogsInToTheMainShellAndLogsOutBackToLogin() throws Exception {
        login("dana", "Drive123!");
        until(() -> app.activity() instanceof MainActivity);
        assertTrue(seen(), screen() instanceof com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB);
        app.waitFor(1000);
        app.click("settings_btn");
        app.click("logoutButton");
        until(() -> screen() instanceof LoginScreen);
        assertTrue(screen() instanceof LoginScreen);
        assertNull(Dal.getInstance().getToken());
    }

    @Test
    public void fleetManagerLogsInToTheMainShell() throws Exception {
        login("maya", "Fleet123!");
        until(() -> app.activity() instanceof MainActivity);
        until(() -> app.texts().contains("Team Score"));
        assertTrue(seen(), app.texts().contains("Team Score"));
    }

    @Test
    public void virtualDriverLogsInToTheMainShell() throws Exception {
        login("vdriver", "Virtual123!");
        until(() -> app.activity() instanceof MainActivity);
        assertTrue(seen(), app.activity() instanceof MainActivity);
        assertTrue(Dal.getInstance().getDriverInfo().isVirtualDriver());
    }

    @Test
    public void newUserAcceptsTheTermsAndMustChangeThePassword() throws Exception {
        login("noa", "Welcome1!");
        until(() -> screen() instanceof TermsScreen);
        assertTrue(seen(), screen() instanceof TermsScreen);
        app.click("agreeButton");
        until(() -> screen() instanceof ChangePasswordScreen);
        app.type("newpassword", "Changed1!");
        app.type("confirmPassword", "Changed1!");
        app.click("changePasswordDoneBtn");
        until(() -> shows(R.string.change_password_success_message));
        app.click("OK");
        until(() -> app.activity() instanceof MainActivity);
        assertTrue(app.activity() instanceof MainActivity);
        assertEquals("Changed1!", user("noa").password);
        assertEquals(StubServer.state().seed.terms.termId, user("noa").acceptedTermId);
    }

    @Test
    public void forgotPasswordSendsAResetRequest() throws Exception {
        until(() -> screen() instanceof LoginScreen);
        app.waitFor(2500);
        app.type("username", "lior");
        app.click("loginButton");
        until(() -> app.find("password").isShown());
        app.click("forgotPasswordTV");
        app.click("popupPositiveBtn");
        until(() -> shows(R.string.login_new_password_sent_message));
        assertTrue(shows(R.string.login_new_password_sent_message));
        assertTrue(StubServer.state().uploads.get("passwordResets").contains("lior"));
    }

    @Test
    public void languagePickedOnLoginReloadsTheGatewayInIt() throws Exception {
        until(() -> screen() instanceof LoginScreen);
        Object before = app.activity();
        app.click("languageBtn");
        app.waitFor(500);
        app.click("Español");
        until(() -> app.activity() != before);
        assertEquals("es", Lingver.getInstance().getLanguage());
        assertEquals("es", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(screen() instanceof LoginScreen);
    }
}
