package io.realm;

/**
 * The realmGet$/realmSet$ accessors of VersionsInfo, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxyInterface {
    public int realmGet$apiVersion();
    public void realmSet$apiVersion(int value);
    public String realmGet$appVersion();
    public void realmSet$appVersion(String value);
}
