package com.elrelia.mobile.asimov.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** A driver, a fleet manager, an SSO user and a virtual driver log in to the main shell and log out, one after another (with the login history). */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainShellTest extends AppTest {

    private static void logOut(AppDriver app) throws Exception {
        app.click("settings_btn");
        app.click("logoutButton");
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        assertTrue(app.screen() instanceof LoginScreen);
        assertNull(Dal.getInstance().getToken());
    }

    @Test
    public void eachUserTypeLogsInToTheMainShellAndOutBackToLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("dana", "Drive123!");
        app.waitUntil(() -> app.activity() instanceof MainActivity, 15000);
        assertTrue(app.texts().toString(), app.screen() instanceof LocalUserDashboardScreenB);
        logOut(app);
        app.logIn("dana", "Drive123!");
        app.waitUntil(() -> app.activity() instanceof MainActivity, 15000);
        logOut(app);
        assertFalse(app.find("loginHistoryBtn").isShown()); // one user, logged in twice, is one history entry

        app.logIn("maya", "Fleet123!");
        app.waitUntil(() -> app.texts().contains("Team Score"), 15000);
        assertTrue(app.texts().toString(), app.texts().contains("Team Score"));
        logOut(app);
        assertTrue(app.find("loginHistoryBtn").isShown()); // two users have logged in on this phone

        // an SSO user gives the user name only; the identity provider's page hands the app the tokens
        app.type("username", "tal");
        app.click("loginButton");
        app.waitUntil(() -> app.activity() instanceof MainActivity, 30000);
        app.waitFor(2000);
        assertTrue(app.texts().toString(), app.screen() instanceof LocalUserDashboardScreenB);
        assertEquals("Tal Mor", Dal.getInstance().getDriverInfo().getFullName());
        logOut(app);

        // a minimum version of major and minor only, equal to the app's 11.1, asks for no update
        StubServer.state().seed.info.addProperty("androidMinVersion", "11.1");
        app.logIn("vdriver", "Virtual123!");
        app.waitUntil(() -> app.activity() instanceof MainActivity, 15000);
        app.waitFor(3000);
        assertTrue(Dal.getInstance().getDriverInfo().isVirtualDriver());
    }
}
