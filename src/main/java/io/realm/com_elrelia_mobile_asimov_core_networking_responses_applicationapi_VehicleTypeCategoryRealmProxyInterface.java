package io.realm;

/**
 * The realmGet$/realmSet$ accessors of VehicleTypeCategory, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
