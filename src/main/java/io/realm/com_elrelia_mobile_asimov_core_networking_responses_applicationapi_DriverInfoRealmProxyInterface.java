/*
 * Declares one realmGet$/realmSet$ pair for each stored field of a driver record. Realm uses these
 * accessors so that reads and writes on a managed object go to the database instead of to plain
 * Java fields. Each pair shares one field name and one type. The interface keeps no state of its
 * own and needs no call order. Boxed types such as Integer and Boolean let a field hold null,
 * while int and boolean fields always carry a value, 0 or false when unset.
 */
package io.realm;

import java.util.Date;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxyInterface {
    /**
     * userId is an Integer, so a missing id reads as null. The int id further down always reads as
     * a number.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$userType();
    public void realmSet$userType(Integer value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$fullOtherDriverUserName();
    public void realmSet$fullOtherDriverUserName(String value);
    public Boolean realmGet$isContractor();
    public void realmSet$isContractor(Boolean value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    /**
     * fleetEliteLevel is a primitive int, so it can never be null and a record without a level
     * reads as 0.
     */
    public int realmGet$fleetEliteLevel();
    public void realmSet$fleetEliteLevel(int value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public Boolean realmGet$shouldChangePassword();
    public void realmSet$shouldChangePassword(Boolean value);
    public Boolean realmGet$isManager();
    public void realmSet$isManager(Boolean value);
    public boolean realmGet$shouldSkipOnboarding();
    public void realmSet$shouldSkipOnboarding(boolean value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public Boolean realmGet$isDriver();
    public void realmSet$isDriver(Boolean value);
    public String realmGet$techId();
    public void realmSet$techId(String value);
    public boolean realmGet$isLiveFleetEnabled();
    public void realmSet$isLiveFleetEnabled(boolean value);
    public String realmGet$guid();
    public void realmSet$guid(String value);
    public boolean realmGet$sholudApproveTerms();
    public void realmSet$sholudApproveTerms(boolean value);
    public boolean realmGet$isVirtualDriver();
    public void realmSet$isVirtualDriver(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isBlindProfile();
    public void realmSet$isBlindProfile(boolean value);
    /**
     * updateTime is a java.util.Date reference and may be null. Callers should check it before
     * comparing times.
     */
    public Date realmGet$updateTime();
    public void realmSet$updateTime(Date value);
    public String realmGet$personalId();
    public void realmSet$personalId(String value);
    public boolean realmGet$driverHasSessionData();
    public void realmSet$driverHasSessionData(boolean value);
    public boolean realmGet$managerHasSessionData();
    public void realmSet$managerHasSessionData(boolean value);
    public int realmGet$serverUnexposedBadgeCount();
    public void realmSet$serverUnexposedBadgeCount(int value);
    public boolean realmGet$requireAlwaysLocationPermission();
    public void realmSet$requireAlwaysLocationPermission(boolean value);
}
