package com.elrelia.mobile.asimov.screens.interfaces;

/**
 * Interface for screen functions for which a callback is needed to be invoked
 */
public interface ScreenFunctions {
    /**
     * Receive callback that activity has been destroyed
     */
    void onActivityDestroyed();
}
