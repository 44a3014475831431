package com.elrelia.mobile.asimov.views.cutomeVIews;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** An insight's popup, opened from the notification centre as the fleet manager maya. */
@RunWith(RobolectricTestRunner.class)
public class InsightPopupTemplateMiddleTest extends AppTest {

    @Test
    public void popupKeepsTheInsightWhenTheScreenTurns() throws Exception {
        JsonObject report = StubServer.state().seed.notifications.stream()
                .filter(n -> n.get("notificationId").getAsString().equals("9004")).findFirst().get();
        report.addProperty("type", 7); // a general message from the back end, which opens the popup
        report.addProperty("headerText", "South Depot");
        report.addProperty("bodyText", "It has the lowest score this week.");
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        app.click("notifications_btn");
        app.waitFor(3000);
        app.click("Fleet report");
        app.waitFor(1000);
        assertTrue(app.texts().containsAll(List.of("South Depot", "It has the lowest score this week.")));

        app.recreate(); // the phone is turned while the popup is open
        assertTrue(app.texts().containsAll(List.of("South Depot", "It has the lowest score this week.")));
    }
}
