package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.Cluster;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import start.AppDriver;
import start.AppTest;

/** JOB 18 from the start, logged in as the fleet manager maya (one login a class: the app's singletons live for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class LiveFleetScreenTest extends AppTest {


    /** Waits (up to half a minute of the app's time) for a text that comes with the server's answer. */
    static void showsSoon(AppDriver app, String text) throws InterruptedException {
        for (int i = 0; i < 60 && !app.texts().contains(text); i++) app.waitFor(500);
    }

    /** The vehicles that the live map's markers stand for, alone or in a cluster. */
    @SuppressWarnings("unchecked")
    private static Set<String> onMap(AppDriver app) {
        Set<String> onMap = new TreeSet<>();
        for (Marker marker : AppDriver.markers(app.find("mapView"))) {
            for (FleetClusterSingleItem item : ((Cluster<FleetClusterSingleItem>) marker.getTag()).getItems()) onMap.add(item.getTag().vehicleName + "/" + item.getTag().driverFullName);
        }
        return onMap;
    }

    @Test
    public void liveFleetShowsTheVehiclesOfTheManagersUnitsAndItsUnitTree() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("maya", "Fleet123!");
        app.click("live_map_btn");
        app.waitFor(4000);
        LiveFleetScreen live = (LiveFleetScreen) app.screen();
        Set<String> names = new TreeSet<>();
        for (LiveVehicleResponse v : live.getLiveVehiclesByFilter(new ArrayList<>())) names.add(v.vehicleName + "/" + v.driverFullName);
        assertEquals("[Car 13/Lior Ben Ami, Car 16/Noa Peretz, Shuttle 14/Van Pool, Truck 12/Omer Katz, Van 11/Dana Levi]", names.toString());
        // parked vehicles come on the map once the user shows them (moving ones show by default)
        app.click("parkingVehicles");
        app.waitUntil(() -> !AppDriver.markers(app.find("mapView")).isEmpty(), 10000);
        assertEquals(names, onMap(app));

        app.click("filterIcon");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof LiveFleetFilterScreen);
        app.click("subUnitSwitch");
        app.find("subUnitResults").findViewById(com.elrelia.mobile.asimov.R.id.editText).performClick();
        app.waitFor(2000);
        assertTrue(app.texts().toString(), app.texts().contains("Elrelia Demo Fleet")); // the unit tree's root
        app.back(); // the tree closes
        app.back(); // back on the map, made anew
        app.waitUntil(() -> !AppDriver.markers(app.find("mapView")).isEmpty(), 10000);
        assertEquals(names, onMap(app));
    }
}
