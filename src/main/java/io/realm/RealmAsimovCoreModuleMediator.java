/*
 * Connects Realm to the 54 model classes of this module: for each object or schema operation it
 * works out the model class and hands the call to that class's generated proxy. Managed objects
 * are proxy subclasses, so methods that receive objects test the superclass; unmanaged objects are
 * tested by their own class. Most methods are if-else chains over the same 54 classes that end in
 * a missing-proxy exception, so adding or removing a model means editing every chain,
 * MODEL_CLASSES and the schema map together. Apart from the fixed class set, the only shared state
 * is the object context newInstance fills and clears.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp;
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
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse;
import com.elrelia.mobile.asimov.database.TripApprovalTable;
import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement;
import java.util.Collection;
import java.util.Iterator;
import java.util.HashMap;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import java.util.List;

/**
 * Marks this class for Realm as a module. It is package-private inside io.realm, the same package
 * as the proxy classes it names without imports.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * The 54 model classes this mediator serves, built once in the static block. getModelClasses
     * hands out this same object, an unmodifiable view, so a caller's add or remove throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 54 is rounded up to a 64-slot table whose resize limit is 48 at the default
        // 0.75 load factor, so the table grows once, at the 49th add. The capacity affects only
        // sizing, never contents.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(54);
        // Classes are added in the same order the dispatch chains below test them, which makes the
        // lists easy to compare when a model is added. HashSet iteration does not follow this
        // order, so nothing may rely on it.
        set.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class);
        set.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class);
        set.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class);
        set.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class);
        set.add(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        set.add(com.elrelia.mobile.asimov.database.TripApprovalTable.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class);
        // RealmString, RealmInteger and RealmBoolean are registered as ordinary model classes
        // here. None of them appears in hasPrimaryKeyImpl, so none has a key.
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class);
        set.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class);
        // Only the local variable refers to the backing set, so once this static block ends its
        // contents cannot change through any path.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(set);
    }

    /**
     * Writes one object through its class's proxy and returns the long that proxy's insert gives
     * back. The caller's cache map is passed on as the same object, so a caller can reuse one map
     * across several calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class objects are compared with equals, so only the exact model class matches and a
        // subclass of a model falls through to the exception. After a match, the cast on the next
        // line cannot fail.
        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
            // OuHierarchyInfo is one of the 17 keyed classes named in hasPrimaryKeyImpl. Realm
            // refuses a plain insert whose key value is already stored; insertOrUpdate is the path
            // that overwrites such a row.
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (com.elrelia.mobile.asimov.database.TripApprovalTable) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event) object, cache);
        } else {
            // Reached for any class not among the 54, for example a subclass of one of these
            // models. Nothing has been written when it throws.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Same routing as insert, but to each proxy's insertOrUpdate. The short class names come from
     * the imports and are the same classes the fully qualified names in insert refer to.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Managed objects are proxies; their superclass is the model class.
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // DvirSubmitFormElement is not in hasPrimaryKeyImpl, so its proxy has no key value to find
        // an existing row by. The update half applies only to the 17 keyed classes.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            // OuHierarchyInfo is keyed, so here an object whose key value is already stored
            // updates that row instead of being refused as in insert.
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (TripApprovalTable) object, cache);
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
            // Location here is the snapToRoad Location imported at the top, a Realm model, not any
            // platform location class that shares its simple name.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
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
        } else if (clazz.equals(OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (OuEntity) object, cache);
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
            // Trip and Event in this file are the TripDetails classes from the imports. Check the
            // imports before adding a model with either simple name, because the short spelling
            // alone does not show which class is meant.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, (Trip) object, cache);
        } else if (clazz.equals(GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, (GpsLocation) object, cache);
        } else if (clazz.equals(GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, (GpsList) object, cache);
        } else if (clazz.equals(Event.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    // Picks the generated proxy for the first model's type and passes the model, then the rest of the iterator, to it.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. next() below takes the first element, and the proxy's
        // iterator overload continues from the second, so the collection is walked once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the collection; for 10 elements this gives a 16-slot table that grows once it
        // holds more than 12 entries. It is created before the empty check, so an empty collection
        // still allocates a map.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection writes nothing and returns without error.
        if (!iterator.hasNext()) {
            return;
        }
        //noinspection unchecked
        RealmModel object = iterator.next();
        // The first element alone decides the proxy for the whole batch. Later elements are not
        // checked here, so callers must pass objects of a single model class.
        Class clazz =
            (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The first element is written on its own before the bulk call, into the same cache that
        // the bulk call receives afterwards.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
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
        } else if (clazz.equals(OuInfo.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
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
        } else {
            // An unknown class on the first element fails before anything is written, so a
            // collection of such objects is rejected on its first item.
            throw getMissingProxyClassException(clazz);
        }
        // Worked case: with three elements, one went through the single-object call above and the
        // remaining two go to the proxy's iterator overload below. With one element this block is
        // skipped.
        if (iterator.hasNext()) {
            // clazz has not changed since the first chain, so this chain takes the branch matching
            // the one above, now passing the iterator rather than one object.
            if (clazz.equals(DvirSubmitFormElement.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DvirSubmitForm.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TripApprovalTable.class)) {
                com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, iterator, cache);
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
            } else if (clazz.equals(OuInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuEntity.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, iterator, cache);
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
            } else {
                // Both chains list the same 54 classes, so a class unknown here would already have
                // thrown in the first chain. This throw only matters if the two chains stop
                // listing the same classes.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Declared final, unlike in insert. The iterator and cache are shared by the first-object
        // call and the bulk call exactly as in insert.
        final Iterator<? extends RealmModel> iterator = objects.iterator();
        final HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection the whole body is skipped and the method returns having written
        // nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstObject = iterator.next();
            // This cast is correct because firstObject is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (firstObject instanceof RealmObjectProxy) ? (Class<RealmModel>) firstObject.getClass().getSuperclass() : (Class<RealmModel>) firstObject.getClass();

            // First-object dispatch. This chain mixes short and fully qualified names, and both
            // name the same imported classes.
            if (clazz.equals(DvirSubmitFormElement.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (DvirSubmitFormElement) firstObject, cache);
            } else if (clazz.equals(DvirSubmitForm.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (DvirSubmitForm) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo) firstObject, cache);
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (DriverAwarenessSchedulerEntity) firstObject, cache);
            } else if (clazz.equals(TripApprovalTable.class)) {
                com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (TripApprovalTable) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList) firstObject, cache);
            } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event) firstObject, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Every branch of the body ends in break or throw, so the loop runs at most once. It
            // acts as an if on hasNext that hands the rest of the iterator to one proxy call.
            while (iterator.hasNext()) {
                if (clazz.equals(DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, iterator, cache);
                    // Leaves after the single bulk call, whatever state the proxy leaves the
                    // iterator in, so the chain is never evaluated a second time.
                    break;
                } else if (clazz.equals(DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                    break;
                } else {
                    // Only reached if this chain lists different classes from the first-object
                    // chain above, which already threw for any class not among the 54.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Finds the proxy for the model's concrete type and delegates the copy-or-update to it.
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ?
                realmObject.getClass().getSuperclass() : realmObject.getClass());

        if (clazz.equals(DvirSubmitFormElement.class)) {
            // The ColumnInfo for this class is read from the realm's schema on each call and cast
            // to this proxy's own ColumnInfo type. update and flags are handed on untouched; the
            // mediator itself never reads them.
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.DvirSubmitFormElementColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitFormElement.class), (DvirSubmitFormElement) realmObject, update, cache, flags));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class), (DvirSubmitForm) realmObject, update, cache, flags));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class), (OuHierarchyResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            // OuHierarchyInfo is keyed, so the update flag passed on here decides whether a stored
            // row with the same key value is reused or a new object is required.
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class), (OuHierarchyInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(DriverAwarenessSchedulerEntity.class), (DriverAwarenessSchedulerEntity) realmObject, update, cache, flags));
        } else if (clazz.equals(TripApprovalTable.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.TripApprovalTableColumnInfo) realm.getSchema().getColumnInfo(TripApprovalTable.class), (TripApprovalTable) realmObject, update, cache, flags));
        } else if (clazz.equals(TripDetailResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class), (TripDetailResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(LocationsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.LocationsDetailsColumnInfo) realm.getSchema().getColumnInfo(LocationsDetails.class), (LocationsDetails) realmObject, update, cache, flags));
        } else if (clazz.equals(EventsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class), (EventsDetails) realmObject, update, cache, flags));
        } else if (clazz.equals(EventVideo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.EventVideoColumnInfo) realm.getSchema().getColumnInfo(EventVideo.class), (EventVideo) realmObject, update, cache, flags));
        } else if (clazz.equals(EventProperty.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.EventPropertyColumnInfo) realm.getSchema().getColumnInfo(EventProperty.class), (EventProperty) realmObject, update, cache, flags));
        } else if (clazz.equals(TokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class), (TokenResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(SnappedPoint.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.SnappedPointColumnInfo) realm.getSchema().getColumnInfo(SnappedPoint.class), (SnappedPoint) realmObject, update, cache, flags));
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.SnapToRoadResponseColumnInfo) realm.getSchema().getColumnInfo(SnapToRoadResponse.class), (SnapToRoadResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) realmObject, update, cache, flags));
        } else if (clazz.equals(Tip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.TipColumnInfo) realm.getSchema().getColumnInfo(Tip.class), (Tip) realmObject, update, cache, flags));
        } else if (clazz.equals(StartPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.StartPositionColumnInfo) realm.getSchema().getColumnInfo(StartPosition.class), (StartPosition) realmObject, update, cache, flags));
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.SafetyScoreMtdColumnInfo) realm.getSchema().getColumnInfo(SafetyScoreMtd.class), (SafetyScoreMtd) realmObject, update, cache, flags));
        } else if (clazz.equals(SafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.SafetyScoreColumnInfo) realm.getSchema().getColumnInfo(SafetyScore.class), (SafetyScore) realmObject, update, cache, flags));
        } else if (clazz.equals(SafetyRanking.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.SafetyRankingColumnInfo) realm.getSchema().getColumnInfo(SafetyRanking.class), (SafetyRanking) realmObject, update, cache, flags));
        } else if (clazz.equals(OUSafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.OUSafetyScoreColumnInfo) realm.getSchema().getColumnInfo(OUSafetyScore.class), (OUSafetyScore) realmObject, update, cache, flags));
        } else if (clazz.equals(EndPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.EndPositionColumnInfo) realm.getSchema().getColumnInfo(EndPosition.class), (EndPosition) realmObject, update, cache, flags));
        } else if (clazz.equals(DashBoardTrip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(DashBoardTrip.class), (DashBoardTrip) realmObject, update, cache, flags));
        } else if (clazz.equals(DashBoardResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class), (DashBoardResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) realmObject, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) realmObject, update, cache, flags));
        } else if (clazz.equals(RealmBoolean.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.RealmBooleanColumnInfo) realm.getSchema().getColumnInfo(RealmBoolean.class), (RealmBoolean) realmObject, update, cache, flags));
        } else if (clazz.equals(IdlingThresholds.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.IdlingThresholdsColumnInfo) realm.getSchema().getColumnInfo(IdlingThresholds.class), (IdlingThresholds) realmObject, update, cache, flags));
        } else if (clazz.equals(ElreliaInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.ElreliaInfoColumnInfo) realm.getSchema().getColumnInfo(ElreliaInfo.class), (ElreliaInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(Addons.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.AddonsColumnInfo) realm.getSchema().getColumnInfo(Addons.class), (Addons) realmObject, update, cache, flags));
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class), (LiveVehicleResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.LiveVehicleLocationResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleLocationResponse.class), (LiveVehicleLocationResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(Vsp.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.VspColumnInfo) realm.getSchema().getColumnInfo(Vsp.class), (Vsp) realmObject, update, cache, flags));
        } else if (clazz.equals(VersionsInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.VersionsInfoColumnInfo) realm.getSchema().getColumnInfo(VersionsInfo.class), (VersionsInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo) realm.getSchema().getColumnInfo(VehicleTypeCategory.class), (VehicleTypeCategory) realmObject, update, cache, flags));
        } else if (clazz.equals(VehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.VehicleParameterColumnInfo) realm.getSchema().getColumnInfo(VehicleParameter.class), (VehicleParameter) realmObject, update, cache, flags));
        } else if (clazz.equals(VehicleInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class), (VehicleInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(VehicleBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.VehicleBeaconColumnInfo) realm.getSchema().getColumnInfo(VehicleBeacon.class), (VehicleBeacon) realmObject, update, cache, flags));
        } else if (clazz.equals(UserSettings.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.UserSettingsColumnInfo) realm.getSchema().getColumnInfo(UserSettings.class), (UserSettings) realmObject, update, cache, flags));
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class), (TripHistoryResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(Prefernces.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.PreferncesColumnInfo) realm.getSchema().getColumnInfo(Prefernces.class), (Prefernces) realmObject, update, cache, flags));
        } else if (clazz.equals(OuInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.OuInfoColumnInfo) realm.getSchema().getColumnInfo(OuInfo.class), (OuInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(OuEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.OuEntityColumnInfo) realm.getSchema().getColumnInfo(OuEntity.class), (OuEntity) realmObject, update, cache, flags));
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class), (MobileMetaDataV4) realmObject, update, cache, flags));
        } else if (clazz.equals(MobileDevice.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class), (MobileDevice) realmObject, update, cache, flags));
        } else if (clazz.equals(DriverInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.DriverInfoColumnInfo) realm.getSchema().getColumnInfo(DriverInfo.class), (DriverInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.ZeekTokenResponseColumnInfo) realm.getSchema().getColumnInfo(ZeekTokenResponse.class), (ZeekTokenResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(RewardsResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.RewardsResponseColumnInfo) realm.getSchema().getColumnInfo(RewardsResponse.class), (RewardsResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(RewardResponseItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.RewardResponseItemColumnInfo) realm.getSchema().getColumnInfo(RewardResponseItem.class), (RewardResponseItem) realmObject, update, cache, flags));
        } else if (clazz.equals(TripDetailError.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.TripDetailErrorColumnInfo) realm.getSchema().getColumnInfo(TripDetailError.class), (TripDetailError) realmObject, update, cache, flags));
        } else if (clazz.equals(Trip.class)) {
            // Trip is the TripDetails class, so TripColumnInfo here is the ColumnInfo of that
            // model.
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(Trip.class), (Trip) realmObject, update, cache, flags));
        } else if (clazz.equals(GpsLocation.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class), (GpsLocation) realmObject, update, cache, flags));
        } else if (clazz.equals(GpsList.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class), (GpsList) realmObject, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) realmObject, update, cache, flags));
        } else {
            // A class not among the 54 fails before any schema lookup, because the lookup sits
            // inside the matching branch.
            throw getMissingProxyClassException(clazz);
        }
    }


    /*
     * Maps each model class to the proxy that supplies its column information.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain. A class that passes it but matches none of the 54
        // still ends at the missing-proxy exception.
        checkClass(clazz);

        // Each branch passes the same schemaInfo to the proxy of the matched class, which builds
        // that class's ColumnInfo from it.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            // The io.realm. prefix names the same class as the unprefixed proxy references
            // elsewhere, because this mediator is itself in io.realm. The two spellings are
            // interchangeable.
            return io.realm.com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return io.realm.com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return io.realm.com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TripDetailResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationsDetails.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventsDetails.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventVideo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventProperty.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TokenResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SnappedPoint.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tip.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StartPosition.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SafetyScore.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SafetyRanking.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OUSafetyScore.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EndPosition.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DashBoardTrip.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DashBoardResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInteger.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmBoolean.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IdlingThresholds.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ElreliaInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Addons.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Vsp.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VersionsInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleParameter.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleBeacon.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserSettings.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Prefernces.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OuInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OuEntity.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MobileDevice.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DriverInfo.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsResponse.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardResponseItem.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TripDetailError.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Trip.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GpsLocation.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GpsList.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event.class)) {
            return io.realm.com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    /*
     * Creates a detached copy of a Realm model object by finding the proxy
     * that matches the model's superclass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is taken without the proxy check used in insert, so realmObject must be a
        // managed proxy. For a Tip proxy, getClass() is the Tip proxy and its superclass is Tip.
        // An unmanaged object whose class extends RealmObject yields RealmObject here, which
        // matches no branch.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        //noinspection ConstantConditions
        if (clazz.equals(DvirSubmitFormElement.class)) {
            // Depth 0 marks realmObject as the top level, and the proxy measures linked levels
            // from it against maxDepth. The caller's cache goes along as the same map.
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createDetachedCopy((DvirSubmitFormElement) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(DvirSubmitForm.class)) {
            // The proxy name is the model's package and class name with dots turned into
            // underscores, plus "RealmProxy". For example,
            // com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm becomes
            // com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy. Moving
            // or renaming a model class changes this name, and the reference here must change with
            // it.
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createDetachedCopy((DvirSubmitForm) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(OuHierarchyResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createDetachedCopy((OuHierarchyResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(OuHierarchyInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createDetachedCopy((OuHierarchyInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.createDetachedCopy((DriverAwarenessSchedulerEntity) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(TripApprovalTable.class)) {
            // TripApprovalTable sits in the database package rather than under responses, so its
            // proxy name starts with com_elrelia_mobile_asimov_database_. The name follows the
            // model's real package, not the group it is listed with.
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.createDetachedCopy((TripApprovalTable) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(TripDetailResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.createDetachedCopy((TripDetailResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(LocationsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.createDetachedCopy((LocationsDetails) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(EventsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.createDetachedCopy((EventsDetails) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(EventVideo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createDetachedCopy((EventVideo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(EventProperty.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createDetachedCopy((EventProperty) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(TokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.createDetachedCopy((TokenResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SnappedPoint.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.createDetachedCopy((SnappedPoint) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SnapToRoadResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.createDetachedCopy((SnapToRoadResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Tip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createDetachedCopy((Tip) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(StartPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createDetachedCopy((StartPosition) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SafetyScoreMtd.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createDetachedCopy((SafetyScoreMtd) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createDetachedCopy((SafetyScore) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SafetyRanking.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createDetachedCopy((SafetyRanking) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(OUSafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createDetachedCopy((OUSafetyScore) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(EndPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createDetachedCopy((EndPosition) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(DashBoardTrip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createDetachedCopy((DashBoardTrip) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(DashBoardResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.createDetachedCopy((DashBoardResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(RealmInteger.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(RealmBoolean.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.createDetachedCopy((RealmBoolean) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(IdlingThresholds.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.createDetachedCopy((IdlingThresholds) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(ElreliaInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.createDetachedCopy((ElreliaInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Addons.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.createDetachedCopy((Addons) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(LiveVehicleResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.createDetachedCopy((LiveVehicleResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createDetachedCopy((LiveVehicleLocationResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Vsp.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.createDetachedCopy((Vsp) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(VersionsInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.createDetachedCopy((VersionsInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(VehicleTypeCategory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createDetachedCopy((VehicleTypeCategory) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(VehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.createDetachedCopy((VehicleParameter) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(VehicleInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.createDetachedCopy((VehicleInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(VehicleBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.createDetachedCopy((VehicleBeacon) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(UserSettings.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.createDetachedCopy((UserSettings) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(TripHistoryResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.createDetachedCopy((TripHistoryResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Prefernces.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.createDetachedCopy((Prefernces) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(OuInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.createDetachedCopy((OuInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(OuEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.createDetachedCopy((OuEntity) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(MobileMetaDataV4.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.createDetachedCopy((MobileMetaDataV4) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(MobileDevice.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.createDetachedCopy((MobileDevice) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(DriverInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.createDetachedCopy((DriverInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(ZeekTokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.createDetachedCopy((ZeekTokenResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(RewardsResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.createDetachedCopy((RewardsResponse) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(RewardResponseItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.createDetachedCopy((RewardResponseItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(TripDetailError.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createDetachedCopy((TripDetailError) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Trip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createDetachedCopy((Trip) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(GpsLocation.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createDetachedCopy((GpsLocation) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(GpsList.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.createDetachedCopy((GpsList) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(Event.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.createDetachedCopy((Event) realmObject, 0, maxDepth, cache));
        }
         else {
            // The exception names clazz, which is the superclass, so for an unmanaged object the
            // message shows its parent class rather than the model.
            throw getMissingProxyClassException(clazz);
        }
    }


    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first. Any name it accepts that matches no branch ends at the
        // missing-proxy exception.
        checkClassName(className);
        // Matching uses simple names without a package; for example "Vsp" yields Vsp.class. Names
        // such as "Location", "Event" and "Trip" carry no package, so a second model sharing one
        // of them would be shadowed by the earlier branch.
        if (className.equals("DvirSubmitFormElement")) {
            return DvirSubmitFormElement.class;
        } else if (className.equals("DvirSubmitForm")) {
            return DvirSubmitForm.class;
        } else if (className.equals("OuHierarchyResponse")) {
            return OuHierarchyResponse.class;
        } else if (className.equals("OuHierarchyInfo")) {
            return OuHierarchyInfo.class;
        } else if (className.equals("DriverAwarenessSchedulerEntity")) {
            return DriverAwarenessSchedulerEntity.class;
        } else if (className.equals("TripApprovalTable")) {
            return TripApprovalTable.class;
        } else if (className.equals("TripDetailResponse")) {
            return TripDetailResponse.class;
        } else if (className.equals("LocationsDetails")) {
            return LocationsDetails.class;
        } else if (className.equals("EventsDetails")) {
            return EventsDetails.class;
        } else if (className.equals("EventVideo")) {
            return EventVideo.class;
        } else if (className.equals("EventProperty")) {
            return EventProperty.class;
        } else if (className.equals("TokenResponse")) {
            return TokenResponse.class;
        } else if (className.equals("SnappedPoint")) {
            return SnappedPoint.class;
        } else if (className.equals("SnapToRoadResponse")) {
            return SnapToRoadResponse.class;
        } else if (className.equals("Location")) {
            return Location.class;
        } else if (className.equals("Tip")) {
            return Tip.class;
        } else if (className.equals("StartPosition")) {
            return StartPosition.class;
        } else if (className.equals("SafetyScoreMtd")) {
            return SafetyScoreMtd.class;
        } else if (className.equals("SafetyScore")) {
            return SafetyScore.class;
        } else if (className.equals("SafetyRanking")) {
            return SafetyRanking.class;
        } else if (className.equals("OUSafetyScore")) {
            return OUSafetyScore.class;
        } else if (className.equals("EndPosition")) {
            return EndPosition.class;
        } else if (className.equals("DashBoardTrip")) {
            return DashBoardTrip.class;
        } else if (className.equals("DashBoardResponse")) {
            return DashBoardResponse.class;
        } else if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("RealmInteger")) {
            return RealmInteger.class;
        } else if (className.equals("RealmBoolean")) {
            return RealmBoolean.class;
        } else if (className.equals("IdlingThresholds")) {
            return IdlingThresholds.class;
        } else if (className.equals("ElreliaInfo")) {
            return ElreliaInfo.class;
        } else if (className.equals("Addons")) {
            return Addons.class;
        } else if (className.equals("LiveVehicleResponse")) {
            return LiveVehicleResponse.class;
        } else if (className.equals("LiveVehicleLocationResponse")) {
            return LiveVehicleLocationResponse.class;
        } else if (className.equals("Vsp")) {
            return Vsp.class;
        } else if (className.equals("VersionsInfo")) {
            return VersionsInfo.class;
        } else if (className.equals("VehicleTypeCategory")) {
            return VehicleTypeCategory.class;
        } else if (className.equals("VehicleParameter")) {
            return VehicleParameter.class;
        } else if (className.equals("VehicleInfo")) {
            return VehicleInfo.class;
        } else if (className.equals("VehicleBeacon")) {
            return VehicleBeacon.class;
        } else if (className.equals("UserSettings")) {
            return UserSettings.class;
        } else if (className.equals("TripHistoryResponse")) {
            return TripHistoryResponse.class;
        } else if (className.equals("Prefernces")) {
            return Prefernces.class;
        } else if (className.equals("OuInfo")) {
            return OuInfo.class;
        } else if (className.equals("OuEntity")) {
            return OuEntity.class;
        } else if (className.equals("MobileMetaDataV4")) {
            return MobileMetaDataV4.class;
        } else if (className.equals("MobileDevice")) {
            return MobileDevice.class;
        } else if (className.equals("DriverInfo")) {
            return DriverInfo.class;
        } else if (className.equals("ZeekTokenResponse")) {
            return ZeekTokenResponse.class;
        } else if (className.equals("RewardsResponse")) {
            return RewardsResponse.class;
        } else if (className.equals("RewardResponseItem")) {
            return RewardResponseItem.class;
        } else if (className.equals("TripDetailError")) {
            return TripDetailError.class;
        } else if (className.equals("Trip")) {
            return Trip.class;
        } else if (className.equals("GpsLocation")) {
            return GpsLocation.class;
        } else if (className.equals("GpsList")) {
            return GpsList.class;
        } else if (className.equals("Event")) {
            return Event.class;
        } else {
            // The exception is built from the name string, since no class was found.
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so a caller may change it without affecting later
        // calls. It is sized like MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(54);
        // The keys must cover exactly the classes in MODEL_CLASSES. Each value is the schema that
        // the proxy expects for its class.
        map.put(DvirSubmitFormElement.class, com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DvirSubmitForm.class, com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuHierarchyResponse.class, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuHierarchyInfo.class, com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DriverAwarenessSchedulerEntity.class, com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy names are the model's fully qualified name with dots replaced by underscores, plus
        // "RealmProxy". For example, com.elrelia.mobile.asimov.database.TripApprovalTable
        // becomes com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.
        map.put(TripApprovalTable.class, com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripDetailResponse.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationsDetails.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventsDetails.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventVideo.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventProperty.class, com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TokenResponse.class, com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SnappedPoint.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SnapToRoadResponse.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Location.class, com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(Vsp.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VersionsInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleTypeCategory.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleParameter.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleBeacon.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserSettings.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TripHistoryResponse.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Prefernces.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuInfo.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OuEntity.class, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(Event.class, com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Inverse of getClazzImpl: each string returned is the one getClazzImpl maps back to the
        // same class. For example, Vsp.class gives "Vsp" and "Vsp" gives Vsp.class, so a change to
        // one side must be made on the other.
        checkClass(clazz);

        // These are separate if statements rather than else-if, but every body returns, so the
        // result is the same as a chain.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return "DvirSubmitFormElement";
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return "DvirSubmitForm";
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return "OuHierarchyResponse";
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return "OuHierarchyInfo";
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return "DriverAwarenessSchedulerEntity";
        }
        if (clazz.equals(TripApprovalTable.class)) {
            return "TripApprovalTable";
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
        if (clazz.equals(Location.class)) {
            return "Location";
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
        if (clazz.equals(OuInfo.class)) {
            return "OuInfo";
        }
        if (clazz.equals(OuEntity.class)) {
            return "OuEntity";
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
        if (clazz.equals(Trip.class)) {
            return "Trip";
        }
        if (clazz.equals(GpsLocation.class)) {
            return "GpsLocation";
        }
        if (clazz.equals(GpsList.class)) {
            return "GpsList";
        }
        if (clazz.equals(Event.class)) {
            return "Event";
        }
        // Reached only when none of the 54 tests matched, which includes a proxy class, because
        // equals compares exact classes.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy, so every call gets the same
        // object.
        return MODEL_CLASSES;
    }
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom, unlike the equals tests elsewhere, also accepts subclasses, so a proxy
        // class of OuInfo answers true just as OuInfo.class does. 17 of the 54 classes are listed.
        // For Trip, or for a class not in this module, the answer is false rather than an
        // exception.
        return OuHierarchyInfo.class.isAssignableFrom(clazz) || DriverAwarenessSchedulerEntity.class.isAssignableFrom(clazz) || EventsDetails.class.isAssignableFrom(clazz) || TokenResponse.class.isAssignableFrom(clazz) || Addons.class.isAssignableFrom(clazz) || LiveVehicleResponse.class.isAssignableFrom(clazz) || VehicleParameter.class.isAssignableFrom(clazz) || VehicleInfo.class.isAssignableFrom(clazz) || VehicleBeacon.class.isAssignableFrom(clazz) || TripHistoryResponse.class.isAssignableFrom(clazz) || Prefernces.class.isAssignableFrom(clazz) || OuInfo.class.isAssignableFrom(clazz) || OuEntity.class.isAssignableFrom(clazz) || MobileDevice.class.isAssignableFrom(clazz) || DriverInfo.class.isAssignableFrom(clazz) || ZeekTokenResponse.class.isAssignableFrom(clazz) || RewardsResponse.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each of the 54 known classes answers false, so none of them is embedded. Only a class
        // outside the list reaches the exception, and that includes a proxy class, because equals
        // is exact.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return false;
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return false;
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return false;
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return false;
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return false;
        } else if (clazz.equals(TripApprovalTable.class)) {
            return false;
        } else if (clazz.equals(TripDetailResponse.class)) {
            return false;
        } else if (clazz.equals(LocationsDetails.class)) {
            return false;
        } else if (clazz.equals(EventsDetails.class)) {
            return false;
        } else if (clazz.equals(EventVideo.class)) {
            return false;
        } else if (clazz.equals(EventProperty.class)) {
            return false;
        } else if (clazz.equals(TokenResponse.class)) {
            return false;
        } else if (clazz.equals(SnappedPoint.class)) {
            return false;
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(Tip.class)) {
            return false;
        } else if (clazz.equals(StartPosition.class)) {
            return false;
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return false;
        } else if (clazz.equals(SafetyScore.class)) {
            return false;
        } else if (clazz.equals(SafetyRanking.class)) {
            return false;
        } else if (clazz.equals(OUSafetyScore.class)) {
            return false;
        } else if (clazz.equals(EndPosition.class)) {
            return false;
        } else if (clazz.equals(DashBoardTrip.class)) {
            return false;
        } else if (clazz.equals(DashBoardResponse.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmInteger.class)) {
            return false;
        } else if (clazz.equals(RealmBoolean.class)) {
            return false;
        } else if (clazz.equals(IdlingThresholds.class)) {
            return false;
        } else if (clazz.equals(ElreliaInfo.class)) {
            return false;
        } else if (clazz.equals(Addons.class)) {
            return false;
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return false;
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return false;
        } else if (clazz.equals(Vsp.class)) {
            return false;
        } else if (clazz.equals(VersionsInfo.class)) {
            return false;
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return false;
        } else if (clazz.equals(VehicleParameter.class)) {
            return false;
        } else if (clazz.equals(VehicleInfo.class)) {
            return false;
        } else if (clazz.equals(VehicleBeacon.class)) {
            return false;
        } else if (clazz.equals(UserSettings.class)) {
            return false;
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return false;
        } else if (clazz.equals(Prefernces.class)) {
            return false;
        } else if (clazz.equals(OuInfo.class)) {
            return false;
        } else if (clazz.equals(OuEntity.class)) {
            return false;
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return false;
        } else if (clazz.equals(MobileDevice.class)) {
            return false;
        } else if (clazz.equals(DriverInfo.class)) {
            return false;
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return false;
        } else if (clazz.equals(RewardsResponse.class)) {
            return false;
        } else if (clazz.equals(RewardResponseItem.class)) {
            return false;
        } else if (clazz.equals(TripDetailError.class)) {
            return false;
        } else if (clazz.equals(Trip.class)) {
            return false;
        } else if (clazz.equals(GpsLocation.class)) {
            return false;
        } else if (clazz.equals(GpsList.class)) {
            return false;
        } else if (clazz.equals(Event.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so the finally block can always reach it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy constructor runs, so the new object is
            // built while this row, columnInfo and flags are in place. baseRealm is cast here, so
            // an argument that is not a BaseRealm fails with ClassCastException inside the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, so a rejected class still reaches the finally and
            // the context is emptied.
            checkClass(clazz);

            if (clazz.equals(DvirSubmitFormElement.class)) {
                // Proxy constructors take no arguments. The row, columnInfo, default-value flag
                // and excluded fields reach the new object only through the context filled above.
                return clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy());
            } else if (clazz.equals(DvirSubmitForm.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy());
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy());
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy());
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy());
            } else if (clazz.equals(TripApprovalTable.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy());
            } else if (clazz.equals(TripDetailResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy());
            } else if (clazz.equals(LocationsDetails.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy());
            } else if (clazz.equals(EventsDetails.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy());
            } else if (clazz.equals(EventVideo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy());
            } else if (clazz.equals(EventProperty.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy());
            } else if (clazz.equals(TokenResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy());
            } else if (clazz.equals(SnappedPoint.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy());
            } else if (clazz.equals(SnapToRoadResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy());
            } else if (clazz.equals(Tip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy());
            } else if (clazz.equals(StartPosition.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy());
            } else if (clazz.equals(SafetyScoreMtd.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy());
            } else if (clazz.equals(SafetyScore.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy());
            } else if (clazz.equals(SafetyRanking.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy());
            } else if (clazz.equals(OUSafetyScore.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy());
            } else if (clazz.equals(EndPosition.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy());
            } else if (clazz.equals(DashBoardTrip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy());
            } else if (clazz.equals(DashBoardResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy());
            } else if (clazz.equals(RealmBoolean.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy());
            } else if (clazz.equals(IdlingThresholds.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy());
            } else if (clazz.equals(ElreliaInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy());
            } else if (clazz.equals(Addons.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy());
            } else if (clazz.equals(LiveVehicleResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy());
            } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy());
            } else if (clazz.equals(Vsp.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy());
            } else if (clazz.equals(VersionsInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy());
            } else if (clazz.equals(VehicleTypeCategory.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy());
            } else if (clazz.equals(VehicleParameter.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy());
            } else if (clazz.equals(VehicleInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy());
            } else if (clazz.equals(VehicleBeacon.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy());
            } else if (clazz.equals(UserSettings.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy());
            } else if (clazz.equals(TripHistoryResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy());
            } else if (clazz.equals(Prefernces.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy());
            } else if (clazz.equals(OuInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy());
            } else if (clazz.equals(OuEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy());
            } else if (clazz.equals(MobileMetaDataV4.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy());
            } else if (clazz.equals(MobileDevice.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy());
            } else if (clazz.equals(DriverInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy());
            } else if (clazz.equals(ZeekTokenResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy());
            } else if (clazz.equals(RewardsResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy());
            } else if (clazz.equals(RewardResponseItem.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy());
            } else if (clazz.equals(TripDetailError.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy());
            } else if (clazz.equals(Trip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy());
            } else if (clazz.equals(GpsLocation.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy());
            } else if (clazz.equals(GpsList.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy());
            } else if (clazz.equals(Event.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy());
            } else {
                // Unknown classes throw with the context already filled, and the finally below
                // still empties it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, normal or thrown, so the row set above is held only for the
            // length of this call.
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a fixed true; no argument or state changes the answer.
        return true;
    }


    /*
     * None of the model classes of this module is embedded, so each known class is rejected;
     * any other class has no proxy in this module.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // Branches on realmObject's superclass, so realmObject is expected to be a proxy.
        // unmanagedRealmObject, cache and flags are never read, because every path throws.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class))
        {
            // The message uses the fully qualified name as a string literal. It must change
            // together with the class literal in the test above if the model moves.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.TripApprovalTable");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class))
        {
            // The fully qualified literal shows which Location is meant: the snapToRoad model, the
            // same class imported at the top.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event");
        }
        else
        {
            // A class not among the 54, or an unmanaged object whose superclass is RealmObject,
            // gets the missing-proxy exception rather than the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
