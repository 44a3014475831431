package com.elrelia.mobile.asimov.be.ed.tripManagement;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * GRPendingBeacon class is effectively a shadow class that contains an instance of a
 * GRBeacon class.
 * This class adds a primary key to the beacon instance for management purpose.
 *
 */

public class GRPendingBeacon extends RealmObject {
    @PrimaryKey
    public String identifier;
    public GRBeacon beacon;

    public GRPendingBeacon() {

    }

    /**
     * Key is type, "-", then MAC, e.g. type 2 and "AA:BB" give "2-AA:BB". The same beacon keeps
     * one row per type.
     */
    public GRPendingBeacon(final int type, final GRBeacon beacon) {
        this.identifier = type + "-" + beacon.macAddress;
        this.beacon = beacon;
    }

    public GRBeacon getBeacon() {
        return beacon;
    }

    public String getIdentifier() {
        return identifier;
    }
}
