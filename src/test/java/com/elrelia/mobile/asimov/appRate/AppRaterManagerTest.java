package com.elrelia.mobile.asimov.appRate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.appRate.ui.GoodAppRateView;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.InsightsNotification;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The good app-rate popup after a recent positive trend and a green score, logged in as dana, its settings from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterManagerTest extends AppTest {

    @Test
    public void goodPopupShowsTenSecondsIntoTheForegroundAndCancelStoresWhenItWasSeen() throws Exception {
        // the rating's parameters, set for the whole fleet (its root OU), and a positive trend insight of this morning
        StubServer.state().seed.rootParameters.putAll(Map.of("appRatingParticipating", "1", "appRatingTripSummarySeenThreshold", "0"));
        JsonObject trend = StubServer.state().seed.notifications.get(0).deepCopy(); // one of dana's
        trend.addProperty("notificationId", "9100");
        trend.addProperty("type", InsightsNotification.TrendSafetyScorePositive.getType());
        trend.addProperty("unixTimeStamp", System.currentTimeMillis() / 1000 - 3600);
        StubServer.state().seed.notifications.add(trend);
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        app.click("notifications_btn"); // the notification centre takes in the insight
        app.waitFor(1000);
        // her green score trend is stored by the old UI's score card, which nothing in the new UI creates: opened as in LocalUserDashboardOldUiTest
        main.goTo(main.getScreenByScreenClassTagName(ScreensType.LocalUserDashboard.getClassTag()));
        // the check runs ten seconds after the main shell came to the foreground
        app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        GoodAppRateView view = findGood(dialog.getWindow().getDecorView());
        assertNotNull(view);

        app.click("cancelBtn");
        app.waitFor(500);
        assertFalse(dialog.isShowing());
        assertTrue(System.currentTimeMillis() - Persistence.get().getAppRatingLastSeenPopupTimeStamp() < 60_000);
    }

    private static GoodAppRateView findGood(android.view.View v) {
        if (v instanceof GoodAppRateView) return (GoodAppRateView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GoodAppRateView f = findGood(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
