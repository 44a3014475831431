package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.Cluster;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The live fleet from the start, logged in as the fleet manager maya (one login a class: the app's singletons live for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class LiveFleetScreenTest extends AppTest {


    /** Waits (up to half a minute of the app's time) for a text that comes with the server's answer. */
    static void showsSoon(AppDriver app, String text) throws InterruptedException {
        for (int i = 0; i < 60 && !app.texts().contains(text); i++) app.waitFor(500);
    }

    private static List<Marker> markers(AppDriver app) {
        return AppDriver.markers(app.find("mapView"));
    }

    @SuppressWarnings("unchecked")
    private static List<FleetClusterSingleItem> items(Marker marker) {
        return ((Cluster<FleetClusterSingleItem>) marker.getTag()).getItems();
    }

    /** The vehicles that the live map's markers stand for, alone or in a cluster. */
    private static Set<String> onMap(AppDriver app) {
        Set<String> onMap = new TreeSet<>();
        for (Marker marker : markers(app)) {
            for (FleetClusterSingleItem item : items(marker)) onMap.add(item.getTag().vehicleName + "/" + item.getTag().driverFullName);
        }
        return onMap;
    }

    /** A finger's tap on a marker, just above the point it stands on (inside its image). */
    private static void tap(AppDriver app, Marker marker) {
        Point at = AppDriver.map(app.find("mapView")).getProjection().toScreenLocation(marker.getPosition());
        app.tapAt(app.find("mapView"), at.x, at.y - 0.5f);
    }

    /** Where the map puts this vehicle (alone, or in a cluster). */
    private static LatLng at(AppDriver app, String vehicle) {
        for (Marker marker : markers(app)) for (FleetClusterSingleItem item : items(marker)) if (item.getTag().vehicleName.equals(vehicle)) return item.getPosition();
        return null;
    }

    /** The vehicle's unit reports a new fix on its last trip. */
    private static void move(int vehicle, double lat, double lon) {
        StubServer.state().seed.trips.stream().filter(t -> t.vehicleId != null && t.vehicleId == vehicle && !t.gps.isEmpty())
                .max(Comparator.comparing(t -> t.startTime)).get().gps.add(new double[]{lat, lon, System.currentTimeMillis(), 0});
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

        // parked vehicles come on the map once the user shows them (moving ones show by default);
        // seen from afar they stand in one cluster, and a tap on it brings the camera to them, apart
        app.click("parkingVehicles");
        app.waitUntil(() -> !markers(app).isEmpty(), 10000);
        assertEquals(1, markers(app).size());
        assertEquals(names, onMap(app));
        tap(app, markers(app).get(0));
        app.waitUntil(() -> markers(app).size() > 1, 5000);
        assertEquals(names.size(), markers(app).size());
        assertEquals(names, onMap(app));

        // a vehicle's marker opens its window, and the window that vehicle's dashboard and trips
        for (Marker marker : markers(app)) if (items(marker).get(0).getTag().vehicleName.equals("Van 11")) tap(app, marker);
        app.waitUntil(() -> app.shows("Dana Levi"), 5000);
        assertTrue(app.shows("Dana Levi")); // its driver
        app.click("Dana Levi");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof OthersContainerScreenB);
        app.back();
        app.waitUntil(() -> app.screen() instanceof LiveFleetScreen && !markers(app).isEmpty(), 10000);
        assertEquals(names, onMap(app));

        // picked from the list, Van 11 is tracked: a refresh asks for it alone, and its marker follows it
        app.click("duty_state_list_toggle");
        app.waitFor(1000);
        app.click("Dana Levi"); // the list names the drivers: Van 11 is hers
        app.waitFor(2000);
        LatLng van = at(app, "Van 11"), moved = new LatLng(van.latitude + 0.0005, van.longitude + 0.0005);
        move(11, moved.latitude, moved.longitude);
        move(12, 32.2, 34.9);
        app.click("refreshIconContainer");
        app.waitUntil(() -> moved.equals(at(app, "Van 11")), 10000);
        assertEquals(moved, at(app, "Van 11"));
        assertEquals(names.size(), live.getLiveVehiclesByFilter(new ArrayList<>()).size()); // Van 11 is kept once, updated in place
        assertTrue(live.getLiveVehiclesByFilter(new ArrayList<>()).stream().noneMatch(v -> v.location.latitude == 32.2)); // Truck 12 was not asked for

        app.click("filterIcon");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof LiveFleetFilterScreen);
        app.click("subUnitSwitch");
        app.find("subUnitResults").findViewById(com.elrelia.mobile.asimov.R.id.editText).performClick();
        app.waitFor(2000);
        assertTrue(app.texts().toString(), app.texts().contains("Elrelia Demo Fleet")); // the unit tree's root
    }
}
