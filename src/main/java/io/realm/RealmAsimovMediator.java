/*
 * Routes Realm persistence work for thirteen model classes to their per-class proxy types. Single
 * and bulk insert and insertOrUpdate, copyOrUpdate, detached copies, column-info creation and
 * proxy construction each pick a model class and then walk one fixed chain of equals checks,
 * always in the same order. The write paths accept managed and unmanaged objects alike, because a
 * RealmObjectProxy is mapped back to its model class through getSuperclass before the chain is
 * searched. Name lookup, simple-name lookup, the expected schema map and the model set cover the
 * same thirteen classes, and they must stay in step with every chain. A class that no chain
 * matches makes the dispatching methods throw the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse;
import com.elrelia.mobile.asimov.database.FtueTable;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.RemoteAssetsMapping;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marked as a Realm module, and package-private, so only code in io.realm can call it directly.
 * Its methods keep no instance state: everything shared lives in the static MODEL_CLASSES set, so
 * one instance can serve any number of calls.
 */
@RealmModule
class RealmAsimovMediator extends RealmProxyMediator {

    /**
     * The thirteen model classes this mediator handles, returned as-is by getModelClasses. It is
     * built once when the class loads and never changes afterwards, so every caller sees the same
     * instance with the same contents.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The mutable set is filled here, and only its unmodifiable view is published, so no
        // reference to the writable set escapes the static block. The add calls must name the same
        // classes as each dispatch chain below. A class added here but missing from a chain would
        // reach that chain's missing-proxy exception.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(13);
        modelClasses.add(RemoteAssetsMapping.class);
        modelClasses.add(NotificationEntity.class);
        modelClasses.add(LocationRealm.class);
        modelClasses.add(FtueTable.class);
        modelClasses.add(AssociatedDriverInfoResponse.class);
        // DynamicAttributesMetadataResponse and DynamicAttributesMetaData differ only in the case
        // of the D and the Response suffix, but they are separate entries. They also answer
        // differently in hasPrimaryKeyImpl.
        modelClasses.add(DynamicAttributesMetadataResponse.class);
        modelClasses.add(DynamicAttributesMetaData.class);
        modelClasses.add(VehicleData.class);
        modelClasses.add(Vehicle.class);
        modelClasses.add(IdentifiedVehicleParameter.class);
        modelClasses.add(GRPendingBeacon.class);
        modelClasses.add(GRBeacon.class);
        modelClasses.add(BluetoothNetwork.class);
        // Collections.unmodifiableSet makes add or remove on the returned set throw
        // UnsupportedOperationException, so a caller of getModelClasses cannot change which
        // classes the mediator claims.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Writes one object through the proxy for its model class and returns the long that the
     * proxy's insert yields. The cache map is passed through untouched, so a caller writing
     * several objects in one operation can share it across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // Each proxy is built as an instance of its model class (newInstance casts every new proxy
        // to the requested class), so a proxy's superclass is the model class, while a plain
        // instance already is the model class. Example: a managed Vehicle's runtime class is the
        // Vehicle proxy, whose superclass is Vehicle. It therefore reaches the Vehicle branch,
        // just as an unmanaged Vehicle does.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Branches compare with equals rather than isAssignableFrom, so only the exact model class
        // matches. Example: an unmanaged instance of some subclass of Vehicle resolves to that
        // subclass, matches no branch and ends in the missing-proxy exception.
        if (clazz.equals(RemoteAssetsMapping.class)) {
            // The downcast cannot fail once clazz equals RemoteAssetsMapping, since the object is
            // then either that class itself or a proxy whose superclass is that class. The same
            // holds for every branch below.
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) object, cache);
        } else if (clazz.equals(VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, (VehicleData) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, (IdentifiedVehicleParameter) object, cache);
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, (GRPendingBeacon) object, cache);
        } else if (clazz.equals(GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, (GRBeacon) object, cache);
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, (BluetoothNetwork) object, cache);
        } else {
            // Reached only when the resolved class is none of the thirteen. The exception comes
            // from the inherited getMissingProxyClassException and is thrown here, so no proxy is
            // called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls the proxy's insertOrUpdate;
     * how an existing row is treated is left to that proxy. Returns the proxy's long result and
     * passes the cache through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // This resolution must stay identical to insert's, so an object reaches the same proxy
        // whichever of the two write paths a caller uses.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (FtueTable) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (AssociatedDriverInfoResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetaData) object, cache);
        } else if (clazz.equals(VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, (VehicleData) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, (Vehicle) object, cache);
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, (IdentifiedVehicleParameter) object, cache);
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, (GRPendingBeacon) object, cache);
        } else if (clazz.equals(GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, (GRBeacon) object, cache);
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, (BluetoothNetwork) object, cache);
        } else {
            // As in insert, an unknown class fails before any proxy is touched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection in one pass. The first element picks the proxy and is written on
     * its own with the single-object insert. The rest of the same iterator is then handed to that
     * proxy's iterator-based insert. Precondition: every element shares the first element's model
     * class, because the remaining elements are never resolved individually here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache serves both proxy calls below, so the first object and the rest share a single
        // map. The collection size is passed only as the map's initial capacity.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: no proxy is called and no exception is thrown,
        // even though no class could be resolved.
        if (iterator.hasNext()) {
            RealmModel firstObject = iterator.next();
            // Only this first element's class is examined. Managed or not, the result is its model
            // class, e.g. Vehicle for either form of a Vehicle.
            Class<?> clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            // The first element has already been taken from the iterator, so it must be written
            // here; the iterator call below only sees what is left.
            if (clazz.equals(RemoteAssetsMapping.class)) {
                com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) firstObject, cache);
            } else if (clazz.equals(NotificationEntity.class)) {
                com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) firstObject, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) firstObject, cache);
            } else if (clazz.equals(FtueTable.class)) {
                com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) firstObject, cache);
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) firstObject, cache);
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) firstObject, cache);
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) firstObject, cache);
            } else if (clazz.equals(VehicleData.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, (VehicleData) firstObject, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, (Vehicle) firstObject, cache);
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, (IdentifiedVehicleParameter) firstObject, cache);
            } else if (clazz.equals(GRPendingBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, (GRPendingBeacon) firstObject, cache);
            } else if (clazz.equals(GRBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, (GRBeacon) firstObject, cache);
            } else if (clazz.equals(BluetoothNetwork.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, (BluetoothNetwork) firstObject, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so a single object costs exactly one proxy
            // call. Example: a list of three BluetoothNetwork objects leads to one single insert
            // for the first and one iterator insert covering the other two.
            if (iterator.hasNext()) {
                // This chain tests the same clazz in the same order as the one above, so it always
                // selects the proxy whose single insert has just run.
                if (clazz.equals(RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Bulk counterpart of insertOrUpdate, built exactly like the bulk insert. The first element
     * selects the proxy and is written alone, then the remaining iterator goes to that proxy's
     * iterator-based insertOrUpdate. All elements are expected to share the first element's model
     * class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Shared by both proxy calls below, with the collection size as its initial capacity.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns without calling any proxy and without throwing.
        if (iterator.hasNext()) {
            RealmModel firstObject = iterator.next();
            // Resolved once for the whole collection; the elements that follow are passed on by
            // iterator with no class check in this method.
            Class<?> clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            // Writes the element already removed from the iterator. Leaving this call out would
            // drop the first object, since the iterator call starts from the second.
            if (clazz.equals(RemoteAssetsMapping.class)) {
                com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (RemoteAssetsMapping) firstObject, cache);
            } else if (clazz.equals(NotificationEntity.class)) {
                com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (NotificationEntity) firstObject, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) firstObject, cache);
            } else if (clazz.equals(FtueTable.class)) {
                com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (FtueTable) firstObject, cache);
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (AssociatedDriverInfoResponse) firstObject, cache);
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetadataResponse) firstObject, cache);
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetaData) firstObject, cache);
            } else if (clazz.equals(VehicleData.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, (VehicleData) firstObject, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, (Vehicle) firstObject, cache);
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, (IdentifiedVehicleParameter) firstObject, cache);
            } else if (clazz.equals(GRPendingBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, (GRPendingBeacon) firstObject, cache);
            } else if (clazz.equals(GRBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, (GRBeacon) firstObject, cache);
            } else if (clazz.equals(BluetoothNetwork.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, (BluetoothNetwork) firstObject, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when a second element exists. Its class chain mirrors the one above, so
            // the same proxy handles the rest.
            if (iterator.hasNext()) {
                if (clazz.equals(RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns the result of the matching proxy's copyOrUpdate, cast to the caller's type. The
     * update flag, the cache and the import flags are passed unchanged; this method only adds the
     * per-class column info the proxy needs.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // clazz has already been mapped from a proxy back to its model class, so an object that is
        // already managed matches its model branch like an unmanaged one.
        if (clazz.equals(RemoteAssetsMapping.class)) {
            // The column info is read from the realm's schema by model class and cast to the
            // proxy's own nested column-info type. createColumnInfo below builds each class's
            // column info with that same proxy, so the two must come from the same proxy. A schema
            // entry of any other ColumnInfo subtype would raise ClassCastException before the
            // proxy is called.
            com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.RemoteAssetsMappingColumnInfo columnInfo = (com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.RemoteAssetsMappingColumnInfo) realm.getSchema().getColumnInfo(RemoteAssetsMapping.class);
            // clazz.cast turns the proxy's return value into E. Because clazz is E's class, a
            // result of another type would throw ClassCastException here rather than later at the
            // caller.
            return clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.copyOrUpdate(realm, columnInfo, (RemoteAssetsMapping) obj, update, cache, flags));
        } else if (clazz.equals(NotificationEntity.class)) {
            com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.NotificationEntityColumnInfo columnInfo = (com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class);
            return clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.copyOrUpdate(realm, columnInfo, (NotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(LocationRealm.class)) {
            com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.LocationRealmColumnInfo columnInfo = (com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(LocationRealm.class);
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.copyOrUpdate(realm, columnInfo, (LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(FtueTable.class)) {
            com_elrelia_mobile_asimov_database_FtueTableRealmProxy.FtueTableColumnInfo columnInfo = (com_elrelia_mobile_asimov_database_FtueTableRealmProxy.FtueTableColumnInfo) realm.getSchema().getColumnInfo(FtueTable.class);
            return clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.copyOrUpdate(realm, columnInfo, (FtueTable) obj, update, cache, flags));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.AssociatedDriverInfoResponseColumnInfo columnInfo = (com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.AssociatedDriverInfoResponseColumnInfo) realm.getSchema().getColumnInfo(AssociatedDriverInfoResponse.class);
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.copyOrUpdate(realm, columnInfo, (AssociatedDriverInfoResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.DynamicAttributesMetadataResponseColumnInfo columnInfo = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class);
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.copyOrUpdate(realm, columnInfo, (DynamicAttributesMetadataResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo columnInfo = (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class);
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, columnInfo, (DynamicAttributesMetaData) obj, update, cache, flags));
        } else if (clazz.equals(VehicleData.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.copyOrUpdate(realm, columnInfo, (VehicleData) obj, update, cache, flags));
        } else if (clazz.equals(Vehicle.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.VehicleColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.copyOrUpdate(realm, columnInfo, (Vehicle) obj, update, cache, flags));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo) realm.getSchema().getColumnInfo(IdentifiedVehicleParameter.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.copyOrUpdate(realm, columnInfo, (IdentifiedVehicleParameter) obj, update, cache, flags));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.GRPendingBeaconColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(GRPendingBeacon.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.copyOrUpdate(realm, columnInfo, (GRPendingBeacon) obj, update, cache, flags));
        } else if (clazz.equals(GRBeacon.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(GRBeacon.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, columnInfo, (GRBeacon) obj, update, cache, flags));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo columnInfo = (com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo) realm.getSchema().getColumnInfo(BluetoothNetwork.class);
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.copyOrUpdate(realm, columnInfo, (BluetoothNetwork) obj, update, cache, flags));
        } else {
            // An unknown class fails before the schema is queried.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model class from the schema info by delegating to that
     * class's proxy. copyOrUpdate casts the column info it reads from the schema to this same
     * proxy's nested type, so each branch must keep pointing at the matching proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison, so an argument it rejects never
        // reaches clazz.equals.
        checkClass(clazz);

        if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Delegates to the matching proxy's createDetachedCopy with a starting depth of 0, the
     * caller's maxDepth and the cache unchanged. The proxy's result is cast to the caller's type.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the write paths, this always takes the superclass, so realmObject must be a proxy
        // instance. Example: for a managed GRBeacon the superclass is GRBeacon, and the GRBeacon
        // branch runs. An unmanaged GRBeacon would resolve to GRBeacon's own parent class instead
        // of GRBeacon.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RemoteAssetsMapping.class)) {
            // The literal 0 is the starting depth handed to the proxy together with maxDepth.
            // Every branch in this chain passes the same three values in the same order.
            return clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.createDetachedCopy((RemoteAssetsMapping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.createDetachedCopy((NotificationEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealm.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createDetachedCopy((LocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FtueTable.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.createDetachedCopy((FtueTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.createDetachedCopy((AssociatedDriverInfoResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.createDetachedCopy((DynamicAttributesMetadataResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createDetachedCopy((DynamicAttributesMetaData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createDetachedCopy((VehicleData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.createDetachedCopy((Vehicle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createDetachedCopy((IdentifiedVehicleParameter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.createDetachedCopy((GRPendingBeacon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GRBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createDetachedCopy((GRBeacon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createDetachedCopy((BluetoothNetwork) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name to its model class, the reverse of getSimpleClassNameImpl: each of
     * the thirteen names returned there is tested here. Matching uses String.equals, so it is
     * exact and case-sensitive, e.g. "Vehicle" gives Vehicle.class while "vehicle" throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited checkClassName runs before the first equals. Without it, a null name would
        // fail at className.equals with a NullPointerException.
        checkClassName(className);

        // Each name is distinct and compared in full, so branch order does not affect results; for
        // example "GRBeacon" cannot be caught by the "GRPendingBeacon" test.
        if (className.equals("RemoteAssetsMapping")) {
            return RemoteAssetsMapping.class;
        } else if (className.equals("NotificationEntity")) {
            return NotificationEntity.class;
        } else if (className.equals("LocationRealm")) {
            return LocationRealm.class;
        } else if (className.equals("FtueTable")) {
            return FtueTable.class;
        } else if (className.equals("AssociatedDriverInfoResponse")) {
            return AssociatedDriverInfoResponse.class;
        } else if (className.equals("DynamicAttributesMetadataResponse")) {
            return DynamicAttributesMetadataResponse.class;
        } else if (className.equals("DynamicAttributesMetaData")) {
            return DynamicAttributesMetaData.class;
        } else if (className.equals("VehicleData")) {
            return VehicleData.class;
        } else if (className.equals("Vehicle")) {
            return Vehicle.class;
        } else if (className.equals("IdentifiedVehicleParameter")) {
            return IdentifiedVehicleParameter.class;
        } else if (className.equals("GRPendingBeacon")) {
            return GRPendingBeacon.class;
        } else if (className.equals("GRBeacon")) {
            return GRBeacon.class;
        } else if (className.equals("BluetoothNetwork")) {
            return BluetoothNetwork.class;
        } else {
            // A name outside the thirteen throws, using the String overload of
            // getMissingProxyClassException.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new map on each call, pairing every model class with the schema its proxy expects,
     * so changes a caller makes to the returned map do not reach later calls. Its key set must
     * equal MODEL_CLASSES; a class left out here would have no expected schema even though it is
     * listed as a model.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 13 given to HashMap is only an initial capacity, not a limit. The map ends with
        // exactly thirteen entries because every key is a distinct class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(13);
        map.put(RemoteAssetsMapping.class, com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationEntity.class, com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationRealm.class, com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FtueTable.class, com_elrelia_mobile_asimov_database_FtueTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssociatedDriverInfoResponse.class, com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicAttributesMetadataResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicAttributesMetaData.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleData.class, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Vehicle.class, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IdentifiedVehicleParameter.class, com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GRPendingBeacon.class, com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GRBeacon.class, com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BluetoothNetwork.class, com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the shared unmodifiable set from the static block, not a copy, so any attempt to
     * change it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Gives the stored simple name for each model class, equal to Class.getSimpleName for all
     * thirteen. getClazzImpl accepts exactly these strings, so the two lookups round-trip, e.g.
     * FtueTable.class to "FtueTable" and back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs first, as in createColumnInfo, before any equals comparison.
        checkClass(clazz);

        if (clazz.equals(RemoteAssetsMapping.class)) {
            return "RemoteAssetsMapping";
        } else if (clazz.equals(NotificationEntity.class)) {
            return "NotificationEntity";
        } else if (clazz.equals(LocationRealm.class)) {
            return "LocationRealm";
        } else if (clazz.equals(FtueTable.class)) {
            return "FtueTable";
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return "AssociatedDriverInfoResponse";
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return "DynamicAttributesMetadataResponse";
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return "DynamicAttributesMetaData";
        } else if (clazz.equals(VehicleData.class)) {
            return "VehicleData";
        } else if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return "IdentifiedVehicleParameter";
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return "GRPendingBeacon";
        } else if (clazz.equals(GRBeacon.class)) {
            return "GRBeacon";
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return "BluetoothNetwork";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a primary key for eleven model classes; RemoteAssetsMapping and
     * DynamicAttributesMetaData are not listed and yield false, while
     * DynamicAttributesMetadataResponse is listed. Unlike the other lookups it uses
     * isAssignableFrom, so a proxy class or any other subclass of a listed class also yields true,
     * e.g. the Vehicle proxy class. An unknown class returns false instead of throwing, since
     * neither checkClass nor the missing-proxy exception is used here.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || chain stops at the first match. NotificationEntity needs one isAssignableFrom
        // call, while a class missing from the list is tested eleven times before false is
        // returned.
        return NotificationEntity.class.isAssignableFrom(clazz)
                || LocationRealm.class.isAssignableFrom(clazz)
                || FtueTable.class.isAssignableFrom(clazz)
                || AssociatedDriverInfoResponse.class.isAssignableFrom(clazz)
                || DynamicAttributesMetadataResponse.class.isAssignableFrom(clazz)
                || VehicleData.class.isAssignableFrom(clazz)
                || Vehicle.class.isAssignableFrom(clazz)
                || IdentifiedVehicleParameter.class.isAssignableFrom(clazz)
                || GRPendingBeacon.class.isAssignableFrom(clazz)
                || GRBeacon.class.isAssignableFrom(clazz)
                || BluetoothNetwork.class.isAssignableFrom(clazz);
    }

    /**
     * All thirteen model classes answer false, so none is treated as embedded, and unknown classes
     * throw rather than answer. Matching uses equals, so a proxy class is not recognised here and
     * throws, unlike in hasPrimaryKeyImpl.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch returns false on its own, so one class's answer can change without touching
        // the rest. That answer must agree with updateEmbeddedObject, which throws a not-embedded
        // exception for every one of the thirteen.
        if (clazz.equals(RemoteAssetsMapping.class)) {
            return false;
        } else if (clazz.equals(NotificationEntity.class)) {
            return false;
        } else if (clazz.equals(LocationRealm.class)) {
            return false;
        } else if (clazz.equals(FtueTable.class)) {
            return false;
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return false;
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return false;
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return false;
        } else if (clazz.equals(VehicleData.class)) {
            return false;
        } else if (clazz.equals(Vehicle.class)) {
            return false;
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return false;
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return false;
        } else if (clazz.equals(GRBeacon.class)) {
            return false;
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return false;
        } else {
            // Classes outside the thirteen get the missing-proxy exception instead of an answer.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy for the requested class, bound to the given realm, row and column info.
     * These values are not passed to the proxy's constructor. They are placed in the object
     * context first, and the proxy is built while the context holds them. The finally block clears
     * the context on every exit, including when checkClass or a cast throws.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext and is cleared in the finally block, so
        // values set for this construction are not left behind for the next one.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Runs before any proxy is constructed, so the context already holds this call's
            // realm, row, column info, default-value flag and excluded fields while the
            // constructor runs. baseRealm is typed Object, so a value that is not a BaseRealm
            // throws ClassCastException here, and the context is still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context has been set, so even a rejected class leaves through the
            // finally block that clears it.
            checkClass(clazz);

            if (clazz.equals(RemoteAssetsMapping.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class. The write paths depend on that relationship when they map a proxy
                // back through getSuperclass.
                return clazz.cast(new com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy());
            } else if (clazz.equals(NotificationEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy());
            } else if (clazz.equals(LocationRealm.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_LocationRealmRealmProxy());
            } else if (clazz.equals(FtueTable.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_FtueTableRealmProxy());
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy());
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy());
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy());
            } else if (clazz.equals(VehicleData.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy());
            } else if (clazz.equals(Vehicle.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy());
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy());
            } else if (clazz.equals(GRPendingBeacon.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy());
            } else if (clazz.equals(GRBeacon.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy());
            } else if (clazz.equals(BluetoothNetwork.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on return and after any exception above, so nothing that reads the context
            // after this call sees this call's row or column info.
            objectContext.clear();
        }
    }

    /**
     * Returns a constant true; nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Throws for every one of the thirteen classes, consistent with isEmbedded answering false for
     * each. No branch copies data from unmanagedObject into managedObject.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is always taken from the superclass, so managedObject is expected to be a
        // proxy. A plain model instance would resolve to its parent class instead of its own.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        // Each branch hands getNotEmbeddedClassException the fully qualified name of the matched
        // class as a string literal, not a getName result. These strings must be edited by hand if
        // a model class moves to another package.
        if (clazz.equals(RemoteAssetsMapping.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.RemoteAssetsMapping");
        } else if (clazz.equals(NotificationEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.NotificationEntity");
        } else if (clazz.equals(LocationRealm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.LocationRealm");
        } else if (clazz.equals(FtueTable.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.FtueTable");
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse");
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse");
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData");
        } else if (clazz.equals(VehicleData.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData");
        } else if (clazz.equals(Vehicle.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle");
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter");
        } else if (clazz.equals(GRPendingBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon");
        } else if (clazz.equals(GRBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon");
        } else if (clazz.equals(BluetoothNetwork.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork");
        } else {
            // A class outside the thirteen gets the missing-proxy exception rather than the
            // not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
