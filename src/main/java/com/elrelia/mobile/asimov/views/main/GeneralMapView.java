/*
 * Hosts a map component for the general map screen and passes each lifecycle call straight through
 * to it. When the map finishes initialising, it runs the screen's pending instructions in list
 * order, showing fleet hot spots or centring on the current location. onHide also destroys the map
 * but catches and logs any exception, so the exception does not propagate.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.os.Bundle;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.GeneralMapViewFutureInstructions;
import com.elrelia.mobile.asimov.screens.main.GeneralMapViewScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.views.cutomeVIews.MapViewComponent;

import java.util.List;

public class GeneralMapView extends BaseScreenView<GeneralMapViewScreen> {
    private MapViewComponent mapView;

    public GeneralMapView(Context context) {
        super(context);
        mapView = (MapViewComponent) inflate(R.layout.general_map_view).findViewById(R.id.generalMapViewMap);
        // handleFutureInstructions is passed to initMap as its callback, and onCreate(null) starts
        // the map with no saved state.
        mapView.initMap(this::handleFutureInstructions);
        mapView.onCreate(null);
    }

    private void handleFutureInstructions() {
        List<GeneralMapViewFutureInstructions> futureInstructions = getScreen().getFutureInstructions();
        // Instructions run in list order. Values without a case are ignored.
        for (GeneralMapViewFutureInstructions instruction : futureInstructions) {
            switch (instruction) {
                case ShowHotSpots:
                    mapView.showFleetHotSpotsOnMap();
                    break;
                case CenterOnCurrentLocation:
                    mapView.centerOnCurrentLocation();
                    break;
                default:
                    break;
            }
        }
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onHide() {
        try {
            mapView.onDestroy();
        } catch (Exception ex) {
            Logger.log("GeneralMapView", "Failed to destroy map object with exception: " + ex.getMessage(), Logger.ERROR);
        }
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onSavedInstance(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onStart() {
        mapView.onStart();
    }
}
