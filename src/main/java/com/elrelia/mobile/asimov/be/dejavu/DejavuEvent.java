/*
 * Realm model for one remembered risky spot of one user: a geohash cell together with counts of
 * visits, recorded events and prevented passes, plus a hotspot type stored as an enum name. The
 * argument constructor fills a new personal record, and the manager class updates these counters
 * through the realmGet$ and realmSet$ accessors, which read and write the public fields directly.
 */
package com.elrelia.mobile.asimov.be.dejavu;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.enums.HotspotType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

public class DejavuEvent extends RealmObject
        implements com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxyInterface {

    @PrimaryKey
    public String primaryKey;

    public String geohash;

    public int eventType;
    public int visitsCount;
    public int eventOccurencesCount;
    public int eventPreventedCount;
    public int userID;
    public String hotSpotTypeDescription;

    public DejavuEvent() {
        // Lets a Realm-generated proxy subclass bind its object context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Starts with one visit, one occurrence and no preventions; hotSpotTypeDescription stays null
     * until setHotspotType is called.
     */
    public DejavuEvent(int eventType, String geohashWithHeading) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A random UUID keeps keys distinct even when two records are made within the same
        // Date.toString() second.
        realmSet$primaryKey(new Date().toString() + "-" + UUID.randomUUID().toString());
        realmSet$eventType(eventType);
        realmSet$geohash(geohashWithHeading);
        realmSet$visitsCount(1);
        realmSet$eventOccurencesCount(1);
        realmSet$eventPreventedCount(0);
        // The user id is unboxed to int, so a null id throws a NullPointerException here.
        realmSet$userID(Dal.getInstance().getDriverInfo().realmGet$userId());
    }

    /**
     * Drops only the first character of the stored geohash, e.g. "XABC" gives "ABC"; an empty
     * geohash throws and a null one gives a NullPointerException.
     */
    public String getGeoHashWithoutHeading() {
        return realmGet$geohash().substring(1);
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name that matches no HotspotType and
     * NullPointerException when the description was never set.
     */
    public HotspotType getHotSpotyType() {
        return HotspotType.valueOf(realmGet$hotSpotTypeDescription());
    }

    /**
     * Stores the enum name, so getHotSpotyType can turn it back with valueOf.
     */
    public void setHotspotType(HotspotType hotspotType)
    {
        realmSet$hotSpotTypeDescription(hotspotType.name());
    }

    @Override
    public int realmGet$eventOccurencesCount() {
        return eventOccurencesCount;
    }

    @Override
    public int realmGet$eventPreventedCount() {
        return eventPreventedCount;
    }

    @Override
    public int realmGet$eventType() {
        return eventType;
    }

    @Override
    public String realmGet$geohash() {
        return geohash;
    }

    @Override
    public String realmGet$hotSpotTypeDescription() {
        return hotSpotTypeDescription;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public int realmGet$userID() {
        return userID;
    }

    @Override
    public int realmGet$visitsCount() {
        return visitsCount;
    }

    @Override
    public void realmSet$eventOccurencesCount(int eventOccurencesCount) {
        this.eventOccurencesCount = eventOccurencesCount;
    }

    @Override
    public void realmSet$eventPreventedCount(int eventPreventedCount) {
        this.eventPreventedCount = eventPreventedCount;
    }

    @Override
    public void realmSet$eventType(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public void realmSet$geohash(String geohash) {
        this.geohash = geohash;
    }

    @Override
    public void realmSet$hotSpotTypeDescription(String hotSpotTypeDescription) {
        this.hotSpotTypeDescription = hotSpotTypeDescription;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$userID(int userID) {
        this.userID = userID;
    }

    @Override
    public void realmSet$visitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }
}
