/*
 * Declares a Realm module that lists the model classes stored by a Realm configured with it:
 * location, beacons, Bluetooth networks, vehicle data, notifications, FtueTable, remote asset
 * mappings, dynamic attribute metadata and associated driver info. LocationRealm is also listed in
 * RealmCommon, and GRBeacon in RealmPendingBeacons, so a change to either class alters the schema
 * of every Realm built with those modules.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.RemoteAssetsMapping;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        LocationRealm.class,
        GRBeacon.class,
        GRPendingBeacon.class,
        BluetoothNetwork.class,
        Vehicle.class, VehicleData.class, IdentifiedVehicleParameter.class,
        NotificationEntity.class, FtueTable.class, RemoteAssetsMapping.class,
        DynamicAttributesMetaData.class, DynamicAttributesMetadataResponse.class, AssociatedDriverInfoResponse.class })
public class RealmAsimov {
}
