/*
 * Passes the screen's lifecycle on to the map view: show starts it, and resume, pause, hide,
 * destroy, low memory and save go to the view's matching methods. Resume also sets the toolbars
 * for the LocationMap screen type.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;
import android.os.Bundle;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.views.main.LocationMapView;

/**
 * Root screen of a virtual driver: a map that follows the device's own location. It hands the
 * activity's lifecycle on to the map view.
 */
public class LocationMapScreen extends GRBaseScreen<LocationMapView, MainActivity> {

    public static final String CLASS_TAG = LocationMapScreen.class.getName();

    @Override
    protected LocationMapView createView(Context context) {
        return new LocationMapView(context);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy may come when the view was never built, so the view is checked first.
        if (getView() != null) {
            getView().onDestroy();
        }
    }

    /**
     * Not an override; the host has to call it directly.
     */
    public void onLowMemory() {
        if (getView() != null) {
            getView().onLowMemory();
        }
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        // Show, hide, resume and pause use getView unchecked, so the view must exist whenever they
        // run.
        getView().onStart();
    }

    @Override
    protected void onHide(Context context) {
        super.onHide(context);
        getView().onHide();
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            activity.updateToolBarsByScreen(ScreensType.LocationMap, null);
        }
        getView().onResume();
    }

    @Override
    protected void onPause(Context context) {
        super.onPause(context);
        getView().onPause();
    }

    @Override
    protected void onSave(Bundle outState) {
        if (getView() != null) {
            // The view writes its state into the same Bundle before the base screen saves.
            getView().onSavedInstance(outState);
        }
        super.onSave(outState);
    }
}
