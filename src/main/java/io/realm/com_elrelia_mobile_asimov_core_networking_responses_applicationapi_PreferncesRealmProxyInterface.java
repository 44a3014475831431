/*
 * Declares int getter and setter pairs for six values: id, measurementUnits, ouTimeZone, the red
 * and yellow safety thresholds, and vehicleIdentMethod. Every property uses the realmGet$ and
 * realmSet$ prefixes of the Realm proxy accessors.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$measurementUnits();
    public int realmGet$ouTimeZone();
    public int realmGet$redSafetyThreshold();
    public int realmGet$vehicleIdentMethod();
    public int realmGet$yellowSafetyThreshold();
    public void realmSet$id(int value);
    public void realmSet$measurementUnits(int value);
    public void realmSet$ouTimeZone(int value);
    public void realmSet$redSafetyThreshold(int value);
    public void realmSet$vehicleIdentMethod(int value);
    public void realmSet$yellowSafetyThreshold(int value);
}
