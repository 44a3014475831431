/*
 * Declares Realm accessors for a stored page of results. data is a RealmList of OuEntity records,
 * and paging is a single linked Paging object.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxyInterface {
    public RealmList<OuEntity> realmGet$data();
    public void realmSet$data(RealmList<OuEntity> value);
    public Paging realmGet$paging();
    public void realmSet$paging(Paging value);
}
