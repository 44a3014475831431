/*
 * Realm-persisted record, keyed by user id, that holds app-rating counters, timestamps and a
 * safety score trend. The public final getters and setters delegate to the realmGet$/realmSet$
 * accessors instead of touching fields directly, so a Realm proxy subclass can route reads and
 * writes to the stored row. The constructor takes the user id from the current driver info and
 * gives the trend its starting value.
 */
package com.elrelia.mobile.asimov.appRate.db;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AppRaterEntity extends RealmObject
        implements com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxyInterface {
    /**
     * Primary key, so a Realm holds at most one record per user id. Records created while no
     * driver id is available all share key 0.
     */
    @PrimaryKey
    private int userId;
    private int safetyScoreTrend;
    private long lastTimeSeenTS;
    private int tripSummarySeenCount;
    private long lastPositiveBITimeStamp;
    private long tripSummaryLastSeenTS;

    public AppRaterEntity() {
        // Realm proxy instances get their object context before the setters below run, so those
        // writes reach the proxy's storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        Integer userId;
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        // Either the driver info or its boxed user id may be null. Both cases fall back to 0
        // rather than unboxing null.
        if (driverInfo != null && (userId = driverInfo.realmGet$userId()) != null) {
            setUserId(userId);
        } else setUserId(0);
        // A new record starts with trend -1, while the remaining counters and timestamps keep
        // Java's default of 0.
        setSafetyScoreTrend(-1);
    }

    /**
     * These final wrappers go through the realmGet$ accessors below, never the fields, so a proxy
     * override of those accessors takes effect.
     */
    public final long getLastPositiveBITimeStamp() {
        return realmGet$lastPositiveBITimeStamp();
    }

    public final long getLastTimeSeenTS() {
        return realmGet$lastTimeSeenTS();
    }

    public final int getSafetyScoreTrend() {
        return realmGet$safetyScoreTrend();
    }

    public final long getTripSummaryLastSeenTS() {
        return realmGet$tripSummaryLastSeenTS();
    }

    public final int getTripSummarySeenCount() {
        return realmGet$tripSummarySeenCount();
    }

    public final int getUserId() {
        return realmGet$userId();
    }

    /**
     * Accessors required by the proxy interface. In this class they only read or write the plain
     * Java fields.
     */
    public long realmGet$lastPositiveBITimeStamp() {
        return this.lastPositiveBITimeStamp;
    }

    public long realmGet$lastTimeSeenTS() {
        return this.lastTimeSeenTS;
    }

    public int realmGet$safetyScoreTrend() {
        return this.safetyScoreTrend;
    }

    public long realmGet$tripSummaryLastSeenTS() {
        return this.tripSummaryLastSeenTS;
    }

    public int realmGet$tripSummarySeenCount() {
        return this.tripSummarySeenCount;
    }

    public int realmGet$userId() {
        return this.userId;
    }

    public void realmSet$lastPositiveBITimeStamp(long j) {
        this.lastPositiveBITimeStamp = j;
    }

    public void realmSet$lastTimeSeenTS(long j) {
        this.lastTimeSeenTS = j;
    }

    public void realmSet$safetyScoreTrend(int i) {
        this.safetyScoreTrend = i;
    }

    public void realmSet$tripSummaryLastSeenTS(long j) {
        this.tripSummaryLastSeenTS = j;
    }

    public void realmSet$tripSummarySeenCount(int i) {
        this.tripSummarySeenCount = i;
    }

    public void realmSet$userId(int i) {
        this.userId = i;
    }

    /**
     * Setters mirror the getters: each one writes through its realmSet$ accessor.
     */
    public final void setLastPositiveBITimeStamp(long lastPositiveBITimeStamp) {
        realmSet$lastPositiveBITimeStamp(lastPositiveBITimeStamp);
    }

    public final void setLastTimeSeenTS(long lastTimeSeenTS) {
        realmSet$lastTimeSeenTS(lastTimeSeenTS);
    }

    public final void setSafetyScoreTrend(int safetyScoreTrend) {
        realmSet$safetyScoreTrend(safetyScoreTrend);
    }

    public final void setTripSummaryLastSeenTS(long tripSummaryLastSeenTS) {
        realmSet$tripSummaryLastSeenTS(tripSummaryLastSeenTS);
    }

    public final void setTripSummarySeenCount(int tripSummarySeenCount) {
        realmSet$tripSummarySeenCount(tripSummarySeenCount);
    }

    public final void setUserId(int userId) {
        realmSet$userId(userId);
    }
}
