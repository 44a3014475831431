package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ accessors of PostedSpeedClearAreaCacheItem, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxyInterface {
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$geohash();
    public void realmSet$geohash(String value);
    public String realmGet$stamp();
    public void realmSet$stamp(String value);
}
