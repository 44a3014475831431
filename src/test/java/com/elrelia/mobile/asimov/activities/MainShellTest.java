package com.elrelia.mobile.asimov.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.screens.main.LocalTripHistoryScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;
import com.elrelia.mobile.asimov.screens.main.TermsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The main shell of a driver: her root screen, the bars, the duty-state bottom view, updated terms and the critical-condition bubble (a JVM per class: one user a class). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTest {

    private AppDriver app;

    private void choose(MainActivity main, String dutyState) throws Exception {
        main.toggleDutyStateBottomView(true);
        app.waitFor(500);
        assertTrue(main.isDutyStatusBottomViewShown());
        app.click(dutyState);
        app.click("Set");
        app.waitFor(2000);  // Set takes one tap in 400 ms of real time
    }

    @Test
    public void driverGetsTheDashboardBarsAndDutyChoice() throws Exception {
        app = new AppDriver().launch().logIn("dana", "Drive123!");
        MainActivity main = (MainActivity) app.activity();
        assertTrue(app.screen() instanceof LocalUserDashboardScreenB);
        assertEquals(View.GONE, app.find("live_map_btn").getVisibility());

        app.click("Trip history");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof LocalTripHistoryScreen);
        app.back();
        app.waitFor(1000);
        assertTrue(app.screen() instanceof LocalUserDashboardScreenB);
        // recreated from saved state, the shell builds its root by the user's role again
        app.click("Trip history");
        app.waitFor(1000);
        assertTrue(app.screen() instanceof LocalTripHistoryScreen);
        app.recreate();
        assertTrue(app.screen() instanceof LocalUserDashboardScreenB);
        assertSame(app.find("magellan_container"), ((LocalUserDashboardScreenB) app.screen()).getView().getParent());
        main = (MainActivity) app.activity();

        // the duty prompt opens the bottom view; each choice goes to the server
        choose(main, "Off duty");
        int sent = StubServer.state().uploads.getOrDefault("dutyChanges", java.util.List.of()).size();
        choose(main, "On duty");
        app.waitUntil(() -> StubServer.state().uploads.getOrDefault("dutyChanges", java.util.List.of()).size() > sent, 10000);
        assertTrue(StubServer.state().uploads.getOrDefault("dutyChanges", java.util.List.of()).size() > sent);
        assertEquals(MobileDutyStateEnum.OnDuty.getServerEnum(), StubServer.state().user(101).dutyStatus);
        // the on-duty schedule: a tap on the first day adds it to the one stored schedule (days are keyed by their tags)
        main.toggleDutyStateBottomView(true);
        app.waitFor(500);
        app.click("d1");
        assertTrue(DutyStateScheduler.getSchedulerData().getSelectedDays().contains("0"));
        main.toggleDutyStateBottomView(false);

        // new terms on the server: back in the app, her driver data is refreshed and the shell opens the terms to approve
        StubServer.state().seed.terms.termId++;
        StubServer.state().seed.dutyStatuses = java.util.List.of("OnDuty", "Personal"); // and her OU no longer offers off duty
        app.home();
        app.waitUntil(() -> app.screen() instanceof TermsScreen, 15000);
        assertTrue(app.texts().toString(), app.screen() instanceof TermsScreen);
        app.click("agreeButton");
        app.waitUntil(() -> StubServer.state().user(101).acceptedTermId == StubServer.state().seed.terms.termId, 10000);
        assertEquals(StubServer.state().seed.terms.termId, StubServer.state().user(101).acceptedTermId);
        // the bottom view offers on duty without off duty
        main.toggleDutyStateBottomView(true);
        app.waitFor(500);
        assertEquals(View.GONE, app.find("offDutyBtn").getVisibility());
        assertEquals(View.VISIBLE, app.find("onDutyBtn").getVisibility());
        main.toggleDutyStateBottomView(false);

        // a critical condition stored by the app raises the bubble over the bar
        assertEquals(View.INVISIBLE, app.find("criticalBubble").getVisibility());
        NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(CriticalConditionNotification.GpsPermission, main.getApplication()));
        Dal.getInstance().dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, null);
        app.waitFor(500);
        assertEquals(View.VISIBLE, app.find("criticalBubble").getVisibility());
    }
}
