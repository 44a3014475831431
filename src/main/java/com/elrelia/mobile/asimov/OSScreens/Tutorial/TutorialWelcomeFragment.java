/*
 * First onboarding slide, which lets the user move on only once the app is exempt from battery
 * optimisation, the stored driver is a V5 user, quick locator or manager-only, or UI test mode is
 * on. The isIgnoringBatteryOptimisation flag is set in onAttach, recomputed in doOnResume and
 * onUserIllegallyRequestedNextPage, and read by isPolicyRespected. A blocked forward attempt opens
 * the system request-exemption screen, and the next doOnResume re-checks the result.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.appintro.ISlidePolicy;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.drive.R;

/**
 * onboarding 1st screen fragment
 */
public class TutorialWelcomeFragment extends TutorialBaseFragment implements ISlidePolicy {

    private AlertDialog batteryRationalDialog;
    private OnBoardingInterface communicator;
    /**
     * Starts false, so the slide blocks until a check finds the exemption or an exempt driver
     * type; it stays false while Dal has no DriverInfo.
     */
    private boolean isIgnoringBatteryOptimisation = false;

    /**
     * Stores the driver info under a fixed key in the arguments bundle, so it is restored with the
     * fragment; the rest of the class reads driver info from Dal instead.
     */
    public static TutorialWelcomeFragment getInstance(DriverInfo driverInfo) {
        Bundle args = new Bundle();
        args.putSerializable("TutorialWelcomeFragment.DRIVER_INFO", driverInfo);
        TutorialWelcomeFragment fragment = new TutorialWelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doOnResume() {
        super.doOnResume();
        Activity activity = getActivity();

        // Skipped when the fragment is detached or no listener was set through
        // setOnBoardingListener.
        if(activity != null && communicator != null) {
            communicator.updateBottomButtonWithText(activity.getString(R.string.onboarding_start_cta));
        }

        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if(driverInfo != null) {
            // Recomputed on each resume so that an exemption granted in the system screen unblocks
            // the slide when the user comes back.
            isIgnoringBatteryOptimisation = (CriticalConditionsInfo.get().isIgnoringBatteryOptimisation() ||
                    (driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly()));
        }
    }

    @Override
    public void unregisterDal() {
        // nothing to do here
    }

    @Override
    public boolean isPolicyRespected() {
        boolean isPolicyRespected = isIgnoringBatteryOptimisation;
        // UI test mode lets the slide pass whatever the flag holds.
        return isPolicyRespected || Application.IS_IN_UI_TEST_MODE.get();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In UI test mode no power-saver intent is started and the flag stays false;
        // isPolicyRespected still passes.
        if(!Application.IS_IN_UI_TEST_MODE.get()) {
            DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
            if(driverInfo != null) {
                if (driverInfo.isQuickLocator() || driverInfo.isV5User() || driverInfo.isManagerOnly()) {
                    isIgnoringBatteryOptimisation = true;
                } else {
                    // Only non-exempt driver types reach this, and the stored flag is the battery
                    // state read right after the call.
                    ChinesePowerManagmentIntentConstants.startPowerSaverIntent(context);
                    isIgnoringBatteryOptimisation = CriticalConditionsInfo.get().isIgnoringBatteryOptimisation();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the listener and dialog here keeps a detached fragment from updating the host's
        // button or holding a dialog window.
        communicator = null;
        if (batteryRationalDialog != null) {
            batteryRationalDialog.dismiss();
            batteryRationalDialog = null;
        }
        super.onDetach();
    }

    @Override
    public void onTutorialFinished() {
        clearAnimationsContainer();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if(driverInfo != null) {
            isIgnoringBatteryOptimisation = (CriticalConditionsInfo.get().isIgnoringBatteryOptimisation() ||
                    (driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly()));

            // The settings screen is opened only when neither the exemption nor an exempt driver
            // type applies.
            if(!isIgnoringBatteryOptimisation) {
                try {
                    Intent intent = new Intent();
                    String packageName = Application.getContextFromApplicationClass().getPackageName();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The package URI names this app, so the system asks about exempting it and no
                    // other app.
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.log(TutorialWelcomeFragment.class.getSimpleName(), "Failed to launch Battery " +
                            "optimization screen with exception: " + e.getMessage(), Logger.ERROR);
                    // If the screen cannot be started, the flag is forced true so the user is not
                    // stuck on this slide.
                    isIgnoringBatteryOptimisation = true;
                    if (batteryRationalDialog != null) {
                        batteryRationalDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Must be set before doOnResume runs for the bottom button text to be updated.
     */
    public void setOnBoardingListener(OnBoardingInterface onBoardingListener) {
        communicator = onBoardingListener;
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.tutorial_welcome_fragment;
    }

}
