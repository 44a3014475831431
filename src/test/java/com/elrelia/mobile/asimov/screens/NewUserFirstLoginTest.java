package com.elrelia.mobile.asimov.screens;

import static com.elrelia.mobile.asimov.screens.LoginScreenTest.screen;
import static com.elrelia.mobile.asimov.screens.LoginScreenTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.managers.FtueManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/** JOBS 4, 5 and 6: a new user accepts the updated terms, must change the password, and goes through the first-run tour. */
@RunWith(RobolectricTestRunner.class)
public class NewUserFirstLoginTest extends AppTest {

    @Test
    public void newUserAcceptsTheTermsChangesThePasswordAndTakesTheTour() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("noa", "Welcome1!");
        until(app, () -> screen(app) instanceof TermsScreen);
        assertTrue(app.texts().toString(), screen(app) instanceof TermsScreen);
        app.click("agreeButton");
        until(app, () -> screen(app) instanceof ChangePasswordScreen);
        app.type("newpassword", "Changed1!");
        app.type("confirmPassword", "Changed1!");
        app.click("changePasswordDoneBtn");
        until(app, () -> app.texts().contains(app.activity().getString(R.string.change_password_success_message)));
        app.click("OK");
        until(app, () -> screen(app) instanceof OnBoardingScreen);
        app.tour(app.activity());
        until(app, () -> app.activity() instanceof MainActivity);
        assertTrue(app.texts().toString(), app.activity() instanceof MainActivity);
        assertTrue(FtueManager.get().isAfterOnboarding());
        ServerState.User noa = StubServer.state().seed.users.stream().filter(u -> u.userName.equals("noa")).findFirst().get();
        assertEquals("Changed1!", noa.password);
        assertEquals(StubServer.state().seed.terms.termId, noa.acceptedTermId);
    }
}
