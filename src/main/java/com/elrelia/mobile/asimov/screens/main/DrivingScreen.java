/*
 * Hosts the driving view and controls whether the device screen stays on while the view is
 * displayed. On show it adds FLAG_KEEP_SCREEN_ON, unless the configuration boolean "isMotorcycle"
 * is true, in which case it clears the flag; on hide it tears the view down and always clears the
 * flag. A one-shot flag lets callers ask for the in-trip duty mode selector before the screen is
 * ready: requestDutyNotificationWhenScreenIsReady sets the flag, and
 * isShouldShowInTripDutyModeSelectorOnScreenReady reads it and resets it. Back presses are
 * swallowed, and the screen is left through tripFinishedLeaveScreen.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;
import android.view.WindowManager;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.views.main.DrivingView;

public class DrivingScreen extends GRBaseScreen<DrivingView, MainActivity> {

    public static final String CLASS_TAG = DrivingScreen.class.getName();

    /*
        Data members
     */

    private boolean shouldShowInTripDutyModeSelectorOnScreenReady = false;


    /*
        region Overrides
     */

    @Override
    protected DrivingView createView(Context context) {
        MainActivity activity = getHostingActivity();
        return new DrivingView(context, activity != null ? activity.cachedInsets : null);
    }

    private boolean disableScreenWakeWhileDriving() {
        // Returns true when "isMotorcycle" is set, which makes onShow clear the keep-screen-on
        // flag instead of adding it.
        return Configurator.get().getBoolean("isMotorcycle");
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        // Always true, so back presses are consumed during driving and never navigate away.
        return true;
    }

    public boolean isShouldShowInTripDutyModeSelectorOnScreenReady() {
        boolean res = shouldShowInTripDutyModeSelectorOnScreenReady;
        // Reading the flag clears it, so each request is answered at most once.
        if (res) {
            // We clear the flag on the way out so it has to be set again
            shouldShowInTripDutyModeSelectorOnScreenReady = false;
        }
        return res;
    }

    @Override
    public void onDestroy() {
        // Null-checked because the view may not exist when the screen is destroyed.
        if (getView() != null) {
            getView().onDestroy();
        }
    }

    @Override
    protected void onHide(Context context) {
        getView().onDestroy();
        // Clearing the flag here keeps the keep-screen-on setting from onShow from outlasting this
        // screen.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onHide(context);
    }

    @Override
    protected void onPause(Context context) {
        getView().onPause();
        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        getView().onResume();
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        // Keep the screen on while driving, unless configured as a motorcycle.
        if (disableScreenWakeWhileDriving()) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // The flag is set on the activity's window, so it stays in effect until it is cleared,
            // which onHide does.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void requestDutyNotificationWhenScreenIsReady() {
        shouldShowInTripDutyModeSelectorOnScreenReady = true;
    }

    public void showInTripDutyModeSelector() {
        DrivingView dv = getView();
        // Does nothing when there is no view; the same applies to the variant below.
        if (dv != null) {
            dv.showInTripDutyModeSelector();
        }
    }

    public void showInTripDutyModeSelectorWithNotificationFirst() {
        DrivingView dv = getView();
        if (dv != null) {
            dv.showInTripDutyModeSelectorWithNotificationFirst();
        }
    }

    public void tripFinishedLeaveScreen() {
        MainActivity hostingActivity = getHostingActivity();
        // Leaves through the hosting activity's back navigation, because handleBack swallows every
        // back press.
        hostingActivity.goBack();
    }

    //endregion
}
