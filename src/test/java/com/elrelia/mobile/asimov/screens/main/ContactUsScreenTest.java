package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.AppDriver;
import start.AppTest;

/** JOB 24 (contact us) from the start, logged in as dana. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsScreenTest extends AppTest {


    private static AppDriver settings() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        app.click("settings_btn");
        app.waitFor(2000);
        return app;
    }

    @Test
    public void contactUsSaysAnEmptyMessageIsMissing() throws Exception {
        AppDriver app = settings();
        MainActivity main = (MainActivity) app.activity();
        // as the settings' support row does
        main.goTo(main.getScreenByScreenClassTagName(ContactUsScreen.CLASS_TAG, null));
        app.waitFor(1000);
        app.click("sendBtn");
        assertTrue(app.texts().toString(), app.texts().contains(main.getString(R.string.contact_us_message_empty_error)));

        // sending a case is not tested yet: SupportUtils resolves -1 when LogService.createReportFile fails here
    }
}
