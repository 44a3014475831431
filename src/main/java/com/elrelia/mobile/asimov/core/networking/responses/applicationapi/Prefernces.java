/*
 * Stores one set of organisation-level preference numbers as a Realm object that Gson can also
 * fill from JSON. saveToDb writes an instance inside a Realm transaction.
 * getOuPreferencesUnmannaged reads the first stored object back as a detached copy, so callers
 * keep no Realm open. Both methods open the default Realm, close it on success and on failure, and
 * log any Exception instead of throwing it. getMock builds a filled instance without touching the
 * database.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields are read and written through the realmGet$/realmSet$ pairs below, which the Realm proxy
 * interface requires; on an unmanaged instance they simply read and write the plain fields.
 */
public class Prefernces extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxyInterface {
    /**
     * The constructor sets this to 1 and getMock sets it to 123.
     */
    public int id;
    @SerializedName("measurementUnits")
    public int measurementUnits;

    @SerializedName("ouTimeZone")
    public int ouTimeZone;
    @SerializedName("redSafetyThreshold")
    public int redSafetyThreshold;
    @SerializedName("vehicleIdentMethod")
    public int vehicleIdentMethod;
    @SerializedName("yellowSafetyThreshold")
    public int yellowSafetyThreshold;

    public Prefernces() {
        // When the instance is a Realm proxy, its object context is injected before any setter
        // runs, so the realmSet$ call below reaches the proxy's storage rather than a bare field.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(1);
    }

    //      -------- Mock ---------

    public static Prefernces getMock() {
        Prefernces preferences = new Prefernces();

        // Overrides the id of 1 that the constructor set.
        preferences.realmSet$id(123);
        preferences.realmSet$measurementUnits(0);
        preferences.realmSet$ouTimeZone(3);
        preferences.realmSet$vehicleIdentMethod(0);
        preferences.realmSet$yellowSafetyThreshold(20);
        preferences.realmSet$redSafetyThreshold(20);

        return preferences;
    }

    //      -------- Local DB storage ---------

    //Read preferences from realm in unmanaged mode
    public static Prefernces getOuPreferencesUnmannaged() {
        // Stays null when nothing is stored or an Exception is caught, so callers must handle a
        // null result.
        Prefernces ouPreferences = null;
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                // findFirst gives null on an empty table; if several objects are stored, only the
                // first is used.
                Prefernces realmOuPreference = realm.where(Prefernces.class).findFirst();
                if (realmOuPreference != null) {
                    // copyFromRealm detaches the object so its values stay readable after the
                    // realm is closed below; a managed object would become invalid at that point.
                    ouPreferences = realm.copyFromRealm(realmOuPreference);
                }
            } catch (Throwable error) {
                // Closes the realm before rethrowing; a failure while closing is attached as a
                // suppressed exception so the original error is kept.
                if (realm != null) {
                    try {
                        realm.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }

                // Rethrown to the outer catch, which logs it if it is an Exception; an Error is
                // not caught there and reaches the caller.
                throw error;
            }

            realm.close();
        } catch (Exception e) {
            Logger.log("Prefereces", "Failed to get OU Preferences object to realm with exception: " + e.getMessage(), Logger.ERROR);
        }
        return ouPreferences;
    }

    public static void saveToDb(Prefernces preferences) {
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                // executeTransaction commits when the lambda returns and cancels if the lambda
                // throws; insertOrUpdate writes the passed object without making that instance
                // managed.
                realm.executeTransaction(realm1 -> realm1.insertOrUpdate(preferences));
            } catch (Throwable error) {
                if (realm != null) {
                    try {
                        realm.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }

                throw error;
            }

            realm.close();
        } catch (Exception e) {
            // Save failures are only logged, so the caller gets no signal that nothing was
            // written.
            Logger.log("Prefereces", "Failed to save OU Preferences object to realm with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    //Getters auto-generated for realm

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$measurementUnits() {
        return this.measurementUnits;
    }

    @Override
    public int realmGet$ouTimeZone() {
        return this.ouTimeZone;
    }

    @Override
    public int realmGet$redSafetyThreshold() {
        return this.redSafetyThreshold;
    }

    @Override
    public int realmGet$vehicleIdentMethod() {
        return this.vehicleIdentMethod;
    }

    @Override
    public int realmGet$yellowSafetyThreshold() {
        return this.yellowSafetyThreshold;
    }

    //Setters auto-generated for realm

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$measurementUnits(int measurementUnits) {
        this.measurementUnits = measurementUnits;
    }

    @Override
    public void realmSet$ouTimeZone(int ouTimeZone) {
        this.ouTimeZone = ouTimeZone;
    }

    @Override
    public void realmSet$redSafetyThreshold(int redSafetyThreshold) {
        this.redSafetyThreshold = redSafetyThreshold;
    }

    @Override
    public void realmSet$vehicleIdentMethod(int vehicleIdentMethod) {
        this.vehicleIdentMethod = vehicleIdentMethod;
    }

    @Override
    public void realmSet$yellowSafetyThreshold(int yellowSafetyThreshold) {
        this.yellowSafetyThreshold = yellowSafetyThreshold;
    }
}
