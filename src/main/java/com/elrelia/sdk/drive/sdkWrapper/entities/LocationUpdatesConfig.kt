/*
 * Holds location update settings, defaulting to GPS, 1000 ms and 0 m.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities

import android.location.LocationManager

data class LocationUpdatesConfig(var provider: String = LocationManager.GPS_PROVIDER, val minTimeMs:Long = 1000L, val minDistanceM: Float = 0.0f)
