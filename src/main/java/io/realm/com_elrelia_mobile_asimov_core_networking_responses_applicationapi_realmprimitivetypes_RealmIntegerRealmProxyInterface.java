/*
 * Declares the nullable integer accessors that the proxy implements against its row.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxyInterface {
    public Integer realmGet$integer();
    public void realmSet$integer(Integer value);
}
