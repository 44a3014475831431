package io.realm;

/**
 * The realmGet$/realmSet$ accessors of EndPosition, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxyInterface {
    public Float realmGet$lon();
    public void realmSet$lon(Float value);
    public Float realmGet$lat();
    public void realmSet$lat(Float value);
    public Integer realmGet$heading();
    public void realmSet$heading(Integer value);
}
