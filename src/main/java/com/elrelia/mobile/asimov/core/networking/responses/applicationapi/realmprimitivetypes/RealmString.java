/*
 * Wraps one String as a Realm object. getString and setString call the realmGet$/realmSet$
 * accessors instead of touching the field, so a proxy subclass's overrides handle storage.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxyInterface {

    /**
     * Null until set by the one-argument constructor or by setString.
     */
    private String string;

    public RealmString(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmString(String string){
        // Injection comes before the accessor call below, so a proxy subclass has its context when
        // the value is stored.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$string(string);
    }
    public String getString() {
        return realmGet$string();
    }

    public void setString(String string) {
        realmSet$string(string);
    }

    @Override
    public String realmGet$string() {
        return string;
    }

    @Override
    public void realmSet$string(String string) {
        this.string = string;
    }

}
