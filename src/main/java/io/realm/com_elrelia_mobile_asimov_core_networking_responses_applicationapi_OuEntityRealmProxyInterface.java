/*
 * Declares Realm accessor pairs for one OuEntity record: its id, its display name, its type, and
 * safety and driving figures. Each field has a getter and a setter of the same type.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public int realmGet$safetyLevel();
    public void realmSet$safetyLevel(int value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public int realmGet$entityType();
    public void realmSet$entityType(int value);
    /**
     * safetyScore is an Integer and may be null, whereas safetyLevel and the other int fields
     * always hold a number.
     */
    public Integer realmGet$safetyScore();
    public void realmSet$safetyScore(Integer value);
    public int realmGet$distanceIn100M();
    public void realmSet$distanceIn100M(int value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public int realmGet$drivingSeconds();
    public void realmSet$drivingSeconds(int value);
    public int realmGet$idlingRate();
    public void realmSet$idlingRate(int value);
}
