package io.realm;

/**
 * The realmGet$/realmSet$ accessors of UserLoginHistory, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxyInterface {
    public Long realmGet$lastLoginTimeStamp();
    public void realmSet$lastLoginTimeStamp(Long value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
