package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

import java.util.Map;

/** Contact us from the start, logged in as dana: an empty message is refused, a message goes to the server as a case. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsScreenTest extends AppTest {


    @Test
    public void contactUsSaysAnEmptyMessageIsMissingThenSendsTheCase() throws Exception {
        AppDriver app = SettingsScreenTest.settings();
        MainActivity main = (MainActivity) app.activity();
        // as the settings' support row does
        main.goTo(main.getScreenByScreenClassTagName(ContactUsScreen.CLASS_TAG, null));
        app.waitFor(1000);
        app.click("sendBtn");
        assertTrue(app.texts().toString(), app.texts().contains(main.getString(R.string.contact_us_message_empty_error)));

        // a message goes to the server as a support case, with the app's logs attached
        app.waitFor(2500); // the button takes no second tap within 400 ms
        app.type("editMessage", "The app stopped recording my trips");
        app.click("sendBtn");
        app.waitUntil(() -> app.texts().contains(main.getString(R.string.contact_us_sent_message)), 20000);
        assertTrue(app.texts().toString(), app.texts().contains(main.getString(R.string.contact_us_sent_message)));
        JsonObject sent = (JsonObject) ((Map<?, ?>) StubServer.state().uploads.get("supportCases").get(0)).get("case");
        assertEquals("The app stopped recording my trips", sent.get("description").getAsString());
        assertEquals("General question (NORMAL)", sent.get("subject").getAsString());
        assertEquals(1, sent.getAsJsonArray("attachments").size());
    }
}
