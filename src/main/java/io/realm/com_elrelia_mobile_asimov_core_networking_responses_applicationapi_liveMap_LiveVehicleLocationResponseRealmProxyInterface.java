package io.realm;

/**
 * The realmGet$/realmSet$ accessors of LiveVehicleLocationResponse, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxyInterface {
    public int realmGet$heading();
    public void realmSet$heading(int value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
