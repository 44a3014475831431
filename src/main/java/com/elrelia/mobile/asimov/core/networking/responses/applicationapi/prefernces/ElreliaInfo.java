/*
 * Holds the support phone number from the JSON key supportPhoneNumber as a Realm-storable object.
 * Gson fills the public field, and Realm reads and writes it through the realmGet$/realmSet$ pair.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ElreliaInfo extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxyInterface {

    @SerializedName("supportPhoneNumber")
    public String supportPhoneNumber;

    public ElreliaInfo() {
        // A Realm proxy subclass needs its object context injected before use. A plain instance
        // created with new skips this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$supportPhoneNumber() {
        return supportPhoneNumber;
    }

    @Override
    public void realmSet$supportPhoneNumber(String supportPhoneNumber) {
        this.supportPhoneNumber = supportPhoneNumber;
    }

}
