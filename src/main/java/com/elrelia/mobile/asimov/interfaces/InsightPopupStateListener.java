/*
 * Callback fired when an insight popup is dismissed.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface InsightPopupStateListener {
    void onPopupDismissed();
}
