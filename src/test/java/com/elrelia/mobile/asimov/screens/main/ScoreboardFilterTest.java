/*
 * Marks one seeded driver as off duty in the stub server and logs in as the fleet manager. The
 * test then opens the scoreboards container the way the bottom bar's button does and checks that
 * both drivers are listed. Finally it applies the dialog's off-duty filter and expects only the
 * off-duty driver to remain.
 */
package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The fleet manager's scoreboard filtered by duty status (ScoreBoardFilterDialog), opened as the bottom bar's scoreboard button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardFilterTest extends AppTest {

    @Test
    public void offDutyFilterListsTheDriversOffDuty() throws Exception {
        // This is set before launch so that the scoreboard data the app fetches already carries
        // the changed duty status.
        StubServer.state().user(103).dutyStatus = -1; // lior's phone reported off duty
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        // as the old bottom bar's scoreboard button does
        main.goTo(main.getScreenByScreenClassTagName(ScreensType.ScoreBoardsContainer.getClassTag(),
                new ScoreboardsContainerBundle(Configurator.get().getBoolean("useExtendedDriverSafetyScoreView"))));
        app.waitUntil(() -> app.texts().contains("Noa Peretz"), 10000);
        assertTrue(app.texts().containsAll(List.of("Noa Peretz", "Lior Ben Ami")));

        // The steps open the filter dialog, pick the off-duty radio, and apply, in the order the
        // dialog needs.
        app.click("filterIcon");
        app.click("Radio off duty");
        app.click("Apply");
        // The on-duty driver disappearing marks the filtered list as loaded, and user 103 stays
        // because its dutyStatus is -1.
        app.waitUntil(() -> !app.texts().contains("Noa Peretz"), 10000);
        assertFalse(app.texts().contains("Noa Peretz"));
        assertTrue(app.texts().contains("Lior Ben Ami"));
    }
}
