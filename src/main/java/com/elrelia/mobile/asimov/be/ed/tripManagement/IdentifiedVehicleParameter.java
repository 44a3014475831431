/*
 * Stores one named vehicle parameter value per device as a Realm object, keyed by device address
 * and parameter name, with plain accessors that read and write the fields directly.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdentifiedVehicleParameter extends RealmObject {

    @PrimaryKey
    public String primaryKey;
    public String name;
    public String value;

    public IdentifiedVehicleParameter() { }

    public IdentifiedVehicleParameter(final String deviceAddress, final String paramName, final String paramValue) {
        // The key joins address and name with an underscore, so address "dev1" and name "speed"
        // give "dev1_speed"; saving the same pair again reuses that key.
        this.primaryKey = deviceAddress + "_" + paramName;
        this.name = paramName;
        this.value = paramValue;
    }

    @Override
    public String toString() {
        return "IdentifiedVehicleParameter{" +
                "primaryKey='" + primaryKey + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    // Realm's accessors of the fields that other classes use.
    public String realmGet$name() {
        return name;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
