/*
 * Declares a getter and setter for each of four values: createdAt as a long, hashWithHeading as a
 * String, and hitCount and speedLimit as ints.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of PostedSpeedCacheItem, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxyInterface {
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$hashWithHeading();
    public void realmSet$hashWithHeading(String value);
    public int realmGet$hitCount();
    public void realmSet$hitCount(int value);
    public int realmGet$speedLimit();
    public void realmSet$speedLimit(int value);
}
