package io.realm;

/**
 * The realmGet$/realmSet$ accessors of RealmBoolean, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxyInterface {
    public boolean realmGet$value();
    public void realmSet$value(boolean value);
}
