/*
 * Hosts the trip event details view and forwards both screen and activity lifecycle calls to it,
 * including map and video-player handling. The bundle given through setArgumentBundle is handed to
 * the view on each show, so it must be set before the screen is shown. Hiding tears the view down
 * fully, and every show rebuilds it with onStart and then onResume with the activity's cached
 * insets.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;
import android.os.Bundle;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.TripSummaryEventDetailsView;

public class TripSummaryEventDetailsScreen extends GRBaseScreen<TripSummaryEventDetailsView, MainActivity> {
    private TripEventsMapArgumentsBundle bundle;

    public static final String CLASS_TAG = TripSummaryEventDetailsScreen.class.getName();

    @Override
    protected TripSummaryEventDetailsView createView(Context context) {
        MainActivity hostingActivity = getHostingActivity();
        return new TripSummaryEventDetailsView(context, hostingActivity != null ? hostingActivity.cachedInsets : null);
    }

    /**
     * Returning false keeps the critical-condition bubble from appearing over this screen.
     */
    @Override
    public boolean allowCriticalConditionBubble() {
        return false;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        getHostingActivity().goBack();
        return true;
    }

    /**
     * The view may not exist when the activity is destroyed, so it is checked before being
     * destroyed.
     */
    @Override
    public void onActivityDestroy() {
        final TripSummaryEventDetailsView view = getView();
        if (view != null) {
            view.onDestroy();
        }

        super.onActivityDestroy();
    }

    @Override
    public void onActivityLowMemory() {
        super.onActivityLowMemory();
        getView().onLowMemory();
    }

    @Override
    public void onActivityStarted() {
        super.onActivityStarted();
        getView().onStart();
    }

    @Override
    public void onActivityStopped() {
        getView().onStop();
        super.onActivityStopped();
    }

    /**
     * The view runs pause, stop and destroy in that order before the base hide, and onShow
     * restarts it from scratch.
     */
    @Override
    protected void onHide(Context context) {
        getView().onPause();
        getView().onStop();
        getView().onDestroy();

        super.onHide(context);
    }

    /**
     * Video playback is paused together with the view so it does not keep playing behind a paused
     * screen.
     */
    @Override
    protected void onPause(Context context) {
        getView().onPause();
        getView().pauseVideoPlayer();

        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);

        getView().onResumeMap();
    }

    @Override
    protected void onSave(Bundle bundle) {
        final TripSummaryEventDetailsView view = getView();
        if (view != null) {
            view.onSavedInstance(bundle);
        }

        super.onSave(bundle);
    }

    /**
     * The bundle is passed before onStart so that the view has its data when it starts.
     */
    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        getView().setArgumentsBundle(bundle);
        getView().onStart();

        callOnResumeWithInsets();
    }

    private void callOnResumeWithInsets() {
        MainActivity hostingActivity = getHostingActivity();
        getView().onResume(hostingActivity != null ? hostingActivity.cachedInsets : null);
    }

    public void setArgumentBundle(TripEventsMapArgumentsBundle bundle) {
        this.bundle = bundle;
    }
}
