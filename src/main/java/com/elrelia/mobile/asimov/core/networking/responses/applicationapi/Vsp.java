/*
 * Wraps a single string, which Gson reads from the vspContent key, in a Realm object with no
 * primary key, so each stored copy is a separate row.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Vsp extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxyInterface {

    /**
     * Null when the key is missing from the JSON; the content is kept as one unparsed string.
     */
    @SerializedName("vspContent")
    public String vspContent;

    public Vsp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$vspContent() {
        return vspContent;
    }

    @Override
    public void realmSet$vspContent(String vspContent) {
        this.vspContent = vspContent;
    }
}
