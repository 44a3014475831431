/*
 * Shows a trip summary and routes navigation from it: event clicks, contact-us requests and
 * speed-correction requests all go through the hosting activity. Any exception in that navigation
 * is logged at ERROR level instead of thrown, so the user stays on this screen. The view is cached
 * in a field, so createView returns the same instance every time and keeps its state across shows.
 * The bundle is handed to the view on every resume.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.views.main.TripSummaryView;

public class TripSummaryScreen extends GRBaseScreen<TripSummaryView, MainActivity> {
    private TripSummaryArgumentsBundle bundle;

    public static final String CLASS_TAG = TripSummaryScreen.class.getName();
    private TripSummaryView view;

    /**
     * Builds the view only once. The activity's insets are read only on that first build, and
     * later calls return the cached instance.
     */
    @Override
    protected TripSummaryView createView(Context context) {
        if (view == null) {
            MainActivity hostingActivity = getHostingActivity();
            view = new TripSummaryView(context, hostingActivity != null ? hostingActivity.cachedInsets : null);
        }

        return view;
    }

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

    public void onContactUsScreenRequested(ContactUsArgumentsBundle bundle) {
        try {
            // Looks up the ContactUs screen by its class tag and passes the bundle along. A
            // failure in the lookup or in goTo is logged, and no screen change happens.
            Screen contactUsScreen = getHostingActivity().getScreenByScreenClassTagName(ScreensType.ContactUs.getClassTag(), bundle);
            getHostingActivity().goTo(contactUsScreen);

        } catch (Exception ex) {
            Logger.log(CLASS_TAG, "Failed on onContactUsScreenRequested with exception:  " + ex.toString(), Logger.ERROR);
        }
    }

    @Override
    public void onDestroy() {
        getView().onDestroy();
    }

    /**
     * The caller builds the target screen; this method only navigates to it and logs any failure.
     */
    public void onEventClicked(Screen screen) {
        try {
            getHostingActivity().goTo(screen);

        } catch (Exception ex) {
            Logger.log(CLASS_TAG, "Failed on onEventClicked with exception:  " + ex.toString(), Logger.ERROR);
        }
    }

    @Override
    protected void onHide(Context context) {
        super.onHide(context);

        getView().onHide();
    }

    public void onLowMemory() {
        getView().onLowMemory();
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();

        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);

        // The bundle is applied again on each resume, so a newer setArgumentBundle takes effect at
        // the next resume. The view receives null if the bundle was never set.
        getView().setArgumentsBundle(bundle);
        getView().onResume();
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        getView().onStart();
    }

    /**
     * Looks up the SpeedCorrection screen by its class tag with the given bundle. Errors are
     * handled the same way as for contact-us.
     */
    public void onSpeedCorrectionRequested(SpeedCorrectionArgumentsBundle bundle) {
        try {
            Screen screen = getHostingActivity().getScreenByScreenClassTagName(ScreensType.SpeedCorrection.getClassTag(), bundle);
            getHostingActivity().goTo(screen);

        } catch (Exception ex) {
            Logger.log(CLASS_TAG, "Failed on onSpeedCorrectionRequested with exception:  " + ex.toString(), Logger.ERROR);
        }
    }

    public void setArgumentBundle(TripSummaryArgumentsBundle bundle) {
        this.bundle = bundle;
    }
}
