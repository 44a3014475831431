/*
 * Realm-stored record of an area-clear instruction already applied to the posted-speed cache: the
 * geohash of the area, the stamp that came with it, and when it was applied.
 * PostedSpeedCacheManager checks for a record with the same geohash and stamp before clearing an
 * area, so one instruction is acted on once; a new stamp for the same geohash is treated as a new
 * instruction.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PostedSpeedClearAreaCacheItem extends RealmObject
        implements com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxyInterface {

    private String geohash;

    private String stamp;

    /**
     * Set to the time the manager applied the clear, not to any time in the incoming snapshot.
     */
    private Date createdAt;

    public PostedSpeedClearAreaCacheItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The manager passes the stamp as text, built with String.valueOf from the snapshot value, and
     * matches on that exact string later.
     */
    public PostedSpeedClearAreaCacheItem(String geohash, String stamp, Date createdAt) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$geohash(geohash);
        realmSet$stamp(stamp);
        realmSet$createdAt(createdAt);
    }

    public String getGeohash() {
        return realmGet$geohash();
    }

    public String getStamp() {
        return realmGet$stamp();
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$geohash() {
        return geohash;
    }

    @Override
    public String realmGet$stamp() {
        return stamp;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$geohash(String geohash) {
        this.geohash = geohash;
    }

    @Override
    public void realmSet$stamp(String stamp) {
        this.stamp = stamp;
    }
}
