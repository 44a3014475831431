package com.elrelia.mobile.asimov.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/**
 * Links into the app (a JVM of its own: Branch starts one session a process): a Branch
 * link with a sign-in token starts the app and signs its driver in; a status link's callback opens
 * the calling app; after a logout, a dynamic link with a sign-in token signs in another driver.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest extends AppTest {

    @Test
    public void linksSignInAndAnswerTheirCaller() throws Exception {
        AppDriver app = new AppDriver().open("elrelia://open?%24desktop_url=" + Uri.encode("https://portal.example/app?refresh_token=link-dana-4f2a"));
        app.waitUntil(() -> app.activity() instanceof MainActivity, 30000);
        assertEquals("Dana", Dal.getInstance().getDriverInfo().getFirstName());

        app.open("elrelia://status?callback_url=fleetapp");
        app.waitFor(1000);
        assertTrue(app.opened.toString(), app.opened.stream().anyMatch(i -> i.getDataString().startsWith("fleetapp://driver_app_response?command=status")));

        app.click("settings_btn");
        app.click("logoutButton");
        app.waitUntil(() -> app.screen() instanceof LoginScreen, 15000);
        app.open("elrelia://open?link=" + Uri.encode("https://portal.example/app?refresh_token=link-omer-9c1e"));
        app.waitUntil(() -> app.activity() instanceof MainActivity, 30000);
        assertEquals("Omer", Dal.getInstance().getDriverInfo().getFirstName());
    }
}
