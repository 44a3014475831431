package com.elrelia.mobile.asimov.OSScreens.Tutorial;

import android.app.Activity;

import com.elrelia.mobile.asimov.screens.OnBoardingScreen;

/**
 * What an onboarding slide may ask of the onboarding view that hosts it: the bottom button, the
 * next slide, the settings pages and the screen's state.
 */
public interface OnBoardingInterface extends IDeviceSettings {
    void doLogout();

    Activity getActivity();

    OnBoardingScreen getScreenAccess();

    void goToNextSlide();

    void mimicDoneClicked();

    void setBottomButtonBackgroundColor(int colorId);

    void updateBottomButtonWithText(String text);
}
