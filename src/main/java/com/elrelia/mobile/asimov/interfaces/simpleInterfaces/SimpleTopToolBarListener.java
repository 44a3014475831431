/*
 * Adapter that implements every TopToolBarListener method with an empty body, so a subclass
 * overrides only the events it needs.
 */
package com.elrelia.mobile.asimov.interfaces.simpleInterfaces;

import com.elrelia.mobile.asimov.interfaces.TopToolBarListener;

public class SimpleTopToolBarListener implements TopToolBarListener {
    /**
     * An event that a subclass does not override is ignored rather than reported.
     */
    @Override
    public void onDropDownButtonPressed() {

    }

    @Override
    public void onCloseNewUiButtonPressed() {

    }

    @Override
    public void onBackArrowPressed() {

    }

    @Override
    public void onCloseButtonPressed() {

    }

    @Override
    public void onTopToolBarAnimationEnded() {

    }

    @Override
    public void onFunnelPressed() {
        //no-op
    }

    @Override
    public void onFilterPressed() {
        //no-op
    }

    @Override
    public void onSearchPressed() {
        //no-op
    }

    /**
     * The management code is ignored here as well.
     */
    @Override
    public void onTripManagementPressed(int management) {

    }
}
