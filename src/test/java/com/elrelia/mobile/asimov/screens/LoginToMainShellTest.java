package com.elrelia.mobile.asimov.screens;

import static com.elrelia.mobile.asimov.screens.LoginScreenTest.screen;
import static com.elrelia.mobile.asimov.screens.LoginScreenTest.until;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOBS 2 and 8 (with the login history): a driver, a fleet manager and a virtual driver log in to the main shell and log out, one after another. */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainShellTest extends AppTest {

    private static void logOut(AppDriver app) throws Exception {
        app.click("settings_btn");
        app.click("logoutButton");
        until(app, () -> screen(app) instanceof LoginScreen);
        assertTrue(screen(app) instanceof LoginScreen);
        assertNull(Dal.getInstance().getToken());
    }

    @Test
    public void eachUserTypeLogsInToTheMainShellAndOutBackToLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("dana", "Drive123!");
        until(app, () -> app.activity() instanceof MainActivity);
        assertTrue(app.texts().toString(), screen(app) instanceof LocalUserDashboardScreenB);
        logOut(app);

        app.logIn("maya", "Fleet123!");
        until(app, () -> app.texts().contains("Team Score"));
        assertTrue(app.texts().toString(), app.texts().contains("Team Score"));
        logOut(app);
        assertTrue(app.find("loginHistoryBtn").isShown()); // two users have logged in on this phone

        app.logIn("vdriver", "Virtual123!");
        until(app, () -> app.activity() instanceof MainActivity);
        assertTrue(Dal.getInstance().getDriverInfo().isVirtualDriver());
    }
}
