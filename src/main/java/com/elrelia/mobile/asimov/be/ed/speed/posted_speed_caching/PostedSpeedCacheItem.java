/*
 * A Realm-stored posted-speed cache entry: a speed limit filed under a geohash-plus-heading key,
 * with a hit counter and a creation time in milliseconds. Entries are built either from explicit
 * values or from a server PostedSpeedResponse, whose geohash and direction are turned into the key
 * by GeoHashUtils. PostedSpeedCacheManager looks entries up by exact key match, bumps hitCount on
 * each hit, deletes them by key prefix, and uses createdAt and hitCount to decide which to evict
 * during housekeeping.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PostedSpeedResponse;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PostedSpeedCacheItem extends RealmObject
        implements com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxyInterface {

    /**
     * The lookup key: exact-match queries in the manager find an entry by it, and area clears
     * delete every entry whose key starts with a given prefix.
     */
    protected String hashWithHeading;

    protected int speedLimit;

    // hitCount - measures the popularity of a specific hash with heading.
    // it is used to determine whether this hash-item should be deleted or not
    protected int hitCount;

    // score - not used
    protected int score;

    // used to determine cache entry expiration
    protected long createdAt;

    public PostedSpeedCacheItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The Integer arguments are unboxed into int setters, so a null hitCount or limit throws
     * NullPointerException; createdAt is stamped with the current wall-clock time.
     */
    public PostedSpeedCacheItem(String hashWithHeading, Integer hitCount, Integer limit) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hashWithHeading(hashWithHeading);
        realmSet$hitCount(hitCount);
        realmSet$speedLimit(limit);
        realmSet$createdAt(System.currentTimeMillis());
    }

    /**
     * Entries built from a server response start with zero hits and a fresh createdAt, so they
     * count as new for age-based expiry.
     */
    public PostedSpeedCacheItem(PostedSpeedResponse postedSpeedResponse) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hashWithHeading(GeoHashUtils.hashForGeoHashWithHeading(postedSpeedResponse.getGeoHash(),
                postedSpeedResponse.getDirection()));
        realmSet$hitCount(0);
        realmSet$speedLimit(postedSpeedResponse.getSpeedLimit());
        realmSet$createdAt(System.currentTimeMillis());
    }

    /**
     * Only the speed limit comes from this entry; the threshold and its percent flag are read from
     * Configurator at each call, so they follow the most recently saved server values rather than
     * those current when the entry was stored.
     */
    public ReturnedPostedSpeedData getAsReturnedPostedSpeedData() {
        return new ReturnedPostedSpeedData(
                realmGet$speedLimit(),
                Configurator.get().getInteger("psThreshold"),
                Configurator.get().getBoolean("psThresholdIsPercent"),
                0,
                System.currentTimeMillis());
    }

    /**
     * A read-modify-write on hitCount; on a managed entry it must run inside a Realm write
     * transaction, as getForLocation does.
     */
    public void incrementHitCount() {
        realmSet$hitCount(realmGet$hitCount() + 1);
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$hashWithHeading() {
        return hashWithHeading;
    }

    @Override
    public int realmGet$hitCount() {
        return hitCount;
    }

    @Override
    public int realmGet$speedLimit() {
        return speedLimit;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$hashWithHeading(String hashWithHeading) {
        this.hashWithHeading = hashWithHeading;
    }

    @Override
    public void realmSet$hitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    @Override
    public void realmSet$speedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }
}
