/*
 * Single callback fired when the extended scoreboard view is clicked.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface DriverSafetyScoreboardViewExtendedInterface {
    void onExtendedScoreboardClicked();
}
