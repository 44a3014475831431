/*
 * Declares Realm accessor pairs for stored app metadata: two notification gap settings in minutes,
 * and a set of server, support and cookie strings. Every getter has a same-typed setter, and the
 * interface holds no state of its own.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxyInterface {
    /**
     * Both gap values are plain ints, so an unset gap reads as 0 rather than null.
     */
    public int realmGet$onOffDutyMinNotificationGapInMinutes();
    public void realmSet$onOffDutyMinNotificationGapInMinutes(int value);
    public int realmGet$criticalConditionMinNotificationGapInMinutes();
    public void realmSet$criticalConditionMinNotificationGapInMinutes(int value);
    /**
     * All of the URL, phone and name fields from here down are Strings and may be null, so callers
     * must check them before use.
     */
    public String realmGet$privacyUrl();
    public void realmSet$privacyUrl(String value);
    public String realmGet$dataServerUrl();
    public void realmSet$dataServerUrl(String value);
    public String realmGet$dataServerUrlFallback();
    public void realmSet$dataServerUrlFallback(String value);
    public String realmGet$mobileServerUrl();
    public void realmSet$mobileServerUrl(String value);
    public String realmGet$logServerUrl();
    public void realmSet$logServerUrl(String value);
    public String realmGet$logServerUrlFallback();
    public void realmSet$logServerUrlFallback(String value);
    public String realmGet$whatsappSupportPhoneNumber();
    public void realmSet$whatsappSupportPhoneNumber(String value);
    public String realmGet$awsServerName();
    public void realmSet$awsServerName(String value);
    public String realmGet$awsCookieName();
    public void realmSet$awsCookieName(String value);
}
