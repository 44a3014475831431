/*
 * Callback signalling that the map view component's map is ready.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface MapViewComponentInterface {
    void onMapReady();
}
