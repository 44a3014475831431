/*
 * Receives top toolbar events: presses on the drop-down, close, back, funnel, search, filter and
 * trip management controls, plus the end of a toolbar animation.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface TopToolBarListener {
    void onDropDownButtonPressed();
    void onCloseNewUiButtonPressed();
    void onBackArrowPressed();
    void onCloseButtonPressed();
    void onTopToolBarAnimationEnded();
    void onFunnelPressed();
    void onSearchPressed();
    void onFilterPressed();
    void onTripManagementPressed(int management);
}
