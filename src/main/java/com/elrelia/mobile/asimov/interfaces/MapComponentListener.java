/*
 * Receives map component events: clicks on vehicle cluster items and on their info popups, the
 * info window closing, and the camera starting to move or going idle.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;

public interface MapComponentListener {
    void onClusterItemClicked(LiveVehicleResponse vehicle);

    void onCameraStartedMoving();

    void onCameraIdling();

    void onItemInfoPopupClicked(LiveVehicleResponse vehicle);

    void onInfoWindowClosed();
}
