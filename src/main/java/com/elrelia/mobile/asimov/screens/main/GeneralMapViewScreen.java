/*
 * Hosts the general map view and passes lifecycle events on to it: show starts the view, and
 * resume, pause, hide, low memory, destroy and state save are forwarded. centerMapOnMyLocation and
 * showHotSpots do not touch the map themselves. They append instructions to a queue, which callers
 * read through getFutureInstructions. The toolbar is set for the GeneralMapView screen type on
 * each resume.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;
import android.os.Bundle;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.GeneralMapViewFutureInstructions;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.views.main.GeneralMapView;

import java.util.ArrayList;
import java.util.List;

public class GeneralMapViewScreen extends GRBaseScreen<GeneralMapView, MainActivity> {

    public static final String CLASS_TAG = GeneralMapViewScreen.class.getName();

    /*
        Data members
     */

    private List<GeneralMapViewFutureInstructions> futureInstructions = new ArrayList<>();


    /*
        Overrides
     */

    @Override
    protected GeneralMapView createView(Context context) {
        return new GeneralMapView(context);
    }

    public GeneralMapViewScreen(ScreenDependencyFactory screenDependencyFactory) {
    }

    public void centerMapOnMyLocation() {
        List<GeneralMapViewFutureInstructions> list = futureInstructions;
        // Example: calling centerMapOnMyLocation and then showHotSpots leaves
        // [CenterOnCurrentLocation, ShowHotSpots].
        list.add(GeneralMapViewFutureInstructions.CenterOnCurrentLocation);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public List<GeneralMapViewFutureInstructions> getFutureInstructions() {
        return futureInstructions;
    }

    @Override
    public void onDestroy() {
        getView().onDestroy();
    }

    @Override
    protected void onHide(Context c) {
        super.onHide(c);
        getView().onHide();
    }

    public void onLowMemory() {
        getView().onLowMemory();
    }

    @Override
    protected void onPause(Context c) {
        super.onPause(c);
        getView().onPause();
    }

    @Override
    protected void onResume(Context c) {
        super.onResume(c);
        getHostingActivity().updateToolBarsByScreen(ScreensType.GeneralMapView, null);
        getView().onResume();
    }

    @Override
    protected void onSave(Bundle outState) {
        // The view saves its state into outState before the base screen does.
        if (getView() != null) {
            getView().onSavedInstance(outState);
        }
        super.onSave(outState);
    }

    @Override
    protected void onShow(Context c) {
        super.onShow(c);
        // The view is started on show and resumed later in onResume.
        getView().onStart();
    }

    public void showHotSpots() {
        futureInstructions.add(GeneralMapViewFutureInstructions.ShowHotSpots);
    }
}
