package com.elrelia.mobile.asimov.screens.interfaces;

import android.os.Bundle;

import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;

/**
 * Saves a screen's state into a Bundle, restores it later and reapplies it to the view.
 */
public interface ScreenStateRestorer {

    void applyStateToView(Screen<?> screen);

    /**
     * restores the last saved state of the screen from the given bundle
     */
    void restoreStateFromBundle(Bundle bundle);

    void saveState(Screen<?> screen, Bundle bundle);
}
