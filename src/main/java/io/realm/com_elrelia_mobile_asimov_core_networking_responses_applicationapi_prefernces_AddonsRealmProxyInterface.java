package io.realm;

/**
 * The realmGet$/realmSet$ accessors of Addons, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
