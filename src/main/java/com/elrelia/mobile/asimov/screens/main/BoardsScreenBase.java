package com.elrelia.mobile.asimov.screens.main;

import android.view.ViewGroup;

import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenView;

/**
 * Base class for the boards screens, with hooks for going to the top of the screen
 * and for the destruction of the hosting activity
 */
public abstract class BoardsScreenBase<V extends ViewGroup & ScreenView> extends GRBaseScreen<V, MainActivity> {
    /**
     * Empty by default, so subclasses with nothing to scroll back to the top need not override it.
     */
    protected void onGoToTopPressed() {
    }

    //---------------------------------------------------------------------------------------

    /**
     * called when the hosting activity is destroyed
     */
    protected void onActivityDestroyed() {
    }
}
