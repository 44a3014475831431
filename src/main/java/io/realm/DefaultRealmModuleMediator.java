package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.elrelia.mobile.asimov.appRate.db.AppRaterEntity;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEvent;
import com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData;
import com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip;
import com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError;
import com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem;
import com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse;
import com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip;
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse;
import com.elrelia.mobile.asimov.database.FtueTable;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.database.TripApprovalTable;
import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.RemoteAssetsMapping;
import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory;
import com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity;
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement;
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.v5.realm.MessageObject;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import java.util.List;

/**
 * The annotation makes this class a Realm module, and the class extends the mediator base, so it
 * both names the module and serves as its mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds every model class this mediator covers. It is assigned once, in the static block
     * below, and is read-only after that. The generic bound means only RealmModel subtypes compile
     * into it, so a non-model class added here fails at build time rather than at run time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 94 matches the 94 add calls below. HashSet passes it to HashMap, which
        // rounds it up to a table of 128 slots with a resize threshold of 0.75 × 128 = 96. All 94
        // entries fit without a rehash. If the list grows past 96, the set still works but resizes
        // once, so keep this number in step with the count.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(94);
        // Order here has no effect, because a HashSet keeps no insertion order. Adding the same
        // class twice is silently ignored, which would leave the count below the capacity figure
        // above.
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class);
        modelClasses.add(com.elrelia.mobile.asimov.v5.realm.MessageObject.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.NotificationEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.DeviceMetadata.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.TripApprovalTable.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.LocationRealm.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.FtueTable.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class);
        // Entries are keyed by Class object, not by simple name. This Location and LocationRealm,
        // like any two same-named classes in different packages, are separate entries.
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class);
        // These three wrappers are listed like any other model, so they are part of the same set
        // as the entities that refer to them.
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.database.Configurator.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class);
        modelClasses.add(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class);
        // Only the unmodifiable view is published. The mutable local set goes out of scope here,
        // so nothing outside this block can add or remove a class. Callers that try to change
        // MODEL_CLASSES get an UnsupportedOperationException. The JVM runs this block once, during
        // class initialization, so every thread sees the fully built set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Routes a single insert to the proxy for the object's model class and returns the proxy's
     * long result unchanged. realm and cache are passed along as they are; this method never reads
     * or copies the map. A caller that passes the same map to several inserts therefore shares it
     * with every proxy call those inserts reach.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a proxy class that extends the model class, so
        // getClass() would name the proxy and match none of the branches below. Taking the
        // superclass turns it back into the model class. Only one level is climbed, so this
        // depends on the proxy extending the model class directly. A null object fails here:
        // instanceof is false for null, so object.getClass() throws a NullPointerException before
        // any branch runs.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses Class.equals, which is exact, not isAssignableFrom. An unmanaged object
        // whose class extends a listed model, such as an anonymous subclass of
        // SafeJourneyModelItem, matches no branch and ends at the exception. Each class appears
        // once, so branch order never changes the result, only how many comparisons run. There are
        // 94 checks: AppRaterEntity, the last, is reached after 93 failed comparisons, and an
        // unlisted class goes through all 94.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Each proxy's name is the model's full package path with dots replaced by
            // underscores, followed by "RealmProxy". For example,
            // com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem
            // becomes
            // com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.
            // The cast cannot fail here, because clazz is either the object's own class or the
            // class its proxy directly extends, and both are the model class.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (SafeJourneyModelItem) object, cache);
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (SafeJourneyModel) object, cache);
        } else if (clazz.equals(MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (MessageObject) object, cache);
        } else if (clazz.equals(TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (TosPendingBundle) object, cache);
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (V5MessageWrapper) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            // Center, like Polygon, Landmark, LandmarkArea and LandmarkAlertTypes, comes from the
            // landmarks package imports. The same import rule applies: a Center or Polygon from
            // any other package does not match.
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, (MobileServerMessageWrapper) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, (LogServerMessageWrapper) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) object, cache);
        } else if (clazz.equals(TripDetailResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, (TripDetailResponse) object, cache);
        } else if (clazz.equals(LocationsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, (LocationsDetails) object, cache);
        } else if (clazz.equals(EventsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, (EventsDetails) object, cache);
        } else if (clazz.equals(EventVideo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, (EventVideo) object, cache);
        } else if (clazz.equals(EventProperty.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, (EventProperty) object, cache);
        } else if (clazz.equals(TokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, (TokenResponse) object, cache);
        } else if (clazz.equals(SnappedPoint.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, (SnappedPoint) object, cache);
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, (SnapToRoadResponse) object, cache);
        } else if (clazz.equals(Location.class)) {
            // This Location is the snapToRoad one from the imports. The import, not the simple
            // name, decides which class this branch matches. A Location from any other package,
            // android.location.Location for example, is a different Class and falls through to the
            // exception. LocationRealm is an unrelated model with its own branch.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) object, cache);
        } else if (clazz.equals(Tip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, (Tip) object, cache);
        } else if (clazz.equals(StartPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, (StartPosition) object, cache);
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, (SafetyScoreMtd) object, cache);
        } else if (clazz.equals(SafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, (SafetyScore) object, cache);
        } else if (clazz.equals(SafetyRanking.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, (SafetyRanking) object, cache);
        } else if (clazz.equals(OUSafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, (OUSafetyScore) object, cache);
        } else if (clazz.equals(EndPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, (EndPosition) object, cache);
        } else if (clazz.equals(DashBoardTrip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, (DashBoardTrip) object, cache);
        } else if (clazz.equals(DashBoardResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, (DashBoardResponse) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, RealmInteger and RealmBoolean are three distinct model classes, each
            // matched exactly. A plain String, Integer or Boolean is not a RealmModel, so Java's
            // typing keeps it from ever reaching this method.
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(RealmBoolean.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, (RealmBoolean) object, cache);
        } else if (clazz.equals(IdlingThresholds.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, (IdlingThresholds) object, cache);
        } else if (clazz.equals(ElreliaInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, (ElreliaInfo) object, cache);
        } else if (clazz.equals(Addons.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, (Addons) object, cache);
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, (LiveVehicleResponse) object, cache);
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, (LiveVehicleLocationResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) object, cache);
        } else if (clazz.equals(Vsp.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, (Vsp) object, cache);
        } else if (clazz.equals(VersionsInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, (VersionsInfo) object, cache);
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, (VehicleTypeCategory) object, cache);
        } else if (clazz.equals(VehicleParameter.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, (VehicleParameter) object, cache);
        } else if (clazz.equals(VehicleInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, (VehicleInfo) object, cache);
        } else if (clazz.equals(VehicleBeacon.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, (VehicleBeacon) object, cache);
        } else if (clazz.equals(UserSettings.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, (TripHistoryResponse) object, cache);
        } else if (clazz.equals(Prefernces.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, (Prefernces) object, cache);
        } else if (clazz.equals(Paging.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, (Paging) object, cache);
        } else if (clazz.equals(OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, (OuEntitiesResponse) object, cache);
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, (MobileMetaDataV4) object, cache);
        } else if (clazz.equals(MobileDevice.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, (MobileDevice) object, cache);
        } else if (clazz.equals(DriverInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, (DriverInfo) object, cache);
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, (ZeekTokenResponse) object, cache);
        } else if (clazz.equals(RewardsResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, (RewardsResponse) object, cache);
        } else if (clazz.equals(RewardResponseItem.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, (RewardResponseItem) object, cache);
        } else if (clazz.equals(TripDetailError.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, (TripDetailError) object, cache);
        } else if (clazz.equals(Trip.class)) {
            // Only the TripDetails Trip matches here. DashBoardTrip is its own class with its own
            // branch, so swapping the Trip import would silently change which objects this branch
            // handles.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, (Trip) object, cache);
        } else if (clazz.equals(GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, (GpsLocation) object, cache);
        } else if (clazz.equals(GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, (GpsList) object, cache);
        } else if (clazz.equals(Event.class)) {
            // This Event is the TripDetails one from the imports. DejavuEvent is a separate model
            // with its own branch, and an event type from any other package matches neither.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (Configurator) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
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
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, (PostedSpeedClearAreaCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, (PostedSpeedCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, (PostedSpeedBreadcrumberItem) object, cache);
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, (AccCalibrationRealmObject) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
        } else {
            // Reached for any class not listed above, which means a model outside this module or
            // an unmanaged subclass of a listed model. getMissingProxyClassException only builds
            // the exception and this line throws it, so no value is ever returned for such a
            // class. An unlisted model added to the schema cannot be inserted through this method
            // until it gets its own branch.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Dispatches on the exact model class and returns the long from the matching proxy's
     * insertOrUpdate unchanged. realm and cache are passed on untouched. This method neither reads
     * nor writes the cache, so any reuse of entries across nested or repeated objects is up to the
     * proxies and to a caller that keeps the same map. Every model class of the module needs its
     * own branch here; a class without one fails at the final else and nothing is written.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass that implements
        // RealmObjectProxy, so its own class never equals a model class. Stepping up one
        // superclass recovers the model class. An unmanaged object is already the model class and
        // is used as is. Only one level is unwrapped, so an object whose class merely extends a
        // model class without being a proxy matches no branch below and ends in the exception. A
        // null object is not a RealmObjectProxy, so it reaches object.getClass() and throws
        // NullPointerException before any dispatch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on Class objects, not isAssignableFrom, so each object hits at most
        // one branch. The order of the branches does not change which proxy runs; it only sets how
        // many comparisons run before a match. A class tested twice would always take the first
        // branch and leave the second unreachable, so a new model needs exactly one branch, placed
        // anywhere in the chain.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Every proxy here is named after the model's package and simple name, with dots
            // turned into underscores and "RealmProxy" appended. For example,
            // com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem
            // becomes
            // com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.
            // The cast cannot throw ClassCastException, because clazz equal to
            // SafeJourneyModelItem means the object is that class or its proxy subclass; the same
            // holds for every cast below.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (SafeJourneyModelItem) object, cache);
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (SafeJourneyModel) object, cache);
        } else if (clazz.equals(MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (MessageObject) object, cache);
        } else if (clazz.equals(TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (TosPendingBundle) object, cache);
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (V5MessageWrapper) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (Center) object, cache);
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, (MobileServerMessageWrapper) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, (LogServerMessageWrapper) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (TripApprovalTable) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            // The model name already ends in "Realm", so its proxy name ends in "RealmRealmProxy".
            // This branch is for LocationRealm only; the snapToRoad Location class has its own
            // branch further down.
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (FtueTable) object, cache);
        } else if (clazz.equals(TripDetailResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, (TripDetailResponse) object, cache);
        } else if (clazz.equals(LocationsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, (LocationsDetails) object, cache);
        } else if (clazz.equals(EventsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, (EventsDetails) object, cache);
        } else if (clazz.equals(EventVideo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, (EventVideo) object, cache);
        } else if (clazz.equals(EventProperty.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, (EventProperty) object, cache);
        } else if (clazz.equals(TokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, (TokenResponse) object, cache);
        } else if (clazz.equals(SnappedPoint.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, (SnappedPoint) object, cache);
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, (SnapToRoadResponse) object, cache);
        } else if (clazz.equals(Location.class)) {
            // Location here is the snapToRoad class named in the imports. Because the proxy name
            // carries the full package prefix, it stays distinct from LocationRealm,
            // LocationsDetails and GpsLocation, which all have branches of their own.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (AssociatedDriverInfoResponse) object, cache);
        } else if (clazz.equals(Tip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, (Tip) object, cache);
        } else if (clazz.equals(StartPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, (StartPosition) object, cache);
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, (SafetyScoreMtd) object, cache);
        } else if (clazz.equals(SafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, (SafetyScore) object, cache);
        } else if (clazz.equals(SafetyRanking.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, (SafetyRanking) object, cache);
        } else if (clazz.equals(OUSafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, (OUSafetyScore) object, cache);
        } else if (clazz.equals(EndPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, (EndPosition) object, cache);
        } else if (clazz.equals(DashBoardTrip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, (DashBoardTrip) object, cache);
        } else if (clazz.equals(DashBoardResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, (DashBoardResponse) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(RealmBoolean.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, (RealmBoolean) object, cache);
        } else if (clazz.equals(IdlingThresholds.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, (IdlingThresholds) object, cache);
        } else if (clazz.equals(ElreliaInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, (ElreliaInfo) object, cache);
        } else if (clazz.equals(Addons.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, (Addons) object, cache);
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, (LiveVehicleResponse) object, cache);
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, (LiveVehicleLocationResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetaData) object, cache);
        } else if (clazz.equals(Vsp.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, (Vsp) object, cache);
        } else if (clazz.equals(VersionsInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, (VersionsInfo) object, cache);
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, (VehicleTypeCategory) object, cache);
        } else if (clazz.equals(VehicleParameter.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, (VehicleParameter) object, cache);
        } else if (clazz.equals(VehicleInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, (VehicleInfo) object, cache);
        } else if (clazz.equals(VehicleBeacon.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, (VehicleBeacon) object, cache);
        } else if (clazz.equals(UserSettings.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, (UserSettings) object, cache);
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, (TripHistoryResponse) object, cache);
        } else if (clazz.equals(Prefernces.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, (Prefernces) object, cache);
        } else if (clazz.equals(Paging.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, (Paging) object, cache);
        } else if (clazz.equals(OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (OuEntity) object, cache);
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, (OuEntitiesResponse) object, cache);
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, (MobileMetaDataV4) object, cache);
        } else if (clazz.equals(MobileDevice.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, (MobileDevice) object, cache);
        } else if (clazz.equals(DriverInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, (DriverInfo) object, cache);
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, (ZeekTokenResponse) object, cache);
        } else if (clazz.equals(RewardsResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, (RewardsResponse) object, cache);
        } else if (clazz.equals(RewardResponseItem.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, (RewardResponseItem) object, cache);
        } else if (clazz.equals(TripDetailError.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, (TripDetailError) object, cache);
        } else if (clazz.equals(Trip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, (Trip) object, cache);
        } else if (clazz.equals(GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, (GpsLocation) object, cache);
        } else if (clazz.equals(GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, (GpsList) object, cache);
        } else if (clazz.equals(Event.class)) {
            // Event is the TripDetails class. DejavuEvent, EventVideo, EventProperty and
            // EventsDetails are separate models, and because matching is by exact class, none of
            // them can land in this branch.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
        } else if (clazz.equals(Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (Configurator) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (TripGeofenceEntity) object, cache);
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
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, (PostedSpeedClearAreaCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, (PostedSpeedCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, (PostedSpeedBreadcrumberItem) object, cache);
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, (AccCalibrationRealmObject) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (AppRaterEntity) object, cache);
        } else {
            // Reached for any class not listed above, including a plain subclass of a listed
            // model. getMissingProxyClassException comes from RealmProxyMediator, and its result
            // is thrown here, so no value is returned and the proxy layer is never called for such
            // an object.
            throw getMissingProxyClassException(clazz);
        }
    }


    /*
     * Routes a collection of model objects to the proxy class of the first object's type:
     * the first object is inserted on its own, the rest through the proxy's iterator insert.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. next() below takes the first element off it, and that
        // same iterator, already advanced, is handed to the proxy for the rest. Starting a fresh
        // iterator for the rest would read the first element again and insert it a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The one map is passed to every proxy call in this method. Entries recorded while
        // inserting the first element are therefore still visible when the remaining elements are
        // inserted. The size is only an initial capacity, and the map can grow past it. For 100
        // elements the table is sized to 128 slots and resizes once it holds more than 96 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below. The method returns without writing and
        // without throwing, and the presized map is dropped.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Matching uses equals on Class, which is exact identity and not instanceof. A
            // subclass of a model class that is not the proxy keeps its own class here, matches no
            // branch, and reaches the exception below. Each class appears once, so branch order
            // never changes which proxy is chosen; it only sets how many comparisons run. The
            // chain runs once per call, not once per element. A null first element fails with a
            // NullPointerException on getClass before this point, so nothing is written.
            if (clazz.equals(SafeJourneyModelItem.class)) {
                // The cast also holds when the first element is a proxy instance, because its
                // superclass is the class just matched. The same cast pattern applies to every
                // branch in this chain.
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (SafeJourneyModelItem) object, cache);
            } else if (clazz.equals(SafeJourneyModel.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (SafeJourneyModel) object, cache);
            } else if (clazz.equals(MessageObject.class)) {
                com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (MessageObject) object, cache);
            } else if (clazz.equals(TosPendingBundle.class)) {
                com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (TosPendingBundle) object, cache);
            } else if (clazz.equals(DvirSubmitFormElement.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
            } else if (clazz.equals(DvirSubmitForm.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
            } else if (clazz.equals(V5MessageWrapper.class)) {
                com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (V5MessageWrapper) object, cache);
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
            } else if (clazz.equals(Polygon.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
            } else if (clazz.equals(LandmarkArea.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
            } else if (clazz.equals(Landmark.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
            } else if (clazz.equals(Center.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
            } else if (clazz.equals(MobileServerMessageWrapper.class)) {
                com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, (MobileServerMessageWrapper) object, cache);
            } else if (clazz.equals(UiOverlayEntity.class)) {
                com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
            } else if (clazz.equals(LogServerMessageWrapper.class)) {
                com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, (LogServerMessageWrapper) object, cache);
            } else if (clazz.equals(UserLoginHistory.class)) {
                com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
            } else if (clazz.equals(RemoteAssetsMapping.class)) {
                com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) object, cache);
            } else if (clazz.equals(NotificationEntity.class)) {
                com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) object, cache);
            } else if (clazz.equals(DeviceMetadata.class)) {
                com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
            } else if (clazz.equals(DutyStateScheduler.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
            } else if (clazz.equals(DutyStateCalendar.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
            } else if (clazz.equals(TripApprovalTable.class)) {
                com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                // Proxy class names are the model's full package path with dots turned into
                // underscores, followed by RealmProxy. LocationRealm in
                // com.elrelia.mobile.asimov.database becomes
                // com_elrelia_mobile_asimov_database_LocationRealmRealmProxy, which is why the
                // suffix appears twice here.
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
            } else if (clazz.equals(FtueTable.class)) {
                com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) object, cache);
            } else if (clazz.equals(TripDetailResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, (TripDetailResponse) object, cache);
            } else if (clazz.equals(LocationsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, (LocationsDetails) object, cache);
            } else if (clazz.equals(EventsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, (EventsDetails) object, cache);
            } else if (clazz.equals(EventVideo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, (EventVideo) object, cache);
            } else if (clazz.equals(EventProperty.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, (EventProperty) object, cache);
            } else if (clazz.equals(TokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, (TokenResponse) object, cache);
            } else if (clazz.equals(SnappedPoint.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, (SnappedPoint) object, cache);
            } else if (clazz.equals(SnapToRoadResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, (SnapToRoadResponse) object, cache);
            } else if (clazz.equals(Location.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, (Location) object, cache);
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) object, cache);
            } else if (clazz.equals(Tip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, (Tip) object, cache);
            } else if (clazz.equals(StartPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, (StartPosition) object, cache);
            } else if (clazz.equals(SafetyScoreMtd.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, (SafetyScoreMtd) object, cache);
            } else if (clazz.equals(SafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, (SafetyScore) object, cache);
            } else if (clazz.equals(SafetyRanking.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, (SafetyRanking) object, cache);
            } else if (clazz.equals(OUSafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, (OUSafetyScore) object, cache);
            } else if (clazz.equals(EndPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, (EndPosition) object, cache);
            } else if (clazz.equals(DashBoardTrip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, (DashBoardTrip) object, cache);
            } else if (clazz.equals(DashBoardResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, (DashBoardResponse) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(RealmBoolean.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, (RealmBoolean) object, cache);
            } else if (clazz.equals(IdlingThresholds.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, (IdlingThresholds) object, cache);
            } else if (clazz.equals(ElreliaInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, (ElreliaInfo) object, cache);
            } else if (clazz.equals(Addons.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, (Addons) object, cache);
            } else if (clazz.equals(LiveVehicleResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, (LiveVehicleResponse) object, cache);
            } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, (LiveVehicleLocationResponse) object, cache);
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) object, cache);
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) object, cache);
            } else if (clazz.equals(Vsp.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, (Vsp) object, cache);
            } else if (clazz.equals(VersionsInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, (VersionsInfo) object, cache);
            } else if (clazz.equals(VehicleTypeCategory.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, (VehicleTypeCategory) object, cache);
            } else if (clazz.equals(VehicleParameter.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, (VehicleParameter) object, cache);
            } else if (clazz.equals(VehicleInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, (VehicleInfo) object, cache);
            } else if (clazz.equals(VehicleBeacon.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, (VehicleBeacon) object, cache);
            } else if (clazz.equals(UserSettings.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
            } else if (clazz.equals(TripHistoryResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, (TripHistoryResponse) object, cache);
            } else if (clazz.equals(Prefernces.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, (Prefernces) object, cache);
            } else if (clazz.equals(Paging.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, (Paging) object, cache);
            } else if (clazz.equals(OuInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
            } else if (clazz.equals(OuEntity.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
            } else if (clazz.equals(OuEntitiesResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, (OuEntitiesResponse) object, cache);
            } else if (clazz.equals(MobileMetaDataV4.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, (MobileMetaDataV4) object, cache);
            } else if (clazz.equals(MobileDevice.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, (MobileDevice) object, cache);
            } else if (clazz.equals(DriverInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, (DriverInfo) object, cache);
            } else if (clazz.equals(ZeekTokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, (ZeekTokenResponse) object, cache);
            } else if (clazz.equals(RewardsResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, (RewardsResponse) object, cache);
            } else if (clazz.equals(RewardResponseItem.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, (RewardResponseItem) object, cache);
            } else if (clazz.equals(TripDetailError.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, (TripDetailError) object, cache);
            } else if (clazz.equals(Trip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, (Trip) object, cache);
            } else if (clazz.equals(GpsLocation.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, (GpsLocation) object, cache);
            } else if (clazz.equals(GpsList.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, (GpsList) object, cache);
            } else if (clazz.equals(Event.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, (Event) object, cache);
            } else if (clazz.equals(Configurator.class)) {
                com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (Configurator) object, cache);
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
            } else if (clazz.equals(VehicleData.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, (VehicleData) object, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, (IdentifiedVehicleParameter) object, cache);
            } else if (clazz.equals(GRPendingBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, (GRPendingBeacon) object, cache);
            } else if (clazz.equals(GRBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, (GRBeacon) object, cache);
            } else if (clazz.equals(BluetoothNetwork.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, (BluetoothNetwork) object, cache);
            } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, (PostedSpeedClearAreaCacheItem) object, cache);
            } else if (clazz.equals(PostedSpeedCacheItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, (PostedSpeedCacheItem) object, cache);
            } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, (PostedSpeedBreadcrumberItem) object, cache);
            } else if (clazz.equals(AccCalibrationRealmObject.class)) {
                com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, (AccCalibrationRealmObject) object, cache);
            } else if (clazz.equals(DejavuEvent.class)) {
                com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
            } else if (clazz.equals(AppRaterEntity.class)) {
                com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
            } else {
                // This throws before any element has been written, so a collection whose first
                // element has no registered class makes no change to the realm.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the single insert above. The iterator-based
            // insert is entered only when at least one more element remains.
            if (iterator.hasNext()) {
                // This chain lists the same classes in the same order as the chain above. It
                // differs only in passing the iterator instead of the single object.
                if (clazz.equals(SafeJourneyModelItem.class)) {
                    // The iterator has already yielded the first element, so this call only sees
                    // the second element onward. The later elements are not type-checked here;
                    // every one of them goes to the proxy chosen from the first element. Callers
                    // must therefore pass a collection holding a single model class.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, iterator, cache);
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
                } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    // While both chains list the same classes, this branch cannot be reached,
                    // because any class absent here would already have thrown in the first chain.
                    // If a class is added only to the first chain, this throws after the first
                    // element has already been written. Edit the two chains together.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Stores every element through the generated proxy of the first element's model class.
     * Exceptions from the proxies are not caught here and pass straight to the caller.
     * Preconditions are a non-null collection, a non-null first element, and all elements of that
     * same model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before the map is created.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map is shared by the single-element call and the bulk call, so every element of one
        // call to this method writes into the same cache. It is only created and passed on here,
        // never read. The capacity argument only sizes the initial table. For 100 objects the
        // table gets 128 slots and grows once it holds more than 96 entries.
        Map<RealmModel, Long> cache = new HashMap(objects.size());

        // An empty collection does nothing: no class lookup is made and no exception is thrown.
        if (iterator.hasNext()) {
            // A null first element passes the instanceof test as false and then throws
            // NullPointerException at getClass, before anything is written.
            RealmModel object = iterator.next();
            // Managed objects are proxy subclasses, so their superclass is the model class.
            Class clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();


                // Matching uses exact class equality, not isAssignableFrom. An unmanaged subclass
                // of a model class matches none of these branches and ends in the exception. Each
                // class appears once, so branch order does not change the result. The chains hold
                // 94 classes, so the last ones cost up to 94 equals checks per chain. That cost is
                // paid once per call, not once per element.
                if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    // The cast cannot fail. For a plain object, clazz is its exact class. For a
                    // proxy, clazz is the proxy's superclass, so the object is still an instance
                    // of it.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.RemoteAssetsMapping) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.NotificationEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.DeviceMetadata) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.TripApprovalTable) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.LocationRealm) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.FtueTable) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.database.Configurator) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.dejavu.DejavuEvent) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.appRate.db.AppRaterEntity) object, cache);
                } else {
                    // An unknown class throws before any proxy is called, so nothing from the
                    // collection has been written when this fires.
                    throw getMissingProxyClassException(clazz);
                }
            // Only the first element's class is checked. The remaining elements go unchecked to
            // that class's proxy, so the collection is expected to hold a single model type. This
            // chain must list the same classes as the one above. If a class matched there but not
            // here, the first element would already be stored before the exception below is
            // thrown.
            if (iterator.hasNext()) {
                if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    // The iterator has already yielded the first element, so this call starts at
                    // the second one and no element is written twice. Creating a fresh iterator
                    // here would store the first element a second time.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This is reached only if a class matched in the first chain has no branch
                    // here. In that case the first element has already been stored, and nothing in
                    // this method undoes it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Returns the managed object that the matching proxy's copyOrUpdate builds for obj, typed as
     * the caller's E. Nothing is decided here about transactions, primary keys or nesting: realm,
     * update, cache and flags are all forwarded unchanged, so whatever the proxy does with them
     * applies to every model type in the same way. This method opens no write transaction itself.
     * A null obj fails with a NullPointerException at getClass() below, before any branch is
     * tried.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses Class.equals, not isAssignableFrom, so only the exact model class listed
        // in a branch is accepted. A subclass of a listed model, or a proxy whose superclass is
        // not one of these classes, matches nothing here and reaches the exception at the end.
        // Because the test is exact, branch order never changes which proxy is chosen. It only
        // changes cost: the chain holds 94 model types and is walked top to bottom on every call,
        // so a type near the end pays for all the comparisons above it.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Each proxy is named after the model's fully qualified name with every dot turned
            // into an underscore and "RealmProxy" appended. For example,
            // com.elrelia.mobile.asimov.database.FtueTable becomes
            // com_elrelia_mobile_asimov_database_FtueTableRealmProxy. Its column info is the
            // nested class named after the simple model name plus "ColumnInfo". The column info is
            // looked up by model class on every call and then downcast to that proxy's own
            // ColumnInfo type. This only holds if the realm's schema includes the class. The final
            // clazz.cast checks the proxy's result against E at run time instead of relying on an
            // unchecked cast.
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.SafeJourneyModelItemColumnInfo) realm.getSchema().getColumnInfo(SafeJourneyModelItem.class), (SafeJourneyModelItem) obj, update, cache, flags));
        } else if (clazz.equals(SafeJourneyModel.class)) {
            // SafeJourneyModelItem is tested just above, but its name shares a prefix with this
            // class and that does not matter. equals compares whole classes, so neither branch can
            // capture the other's objects whatever their order.
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.SafeJourneyModelColumnInfo) realm.getSchema().getColumnInfo(SafeJourneyModel.class), (SafeJourneyModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageObject.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.MessageObjectColumnInfo) realm.getSchema().getColumnInfo(MessageObject.class), (MessageObject) obj, update, cache, flags));
        } else if (clazz.equals(TosPendingBundle.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.TosPendingBundleColumnInfo) realm.getSchema().getColumnInfo(TosPendingBundle.class), (TosPendingBundle) obj, update, cache, flags));
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.DvirSubmitFormElementColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitFormElement.class), (DvirSubmitFormElement) obj, update, cache, flags));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class), (DvirSubmitForm) obj, update, cache, flags));
        } else if (clazz.equals(V5MessageWrapper.class)) {
            // The package segment v5_message already holds an underscore, so a proxy name cannot
            // be turned back into a package path. sjAdapter_v5_message_V5MessageWrapper would look
            // the same for a package sjAdapter.v5.message. A model that is moved or renamed has to
            // be matched against its generated proxy name, not a reconstructed one.
            return clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.V5MessageWrapperColumnInfo) realm.getSchema().getColumnInfo(V5MessageWrapper.class), (V5MessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class), (OuHierarchyResponse) obj, update, cache, flags));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class), (OuHierarchyInfo) obj, update, cache, flags));
        } else if (clazz.equals(Polygon.class)) {
            // Polygon here is the landmarks class chosen by the import. A class of the same simple
            // name from another package is a different Class object and does not match this
            // branch.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(Polygon.class), (Polygon) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkArea.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.LandmarkAreaColumnInfo) realm.getSchema().getColumnInfo(LandmarkArea.class), (LandmarkArea) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.LandmarkAlertTypesColumnInfo) realm.getSchema().getColumnInfo(LandmarkAlertTypes.class), (LandmarkAlertTypes) obj, update, cache, flags));
        } else if (clazz.equals(Landmark.class)) {
            // Landmark, LandmarkArea, LandmarkAlertTypes, Polygon and Center each have their own
            // branch. A landmark holding any of them still enters through this branch only.
            // Whatever copying those linked objects need happens inside the proxy with the same
            // cache and flags.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class), (Landmark) obj, update, cache, flags));
        } else if (clazz.equals(Center.class)) {
            // Center resolves through the landmarks import, just as Polygon does. The simple name
            // alone does not pick the class; the import does.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.CenterColumnInfo) realm.getSchema().getColumnInfo(Center.class), (Center) obj, update, cache, flags));
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.MobileServerMessageWrapperColumnInfo) realm.getSchema().getColumnInfo(MobileServerMessageWrapper.class), (MobileServerMessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.UiOverlayEntityColumnInfo) realm.getSchema().getColumnInfo(UiOverlayEntity.class), (UiOverlayEntity) obj, update, cache, flags));
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.LogServerMessageWrapperColumnInfo) realm.getSchema().getColumnInfo(LogServerMessageWrapper.class), (LogServerMessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.UserLoginHistoryColumnInfo) realm.getSchema().getColumnInfo(UserLoginHistory.class), (UserLoginHistory) obj, update, cache, flags));
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.RemoteAssetsMappingColumnInfo) realm.getSchema().getColumnInfo(RemoteAssetsMapping.class), (RemoteAssetsMapping) obj, update, cache, flags));
        } else if (clazz.equals(NotificationEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class), (NotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.DeviceMetadataColumnInfo) realm.getSchema().getColumnInfo(DeviceMetadata.class), (DeviceMetadata) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.DutyStateSchedulerColumnInfo) realm.getSchema().getColumnInfo(DutyStateScheduler.class), (DutyStateScheduler) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.DutyStateCalendarColumnInfo) realm.getSchema().getColumnInfo(DutyStateCalendar.class), (DutyStateCalendar) obj, update, cache, flags));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(DriverAwarenessSchedulerEntity.class), (DriverAwarenessSchedulerEntity) obj, update, cache, flags));
        } else if (clazz.equals(TripApprovalTable.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.TripApprovalTableColumnInfo) realm.getSchema().getColumnInfo(TripApprovalTable.class), (TripApprovalTable) obj, update, cache, flags));
        } else if (clazz.equals(LocationRealm.class)) {
            // LocationRealm and the snapToRoad Location further down are unrelated classes with
            // separate proxies and separate column info. One cannot stand in for the other here.
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(LocationRealm.class), (LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(FtueTable.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_FtueTableRealmProxy.FtueTableColumnInfo) realm.getSchema().getColumnInfo(FtueTable.class), (FtueTable) obj, update, cache, flags));
        } else if (clazz.equals(TripDetailResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class), (TripDetailResponse) obj, update, cache, flags));
        } else if (clazz.equals(LocationsDetails.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.LocationsDetailsColumnInfo) realm.getSchema().getColumnInfo(LocationsDetails.class), (LocationsDetails) obj, update, cache, flags));
        } else if (clazz.equals(EventsDetails.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class), (EventsDetails) obj, update, cache, flags));
        } else if (clazz.equals(EventVideo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.EventVideoColumnInfo) realm.getSchema().getColumnInfo(EventVideo.class), (EventVideo) obj, update, cache, flags));
        } else if (clazz.equals(EventProperty.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.EventPropertyColumnInfo) realm.getSchema().getColumnInfo(EventProperty.class), (EventProperty) obj, update, cache, flags));
        } else if (clazz.equals(TokenResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class), (TokenResponse) obj, update, cache, flags));
        } else if (clazz.equals(SnappedPoint.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.SnappedPointColumnInfo) realm.getSchema().getColumnInfo(SnappedPoint.class), (SnappedPoint) obj, update, cache, flags));
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.SnapToRoadResponseColumnInfo) realm.getSchema().getColumnInfo(SnapToRoadResponse.class), (SnapToRoadResponse) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            // Location is the snapToRoad class from the imports. An object of any other class
            // named Location is not equal to it and falls through to the exception unless it has a
            // branch of its own.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.AssociatedDriverInfoResponseColumnInfo) realm.getSchema().getColumnInfo(AssociatedDriverInfoResponse.class), (AssociatedDriverInfoResponse) obj, update, cache, flags));
        } else if (clazz.equals(Tip.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.TipColumnInfo) realm.getSchema().getColumnInfo(Tip.class), (Tip) obj, update, cache, flags));
        } else if (clazz.equals(StartPosition.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.StartPositionColumnInfo) realm.getSchema().getColumnInfo(StartPosition.class), (StartPosition) obj, update, cache, flags));
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.SafetyScoreMtdColumnInfo) realm.getSchema().getColumnInfo(SafetyScoreMtd.class), (SafetyScoreMtd) obj, update, cache, flags));
        } else if (clazz.equals(SafetyScore.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.SafetyScoreColumnInfo) realm.getSchema().getColumnInfo(SafetyScore.class), (SafetyScore) obj, update, cache, flags));
        } else if (clazz.equals(SafetyRanking.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.SafetyRankingColumnInfo) realm.getSchema().getColumnInfo(SafetyRanking.class), (SafetyRanking) obj, update, cache, flags));
        } else if (clazz.equals(OUSafetyScore.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.OUSafetyScoreColumnInfo) realm.getSchema().getColumnInfo(OUSafetyScore.class), (OUSafetyScore) obj, update, cache, flags));
        } else if (clazz.equals(EndPosition.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.EndPositionColumnInfo) realm.getSchema().getColumnInfo(EndPosition.class), (EndPosition) obj, update, cache, flags));
        } else if (clazz.equals(DashBoardTrip.class)) {
            // DashBoardTrip is a separate model from the TripDetails Trip below. Each is routed
            // only to its own proxy, so a dashboard trip is never stored through the Trip table's
            // column info or the reverse.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(DashBoardTrip.class), (DashBoardTrip) obj, update, cache, flags));
        } else if (clazz.equals(DashBoardResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class), (DashBoardResponse) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, RealmInteger and RealmBoolean go through the same proxy path as every
            // other model here. They are copied as full objects with their own column info, not as
            // plain values.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(RealmBoolean.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.RealmBooleanColumnInfo) realm.getSchema().getColumnInfo(RealmBoolean.class), (RealmBoolean) obj, update, cache, flags));
        } else if (clazz.equals(IdlingThresholds.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.IdlingThresholdsColumnInfo) realm.getSchema().getColumnInfo(IdlingThresholds.class), (IdlingThresholds) obj, update, cache, flags));
        } else if (clazz.equals(ElreliaInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.ElreliaInfoColumnInfo) realm.getSchema().getColumnInfo(ElreliaInfo.class), (ElreliaInfo) obj, update, cache, flags));
        } else if (clazz.equals(Addons.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.AddonsColumnInfo) realm.getSchema().getColumnInfo(Addons.class), (Addons) obj, update, cache, flags));
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class), (LiveVehicleResponse) obj, update, cache, flags));
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.LiveVehicleLocationResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleLocationResponse.class), (LiveVehicleLocationResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class), (DynamicAttributesMetadataResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), (DynamicAttributesMetaData) obj, update, cache, flags));
        } else if (clazz.equals(Vsp.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.VspColumnInfo) realm.getSchema().getColumnInfo(Vsp.class), (Vsp) obj, update, cache, flags));
        } else if (clazz.equals(VersionsInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.VersionsInfoColumnInfo) realm.getSchema().getColumnInfo(VersionsInfo.class), (VersionsInfo) obj, update, cache, flags));
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo) realm.getSchema().getColumnInfo(VehicleTypeCategory.class), (VehicleTypeCategory) obj, update, cache, flags));
        } else if (clazz.equals(VehicleParameter.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.VehicleParameterColumnInfo) realm.getSchema().getColumnInfo(VehicleParameter.class), (VehicleParameter) obj, update, cache, flags));
        } else if (clazz.equals(VehicleInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class), (VehicleInfo) obj, update, cache, flags));
        } else if (clazz.equals(VehicleBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.VehicleBeaconColumnInfo) realm.getSchema().getColumnInfo(VehicleBeacon.class), (VehicleBeacon) obj, update, cache, flags));
        } else if (clazz.equals(UserSettings.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.UserSettingsColumnInfo) realm.getSchema().getColumnInfo(UserSettings.class), (UserSettings) obj, update, cache, flags));
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class), (TripHistoryResponse) obj, update, cache, flags));
        } else if (clazz.equals(Prefernces.class)) {
            // Prefernces and the prefernces package are written exactly as the model's class and
            // package are named. The generated proxy name copies that spelling, so changing one
            // without the other breaks this line at compile time.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.PreferncesColumnInfo) realm.getSchema().getColumnInfo(Prefernces.class), (Prefernces) obj, update, cache, flags));
        } else if (clazz.equals(Paging.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class), (Paging) obj, update, cache, flags));
        } else if (clazz.equals(OuInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.OuInfoColumnInfo) realm.getSchema().getColumnInfo(OuInfo.class), (OuInfo) obj, update, cache, flags));
        } else if (clazz.equals(OuEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.OuEntityColumnInfo) realm.getSchema().getColumnInfo(OuEntity.class), (OuEntity) obj, update, cache, flags));
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.OuEntitiesResponseColumnInfo) realm.getSchema().getColumnInfo(OuEntitiesResponse.class), (OuEntitiesResponse) obj, update, cache, flags));
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class), (MobileMetaDataV4) obj, update, cache, flags));
        } else if (clazz.equals(MobileDevice.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class), (MobileDevice) obj, update, cache, flags));
        } else if (clazz.equals(DriverInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.DriverInfoColumnInfo) realm.getSchema().getColumnInfo(DriverInfo.class), (DriverInfo) obj, update, cache, flags));
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            // Package segments keep their case in the proxy name. The Zeek and TripDetails
            // segments appear capitalized in these proxy class names because they are capitalized
            // in the packages.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.ZeekTokenResponseColumnInfo) realm.getSchema().getColumnInfo(ZeekTokenResponse.class), (ZeekTokenResponse) obj, update, cache, flags));
        } else if (clazz.equals(RewardsResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.RewardsResponseColumnInfo) realm.getSchema().getColumnInfo(RewardsResponse.class), (RewardsResponse) obj, update, cache, flags));
        } else if (clazz.equals(RewardResponseItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.RewardResponseItemColumnInfo) realm.getSchema().getColumnInfo(RewardResponseItem.class), (RewardResponseItem) obj, update, cache, flags));
        } else if (clazz.equals(TripDetailError.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.TripDetailErrorColumnInfo) realm.getSchema().getColumnInfo(TripDetailError.class), (TripDetailError) obj, update, cache, flags));
        } else if (clazz.equals(Trip.class)) {
            // Trip, GpsLocation, GpsList, Event and TripDetailError all come from the same
            // TripDetails package but are routed separately. Nothing here groups them or copies
            // one along with another.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(Trip.class), (Trip) obj, update, cache, flags));
        } else if (clazz.equals(GpsLocation.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class), (GpsLocation) obj, update, cache, flags));
        } else if (clazz.equals(GpsList.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class), (GpsList) obj, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            // Event is the TripDetails class from the imports. EventsDetails, EventVideo and
            // EventProperty from the tripsummery package are distinct classes with branches of
            // their own, and DejavuEvent is separate again.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) obj, update, cache, flags));
        } else if (clazz.equals(Configurator.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.ConfiguratorColumnInfo) realm.getSchema().getColumnInfo(Configurator.class), (Configurator) obj, update, cache, flags));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.TripGeofenceEntityColumnInfo) realm.getSchema().getColumnInfo(TripGeofenceEntity.class), (TripGeofenceEntity) obj, update, cache, flags));
        } else if (clazz.equals(VehicleData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class), (VehicleData) obj, update, cache, flags));
        } else if (clazz.equals(Vehicle.class)) {
            // Vehicle, VehicleData, VehicleInfo, VehicleBeacon, VehicleParameter and
            // IdentifiedVehicleParameter are six distinct models. A value of one type is never
            // accepted by another's branch, even where the names suggest they are related.
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), (Vehicle) obj, update, cache, flags));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo) realm.getSchema().getColumnInfo(IdentifiedVehicleParameter.class), (IdentifiedVehicleParameter) obj, update, cache, flags));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(GRPendingBeacon.class), (GRPendingBeacon) obj, update, cache, flags));
        } else if (clazz.equals(GRBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(GRBeacon.class), (GRBeacon) obj, update, cache, flags));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo) realm.getSchema().getColumnInfo(BluetoothNetwork.class), (BluetoothNetwork) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            // As with v5_message, the posted_speed_caching segment carries its own underscores
            // into the proxy name. The proxy name stays fixed only as long as that package path
            // does.
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.PostedSpeedClearAreaCacheItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedClearAreaCacheItem.class), (PostedSpeedClearAreaCacheItem) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.PostedSpeedCacheItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedCacheItem.class), (PostedSpeedCacheItem) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.PostedSpeedBreadcrumberItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedBreadcrumberItem.class), (PostedSpeedBreadcrumberItem) obj, update, cache, flags));
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.AccCalibrationRealmObjectColumnInfo) realm.getSchema().getColumnInfo(AccCalibrationRealmObject.class), (AccCalibrationRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(DejavuEvent.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.DejavuEventColumnInfo) realm.getSchema().getColumnInfo(DejavuEvent.class), (DejavuEvent) obj, update, cache, flags));
        } else if (clazz.equals(AppRaterEntity.class)) {
            // This is the last of the 94 branches. An AppRaterEntity is reached only after 93
            // failed equals checks on every call.
            return clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.AppRaterEntityColumnInfo) realm.getSchema().getColumnInfo(AppRaterEntity.class), (AppRaterEntity) obj, update, cache, flags));
        } else {
            // Any class not listed above ends here, and no fallback copy is attempted. This
            // includes a subclass of a listed model and a model that belongs to a different Realm
            // module. The exception is thrown before the realm or cache is touched, so a rejected
            // object leaves nothing partly written by this method.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Keep the set of classes here in step with the module's other per-class lookups. A class
     * present in one but missing from another fails only when that lookup is called.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison, so a class rejected by the base-class check never reaches
        // the match chain or the missing-proxy exception.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class hits a branch. A subclass,
        // including the matching RealmProxy class itself, falls through every check and reaches
        // the throw at the end.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
            // The pairing rule for every branch: the proxy name is the model's fully qualified
            // name with dots replaced by underscores, plus "RealmProxy". For example, a.b.Item
            // pairs with a_b_ItemRealmProxy. Keep this rule when adding a branch, or the call will
            // not resolve to the intended proxy.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each model class appears in exactly one branch, so reordering branches does not change
        // which proxy answers. It only changes how many equals calls a class needs. The scan is
        // linear: the first class costs 1 comparison and the last, at the bottom, costs 94.
        if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.entities.NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.entities.DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.LocationRealm.class)) {
            // The suffix is appended even when the simple name already ends in "Realm", which
            // gives the doubled "RealmRealmProxy" here. Do not shorten it to match the model name.
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.database.FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
            // Branches key on the full class, not the simple name. A model named Location here and
            // another Location in a different package would each get their own proxy, because the
            // proxy name carries the package.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        // These three wrappers are separate model classes with their own proxies. To this method
        // they are ordinary entries, not built-in value types.
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class)) {
            return com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last branch, reached after 93 failed comparisons. A model added below this point would
        // never be matched, because the throw follows immediately.
        if (clazz.equals(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz is not one of the 94 classes matched above. This includes a
        // model class that belongs to another module, and a proxy subclass passed in place of its
        // model class. The exception comes from the base class and is thrown here, so this method
        // never returns null.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Returns a standalone copy of a managed object, built by the generated proxy for the model's
     * class. The model must be non-null, since getClass() on a null model throws a
     * NullPointerException before any branch is tested. maxDepth and cache are handed to the
     * chosen proxy unchanged, so every nested copy that proxy makes shares the same limit and the
     * same record of objects already copied.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E model, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The lookup key is the immediate superclass, not the runtime class. A managed object's
        // runtime class is its generated proxy, which extends the model class directly. Only one
        // level is climbed. An instance of the model class itself is keyed by that class's own
        // parent, so it never reaches its own branch. A proxy subclassed a further time is keyed
        // by the proxy, which no branch names.
        Class<?> clazz = model.getClass().getSuperclass();

        // Each test is an exact equals match on a Class object, so branch order never changes
        // which proxy is picked. Order only sets how many comparisons a class costs;
        // AppRaterEntity, tested last, runs through every earlier test first. Each model class
        // appears in exactly one branch. Adding a model class to the schema needs a new branch
        // here, with its import and its proxy, or every attempt to copy it ends in the exception
        // below.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // The 0 is the starting depth: the top-level object sits at level 0, and maxDepth is
            // counted from there. The branch test fixes both casts. The model's runtime class
            // derives from clazz, so the downcast to the model type cannot fail, and clazz.cast
            // checks the proxy's result against that same class. The outer (E) is unchecked
            // because E is erased at run time. It holds when the caller's E is the model class or
            // one of its supertypes.
            return (E) clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.createDetachedCopy((SafeJourneyModelItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.createDetachedCopy((SafeJourneyModel) model, 0, maxDepth, cache));
        } else if (clazz.equals(MessageObject.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.createDetachedCopy((MessageObject) model, 0, maxDepth, cache));
        } else if (clazz.equals(TosPendingBundle.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.createDetachedCopy((TosPendingBundle) model, 0, maxDepth, cache));
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createDetachedCopy((DvirSubmitFormElement) model, 0, maxDepth, cache));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createDetachedCopy((DvirSubmitForm) model, 0, maxDepth, cache));
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.createDetachedCopy((V5MessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createDetachedCopy((OuHierarchyResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createDetachedCopy((OuHierarchyInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(Polygon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createDetachedCopy((Polygon) model, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkArea.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.createDetachedCopy((LandmarkArea) model, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createDetachedCopy((LandmarkAlertTypes) model, 0, maxDepth, cache));
        } else if (clazz.equals(Landmark.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.createDetachedCopy((Landmark) model, 0, maxDepth, cache));
        } else if (clazz.equals(Center.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createDetachedCopy((Center) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.createDetachedCopy((MobileServerMessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.createDetachedCopy((UiOverlayEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.createDetachedCopy((LogServerMessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.createDetachedCopy((UserLoginHistory) model, 0, maxDepth, cache));
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.createDetachedCopy((RemoteAssetsMapping) model, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.createDetachedCopy((NotificationEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.createDetachedCopy((DeviceMetadata) model, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.createDetachedCopy((DutyStateScheduler) model, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.createDetachedCopy((DutyStateCalendar) model, 0, maxDepth, cache));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.createDetachedCopy((DriverAwarenessSchedulerEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripApprovalTable.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.createDetachedCopy((TripApprovalTable) model, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealm.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createDetachedCopy((LocationRealm) model, 0, maxDepth, cache));
        } else if (clazz.equals(FtueTable.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.createDetachedCopy((FtueTable) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripDetailResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.createDetachedCopy((TripDetailResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(LocationsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.createDetachedCopy((LocationsDetails) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.createDetachedCopy((EventsDetails) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventVideo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createDetachedCopy((EventVideo) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventProperty.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createDetachedCopy((EventProperty) model, 0, maxDepth, cache));
        } else if (clazz.equals(TokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.createDetachedCopy((TokenResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(SnappedPoint.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.createDetachedCopy((SnappedPoint) model, 0, maxDepth, cache));
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.createDetachedCopy((SnapToRoadResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.createDetachedCopy((Location) model, 0, maxDepth, cache));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.createDetachedCopy((AssociatedDriverInfoResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Tip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createDetachedCopy((Tip) model, 0, maxDepth, cache));
        } else if (clazz.equals(StartPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createDetachedCopy((StartPosition) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createDetachedCopy((SafetyScoreMtd) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createDetachedCopy((SafetyScore) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyRanking.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createDetachedCopy((SafetyRanking) model, 0, maxDepth, cache));
        } else if (clazz.equals(OUSafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createDetachedCopy((OUSafetyScore) model, 0, maxDepth, cache));
        } else if (clazz.equals(EndPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createDetachedCopy((EndPosition) model, 0, maxDepth, cache));
        } else if (clazz.equals(DashBoardTrip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createDetachedCopy((DashBoardTrip) model, 0, maxDepth, cache));
        } else if (clazz.equals(DashBoardResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.createDetachedCopy((DashBoardResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.createDetachedCopy((RealmString) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInteger.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmBoolean.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.createDetachedCopy((RealmBoolean) model, 0, maxDepth, cache));
        } else if (clazz.equals(IdlingThresholds.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.createDetachedCopy((IdlingThresholds) model, 0, maxDepth, cache));
        } else if (clazz.equals(ElreliaInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.createDetachedCopy((ElreliaInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(Addons.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.createDetachedCopy((Addons) model, 0, maxDepth, cache));
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.createDetachedCopy((LiveVehicleResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createDetachedCopy((LiveVehicleLocationResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.createDetachedCopy((DynamicAttributesMetadataResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createDetachedCopy((DynamicAttributesMetaData) model, 0, maxDepth, cache));
        } else if (clazz.equals(Vsp.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.createDetachedCopy((Vsp) model, 0, maxDepth, cache));
        } else if (clazz.equals(VersionsInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.createDetachedCopy((VersionsInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createDetachedCopy((VehicleTypeCategory) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.createDetachedCopy((VehicleParameter) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.createDetachedCopy((VehicleInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.createDetachedCopy((VehicleBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(UserSettings.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.createDetachedCopy((UserSettings) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.createDetachedCopy((TripHistoryResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Prefernces.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.createDetachedCopy((Prefernces) model, 0, maxDepth, cache));
        } else if (clazz.equals(Paging.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.createDetachedCopy((Paging) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.createDetachedCopy((OuInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.createDetachedCopy((OuEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.createDetachedCopy((OuEntitiesResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.createDetachedCopy((MobileMetaDataV4) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileDevice.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.createDetachedCopy((MobileDevice) model, 0, maxDepth, cache));
        } else if (clazz.equals(DriverInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.createDetachedCopy((DriverInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.createDetachedCopy((ZeekTokenResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RewardsResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.createDetachedCopy((RewardsResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RewardResponseItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.createDetachedCopy((RewardResponseItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripDetailError.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createDetachedCopy((TripDetailError) model, 0, maxDepth, cache));
        } else if (clazz.equals(Trip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createDetachedCopy((Trip) model, 0, maxDepth, cache));
        } else if (clazz.equals(GpsLocation.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createDetachedCopy((GpsLocation) model, 0, maxDepth, cache));
        } else if (clazz.equals(GpsList.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.createDetachedCopy((GpsList) model, 0, maxDepth, cache));
        } else if (clazz.equals(Event.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.createDetachedCopy((Event) model, 0, maxDepth, cache));
        } else if (clazz.equals(Configurator.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.createDetachedCopy((Configurator) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.createDetachedCopy((TripGeofenceEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleData.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createDetachedCopy((VehicleData) model, 0, maxDepth, cache));
        } else if (clazz.equals(Vehicle.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.createDetachedCopy((Vehicle) model, 0, maxDepth, cache));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createDetachedCopy((IdentifiedVehicleParameter) model, 0, maxDepth, cache));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.createDetachedCopy((GRPendingBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(GRBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createDetachedCopy((GRBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createDetachedCopy((BluetoothNetwork) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.createDetachedCopy((PostedSpeedClearAreaCacheItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.createDetachedCopy((PostedSpeedCacheItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.createDetachedCopy((PostedSpeedBreadcrumberItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.createDetachedCopy((AccCalibrationRealmObject) model, 0, maxDepth, cache));
        } else if (clazz.equals(DejavuEvent.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.createDetachedCopy((DejavuEvent) model, 0, maxDepth, cache));
        } else if (clazz.equals(AppRaterEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.createDetachedCopy((AppRaterEntity) model, 0, maxDepth, cache));
        } else {
            // Reached for any superclass not named above. That covers a model class absent from
            // this module, an instance that is not a generated proxy, or a proxy subclassed again.
            // The result of getMissingProxyClassException is thrown here, so nothing is returned
            // to the caller. No proxy has been called on this path, so cache is left exactly as it
            // was passed in.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Resolves a model class from the simple name Realm records for it. The result is never null:
     * every branch returns a class literal, and the final else throws. Matching uses
     * String.equals, so it is exact and case-sensitive, and "location" or "Location " finds
     * nothing. A name is never matched by prefix, so "Event" does not pick up "EventVideo" or
     * "DejavuEvent".
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String clazz) {
        // This stays ahead of the chain because every branch calls clazz.equals, which cannot run
        // on a null reference. The name has to be checked before the first comparison.
        checkClassName(clazz);

        // Branches are tried top to bottom, and the first match wins. There are 94 of them, so a
        // name near the bottom, such as "AppRaterEntity", costs 94 comparisons, and an unknown
        // name also pays all 94 before the throw. Only the simple name is compared, so two model
        // classes in different packages with the same simple name could not both be reached; the
        // lower one would be shadowed. Keep every key unique and equal to its class's own simple
        // name.
        if (clazz.equals("SafeJourneyModelItem")) {
            return SafeJourneyModelItem.class;
        } else if (clazz.equals("SafeJourneyModel")) {
            return SafeJourneyModel.class;
        } else if (clazz.equals("MessageObject")) {
            return MessageObject.class;
        } else if (clazz.equals("TosPendingBundle")) {
            return TosPendingBundle.class;
        } else if (clazz.equals("DvirSubmitFormElement")) {
            return DvirSubmitFormElement.class;
        } else if (clazz.equals("DvirSubmitForm")) {
            return DvirSubmitForm.class;
        } else if (clazz.equals("V5MessageWrapper")) {
            return V5MessageWrapper.class;
        } else if (clazz.equals("OuHierarchyResponse")) {
            return OuHierarchyResponse.class;
        } else if (clazz.equals("OuHierarchyInfo")) {
            return OuHierarchyInfo.class;
        } else if (clazz.equals("Polygon")) {
            return Polygon.class;
        } else if (clazz.equals("LandmarkArea")) {
            return LandmarkArea.class;
        } else if (clazz.equals("LandmarkAlertTypes")) {
            return LandmarkAlertTypes.class;
        } else if (clazz.equals("Landmark")) {
            return Landmark.class;
        } else if (clazz.equals("Center")) {
            return Center.class;
        } else if (clazz.equals("MobileServerMessageWrapper")) {
            return MobileServerMessageWrapper.class;
        } else if (clazz.equals("UiOverlayEntity")) {
            return UiOverlayEntity.class;
        } else if (clazz.equals("LogServerMessageWrapper")) {
            return LogServerMessageWrapper.class;
        } else if (clazz.equals("UserLoginHistory")) {
            return UserLoginHistory.class;
        } else if (clazz.equals("RemoteAssetsMapping")) {
            return RemoteAssetsMapping.class;
        } else if (clazz.equals("NotificationEntity")) {
            return NotificationEntity.class;
        } else if (clazz.equals("DeviceMetadata")) {
            return DeviceMetadata.class;
        } else if (clazz.equals("DutyStateScheduler")) {
            return DutyStateScheduler.class;
        } else if (clazz.equals("DutyStateCalendar")) {
            return DutyStateCalendar.class;
        } else if (clazz.equals("DriverAwarenessSchedulerEntity")) {
            return DriverAwarenessSchedulerEntity.class;
        } else if (clazz.equals("TripApprovalTable")) {
            return TripApprovalTable.class;
        } else if (clazz.equals("LocationRealm")) {
            return LocationRealm.class;
        } else if (clazz.equals("FtueTable")) {
            return FtueTable.class;
        } else if (clazz.equals("TripDetailResponse")) {
            return TripDetailResponse.class;
        } else if (clazz.equals("LocationsDetails")) {
            return LocationsDetails.class;
        } else if (clazz.equals("EventsDetails")) {
            return EventsDetails.class;
        } else if (clazz.equals("EventVideo")) {
            return EventVideo.class;
        } else if (clazz.equals("EventProperty")) {
            return EventProperty.class;
        } else if (clazz.equals("TokenResponse")) {
            return TokenResponse.class;
        } else if (clazz.equals("SnappedPoint")) {
            return SnappedPoint.class;
        } else if (clazz.equals("SnapToRoadResponse")) {
            return SnapToRoadResponse.class;
        } else if (clazz.equals("Location")) {
            return Location.class;
        } else if (clazz.equals("AssociatedDriverInfoResponse")) {
            return AssociatedDriverInfoResponse.class;
        } else if (clazz.equals("Tip")) {
            return Tip.class;
        } else if (clazz.equals("StartPosition")) {
            return StartPosition.class;
        } else if (clazz.equals("SafetyScoreMtd")) {
            return SafetyScoreMtd.class;
        } else if (clazz.equals("SafetyScore")) {
            return SafetyScore.class;
        } else if (clazz.equals("SafetyRanking")) {
            return SafetyRanking.class;
        } else if (clazz.equals("OUSafetyScore")) {
            return OUSafetyScore.class;
        } else if (clazz.equals("EndPosition")) {
            return EndPosition.class;
        } else if (clazz.equals("DashBoardTrip")) {
            return DashBoardTrip.class;
        } else if (clazz.equals("DashBoardResponse")) {
            return DashBoardResponse.class;
        } else if (clazz.equals("RealmString")) {
            return RealmString.class;
        } else if (clazz.equals("RealmInteger")) {
            return RealmInteger.class;
        } else if (clazz.equals("RealmBoolean")) {
            return RealmBoolean.class;
        } else if (clazz.equals("IdlingThresholds")) {
            return IdlingThresholds.class;
        } else if (clazz.equals("ElreliaInfo")) {
            return ElreliaInfo.class;
        } else if (clazz.equals("Addons")) {
            return Addons.class;
        } else if (clazz.equals("LiveVehicleResponse")) {
            return LiveVehicleResponse.class;
        } else if (clazz.equals("LiveVehicleLocationResponse")) {
            return LiveVehicleLocationResponse.class;
        } else if (clazz.equals("DynamicAttributesMetadataResponse")) {
            return DynamicAttributesMetadataResponse.class;
        } else if (clazz.equals("DynamicAttributesMetaData")) {
            return DynamicAttributesMetaData.class;
        } else if (clazz.equals("Vsp")) {
            return Vsp.class;
        } else if (clazz.equals("VersionsInfo")) {
            return VersionsInfo.class;
        } else if (clazz.equals("VehicleTypeCategory")) {
            return VehicleTypeCategory.class;
        } else if (clazz.equals("VehicleParameter")) {
            return VehicleParameter.class;
        } else if (clazz.equals("VehicleInfo")) {
            return VehicleInfo.class;
        } else if (clazz.equals("VehicleBeacon")) {
            return VehicleBeacon.class;
        } else if (clazz.equals("UserSettings")) {
            return UserSettings.class;
        } else if (clazz.equals("TripHistoryResponse")) {
            return TripHistoryResponse.class;
        } else if (clazz.equals("Prefernces")) {
            return Prefernces.class;
        } else if (clazz.equals("Paging")) {
            return Paging.class;
        } else if (clazz.equals("OuInfo")) {
            return OuInfo.class;
        } else if (clazz.equals("OuEntity")) {
            return OuEntity.class;
        } else if (clazz.equals("OuEntitiesResponse")) {
            return OuEntitiesResponse.class;
        } else if (clazz.equals("MobileMetaDataV4")) {
            return MobileMetaDataV4.class;
        } else if (clazz.equals("MobileDevice")) {
            return MobileDevice.class;
        } else if (clazz.equals("DriverInfo")) {
            return DriverInfo.class;
        } else if (clazz.equals("ZeekTokenResponse")) {
            return ZeekTokenResponse.class;
        } else if (clazz.equals("RewardsResponse")) {
            return RewardsResponse.class;
        } else if (clazz.equals("RewardResponseItem")) {
            return RewardResponseItem.class;
        } else if (clazz.equals("TripDetailError")) {
            return TripDetailError.class;
        } else if (clazz.equals("Trip")) {
            return Trip.class;
        } else if (clazz.equals("GpsLocation")) {
            return GpsLocation.class;
        } else if (clazz.equals("GpsList")) {
            return GpsList.class;
        } else if (clazz.equals("Event")) {
            return Event.class;
        } else if (clazz.equals("Configurator")) {
            return Configurator.class;
        } else if (clazz.equals("TripGeofenceEntity")) {
            return TripGeofenceEntity.class;
        } else if (clazz.equals("VehicleData")) {
            return VehicleData.class;
        } else if (clazz.equals("Vehicle")) {
            return Vehicle.class;
        } else if (clazz.equals("IdentifiedVehicleParameter")) {
            return IdentifiedVehicleParameter.class;
        } else if (clazz.equals("GRPendingBeacon")) {
            return GRPendingBeacon.class;
        } else if (clazz.equals("GRBeacon")) {
            return GRBeacon.class;
        } else if (clazz.equals("BluetoothNetwork")) {
            return BluetoothNetwork.class;
        } else if (clazz.equals("PostedSpeedClearAreaCacheItem")) {
            return PostedSpeedClearAreaCacheItem.class;
        } else if (clazz.equals("PostedSpeedCacheItem")) {
            return PostedSpeedCacheItem.class;
        } else if (clazz.equals("PostedSpeedBreadcrumberItem")) {
            return PostedSpeedBreadcrumberItem.class;
        } else if (clazz.equals("AccCalibrationRealmObject")) {
            return AccCalibrationRealmObject.class;
        } else if (clazz.equals("DejavuEvent")) {
            return DejavuEvent.class;
        } else if (clazz.equals("AppRaterEntity")) {
            return AppRaterEntity.class;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Builds a new map on every call, with one entry per model class. Each value comes from the
     * proxy paired with that class. Because the map is fresh each time, a caller that changes the
     * returned HashMap never affects what later calls return.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 94 matches the 94 puts below. HashMap rounds it up to a table of 128
        // buckets, with a resize threshold of 128 * 0.75 = 96, so all entries fit without
        // rehashing. Adding more than two further classes causes one resize. That costs time but
        // does not change the result. Keep this number in step with the entry count when classes
        // are added or removed.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(94);
        // The order of the puts carries no meaning, since HashMap does not keep insertion order.
        // Each key must appear only once: a second put for the same class silently replaces the
        // earlier value, and that class ends up with the later proxy's schema. Each proxy name is
        // the model's package path with dots turned into underscores, then the class name, then
        // "RealmProxy". For example, SafeJourneyModelItem in
        // com.elrelia.mobile.asimov.views.main.safeJourney.model pairs with
        // com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.
        // A key and proxy that break this pairing register one class under another class's schema.
        map.put(SafeJourneyModelItem.class, com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SafeJourneyModel.class, com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageObject.class, com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TosPendingBundle.class, com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DvirSubmitFormElement.class, com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DvirSubmitForm.class, com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(V5MessageWrapper.class, com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuHierarchyResponse.class, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuHierarchyInfo.class, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Polygon.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LandmarkArea.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LandmarkAlertTypes.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Landmark.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Center.class, com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MobileServerMessageWrapper.class, com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UiOverlayEntity.class, com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LogServerMessageWrapper.class, com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserLoginHistory.class, com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RemoteAssetsMapping.class, com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationEntity.class, com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceMetadata.class, com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DutyStateScheduler.class, com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DutyStateCalendar.class, com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DriverAwarenessSchedulerEntity.class, com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripApprovalTable.class, com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.getExpectedObjectSchemaInfo());
        // LocationRealm, the snapToRoad Location and the TripDetails GpsLocation are three
        // distinct classes with three entries. Keys are Class objects, so even equal simple names
        // from different packages would stay separate keys.
        map.put(LocationRealm.class, com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FtueTable.class, com_elrelia_mobile_asimov_database_FtueTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripDetailResponse.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationsDetails.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventsDetails.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventVideo.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventProperty.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TokenResponse.class, com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SnappedPoint.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SnapToRoadResponse.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.getExpectedObjectSchemaInfo());
        // Location resolves through its import to the snapToRoad package, as the proxy name
        // confirms. A second single-type import named Location would not compile. Any other model
        // with that simple name has to be written here with its fully qualified name.
        map.put(Location.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssociatedDriverInfoResponse.class, com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Tip.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StartPosition.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SafetyScoreMtd.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SafetyScore.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SafetyRanking.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OUSafetyScore.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EndPosition.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DashBoardTrip.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DashBoardResponse.class, com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInteger.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBoolean.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IdlingThresholds.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ElreliaInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Addons.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LiveVehicleResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LiveVehicleLocationResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicAttributesMetadataResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicAttributesMetaData.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Vsp.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VersionsInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleTypeCategory.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleParameter.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleBeacon.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserSettings.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripHistoryResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Prefernces.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Paging.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuEntity.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuEntitiesResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MobileMetaDataV4.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.getExpectedObjectSchemaInfo());
        map.put(MobileDevice.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DriverInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ZeekTokenResponse.class, com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RewardsResponse.class, com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RewardResponseItem.class, com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripDetailError.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Trip.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GpsLocation.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GpsList.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.getExpectedObjectSchemaInfo());
        // Event is the TripDetails class. It is separate from EventsDetails, EventVideo and
        // EventProperty in tripsummery, which each have their own entry above.
        map.put(Event.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Configurator.class, com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripGeofenceEntity.class, com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleData.class, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Vehicle.class, com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IdentifiedVehicleParameter.class, com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GRPendingBeacon.class, com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GRBeacon.class, com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BluetoothNetwork.class, com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostedSpeedClearAreaCacheItem.class, com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostedSpeedCacheItem.class, com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostedSpeedBreadcrumberItem.class, com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccCalibrationRealmObject.class, com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DejavuEvent.class, com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppRaterEntity.class, com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the static set itself, not a copy. The set holds the same classes that have branches
     * in getSimpleClassNameImpl.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the stored name for a model class. Each literal is written out by hand rather than
     * taken from Class.getSimpleName(), so renaming a Java class leaves its stored name unchanged
     * until the literal here is edited too. Only the simple name is used, never the package, so
     * two model classes with the same simple name in different packages would get the same string.
     * A new class must therefore not reuse any name below, such as Location, Event or Trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Inherited check from RealmProxyMediator. It runs before any branch, so clazz has already
        // passed it when the first equals call is made on it.
        checkClass(clazz);

        // Every branch uses Class.equals, which matches only that exact class. A subclass of a
        // model, including any class derived from it at run time, matches none of these branches
        // and reaches the exception at the end. Callers must pass the declared model class itself.
        // Each class appears exactly once, so the order of the branches does not change any
        // result. It only sets how many comparisons run: the first class takes one check, and
        // AppRaterEntity, the 94th, takes all 94.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            return "SafeJourneyModelItem";
        }
        if (clazz.equals(SafeJourneyModel.class)) {
            return "SafeJourneyModel";
        }
        if (clazz.equals(MessageObject.class)) {
            return "MessageObject";
        }
        if (clazz.equals(TosPendingBundle.class)) {
            return "TosPendingBundle";
        }
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return "DvirSubmitFormElement";
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return "DvirSubmitForm";
        }
        if (clazz.equals(V5MessageWrapper.class)) {
            return "V5MessageWrapper";
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return "OuHierarchyResponse";
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return "OuHierarchyInfo";
        }
        if (clazz.equals(Polygon.class)) {
            return "Polygon";
        }
        if (clazz.equals(LandmarkArea.class)) {
            return "LandmarkArea";
        }
        if (clazz.equals(LandmarkAlertTypes.class)) {
            return "LandmarkAlertTypes";
        }
        if (clazz.equals(Landmark.class)) {
            return "Landmark";
        }
        if (clazz.equals(Center.class)) {
            return "Center";
        }
        if (clazz.equals(MobileServerMessageWrapper.class)) {
            return "MobileServerMessageWrapper";
        }
        if (clazz.equals(UiOverlayEntity.class)) {
            return "UiOverlayEntity";
        }
        if (clazz.equals(LogServerMessageWrapper.class)) {
            return "LogServerMessageWrapper";
        }
        if (clazz.equals(UserLoginHistory.class)) {
            return "UserLoginHistory";
        }
        if (clazz.equals(RemoteAssetsMapping.class)) {
            return "RemoteAssetsMapping";
        }
        if (clazz.equals(NotificationEntity.class)) {
            return "NotificationEntity";
        }
        if (clazz.equals(DeviceMetadata.class)) {
            return "DeviceMetadata";
        }
        if (clazz.equals(DutyStateScheduler.class)) {
            return "DutyStateScheduler";
        }
        if (clazz.equals(DutyStateCalendar.class)) {
            return "DutyStateCalendar";
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return "DriverAwarenessSchedulerEntity";
        }
        if (clazz.equals(TripApprovalTable.class)) {
            return "TripApprovalTable";
        }
        if (clazz.equals(LocationRealm.class)) {
            return "LocationRealm";
        }
        if (clazz.equals(FtueTable.class)) {
            return "FtueTable";
        }
        if (clazz.equals(TripDetailResponse.class)) {
            return "TripDetailResponse";
        }
        if (clazz.equals(LocationsDetails.class)) {
            return "LocationsDetails";
        }
        if (clazz.equals(EventsDetails.class)) {
            return "EventsDetails";
        }
        if (clazz.equals(EventVideo.class)) {
            return "EventVideo";
        }
        if (clazz.equals(EventProperty.class)) {
            return "EventProperty";
        }
        if (clazz.equals(TokenResponse.class)) {
            return "TokenResponse";
        }
        if (clazz.equals(SnappedPoint.class)) {
            return "SnappedPoint";
        }
        if (clazz.equals(SnapToRoadResponse.class)) {
            return "SnapToRoadResponse";
        }
        // This is the snapToRoad Location, stored under the bare name Location. No other class in
        // this module may map to that string.
        if (clazz.equals(Location.class)) {
            return "Location";
        }
        if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return "AssociatedDriverInfoResponse";
        }
        if (clazz.equals(Tip.class)) {
            return "Tip";
        }
        if (clazz.equals(StartPosition.class)) {
            return "StartPosition";
        }
        if (clazz.equals(SafetyScoreMtd.class)) {
            return "SafetyScoreMtd";
        }
        if (clazz.equals(SafetyScore.class)) {
            return "SafetyScore";
        }
        if (clazz.equals(SafetyRanking.class)) {
            return "SafetyRanking";
        }
        if (clazz.equals(OUSafetyScore.class)) {
            return "OUSafetyScore";
        }
        if (clazz.equals(EndPosition.class)) {
            return "EndPosition";
        }
        if (clazz.equals(DashBoardTrip.class)) {
            return "DashBoardTrip";
        }
        if (clazz.equals(DashBoardResponse.class)) {
            return "DashBoardResponse";
        }
        // The three wrapper types are registered like any other model class. They need their own
        // names for the same reason the other models do, even though each wraps a single value.
        if (clazz.equals(RealmString.class)) {
            return "RealmString";
        }
        if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        }
        if (clazz.equals(RealmBoolean.class)) {
            return "RealmBoolean";
        }
        if (clazz.equals(IdlingThresholds.class)) {
            return "IdlingThresholds";
        }
        if (clazz.equals(ElreliaInfo.class)) {
            return "ElreliaInfo";
        }
        if (clazz.equals(Addons.class)) {
            return "Addons";
        }
        if (clazz.equals(LiveVehicleResponse.class)) {
            return "LiveVehicleResponse";
        }
        if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return "LiveVehicleLocationResponse";
        }
        if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return "DynamicAttributesMetadataResponse";
        }
        if (clazz.equals(DynamicAttributesMetaData.class)) {
            return "DynamicAttributesMetaData";
        }
        if (clazz.equals(Vsp.class)) {
            return "Vsp";
        }
        if (clazz.equals(VersionsInfo.class)) {
            return "VersionsInfo";
        }
        if (clazz.equals(VehicleTypeCategory.class)) {
            return "VehicleTypeCategory";
        }
        if (clazz.equals(VehicleParameter.class)) {
            return "VehicleParameter";
        }
        if (clazz.equals(VehicleInfo.class)) {
            return "VehicleInfo";
        }
        if (clazz.equals(VehicleBeacon.class)) {
            return "VehicleBeacon";
        }
        if (clazz.equals(UserSettings.class)) {
            return "UserSettings";
        }
        if (clazz.equals(TripHistoryResponse.class)) {
            return "TripHistoryResponse";
        }
        if (clazz.equals(Prefernces.class)) {
            return "Prefernces";
        }
        if (clazz.equals(Paging.class)) {
            return "Paging";
        }
        if (clazz.equals(OuInfo.class)) {
            return "OuInfo";
        }
        if (clazz.equals(OuEntity.class)) {
            return "OuEntity";
        }
        if (clazz.equals(OuEntitiesResponse.class)) {
            return "OuEntitiesResponse";
        }
        if (clazz.equals(MobileMetaDataV4.class)) {
            return "MobileMetaDataV4";
        }
        if (clazz.equals(MobileDevice.class)) {
            return "MobileDevice";
        }
        if (clazz.equals(DriverInfo.class)) {
            return "DriverInfo";
        }
        if (clazz.equals(ZeekTokenResponse.class)) {
            return "ZeekTokenResponse";
        }
        if (clazz.equals(RewardsResponse.class)) {
            return "RewardsResponse";
        }
        if (clazz.equals(RewardResponseItem.class)) {
            return "RewardResponseItem";
        }
        if (clazz.equals(TripDetailError.class)) {
            return "TripDetailError";
        }
        // This is the TripDetails Trip, which is distinct from DashBoardTrip and the other trip
        // types above. It is the one class stored under the bare name Trip.
        if (clazz.equals(Trip.class)) {
            return "Trip";
        }
        if (clazz.equals(GpsLocation.class)) {
            return "GpsLocation";
        }
        if (clazz.equals(GpsList.class)) {
            return "GpsList";
        }
        // This is the TripDetails Event. DejavuEvent and EventsDetails map to their own, different
        // names, so only this class is stored as Event.
        if (clazz.equals(Event.class)) {
            return "Event";
        }
        // Configurator lives in the core database package but is still a model class here.
        // Removing this branch while it stays in MODEL_CLASSES would make name lookups for it
        // throw.
        if (clazz.equals(Configurator.class)) {
            return "Configurator";
        }
        if (clazz.equals(TripGeofenceEntity.class)) {
            return "TripGeofenceEntity";
        }
        if (clazz.equals(VehicleData.class)) {
            return "VehicleData";
        }
        if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        }
        if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return "IdentifiedVehicleParameter";
        }
        if (clazz.equals(GRPendingBeacon.class)) {
            return "GRPendingBeacon";
        }
        if (clazz.equals(GRBeacon.class)) {
            return "GRBeacon";
        }
        if (clazz.equals(BluetoothNetwork.class)) {
            return "BluetoothNetwork";
        }
        if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return "PostedSpeedClearAreaCacheItem";
        }
        if (clazz.equals(PostedSpeedCacheItem.class)) {
            return "PostedSpeedCacheItem";
        }
        if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return "PostedSpeedBreadcrumberItem";
        }
        if (clazz.equals(AccCalibrationRealmObject.class)) {
            return "AccCalibrationRealmObject";
        }
        if (clazz.equals(DejavuEvent.class)) {
            return "DejavuEvent";
        }
        if (clazz.equals(AppRaterEntity.class)) {
            return "AppRaterEntity";
        }
        // Reached only when clazz equals none of the classes above. The helper supplies the
        // exception and it is thrown here, so the method ends without needing a return value after
        // the last branch. A model class added to the schema without a matching branch always ends
        // up here.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Reports whether the given model class has a primary key. Only 44 of the 94 classes known to
     * isEmbedded are listed here. A keyed model left out of this list is reported as keyless, and
     * nothing in this method signals the mismatch.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also answers true for any subclass of a listed model, so a class
        // derived from one of these gets the same answer as the model itself. Unlisted classes
        // fall through to false rather than raising an error. That covers models this mediator
        // does handle, such as Polygon, RemoteAssetsMapping or DutyStateCalendar, and classes from
        // no module at all. The terms are joined with short-circuit or, so their order changes
        // only how many checks run, never the result. A null clazz throws NullPointerException
        // from the first isAssignableFrom call.
        return V5MessageWrapper.class.isAssignableFrom(clazz)
                || OuHierarchyInfo.class.isAssignableFrom(clazz)
                || LandmarkArea.class.isAssignableFrom(clazz)
                || Landmark.class.isAssignableFrom(clazz)
                || MobileServerMessageWrapper.class.isAssignableFrom(clazz)
                || UiOverlayEntity.class.isAssignableFrom(clazz)
                || LogServerMessageWrapper.class.isAssignableFrom(clazz)
                || UserLoginHistory.class.isAssignableFrom(clazz)
                || NotificationEntity.class.isAssignableFrom(clazz)
                || DeviceMetadata.class.isAssignableFrom(clazz)
                || DutyStateScheduler.class.isAssignableFrom(clazz)
                || DriverAwarenessSchedulerEntity.class.isAssignableFrom(clazz)
                || LocationRealm.class.isAssignableFrom(clazz)
                || FtueTable.class.isAssignableFrom(clazz)
                || EventsDetails.class.isAssignableFrom(clazz)
                || TokenResponse.class.isAssignableFrom(clazz)
                || AssociatedDriverInfoResponse.class.isAssignableFrom(clazz)
                || Addons.class.isAssignableFrom(clazz)
                || LiveVehicleResponse.class.isAssignableFrom(clazz)
                || DynamicAttributesMetadataResponse.class.isAssignableFrom(clazz)
                || VehicleParameter.class.isAssignableFrom(clazz)
                || VehicleInfo.class.isAssignableFrom(clazz)
                || VehicleBeacon.class.isAssignableFrom(clazz)
                || TripHistoryResponse.class.isAssignableFrom(clazz)
                || Prefernces.class.isAssignableFrom(clazz)
                || OuInfo.class.isAssignableFrom(clazz)
                || OuEntity.class.isAssignableFrom(clazz)
                || MobileDevice.class.isAssignableFrom(clazz)
                || DriverInfo.class.isAssignableFrom(clazz)
                || ZeekTokenResponse.class.isAssignableFrom(clazz)
                || RewardsResponse.class.isAssignableFrom(clazz)
                || Configurator.class.isAssignableFrom(clazz)
                || TripGeofenceEntity.class.isAssignableFrom(clazz)
                || VehicleData.class.isAssignableFrom(clazz)
                || Vehicle.class.isAssignableFrom(clazz)
                || IdentifiedVehicleParameter.class.isAssignableFrom(clazz)
                || GRPendingBeacon.class.isAssignableFrom(clazz)
                || GRBeacon.class.isAssignableFrom(clazz)
                || BluetoothNetwork.class.isAssignableFrom(clazz)
                || PostedSpeedCacheItem.class.isAssignableFrom(clazz)
                || PostedSpeedBreadcrumberItem.class.isAssignableFrom(clazz)
                || AccCalibrationRealmObject.class.isAssignableFrom(clazz)
                || DejavuEvent.class.isAssignableFrom(clazz)
                || AppRaterEntity.class.isAssignableFrom(clazz)
                ;
    }

    /**
     * Every class this module recognises returns false, so none of them is an embedded object. A
     * class counts as recognised only if it is exactly one of the literals below, with no subclass
     * matching. Any new model needs a branch here, or this method throws for it. An embedded model
     * would need a branch that returns true.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Branch order has no effect on the answer. Each test is an exact class match and each one
        // returns the same false, so the first hit ends the method. A class near the end of the
        // list costs up to 94 comparisons before it is found.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            return false;
        }
        if (clazz.equals(SafeJourneyModel.class)) {
            return false;
        }
        if (clazz.equals(MessageObject.class)) {
            return false;
        }
        if (clazz.equals(TosPendingBundle.class)) {
            return false;
        }
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return false;
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return false;
        }
        // V5MessageWrapper is the first class in this list that also appears in hasPrimaryKeyImpl.
        // The six classes before it, such as SafeJourneyModel and MessageObject, are recognised
        // here but get false from hasPrimaryKeyImpl.
        if (clazz.equals(V5MessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return false;
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return false;
        }
        // Polygon, like Center and LandmarkAlertTypes, appears only in this method.
        // hasPrimaryKeyImpl returns false for it, while LandmarkArea and Landmark in the same
        // group are listed there as keyed.
        if (clazz.equals(Polygon.class)) {
            return false;
        }
        if (clazz.equals(LandmarkArea.class)) {
            return false;
        }
        if (clazz.equals(LandmarkAlertTypes.class)) {
            return false;
        }
        if (clazz.equals(Landmark.class)) {
            return false;
        }
        if (clazz.equals(Center.class)) {
            return false;
        }
        if (clazz.equals(MobileServerMessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(UiOverlayEntity.class)) {
            return false;
        }
        if (clazz.equals(LogServerMessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(UserLoginHistory.class)) {
            return false;
        }
        if (clazz.equals(RemoteAssetsMapping.class)) {
            return false;
        }
        if (clazz.equals(NotificationEntity.class)) {
            return false;
        }
        if (clazz.equals(DeviceMetadata.class)) {
            return false;
        }
        if (clazz.equals(DutyStateScheduler.class)) {
            return false;
        }
        if (clazz.equals(DutyStateCalendar.class)) {
            return false;
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return false;
        }
        // TripApprovalTable is handled here but is not in the primary key list, unlike the
        // neighbouring LocationRealm and FtueTable. hasPrimaryKeyImpl therefore reports it as
        // keyless.
        if (clazz.equals(TripApprovalTable.class)) {
            return false;
        }
        if (clazz.equals(LocationRealm.class)) {
            return false;
        }
        if (clazz.equals(FtueTable.class)) {
            return false;
        }
        if (clazz.equals(TripDetailResponse.class)) {
            return false;
        }
        if (clazz.equals(LocationsDetails.class)) {
            return false;
        }
        if (clazz.equals(EventsDetails.class)) {
            return false;
        }
        if (clazz.equals(EventVideo.class)) {
            return false;
        }
        if (clazz.equals(EventProperty.class)) {
            return false;
        }
        if (clazz.equals(TokenResponse.class)) {
            return false;
        }
        if (clazz.equals(SnappedPoint.class)) {
            return false;
        }
        if (clazz.equals(SnapToRoadResponse.class)) {
            return false;
        }
        if (clazz.equals(Location.class)) {
            return false;
        }
        if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return false;
        }
        if (clazz.equals(Tip.class)) {
            return false;
        }
        if (clazz.equals(StartPosition.class)) {
            return false;
        }
        if (clazz.equals(SafetyScoreMtd.class)) {
            return false;
        }
        if (clazz.equals(SafetyScore.class)) {
            return false;
        }
        if (clazz.equals(SafetyRanking.class)) {
            return false;
        }
        if (clazz.equals(OUSafetyScore.class)) {
            return false;
        }
        if (clazz.equals(EndPosition.class)) {
            return false;
        }
        if (clazz.equals(DashBoardTrip.class)) {
            return false;
        }
        if (clazz.equals(DashBoardResponse.class)) {
            return false;
        }
        // RealmString, RealmInteger and RealmBoolean get false here and are absent from
        // hasPrimaryKeyImpl. Each is therefore treated as an ordinary, non-embedded model with no
        // primary key.
        if (clazz.equals(RealmString.class)) {
            return false;
        }
        if (clazz.equals(RealmInteger.class)) {
            return false;
        }
        if (clazz.equals(RealmBoolean.class)) {
            return false;
        }
        if (clazz.equals(IdlingThresholds.class)) {
            return false;
        }
        if (clazz.equals(ElreliaInfo.class)) {
            return false;
        }
        if (clazz.equals(Addons.class)) {
            return false;
        }
        if (clazz.equals(LiveVehicleResponse.class)) {
            return false;
        }
        if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return false;
        }
        if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return false;
        }
        if (clazz.equals(DynamicAttributesMetaData.class)) {
            return false;
        }
        if (clazz.equals(Vsp.class)) {
            return false;
        }
        if (clazz.equals(VersionsInfo.class)) {
            return false;
        }
        if (clazz.equals(VehicleTypeCategory.class)) {
            return false;
        }
        if (clazz.equals(VehicleParameter.class)) {
            return false;
        }
        if (clazz.equals(VehicleInfo.class)) {
            return false;
        }
        if (clazz.equals(VehicleBeacon.class)) {
            return false;
        }
        if (clazz.equals(UserSettings.class)) {
            return false;
        }
        if (clazz.equals(TripHistoryResponse.class)) {
            return false;
        }
        if (clazz.equals(Prefernces.class)) {
            return false;
        }
        if (clazz.equals(Paging.class)) {
            return false;
        }
        if (clazz.equals(OuInfo.class)) {
            return false;
        }
        if (clazz.equals(OuEntity.class)) {
            return false;
        }
        if (clazz.equals(OuEntitiesResponse.class)) {
            return false;
        }
        if (clazz.equals(MobileMetaDataV4.class)) {
            return false;
        }
        if (clazz.equals(MobileDevice.class)) {
            return false;
        }
        if (clazz.equals(DriverInfo.class)) {
            return false;
        }
        if (clazz.equals(ZeekTokenResponse.class)) {
            return false;
        }
        if (clazz.equals(RewardsResponse.class)) {
            return false;
        }
        if (clazz.equals(RewardResponseItem.class)) {
            return false;
        }
        if (clazz.equals(TripDetailError.class)) {
            return false;
        }
        if (clazz.equals(Trip.class)) {
            return false;
        }
        if (clazz.equals(GpsLocation.class)) {
            return false;
        }
        if (clazz.equals(GpsList.class)) {
            return false;
        }
        if (clazz.equals(Event.class)) {
            return false;
        }
        if (clazz.equals(Configurator.class)) {
            return false;
        }
        if (clazz.equals(TripGeofenceEntity.class)) {
            return false;
        }
        if (clazz.equals(VehicleData.class)) {
            return false;
        }
        if (clazz.equals(Vehicle.class)) {
            return false;
        }
        if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return false;
        }
        if (clazz.equals(GRPendingBeacon.class)) {
            return false;
        }
        if (clazz.equals(GRBeacon.class)) {
            return false;
        }
        if (clazz.equals(BluetoothNetwork.class)) {
            return false;
        }
        // PostedSpeedClearAreaCacheItem is the only posted speed cache class not listed in
        // hasPrimaryKeyImpl. PostedSpeedCacheItem and PostedSpeedBreadcrumberItem, tested just
        // below, both are.
        if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return false;
        }
        if (clazz.equals(PostedSpeedCacheItem.class)) {
            return false;
        }
        if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return false;
        }
        if (clazz.equals(AccCalibrationRealmObject.class)) {
            return false;
        }
        if (clazz.equals(DejavuEvent.class)) {
            return false;
        }
        if (clazz.equals(AppRaterEntity.class)) {
            return false;
        }
        // Only a class that exactly equals none of the 94 classes tested above reaches this line.
        // That includes a subclass of a listed model, because each test uses equals rather than
        // isAssignableFrom. A model added to the schema without its own branch fails here instead
        // of being reported as not embedded. A null clazz never gets this far, since the first
        // equals call already throws NullPointerException.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Needed because every branch below applies both an (E) cast and clazz.cast, and the first of
     * these adds nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, before the try. Every later step then uses the same object,
        // and the finally block clears the very instance that was set. Each thread gets its own
        // context, so calls on different threads do not see each other's row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The per-thread context must hold the realm, row, column info and default-value
            // settings before any proxy constructor runs, because the new proxy takes its binding
            // from this context rather than from constructor arguments. If this line moves below
            // the branch that constructs the proxy, the object is built without its row. The cast
            // of baseRealm happens inside the try, so a wrong type still reaches the cleanup in
            // finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is checked only after the context is set. If the check throws, the finally
            // block still clears the context.
            checkClass(clazz);
            // Matching uses Class.equals, so only the exact model class selects a branch. The
            // order of the branches does not change the result, because no class can equal two of
            // them. A new model class needs its own branch here, or creating it ends in the
            // exception below.
            if (clazz.equals(SafeJourneyModelItem.class)) {
                // clazz.cast checks at runtime that the proxy is an instance of the requested
                // model. A proxy that did not extend its model would fail here with
                // ClassCastException. The extra (E) cast is redundant with clazz.cast, which is
                // why the method suppresses the "cast" warning.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy());
            } else if (clazz.equals(SafeJourneyModel.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy());
            } else if (clazz.equals(MessageObject.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy());
            } else if (clazz.equals(TosPendingBundle.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy());
            } else if (clazz.equals(DvirSubmitFormElement.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy());
            } else if (clazz.equals(DvirSubmitForm.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy());
            } else if (clazz.equals(V5MessageWrapper.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy());
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy());
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy());
            } else if (clazz.equals(Polygon.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy());
            } else if (clazz.equals(LandmarkArea.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy());
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy());
            } else if (clazz.equals(Landmark.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy());
            } else if (clazz.equals(Center.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy());
            } else if (clazz.equals(MobileServerMessageWrapper.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy());
            } else if (clazz.equals(UiOverlayEntity.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy());
            } else if (clazz.equals(LogServerMessageWrapper.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy());
            } else if (clazz.equals(UserLoginHistory.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy());
            } else if (clazz.equals(RemoteAssetsMapping.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy());
            } else if (clazz.equals(NotificationEntity.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy());
            } else if (clazz.equals(DeviceMetadata.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy());
            } else if (clazz.equals(DutyStateScheduler.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy());
            } else if (clazz.equals(DutyStateCalendar.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy());
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy());
            } else if (clazz.equals(TripApprovalTable.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy());
            } else if (clazz.equals(LocationRealm.class)) {
                // The proxy name follows the rule even when the model name already ends in
                // "Realm", which gives LocationRealmRealmProxy.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_LocationRealmRealmProxy());
            } else if (clazz.equals(FtueTable.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_database_FtueTableRealmProxy());
            } else if (clazz.equals(TripDetailResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy());
            } else if (clazz.equals(LocationsDetails.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy());
            } else if (clazz.equals(EventsDetails.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy());
            } else if (clazz.equals(EventVideo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy());
            } else if (clazz.equals(EventProperty.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy());
            } else if (clazz.equals(TokenResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy());
            } else if (clazz.equals(SnappedPoint.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy());
            } else if (clazz.equals(SnapToRoadResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy());
            } else if (clazz.equals(Location.class)) {
                // This Location is the one imported from the snapToRoad package. Its proxy name
                // keeps that package, so it cannot be confused with LocationRealm or any other
                // location type.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy());
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy());
            } else if (clazz.equals(Tip.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy());
            } else if (clazz.equals(StartPosition.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy());
            } else if (clazz.equals(SafetyScoreMtd.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy());
            } else if (clazz.equals(SafetyScore.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy());
            } else if (clazz.equals(SafetyRanking.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy());
            } else if (clazz.equals(OUSafetyScore.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy());
            } else if (clazz.equals(EndPosition.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy());
            } else if (clazz.equals(DashBoardTrip.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy());
            } else if (clazz.equals(DashBoardResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                // RealmString, RealmInteger and RealmBoolean are model classes like the rest. They
                // need their own branches and proxies just as every other model does.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy());
            } else if (clazz.equals(RealmBoolean.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy());
            } else if (clazz.equals(IdlingThresholds.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy());
            } else if (clazz.equals(ElreliaInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy());
            } else if (clazz.equals(Addons.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy());
            } else if (clazz.equals(LiveVehicleResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy());
            } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy());
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy());
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy());
            } else if (clazz.equals(Vsp.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy());
            } else if (clazz.equals(VersionsInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy());
            } else if (clazz.equals(VehicleTypeCategory.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy());
            } else if (clazz.equals(VehicleParameter.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy());
            } else if (clazz.equals(VehicleInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy());
            } else if (clazz.equals(VehicleBeacon.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy());
            } else if (clazz.equals(UserSettings.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy());
            } else if (clazz.equals(TripHistoryResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy());
            } else if (clazz.equals(Prefernces.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy());
            } else if (clazz.equals(Paging.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy());
            } else if (clazz.equals(OuInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy());
            } else if (clazz.equals(OuEntity.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy());
            } else if (clazz.equals(OuEntitiesResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy());
            } else if (clazz.equals(MobileMetaDataV4.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy());
            } else if (clazz.equals(MobileDevice.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy());
            } else if (clazz.equals(DriverInfo.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy());
            } else if (clazz.equals(ZeekTokenResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy());
            } else if (clazz.equals(RewardsResponse.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy());
            } else if (clazz.equals(RewardResponseItem.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy());
            } else if (clazz.equals(TripDetailError.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy());
            } else if (clazz.equals(Trip.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy());
            } else if (clazz.equals(GpsLocation.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy());
            } else if (clazz.equals(GpsList.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy());
            } else if (clazz.equals(Event.class)) {
                // Event here is the class imported from the TripDetails package. EventProperty,
                // EventVideo and EventsDetails are separate models with their own branches above.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy());
            } else if (clazz.equals(Configurator.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy());
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy());
            } else if (clazz.equals(VehicleData.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy());
            } else if (clazz.equals(Vehicle.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy());
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy());
            } else if (clazz.equals(GRPendingBeacon.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy());
            } else if (clazz.equals(GRBeacon.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy());
            } else if (clazz.equals(BluetoothNetwork.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy());
            } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy());
            } else if (clazz.equals(PostedSpeedCacheItem.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy());
            } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy());
            } else if (clazz.equals(AccCalibrationRealmObject.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy());
            } else if (clazz.equals(DejavuEvent.class)) {
                return (E) clazz.cast(new com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy());
            } else if (clazz.equals(AppRaterEntity.class)) {
                // Last known model. Any class that has not matched by this point falls through to
                // the exception.
                return (E) clazz.cast(new com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy());
            } else {
                // Reached only when no branch matched. That covers a class outside this module and
                // also a subclass of a model, since every test above compares exact Class objects.
                // The helper returns the exception and this line throws it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The context is cleared on every exit path: a normal return, a failed check, an
            // unmatched class, or a cast failure. If it were not, the realm and row set here would
            // stay on this thread and could be picked up by the next object built on it. Keep this
            // in finally and never move it into the branches.
            objectContext.clear();
        }
    }


    /**
     * Every path through this method throws, so it never returns normally and never writes to
     * realmObject. None of the classes listed here is treated as embedded, so updating any of them
     * as an embedded object is always rejected. Callers must expect an exception for every input,
     * including classes not listed.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Matching uses equals on the Class, not isAssignableFrom, so only the exact model class
        // selects a branch. Each class appears once, so the branch order has no effect on which
        // exception is thrown. If realmObject is not a proxy, clazz is that object's parent type
        // instead of the model class. That parent is normally not one of the listed classes, so
        // the call ends in the missing-proxy branch.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // The message carries the fully qualified class name as a literal string, not one read
            // from the class. Moving or renaming a model class leaves this text stale unless the
            // string is changed along with the import.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem");
        } else if (clazz.equals(SafeJourneyModel.class)) {
            // Same rule as above: a known model class that is not embedded is rejected with its
            // own qualified name in the message.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel");
        } else if (clazz.equals(MessageObject.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.v5.realm.MessageObject");
        } else if (clazz.equals(TosPendingBundle.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.models.TosPendingBundle");
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement");
        } else if (clazz.equals(DvirSubmitForm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm");
        } else if (clazz.equals(V5MessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper");
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse");
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo");
        } else if (clazz.equals(Polygon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon");
        } else if (clazz.equals(LandmarkArea.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea");
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes");
        } else if (clazz.equals(Landmark.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark");
        } else if (clazz.equals(Center.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center");
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper");
        } else if (clazz.equals(UiOverlayEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity");
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper");
        } else if (clazz.equals(UserLoginHistory.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory");
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.RemoteAssetsMapping");
        } else if (clazz.equals(NotificationEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.NotificationEntity");
        } else if (clazz.equals(DeviceMetadata.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.DeviceMetadata");
        } else if (clazz.equals(DutyStateScheduler.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler");
        } else if (clazz.equals(DutyStateCalendar.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar");
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity");
        } else if (clazz.equals(TripApprovalTable.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.TripApprovalTable");
        } else if (clazz.equals(LocationRealm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.LocationRealm");
        } else if (clazz.equals(FtueTable.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.FtueTable");
        } else if (clazz.equals(TripDetailResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse");
        } else if (clazz.equals(LocationsDetails.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails");
        } else if (clazz.equals(EventsDetails.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails");
        } else if (clazz.equals(EventVideo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo");
        } else if (clazz.equals(EventProperty.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty");
        } else if (clazz.equals(TokenResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse");
        } else if (clazz.equals(SnappedPoint.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint");
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse");
        } else if (clazz.equals(Location.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location");
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse");
        } else if (clazz.equals(Tip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip");
        } else if (clazz.equals(StartPosition.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition");
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd");
        } else if (clazz.equals(SafetyScore.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore");
        } else if (clazz.equals(SafetyRanking.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking");
        } else if (clazz.equals(OUSafetyScore.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore");
        } else if (clazz.equals(EndPosition.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition");
        } else if (clazz.equals(DashBoardTrip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip");
        } else if (clazz.equals(DashBoardResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString");
        } else if (clazz.equals(RealmInteger.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger");
        } else if (clazz.equals(RealmBoolean.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean");
        } else if (clazz.equals(IdlingThresholds.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds");
        } else if (clazz.equals(ElreliaInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo");
        } else if (clazz.equals(Addons.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons");
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse");
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse");
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse");
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData");
        } else if (clazz.equals(Vsp.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp");
        } else if (clazz.equals(VersionsInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo");
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory");
        } else if (clazz.equals(VehicleParameter.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter");
        } else if (clazz.equals(VehicleInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo");
        } else if (clazz.equals(VehicleBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon");
        } else if (clazz.equals(UserSettings.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings");
        } else if (clazz.equals(TripHistoryResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse");
        } else if (clazz.equals(Prefernces.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces");
        } else if (clazz.equals(Paging.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging");
        } else if (clazz.equals(OuInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo");
        } else if (clazz.equals(OuEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity");
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse");
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4");
        } else if (clazz.equals(MobileDevice.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice");
        } else if (clazz.equals(DriverInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo");
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse");
        } else if (clazz.equals(RewardsResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse");
        } else if (clazz.equals(RewardResponseItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem");
        } else if (clazz.equals(TripDetailError.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError");
        } else if (clazz.equals(Trip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip");
        } else if (clazz.equals(GpsLocation.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation");
        } else if (clazz.equals(GpsList.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList");
        } else if (clazz.equals(Event.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event");
        } else if (clazz.equals(Configurator.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.database.Configurator");
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity");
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
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem");
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem");
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem");
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject");
        } else if (clazz.equals(DejavuEvent.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.dejavu.DejavuEvent");
        } else if (clazz.equals(AppRaterEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.appRate.db.AppRaterEntity");
        } else {
            // Reached for any class with no branch above. That covers a model outside this module,
            // or a realmObject whose superclass is not one of the listed models. This throws a
            // different exception than the not-embedded branches, so callers can tell an unknown
            // class from a known one that is not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }
}
