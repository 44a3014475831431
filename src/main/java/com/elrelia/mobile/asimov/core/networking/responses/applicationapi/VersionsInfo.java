/*
 * Carries the API version as an int and the app version as a string, which Gson reads from
 * apiVersion and appVersion, in a Realm object.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VersionsInfo extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxyInterface {

    /**
     * An absent apiVersion key leaves 0 and an absent appVersion leaves null, since the
     * constructor sets neither.
     */
    @SerializedName("apiVersion")
    public int apiVersion;

    @SerializedName("appVersion")
    public String appVersion;

    /**
     * Only injects the Realm proxy context; it writes no defaults.
     */
    public VersionsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$apiVersion() {
        return apiVersion;
    }

    @Override
    public void realmSet$apiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
