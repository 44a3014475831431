package io.realm;

/**
 * The realmGet$/realmSet$ accessors of RealmString, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxyInterface {
    public String realmGet$string();
    public void realmSet$string(String value);
}
