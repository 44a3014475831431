/*
 * Declares Realm accessor pairs for a stored mobile device record: its ids, its model and OS
 * strings, and a set of hardware-support flags. Each realmGet$ has a matching realmSet$ of the
 * same type. The pairs share no state and need no call order.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    /**
     * mobileDeviceInternalId is an Integer, unlike the int id above, so it may be null while id
     * always holds a number.
     */
    public Integer realmGet$mobileDeviceInternalId();
    public void realmSet$mobileDeviceInternalId(Integer value);
    public String realmGet$deviceModel();
    public void realmSet$deviceModel(String value);
    public String realmGet$mobileOsVersion();
    public void realmSet$mobileOsVersion(String value);
    public Integer realmGet$deviceTypeId();
    public void realmSet$deviceTypeId(Integer value);
    public Integer realmGet$deviceOsTypeId();
    public void realmSet$deviceOsTypeId(Integer value);
    /**
     * The support flags are Boolean, not boolean, so each one can be true, false or null.
     */
    public Boolean realmGet$btLeSupport();
    public void realmSet$btLeSupport(Boolean value);
    public String realmGet$accelerometerType();
    public void realmSet$accelerometerType(String value);
    public Boolean realmGet$gyroSupport();
    public void realmSet$gyroSupport(Boolean value);
    public Boolean realmGet$compassSupport();
    public void realmSet$compassSupport(Boolean value);
    public Boolean realmGet$frontCameraSupport();
    public void realmSet$frontCameraSupport(Boolean value);
    public Boolean realmGet$proximitySupport();
    public void realmSet$proximitySupport(Boolean value);
}
