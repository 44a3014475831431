package com.elrelia.mobile.asimov.singleActivityArch.magellan;

/**
 * A view that belongs to a screen. The screen hands itself to its view when the view is created.
 */
public interface ScreenView<S extends Screen> {
    S getScreen();

    void setScreen(S screen);
}
