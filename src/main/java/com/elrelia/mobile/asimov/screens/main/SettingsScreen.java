/*
 * Shows the settings view and decides where back navigation leads. One-shot requests arrive in a
 * SettingsArgumentsBundle; each resume acts on them and clears their flags, so a requested popup
 * is not shown again on later resumes. Back resets the navigation root to a screen chosen from the
 * driver info and always reports back as consumed. The activity's cached insets go to the view
 * both when it is created and on each resume.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import androidx.core.graphics.Insets;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.SettingsArgumentsBundle;
import com.elrelia.mobile.asimov.views.main.SettingsView;

public class SettingsScreen extends GRBaseScreen<SettingsView, MainActivity> {
    public static final String CLASS_TAG = SettingsScreen.class.getName();
    private Dal dal;
    private FtueManager ftueManager;
    private SettingsView view;
    private SettingsArgumentsBundle settingsArgumentsBundle;

    public SettingsScreen(ScreenDependencyFactory dependenciesFactory) {
        ftueManager = dependenciesFactory.getFtueManager();
        dal = dependenciesFactory.getDal();
    }

    @Override
    protected SettingsView createView(Context context) {
        if (view == null) {
            MainActivity activity = getHostingActivity();
            // Without a hosting activity the view is built with a null inset.
            Insets topInset = activity != null ? activity.cachedInsets : null;
            view = new SettingsView(context, topInset);
        }
        return view;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public void handleArgumentsBundle() {
        if (settingsArgumentsBundle != null) {
            if (settingsArgumentsBundle.getWithShowDutyView()) {
                settingsArgumentsBundle.setWithShowDutyView(false);
            }

            if (settingsArgumentsBundle.getShowCradleCalibrationPopup()) {
                // The popup is shown first, then the flag is cleared, so each request shows it
                // once even though resume runs many times.
                showCradleCalibrationPopup();
                settingsArgumentsBundle.setShowCradleCalibrationPopup(false);
            }
        }
    }

    @Override
    public boolean handleBack() {
        // Any duty-state showcase is dismissed before navigating away.
        if (ftueManager.isDutyStateShowCaseShowning()) {
            ftueManager.hideDutyStateShowCase();
        }

        // With no driver info or no hosting activity nothing navigates, yet back is still
        // consumed.
        DriverInfo driverInfo = dal.getDriverInfo();
        if (driverInfo != null) {
            MainActivity activity = getHostingActivity();
            if (activity != null) {
                // The virtual-driver check comes first, so a virtual driver who is also a quick
                // locator goes to the location map.
                if (driverInfo.isVirtualDriver()) {
                    activity.goToAndSetAsRoot(LocationMapScreen.CLASS_TAG);
                } else if (Dal.getInstance().getDriverInfo().isQuickLocator()) {
                    activity.goToAndSetAsRoot(LiveFleetScreen.CLASS_TAG);
                } else {
                    activity.goToAndSetAsRoot(LocalUserDashboardScreen.CLASS_TAG);
                }
            }
        }
        return true;

    }

    @Override
    protected void onPause(Context context) {
        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        MainActivity activity = getHostingActivity();
        getView().onResume(activity != null ? activity.cachedInsets : null);
        handleArgumentsBundle();
    }

    public void setCradleCalibrationIndicator(boolean isVisible) {
        // Before createView the view is null and the call is ignored.
        if (view != null) {
            view.setCradleCalibrationIndicator(isVisible);
        }
    }

    public void setSettingsArgumentsBundle(SettingsArgumentsBundle argumentsBundle) {
        settingsArgumentsBundle = argumentsBundle;
    }

    public void showCradleCalibrationPopup() {
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            activity.showCradleCalibrationPopup();
        }
    }
}
