/*
 * Declares getters and setters for the gps link and timeStamp string, which the GpsList proxy
 * implements and its accessors override.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation;

public interface com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxyInterface {
    public GpsLocation realmGet$gps();
    public void realmSet$gps(GpsLocation value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
}
