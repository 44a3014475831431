/*
 * Wraps a single boolean as a Realm object. isValue and setValue go through the
 * realmGet$/realmSet$ accessors rather than the field, so a proxy subclass's overrides handle
 * storage.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmBoolean extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxyInterface {

    /**
     * Defaults to false until a value is set.
     */
    private boolean value;

    public RealmBoolean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmBoolean(boolean value){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The value is set through the accessor after context injection, so a proxy subclass
        // stores it through its own override.
        realmSet$value(value);
    }

    public boolean isValue() {
        return realmGet$value();
    }

    public void setValue(boolean value) {
        realmSet$value(value);
    }

    @Override
    public boolean realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(boolean value) {
        this.value = value;
    }

}
