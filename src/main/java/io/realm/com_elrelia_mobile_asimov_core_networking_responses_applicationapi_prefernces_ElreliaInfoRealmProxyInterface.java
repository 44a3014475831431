package io.realm;

/**
 * The realmGet$/realmSet$ accessors of ElreliaInfo, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxyInterface {
    public String realmGet$supportPhoneNumber();
    public void realmSet$supportPhoneNumber(String value);
}
