/*
 * Host callback receiving android.location.Location updates, registered together with a
 * LocationUpdatesConfig through IDriveSdk.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import android.location.Location;

public interface ILocationChangedObserver {
    /**
     * Location change event
     */
    void onLocationChangedEvent(Location location);
}
