/*
 * Declares Realm accessor pairs for an OU record: a name, three int ids and decendents, a
 * RealmList of RealmInteger objects. Each getter has a same-typed setter, and the interface holds
 * no state.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$ouId();
    public void realmSet$ouId(int value);
    public int realmGet$rootOuId();
    public void realmSet$rootOuId(int value);
    public RealmList<RealmInteger> realmGet$decendents();
    public void realmSet$decendents(RealmList<RealmInteger> value);
}
