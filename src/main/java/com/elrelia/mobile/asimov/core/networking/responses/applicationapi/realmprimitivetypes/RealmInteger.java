/*
 * Wraps one nullable Integer as a Realm object. getInteger and setInteger route through the
 * realmGet$/realmSet$ accessors so that a proxy subclass's overrides take effect.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmInteger extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface {

    /**
     * Boxed, so null stays distinct from 0. A freshly constructed instance holds null.
     */
    private Integer integer;

    public RealmInteger(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmInteger(Integer integer){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection so that the accessor of a proxy subclass has its context.
        // Passing null stores null.
        realmSet$integer(integer);
    }
    public Integer getInteger() {
        return realmGet$integer();
    }

    public void setInteger(Integer integer) {
        realmSet$integer(integer);
    }

    @Override
    public Integer realmGet$integer() {
        return integer;
    }

    @Override
    public void realmSet$integer(Integer integer) {
        this.integer = integer;
    }

}
