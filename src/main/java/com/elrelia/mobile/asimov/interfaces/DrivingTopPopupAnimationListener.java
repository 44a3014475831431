/*
 * Callback reporting a top popup animation, with flags for whether the popup is collapsed and
 * whether this is a show animation.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface DrivingTopPopupAnimationListener {
    void onAnimation(boolean isCollapsed, boolean isShowAnimation);
}
