/*
 * Shows the change-password view inside the main activity and passes pause and resume on to it.
 * The view is built with the hosting activity's cached insets, or with null insets when no hosting
 * activity is attached yet. A back press first dismisses the soft keyboard if it is visible, and
 * otherwise navigates back through the hosting activity.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.ChangePasswordView;

/**
 * entry point for changing the password, simple view with simple functionality
 * exception: can ask for the insets so that they will be reflected in the view
 */
public class ChangePasswordScreen extends GRBaseScreen<ChangePasswordView, MainActivity> {

    /**
     * Tag returned by getClassTag; it is the fully qualified class name.
     */
    public static final String CLASS_TAG = ChangePasswordScreen.class.getName();

    /*
        Data members
    */

    private UiUtils uiUtils;


    /*
        Overrides
     */

    @Override
    protected ChangePasswordView createView(Context context) {
        MainActivity activity = getHostingActivity();
        // Insets are read once, when the view is created.
        return new ChangePasswordView(context, activity != null ? activity.cachedInsets : null);
    }

    public ChangePasswordScreen(ScreenDependencyFactory screenDependencyFactory) {
        uiUtils = screenDependencyFactory.getUiUtils();
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        // With the keyboard showing, the press only hides it, and the result reports whether
        // hiding succeeded. The screen stays open.
        if (ExtensionsKt.isKeyboardVisible(getView())) {
            return uiUtils.hideSoftKeyboard(getActivity());
        } else {
            getHostingActivity().goBack();
            // Returning true marks the press as handled after goBack, so it is not passed on.
            return true;
        }
    }

    @Override
    protected void onPause(Context c) {
        // The view pauses before the base screen does, which is the reverse of onResume, where the
        // base screen resumes first.
        getView().onPause();
        super.onPause(c);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        getView().onResume();
    }
}
