/*
 * Realm entity that records, for each user name, when that user last logged in. The constructor
 * stamps the current time, so a new object already carries a login time before the name is set.
 * Every getter and setter goes through the realmGet$ and realmSet$ accessors, which Realm's proxy
 * subclass overrides for objects stored in a Realm, so managed objects read and write the database
 * rather than these plain fields.
 */
package com.elrelia.mobile.asimov.entities.loginHistory;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserLoginHistory  extends RealmObject
        implements com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxyInterface {

    /**
     * Boxed Long, so the stored value may be null if a null is set.
     */
    private Long lastLoginTimeStamp;

    /**
     * The user name is the primary key, so there is at most one record per user and saving an
     * existing name updates that row.
     */
    @PrimaryKey
    private String userName;

    public UserLoginHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Uses the time of object creation in epoch milliseconds; callers updating an existing
        // user must set the time again with setLastLoginTimeStamp.
        this.realmSet$lastLoginTimeStamp(System.currentTimeMillis());
    }

    /**
     * Final so subclasses cannot bypass the realmGet$ path that managed proxies rely on.
     */
    public final Long getLastLoginTimeStamp() {
        return this.realmGet$lastLoginTimeStamp();
    }

    public final String getUserName() {
        return this.realmGet$userName();
    }

    @Override
    public Long realmGet$lastLoginTimeStamp() {
        return lastLoginTimeStamp;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$lastLoginTimeStamp(Long lastLoginTimeStamp) {
        this.lastLoginTimeStamp = lastLoginTimeStamp;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public final void setLastLoginTimeStamp(Long lastLoginTimeStamp) {
        this.realmSet$lastLoginTimeStamp(lastLoginTimeStamp);
    }

    public final void setUserName(String userName) {
        this.realmSet$userName(userName);
    }
}
