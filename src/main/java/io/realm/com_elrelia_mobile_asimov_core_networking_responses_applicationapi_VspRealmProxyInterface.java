package io.realm;

/**
 * The realmGet$/realmSet$ accessors of Vsp, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxyInterface {
    public String realmGet$vspContent();
    public void realmSet$vspContent(String value);
}
