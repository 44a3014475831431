package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import start.AppDriver;
import stubserver.StubServer;

/** The fleet manager's screens (JOBS 18, 21, 22), each from the start, logged in as maya. */
@RunWith(RobolectricTestRunner.class)
// The search runs first: the app's Dal singleton outlives a test here (not a process), and it skips
// storing an OU info equal to the one it holds, which the search reads from storage.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FleetManagerScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private static Object screen(AppDriver app) {
        return ((MainActivity) app.activity()).getNavigator().currentScreen();
    }

    /** Waits (up to half a minute of the app's time) for a text that comes with the server's answer. */
    static void showsSoon(AppDriver app, String text) throws InterruptedException {
        for (int i = 0; i < 60 && !app.texts().contains(text); i++) app.waitFor(500);
    }

    @Test
    public void liveFleetShowsTheVehiclesOfTheManagersUnitsAndItsUnitTree() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        app.click("live_map_btn");
        app.waitFor(4000);
        LiveFleetScreen live = (LiveFleetScreen) screen(app);
        Set<String> names = new TreeSet<>();
        for (LiveVehicleResponse v : live.getLiveVehiclesByFilter(new ArrayList<>())) names.add(v.vehicleName + "/" + v.driverFullName);
        assertEquals("[Car 13/Lior Ben Ami, Shuttle 14/Van Pool, Truck 12/Omer Katz, Van 11/Dana Levi]", names.toString());

        app.click("filterIcon");
        app.waitFor(2000);
        assertTrue(screen(app) instanceof LiveFleetFilterScreen);
        app.click("subUnitSwitch");
        app.find("subUnitResults").findViewById(com.elrelia.mobile.asimov.R.id.editText).performClick();
        app.waitFor(2000);
        assertTrue(app.texts().toString(), app.texts().contains("Elrelia Demo Fleet")); // the unit tree's root
    }

    @Test
    public void notificationCenterShowsTheManagersNotificationAndMarksItRead() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        assertEquals(1, Dal.getInstance().getDriverInfo().getServerUnexposedBadgeCount());
        app.click("notifications_btn");
        app.waitFor(3000);
        assertTrue(screen(app) instanceof NotificationCenterScreen);
        assertTrue(app.texts().containsAll(List.of("Fleet report", "South Depot has the lowest score this week.")));

        app.click("Fleet report");
        app.waitFor(2000);
        JsonObject stored = StubServer.state().seed.notifications.stream()
                .filter(n -> n.get("notificationId").getAsString().equals("9004")).findFirst().get();
        assertTrue(stored.get("exposed").getAsBoolean());
    }

    @Test
    public void entitySearchFindsDriversAndSaysWhenNothingMatches() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        MainActivity main = (MainActivity) app.activity();
        for (int i = 0; i < 20 && Dal.getInstance().getCurrentOuInfo() == null; i++) app.waitFor(500);
        // as the dashboard's search button does
        main.goTo(main.getScreenByScreenClassTagName(SearchScreen.CLASS_TAG,
                new SearchArgumentsBundle(Dal.getInstance().getDriverInfo().getUserType(), OriginSource.LocalDashboard)));
        app.waitFor(2000);
        app.type("search_view", "Omer");
        showsSoon(app, "Omer Katz");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Omer Katz", "87")));

        app.type("search_view", "Nobody");
        showsSoon(app, main.getString(com.elrelia.mobile.asimov.R.string.search_no_results));
        assertTrue(app.texts().contains(main.getString(com.elrelia.mobile.asimov.R.string.search_no_results)));
    }
}
