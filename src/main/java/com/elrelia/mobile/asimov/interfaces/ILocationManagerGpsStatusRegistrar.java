/*
 * Registers and unregisters GPS status monitoring on an Android LocationManager; registering also
 * takes the AndroidSensorsProvider, while unregistering needs only the manager.
 */
package com.elrelia.mobile.asimov.interfaces;

import android.location.LocationManager;

import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;

public interface ILocationManagerGpsStatusRegistrar {
    void registerForStatus(LocationManager manager, AndroidSensorsProvider sensors);
    void unregisterStatus(LocationManager locationManager);
}
