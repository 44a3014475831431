/*
 * Logs in the seeded user noa and walks the screens a first login brings: the terms, a forced
 * password change, then the onboarding tour. Each step is awaited with waitUntil because the next
 * screen appears asynchronously. Once MainActivity is reached, it checks the app's onboarding flag
 * and the stub server's record of the new password and the accepted term id.
 */
package com.elrelia.mobile.asimov.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.managers.FtueManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.ServerState;
import stubserver.StubServer;

/** A new user accepts the updated terms, must change the password, and goes through the first-run tour, denying a permission once. */
@RunWith(RobolectricTestRunner.class)
public class NewUserFirstLoginTest extends AppTest {

    @Test
    public void newUserAcceptsTheTermsChangesThePasswordAndTakesTheTour() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.logIn("noa", "Welcome1!");
        app.waitUntil(() -> app.screen() instanceof TermsScreen, 15000);
        assertTrue(app.texts().toString(), app.screen() instanceof TermsScreen);
        app.click("agreeButton");
        app.waitUntil(() -> app.screen() instanceof ChangePasswordScreen, 15000);
        app.type("newpassword", "Changed1!");
        app.type("confirmPassword", "Changed1!");
        app.click("changePasswordDoneBtn");
        // The success dialog has to be dismissed with OK before onboarding starts.
        app.waitUntil(() -> app.texts().contains(app.activity().getString(R.string.change_password_success_message)), 15000);
        app.click("OK");
        app.waitUntil(() -> app.screen() instanceof OnBoardingScreen, 15000);
        // the user denies activity recognition once: the oops dialog tells why, and goes once it is allowed
        app.waitFor(2000);
        app.perform("deny");
        app.click("nextAsButtonB");
        assertTrue(app.texts().toString(), app.texts().contains(app.activity().getString(R.string.oops_dialog_msg_activity_recognition_denied)));
        // Drives the rest of the onboarding from the current activity.
        app.tour(app.activity());
        app.waitUntil(() -> app.activity() instanceof MainActivity, 15000);
        assertTrue(app.texts().toString(), app.activity() instanceof MainActivity);
        assertTrue(FtueManager.get().isAfterOnboarding());
        ServerState.User noa = StubServer.state().userByName("noa");
        // The stub server holds what the app sent: the new password and the id of the seeded
        // terms.
        assertEquals("Changed1!", noa.password);
        assertEquals(StubServer.state().seed.terms.termId, noa.acceptedTermId);
    }
}
