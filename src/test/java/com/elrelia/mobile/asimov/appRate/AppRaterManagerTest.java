package com.elrelia.mobile.asimov.appRate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.appRate.ui.GoodAppRateView;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.domain.TripSeverity;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.InsightsNotification;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** JOB 26 from the start: the good app-rate popup after a recent positive trend and a green score, logged in as dana. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterManagerTest extends AppTest {

    @Test
    public void goodPopupShowsTenSecondsIntoTheForegroundAndCancelStoresWhenItWasSeen() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        // the rating's settings and the trend as the app stores them
        Configurator.get().updateConfigurationAndSyncToDBNow("appRatingParticipating", true);
        Configurator.get().updateConfigurationAndSyncToDBNow("appRatingTripSummarySeenThreshold", 0);
        Configurator.get().updateConfigurationAndSyncToDBNow("appRatingBiTrendThreshold", 30);
        NotificationEntity trend = new NotificationEntity(1, "Trend", "Score up", InsightsNotification.TrendSafetyScorePositive.getType(), 1, "", "");
        trend.realmSet$unixTimeStamp(System.currentTimeMillis() / 1000);
        NotificationEntity.saveToDb(trend);
        rater().persistSafetyScoreTrend(TripSeverity.GREEN.getIntValue());

        rater().onAppLeftForeground();
        rater().launchForegroundTimer(main); // as MainActivity's return to the foreground does
        app.waitFor(11000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        GoodAppRateView view = findGood(dialog.getWindow().getDecorView());
        assertNotNull(view);

        dialog.findViewById(com.elrelia.mobile.asimov.R.id.cancelBtn).performClick();
        app.waitFor(500);
        assertFalse(dialog.isShowing());
        assertTrue(System.currentTimeMillis() - Persistence.get().getAppRatingLastSeenPopupTimeStamp() < 60_000);
    }

    private static AppRaterManager rater() {
        return com.elrelia.mobile.asimov.DAL.Dal.getInstance().appRaterManager;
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
