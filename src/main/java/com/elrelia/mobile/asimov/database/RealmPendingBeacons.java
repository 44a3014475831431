/*
 * Realm module whose schema contains GRBeacon alone, apart from the larger RealmAsimov set.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        GRBeacon.class })
public class RealmPendingBeacons {
}
