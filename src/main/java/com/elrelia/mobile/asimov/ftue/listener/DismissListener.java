/*
 * Callbacks for dismissal and for skipping, each receiving a string argument.
 */
package com.elrelia.mobile.asimov.ftue.listener;

public interface DismissListener {
    void onDismiss(String str);

    void onSkipped(String str);
}
