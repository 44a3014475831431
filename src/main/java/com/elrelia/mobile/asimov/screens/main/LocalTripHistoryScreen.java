/*
 * Hosts LocalTripHistoryView, creating it once and reusing it across shows. The view gets the
 * current argument bundle on every resume. Back leaves this screen for the local user dashboard,
 * and the expense-report showcase runs once the top toolbar is ready.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import androidx.core.graphics.Insets;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.ftue.ShowCaseType;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.LocalTripHistoryView;

/**
 * Screen to display the local trip history.
 */

public class LocalTripHistoryScreen extends GRBaseScreen<LocalTripHistoryView, MainActivity>{

    public static final String CLASS_TAG = LocalTripHistoryScreen.class.getName();
    private final FtueManager ftueManager;
    private final Configurator configurator;
    private TripHistoryArgumentsBundle bundle;
    private LocalTripHistoryView view;


    @Override
    @SuppressWarnings("ConstantConditions")
    protected LocalTripHistoryView createView(Context nullContextHack) {
        // The view is built once, so later calls return the same instance. Insets are null when no
        // activity hosts the screen.
        if(view == null) {
            MainActivity mainActivity = getHostingActivity();
            Insets insets = mainActivity != null ? mainActivity.cachedInsets : null;
            view = new LocalTripHistoryView(nullContextHack, insets);
        }
        return view;
    }

    public LocalTripHistoryScreen(ScreenDependencyFactory sdf) {
        this.ftueManager = sdf.getFtueManager();
        configurator = sdf.getConfigurator();

    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public String getTitle(Context nullContextHack) {
        return "TRIP HISTORY";
    }

    /**
     * Hides a visible trip-expense showcase before leaving. Navigation runs only when an activity
     * hosts the screen, and the press counts as handled either way.
     */
    @Override
    public boolean handleBack() {
        if (ftueManager != null && ftueManager.isTripExpenseShowCaseShowing()) {
            ftueManager.hideTripExpenseShowCase();
        }
        MainActivity mainActivity = getHostingActivity();
        if(mainActivity != null) {
            mainActivity.hideTopToolbarAccessorise();
            mainActivity.goToAndSetAsRoot(LocalUserDashboardScreen.CLASS_TAG);
        }
        return true;
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();
        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        // The bundle is applied on every resume, so a bundle set earlier through setArgumentBundle
        // takes effect on the next resume.
        getView().setArgumentsBundle(bundle);
        getView().onResume();
    }

    /**
     * The showcase is anchored to the activity's top toolbar and needs a hosting activity. It is
     * skipped when there is no FTUE manager.
     */
    public void onTopToolbarReadyForFtue() {
        if (ftueManager != null) {
            MainActivity activity = getHostingActivity();
            if (activity != null) {
                ftueManager.showExpenseReportShowCase(activity, ShowCaseType.TypeExpenseReport, activity.getTopToolBar(), configurator);
            }
        }
    }

    public void setArgumentBundle(TripHistoryArgumentsBundle bundle) {
        this.bundle = bundle;
    }

}
