/*
 * Stores one page of OuEntity results plus its paging details as a Realm object, with Gson filling
 * data and paging from the JSON keys of those names. Both fields stay null until a parsed response
 * or a realmSet$ call fills them.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

// Same shape as PaginatedListResponse<OuEntity>, but stored as a Realm object.
public class OuEntitiesResponse extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxyInterface
{
    @SerializedName("data")
    public RealmList<OuEntity> data;
    @SerializedName("paging")
    public Paging paging;

    /**
     * Only a Realm proxy instance receives its object context here; unlike MobileDevice, no field
     * gets a default value.
     */
    public OuEntitiesResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<OuEntity> realmGet$data() {
        return data;
    }

    @Override
    public Paging realmGet$paging() {
        return paging;
    }

    @Override
    public void realmSet$data(RealmList<OuEntity> data) {
        this.data = data;
    }

    @Override
    public void realmSet$paging(Paging paging) {
        this.paging = paging;
    }
}
