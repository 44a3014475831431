/*
 * Declares getter and setter pairs for nine trip-history properties, mixing the primitives
 * boolean, int and long with the reference types Double, String and Date, which can carry null.
 */
package io.realm;

import java.util.Date;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxyInterface {
    public boolean realmGet$canGenerateExpenseReport();
    /**
     * Boxed Double, unlike the primitive getters, so an implementation may return null, and
     * unboxing that result to double throws NullPointerException.
     */
    public Double realmGet$distanceInKm();
    public String realmGet$driverName();
    public Date realmGet$endTime();
    public int realmGet$safetyLevel();
    public Date realmGet$startTime();
    public int realmGet$tripModeType();
    public long realmGet$tripSessionId();
    public String realmGet$vehicleName();
    public void realmSet$canGenerateExpenseReport(boolean value);
    public void realmSet$distanceInKm(Double value);
    public void realmSet$driverName(String value);
    public void realmSet$endTime(Date value);
    public void realmSet$safetyLevel(int value);
    public void realmSet$startTime(Date value);
    public void realmSet$tripModeType(int value);
    public void realmSet$tripSessionId(long value);
    public void realmSet$vehicleName(String value);
}
