/*
 * Deferred map view actions: show hot spots or centre on current location.
 */
package com.elrelia.mobile.asimov.enums;

public enum GeneralMapViewFutureInstructions {
    ShowHotSpots,
    CenterOnCurrentLocation;
}
