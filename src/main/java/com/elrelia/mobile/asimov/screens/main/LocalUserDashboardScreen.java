/*
 * The screen takes its Configurator and Dal from the dependency factory when it is built.
 * setArgumentBundle stores a bundle, and each resume pushes it into the view before the view
 * resumes, so the bundle only has to be set before the screen resumes. A back press is offered
 * first to the hosting activity's toolbar accessory, then to the base screen. setupTopToolbar
 * installs the search action, and nothing in this class calls it.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.views.main.LocalUserDashboardView;

/**
 * The signed-in user's dashboard of the old UI, built from DashboardComponents cards
 * (LocalUserDashboardView). NavHelper gives it the bundle of the current driver.
 */
public class LocalUserDashboardScreen extends GRBaseScreen<LocalUserDashboardView, MainActivity> {

    public static final String CLASS_TAG = LocalUserDashboardScreen.class.getName();

    private final Configurator configurator;
    private final Dal dal;
    /**
     * Null until setArgumentBundle runs; a resume before that hands null to the view.
     */
    private DashboardArgumentsBundle bundle;

    public LocalUserDashboardScreen(ScreenDependencyFactory screenDependencyFactory) {
        configurator = screenDependencyFactory.getConfigurator();
        dal = screenDependencyFactory.getDal();
    }

    @Override
    protected LocalUserDashboardView createView(Context context) {
        return new LocalUserDashboardView(context);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public Configurator getConfigurator() {
        return configurator;
    }

    @Override
    public boolean handleBack() {
        // The hosting activity is null while the screen is detached, and then the back press goes
        // straight to the base screen.
        MainActivity activity = getHostingActivity();
        // An open toolbar accessory takes the back press first.
        if (activity != null && activity.hideTopToolbarAccessorise()) {
            return true;
        }
        return super.handleBack();
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        // Applied again on every resume, so a bundle replaced while paused shows up on the next
        // resume.
        getView().setBundleArguments(bundle);
        getView().onResume();
    }

    @Override
    protected void onPause(Context context) {
        // The view pauses before the base screen, the reverse of the order in onResume.
        getView().onPause();
        super.onPause(context);
    }

    public void setArgumentBundle(DashboardArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Sets the top bar for the dashboard; its search button opens the SearchScreen.
     */
    public void setupTopToolbar() {
        MainActivity activity = getHostingActivity();
        if (activity == null) {
            // With no attached activity it returns without installing any toolbar listener.
            return;
        }
        activity.updateToolBarsByScreen(CLASS_TAG, new SimpleTopToolBarListener() {
            @Override
            public void onSearchPressed() {
                // The activity is looked up again at tap time, because the screen may have
                // detached since the toolbar was set.
                MainActivity hostingActivity = getHostingActivity();
                if (hostingActivity != null) {
                    // The search is scoped to the user type that Dal returns at tap time, and it
                    // is tagged with LocalDashboard as its origin.
                    SearchArgumentsBundle searchBundle = new SearchArgumentsBundle(dal.getDriverInfo().getUserType(), OriginSource.LocalDashboard);
                    Screen searchScreen = hostingActivity.getScreenByScreenClassTagName(SearchScreen.CLASS_TAG, searchBundle);
                    hostingActivity.goTo(searchScreen);
                }
            }
        });
    }
}
