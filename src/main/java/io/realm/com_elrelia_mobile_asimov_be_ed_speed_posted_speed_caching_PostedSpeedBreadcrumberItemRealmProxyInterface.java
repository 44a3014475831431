/*
 * Declares realmGet$/realmSet$ accessor pairs for five fields: a String locationHash, double lat
 * and lon, and float bearing and speed.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxyInterface {
    public String realmGet$locationHash();
    public double realmGet$lat();
    public double realmGet$lon();
    public float realmGet$bearing();
    public float realmGet$speed();
    public void realmSet$locationHash(String value);
    public void realmSet$lat(double value);
    public void realmSet$lon(double value);
    public void realmSet$bearing(float value);
    public void realmSet$speed(float value);
}
