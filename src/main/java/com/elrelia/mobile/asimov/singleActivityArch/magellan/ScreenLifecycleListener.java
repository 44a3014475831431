package com.elrelia.mobile.asimov.singleActivityArch.magellan;

/**
 * Told by the navigator each time a screen is shown or hidden.
 */
public interface ScreenLifecycleListener {
    void onShow(Screen screen);

    void onHide(Screen screen);
}
