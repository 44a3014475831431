package com.elrelia.mobile.asimov.screens.interfaces;

import android.content.Context;
import android.view.Window;

import androidx.core.graphics.Insets;

import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;

/**
 * Behaviour that the activity hosting the single activity architecture screens offers to them.
 * A Java interface, so that the activities' inherited getters (getNavigator, getContext,
 * getWindow) implement it and Kotlin callers may use either the getter or the property form.
 */
public interface SharedScreenBehavior {

    Navigator getNavigator();

    Context getContext();

    Window getWindow();

    /**
     * Defaults to null, so implementers that do not override this expose no cached insets.
     */
    default Insets getCachedInsetsValues() {
        return null;
    }

    /**
     * Overloads take either a color int or a color string.
     */
    void setStatusBarColor(int color);
    void setStatusBarColor(String color);
    int getStatusBarColor();
    void updateToolBarsByScreen(ScreensType currentScreenType, TopToolBarListener topToolBarListener);

    void toggleDutyStateBottomView(boolean customVisibility);
    void hideSettingsButton();

    /**
     * argumentsBundle defaults to null and is handed to the screen built for this class tag.
     */
    void goToAndSetAsRoot(String screenClassTag, Object argumentsBundle);
    default void goToAndSetAsRoot(String screenClassTag) {
        goToAndSetAsRoot(screenClassTag, null);
    }
    void goBack();
    void goTo(Screen<?> screenToGoTo);

    /**
     * Looks up a screen by its class tag, such as a screen's CLASS_TAG.
     */
    Screen<?> getScreenByScreenClassTagName(String screenClassTag, Object argumentsBundle);


    /**
     * this fun should check the screen inside 'driving screen to see if want to set params of the full screen or background or ...
     */
    void configureScreenContainerSizeForDrivingScreen();
}
