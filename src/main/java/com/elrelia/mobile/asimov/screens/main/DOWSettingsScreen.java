/*
 * Shows the DOW settings view. On each resume it sets the toolbars for the DOWSettigns screen type
 * with no listener, then resumes the view with the activity's cached insets. The constructor takes
 * the dependency factory but uses nothing from it.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.views.main.DOWSettingsView;

public class DOWSettingsScreen extends GRBaseScreen<DOWSettingsView, MainActivity> {

    /**
     * Tag returned by getClassTag; it is the fully qualified class name.
     */
    public static final String CLASS_TAG = DOWSettingsScreen.class.getName();

    /*
        Overrides
     */

    @Override
    protected DOWSettingsView createView(Context context) {
        return new DOWSettingsView(context);
    }

    public DOWSettingsScreen(ScreenDependencyFactory screenDependencyFactory) {
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    protected void onResume(Context c) {
        super.onResume(c);
        getHostingActivity().updateToolBarsByScreen(ScreensType.DOWSettigns, null);
        MainActivity mainActivity = getHostingActivity();
        // Insets fall back to null when getHostingActivity returns null.
        getView().onResume(mainActivity != null ? mainActivity.cachedInsets : null);
    }
}
