package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator dispatches. Every entry needs a branch in insert, or
     * inserting an object of that class throws.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 54 is the number of classes added below. It is only an initial capacity, so adding a
        // class without raising it still works. Adding the same class twice stores it once,
        // because the set ignores duplicates.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(54);
        // Entries are listed in the same order as the branches in insert. Keeping both in that
        // order makes it easy to check that every class in the set has a branch and every branch
        // has an entry.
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
        // The static block builds the set once, when the class is initialised. Only this
        // unmodifiable view is kept, so callers cannot add or remove model classes afterwards, and
        // any write through the view throws UnsupportedOperationException. Iterating it follows
        // HashSet hashing, not the order listed above.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(set);
    }

    /**
     * Hands one model object to the proxy class for its exact model type and returns the long that
     * proxy's insert returns. A null object is not handled. instanceof is false for null, so
     * object.getClass() throws NullPointerException before any branch runs. The cache map goes
     * unchanged to the chosen proxy. This method never reads, fills or clears it, so the caller
     * and the proxies own its contents.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class.equals is identity, so each test is an exact match and never matches a subclass.
        // Each class appears once, so branch order never changes which branch wins. It only
        // changes how many comparisons a lookup costs, up to 54 for the last entry.
        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
            // The cast cannot fail. clazz equals this model class, and for a proxy instance clazz
            // is its superclass, so the object is an instance of the model type either way.
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
            // Each proxy class name is the model's full name with dots replaced by underscores,
            // followed by RealmProxy. For example, a model a.b.C maps to a_b_CRealmProxy. Moving
            // or renaming a model class changes the proxy name its branch must call, as well as
            // the class literal it tests.
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse) object, cache);
        } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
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
            // Reached for any class with no branch above. That includes a subclass of a model that
            // is not a RealmObjectProxy, because matching is by exact Class equality and the
            // superclass step applies only to proxies. It is also reached when a class is added to
            // MODEL_CLASSES without a matching branch here. The set and this chain must therefore
            // list the same classes.
            throw getMissingProxyClassException(clazz);
        }
    }

}
