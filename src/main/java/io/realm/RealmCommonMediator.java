/*
 * Routes each persistence operation of one Realm module to the proxy class for the model involved,
 * across fourteen model types. Most methods first work out the plain model class of their
 * argument, using the superclass when the object is already a RealmObjectProxy. They then walk the
 * same if/else chain and forward to that model's proxy static method or constructor, and throw the
 * base mediator's missing-proxy exception for any other class. The only state kept between calls
 * is the immutable MODEL_CLASSES set; caches come from callers, except in the collection inserts,
 * which build one cache per call. newInstance depends on the object context from
 * BaseRealm.objectContext being filled before a proxy is constructed and cleared afterwards.
 */
package io.realm;

import com.elrelia.mobile.asimov.appRate.db.AppRaterEntity;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEvent;
import com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;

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
 * Marked as a Realm module and extending the library's RealmProxyMediator, so the library reaches
 * the fourteen model types through the overrides below rather than through the proxies directly.
 * Every chain here lists the same classes in the same order. Adding a model means adding a branch
 * to each chain, to MODEL_CLASSES, to the schema map and to the name lookups. Otherwise that model
 * hits the missing-proxy exception in some operations but not in others.
 */
@RealmModule
class RealmCommonMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this module serves, shared by every caller of
     * getModelClasses; it is built once when the class loads and never changes afterwards.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 14 equals the number of add calls below. A class added twice
        // would only be stored once, so the set size stays equal to the number of distinct models.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(14);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class);
        modelClasses.add(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.DeviceMetadata.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.LocationRealm.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class);
        modelClasses.add(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class);
        // Wrapping the set as unmodifiable means a caller that tries to add or remove from the
        // result of getModelClasses gets an UnsupportedOperationException instead of silently
        // changing the module's model list for everyone.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Inserts one object and returns the long produced by the matching proxy's insert, passed back
     * unchanged. The caller's cache map goes through untouched, so objects already recorded in it
     * by earlier calls in the same operation are seen by the proxy.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy instances whose superclass is the model class, while unmanaged
        // objects are instances of the model class itself. For example, a managed Landmark
        // resolves via getSuperclass to Landmark.class, and a new Landmark() resolves directly to
        // Landmark.class, so both reach the same branch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals, not instanceof, so only the exact model class selects a branch. A
        // subclass of a model that is not itself a proxy would miss every branch and reach the
        // exception at the end.
        if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
        } else {
            // Reached for any class outside the fourteen models. The exception comes from the base
            // mediator and is thrown, not returned, so callers never receive a row value for an
            // unsupported type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as the single insert, but each branch calls the proxy's insertOrUpdate. The
     * choice between inserting and updating an existing row is made inside that proxy; here it is
     * purely dispatch.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolved exactly as in insert, so a managed proxy and an unmanaged instance of the same
        // model take the same branch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (Center) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (TripGeofenceEntity) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (AppRaterEntity) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache for the call. The first element goes through the
     * single-object proxy insert. Any remaining elements go through the same proxy's
     * iterator-based insert, which continues from where this iterator stopped.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the collection and shared by both proxy calls below. An object
        // inserted for the first element is therefore visible in the cache while the rest are
        // processed.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called and the empty cache is
        // discarded, so the call is a no-op rather than an error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class picks the proxy. Later elements are handed to that
            // same proxy without a class check here, so the routing assumes the collection holds a
            // single model type.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Polygon.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
            } else if (clazz.equals(LandmarkArea.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
            } else if (clazz.equals(Landmark.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
            } else if (clazz.equals(Center.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
            } else if (clazz.equals(UiOverlayEntity.class)) {
                com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
            } else if (clazz.equals(UserLoginHistory.class)) {
                com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
            } else if (clazz.equals(DeviceMetadata.class)) {
                com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
            } else if (clazz.equals(DutyStateScheduler.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
            } else if (clazz.equals(DutyStateCalendar.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
            } else if (clazz.equals(DejavuEvent.class)) {
                com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
            } else if (clazz.equals(AppRaterEntity.class)) {
                com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Checked again because the first element may have been the only one. With a
            // one-element list, the iterator is exhausted after the next call above, and the bulk
            // proxy call is skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(Polygon.class)) {
                    // Passing the live iterator, not the collection, means the proxy sees only the
                    // elements after the first one. For three Polygons, the first goes through the
                    // single insert above and the other two through this call.
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This branch can only be reached if clazz matched none of the classes, but
                    // the identical chain above would already have thrown for that class. It is
                    // kept so the second chain mirrors the first exactly.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirror of the collection insert that calls insertOrUpdate on the proxy, both for the first
     * element and for the remainder handed over through the shared iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache for the whole call, shared between the single-object call and the iterator
        // call, as in the plain collection insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without touching any proxy or the Realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The first element decides the proxy for the entire collection; the remaining
            // elements are not classified here.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Polygon.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (Polygon) object, cache);
            } else if (clazz.equals(LandmarkArea.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (LandmarkArea) object, cache);
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (LandmarkAlertTypes) object, cache);
            } else if (clazz.equals(Landmark.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (Landmark) object, cache);
            } else if (clazz.equals(Center.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (Center) object, cache);
            } else if (clazz.equals(UiOverlayEntity.class)) {
                com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (UiOverlayEntity) object, cache);
            } else if (clazz.equals(UserLoginHistory.class)) {
                com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (UserLoginHistory) object, cache);
            } else if (clazz.equals(DeviceMetadata.class)) {
                com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (DeviceMetadata) object, cache);
            } else if (clazz.equals(DutyStateScheduler.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (DutyStateScheduler) object, cache);
            } else if (clazz.equals(DutyStateCalendar.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (DutyStateCalendar) object, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (TripGeofenceEntity) object, cache);
            } else if (clazz.equals(DejavuEvent.class)) {
                com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (DejavuEvent) object, cache);
            } else if (clazz.equals(AppRaterEntity.class)) {
                com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (AppRaterEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection had exactly one element, since that element was already
            // handled above.
            if (iterator.hasNext()) {
                if (clazz.equals(Polygon.class)) {
                    // The iterator is already past the first element, so the proxy continues with
                    // the second one onward using the same cache.
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Copies obj into the Realm, or updates an existing copy when update is true, and returns the
     * result typed as the caller's E. The update flag, the cache of already-copied objects and the
     * import flags are forwarded unchanged to the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Polygon.class)) {
            // Each branch fetches the column info registered for its model from the Realm's schema
            // and casts it to that proxy's own ColumnInfo subtype. The schema must therefore
            // already hold column info for the model when this runs. clazz.cast then restores the
            // caller's generic type without an unchecked cast on the return.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(Polygon.class), (Polygon) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkArea.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.LandmarkAreaColumnInfo) realm.getSchema().getColumnInfo(LandmarkArea.class), (LandmarkArea) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.LandmarkAlertTypesColumnInfo) realm.getSchema().getColumnInfo(LandmarkAlertTypes.class), (LandmarkAlertTypes) obj, update, cache, flags));
        } else if (clazz.equals(Landmark.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class), (Landmark) obj, update, cache, flags));
        } else if (clazz.equals(Center.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.CenterColumnInfo) realm.getSchema().getColumnInfo(Center.class), (Center) obj, update, cache, flags));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.UiOverlayEntityColumnInfo) realm.getSchema().getColumnInfo(UiOverlayEntity.class), (UiOverlayEntity) obj, update, cache, flags));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.UserLoginHistoryColumnInfo) realm.getSchema().getColumnInfo(UserLoginHistory.class), (UserLoginHistory) obj, update, cache, flags));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.DeviceMetadataColumnInfo) realm.getSchema().getColumnInfo(DeviceMetadata.class), (DeviceMetadata) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.DutyStateSchedulerColumnInfo) realm.getSchema().getColumnInfo(DutyStateScheduler.class), (DutyStateScheduler) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.DutyStateCalendarColumnInfo) realm.getSchema().getColumnInfo(DutyStateCalendar.class), (DutyStateCalendar) obj, update, cache, flags));
        } else if (clazz.equals(LocationRealm.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(LocationRealm.class), (LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.TripGeofenceEntityColumnInfo) realm.getSchema().getColumnInfo(TripGeofenceEntity.class), (TripGeofenceEntity) obj, update, cache, flags));
        } else if (clazz.equals(DejavuEvent.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.DejavuEventColumnInfo) realm.getSchema().getColumnInfo(DejavuEvent.class), (DejavuEvent) obj, update, cache, flags));
        } else if (clazz.equals(AppRaterEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.AppRaterEntityColumnInfo) realm.getSchema().getColumnInfo(AppRaterEntity.class), (AppRaterEntity) obj, update, cache, flags));
        } else {
            // Reached only when obj belongs to none of the fourteen models; nothing has been read
            // from the schema by this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column index information for one model from the native schema description by
     * delegating to that model's proxy. Together with getExpectedObjectSchemaInfoMap, this is how
     * the schema is described to and read back from the Realm.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's checkClass runs before any branch, so its check is applied to clazz
        // ahead of the equality chain.
        checkClass(clazz);

        if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for a class that passed checkClass but is none of the fourteen models
            // handled here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, descending at most maxDepth levels into
     * linked objects. The cache maps objects already copied to their cache data so the proxy can
     * reuse them when the same object is reached again.
     */
    @Override
    public <E extends RealmModel> E  createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the insert and copy methods, this always takes the superclass. realmObject is
        // therefore expected to be a managed proxy, whose superclass is the model class. For any
        // other object, the superclass is compared against the model list instead of the object's
        // own class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Polygon.class)) {
            // The current depth starts at 0 for the top-level object. maxDepth is passed through
            // so the proxy can compare the two as it follows links.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createDetachedCopy((Polygon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkArea.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.createDetachedCopy((LandmarkArea) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createDetachedCopy((LandmarkAlertTypes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Landmark.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.createDetachedCopy((Landmark) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Center.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createDetachedCopy((Center) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.createDetachedCopy((UiOverlayEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.createDetachedCopy((UserLoginHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.createDetachedCopy((DeviceMetadata) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.createDetachedCopy((DutyStateScheduler) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.createDetachedCopy((DutyStateCalendar) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealm.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createDetachedCopy((LocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.createDetachedCopy((TripGeofenceEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DejavuEvent.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.createDetachedCopy((DejavuEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppRaterEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.createDetachedCopy((AppRaterEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown when the superclass of realmObject is not one of the fourteen models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Looks up a model class from its simple name and is the inverse of getSimpleClassNameImpl.
     * Each string here must stay identical to the one returned there for the same class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base mediator's checkClassName runs on the name before the string comparisons start.
        checkClassName(className);

        // Matching is by exact, case-sensitive equals. "Landmark" therefore returns Landmark.class
        // and never LandmarkArea.class, while "landmark" matches nothing and reaches the exception
        // below.
        if (className.equals("Polygon")) {
            return Polygon.class;
        } else if (className.equals("LandmarkArea")) {
            return LandmarkArea.class;
        } else if (className.equals("LandmarkAlertTypes")) {
            return LandmarkAlertTypes.class;
        } else if (className.equals("Landmark")) {
            return Landmark.class;
        } else if (className.equals("Center")) {
            return Center.class;
        } else if (className.equals("UiOverlayEntity")) {
            return UiOverlayEntity.class;
        } else if (className.equals("UserLoginHistory")) {
            return UserLoginHistory.class;
        } else if (className.equals("DeviceMetadata")) {
            return DeviceMetadata.class;
        } else if (className.equals("DutyStateScheduler")) {
            return DutyStateScheduler.class;
        } else if (className.equals("DutyStateCalendar")) {
            return DutyStateCalendar.class;
        } else if (className.equals("LocationRealm")) {
            return LocationRealm.class;
        } else if (className.equals("TripGeofenceEntity")) {
            return TripGeofenceEntity.class;
        } else if (className.equals("DejavuEvent")) {
            return DejavuEvent.class;
        } else if (className.equals("AppRaterEntity")) {
            return AppRaterEntity.class;
        }
        // Placed after the chain rather than in an else, since every matching branch has already
        // returned. Any unmatched name, including one that differs only in case, ends here.
        throw getMissingProxyClassException(className);
    }

    /**
     * Returns the schema each model's proxy expects, keyed by model class, with one entry for each
     * of the fourteen models.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call with capacity 14, one slot per put below. Callers
        // each get their own map, and changing one does not affect MODEL_CLASSES or later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(14);
        infoMap.put(Polygon.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LandmarkArea.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LandmarkAlertTypes.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Landmark.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Center.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UiOverlayEntity.class, com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserLoginHistory.class, com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceMetadata.class, com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DutyStateScheduler.class, com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DutyStateCalendar.class, com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocationRealm.class, com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TripGeofenceEntity.class, com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DejavuEvent.class, com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppRaterEntity.class, com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so repeated calls give the
     * same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps a model class to the simple name used by getClazzImpl. For example,
     * DutyStateCalendar.class gives "DutyStateCalendar", and getClazzImpl("DutyStateCalendar")
     * gives the class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base mediator's checkClass runs before the comparisons, as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(Polygon.class)) {
            return "Polygon";
        } else if (clazz.equals(LandmarkArea.class)) {
            return "LandmarkArea";
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return "LandmarkAlertTypes";
        } else if (clazz.equals(Landmark.class)) {
            return "Landmark";
        } else if (clazz.equals(Center.class)) {
            return "Center";
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return "UiOverlayEntity";
        } else if (clazz.equals(UserLoginHistory.class)) {
            return "UserLoginHistory";
        } else if (clazz.equals(DeviceMetadata.class)) {
            return "DeviceMetadata";
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return "DutyStateScheduler";
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return "DutyStateCalendar";
        } else if (clazz.equals(LocationRealm.class)) {
            return "LocationRealm";
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return "TripGeofenceEntity";
        } else if (clazz.equals(DejavuEvent.class)) {
            return "DejavuEvent";
        } else if (clazz.equals(AppRaterEntity.class)) {
            return "AppRaterEntity";
        } else {
            // Thrown for a class that is none of the fourteen models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers whether a model declares a primary key, with a fixed answer per class. Ten models
     * answer true. Polygon, LandmarkAlertTypes, Center and DutyStateCalendar have no branch here
     * and fall through to false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is used here instead of equals, so a managed proxy class such as a
        // LandmarkArea proxy also matches its model's branch without first being resolved to its
        // superclass.
        if (LandmarkArea.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Landmark.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UiOverlayEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (UserLoginHistory.class.isAssignableFrom(clazz)) {
            return true;
        } else if (DeviceMetadata.class.isAssignableFrom(clazz)) {
            return true;
        } else if (DutyStateScheduler.class.isAssignableFrom(clazz)) {
            return true;
        } else if (LocationRealm.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TripGeofenceEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (DejavuEvent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (AppRaterEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // Unlike the other lookups, an unknown class does not throw here. A class outside the
            // module and the four key-less models such as DutyStateCalendar all return false.
            return false;
        }
    }

    /**
     * Reports whether a model is an embedded object type; every one of the fourteen models answers
     * false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching is by equals, so a proxy class passed in directly matches none of the branches
        // and reaches the exception rather than returning false.
        if (clazz.equals(Polygon.class)) {
            return false;
        } else if (clazz.equals(LandmarkArea.class)) {
            return false;
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return false;
        } else if (clazz.equals(Landmark.class)) {
            return false;
        } else if (clazz.equals(Center.class)) {
            return false;
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return false;
        } else if (clazz.equals(UserLoginHistory.class)) {
            return false;
        } else if (clazz.equals(DeviceMetadata.class)) {
            return false;
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return false;
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return false;
        } else if (clazz.equals(LocationRealm.class)) {
            return false;
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return false;
        } else if (clazz.equals(DejavuEvent.class)) {
            return false;
        } else if (clazz.equals(AppRaterEntity.class)) {
            return false;
        } else {
            // A class outside the model list throws here, whereas hasPrimaryKeyImpl returns false
            // for the same input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a managed proxy object for one row. The proxies are built with no-argument
     * constructors, so the realm, row, column info, default-value flag and excluded fields are
     * placed in the shared object context for the construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both the set and the clear, so the
        // clear in the finally block acts on the same context that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set before checkClass and before any constructor runs, so the context is already
            // filled when the proxy is built. The baseRealm argument is cast to BaseRealm here, so
            // any other type fails with a ClassCastException before a proxy is created.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is set. If it throws, the finally block below still clears
            // the context.
            checkClass(clazz);

            if (clazz.equals(Polygon.class)) {
                // The new proxy is created while the context holds this row's data. clazz.cast
                // gives the caller's generic type back, and succeeds because the proxy subclasses
                // the requested model.
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy());
            } else if (clazz.equals(LandmarkArea.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy());
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy());
            } else if (clazz.equals(Landmark.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy());
            } else if (clazz.equals(Center.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy());
            } else if (clazz.equals(UiOverlayEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy());
            } else if (clazz.equals(UserLoginHistory.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy());
            } else if (clazz.equals(DeviceMetadata.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy());
            } else if (clazz.equals(DutyStateScheduler.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy());
            } else if (clazz.equals(DutyStateCalendar.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy());
            } else if (clazz.equals(LocationRealm.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_LocationRealmRealmProxy());
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy());
            } else if (clazz.equals(DejavuEvent.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy());
            } else if (clazz.equals(AppRaterEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy());
            } else {
                // For an unknown class, no proxy is created, but the context is still cleared by
                // the finally block.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally leaves the context empty after a return or an exception, so the
            // next newInstance call on this context does not start with this call's realm, row or
            // column info still in place.
            objectContext.clear();
        }
    }

    /**
     * Returns a constant true, whatever the class list, with no per-model branching.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Would copy unmanaged values into an embedded object. None of the fourteen models is
     * embedded, which matches isEmbedded returning false for each, so every branch throws.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Always takes the superclass, so realmObject is expected to be a managed proxy, as in
        // createDetachedCopy.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(Polygon.class)) {
            // Passes the model's fully qualified name to the base mediator's not-embedded
            // exception, whereas the other lookups in this class use the simple name.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon");
        } else if (clazz.equals(LandmarkArea.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea");
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes");
        } else if (clazz.equals(Landmark.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark");
        } else if (clazz.equals(Center.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center");
        } else if (clazz.equals(UiOverlayEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity");
        } else if (clazz.equals(UserLoginHistory.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory");
        } else if (clazz.equals(DeviceMetadata.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.DeviceMetadata");
        } else if (clazz.equals(DutyStateScheduler.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler");
        } else if (clazz.equals(DutyStateCalendar.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar");
        } else if (clazz.equals(LocationRealm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.LocationRealm");
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity");
        } else if (clazz.equals(DejavuEvent.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.dejavu.DejavuEvent");
        } else if (clazz.equals(AppRaterEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.appRate.db.AppRaterEntity");
        } else {
            // Only a class outside the fourteen models reaches this exception. Every listed model
            // has already thrown the not-embedded exception above, so this method never completes
            // normally.
            throw getMissingProxyClassException(clazz);
        }
    }
}
