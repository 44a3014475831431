package io.realm;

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

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

// Maps Realm model types to their generated proxy classes.
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {
    // Finds the proxy for the model's concrete type and delegates the copy-or-update to it.
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ?
                realmObject.getClass().getSuperclass() : realmObject.getClass());

        // By this point realmObject is non-null, since a null would already have thrown
        // NullPointerException at getClass above. Each branch tests with equals, so only the exact
        // model class matches. A subclass of a model type, other than the proxy stripped above,
        // matches no branch and falls through to the throw at the end. Each of the 54 classes
        // appears once, so branch order changes only how many comparisons run before a match,
        // never which proxy is chosen.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            // The outer (E) cast is redundant because clazz is a Class<E> and clazz.cast already
            // returns E. That is what @SuppressWarnings("cast") on the method covers. clazz.cast
            // still checks the proxy's result at runtime, so a result of the wrong type fails here
            // with ClassCastException instead of later at the caller.
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.DvirSubmitFormElementColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitFormElement.class), (DvirSubmitFormElement) realmObject, update, cache, flags));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            // Casting realmObject to the model type succeeds for both plain objects and proxies,
            // because the proxy case took clazz from the superclass and a proxy is an instance of
            // that model class.
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class), (DvirSubmitForm) realmObject, update, cache, flags));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class), (OuHierarchyResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class), (OuHierarchyInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(DriverAwarenessSchedulerEntity.class), (DriverAwarenessSchedulerEntity) realmObject, update, cache, flags));
        } else if (clazz.equals(TripApprovalTable.class)) {
            // Model classes from different packages share this one chain. Adding a model to the
            // module without adding a matching branch here makes every copyOrUpdate for it end in
            // the exception below.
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
            // Location here is the snapToRoad Location imported above. Class equality compares the
            // actual class object, so another class with the same simple name in a different
            // package would not match this branch.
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
            // The RealmString, RealmInteger and RealmBoolean wrapper types take the same path as
            // every other model, and nothing here treats them differently.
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
            // Trip, GpsLocation, GpsList, Event and TripDetailError are the TripDetails types.
            // They are distinct from the similarly named tripsummery and dashboard classes handled
            // above, such as EventsDetails, LocationsDetails and DashBoardTrip.
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(Trip.class), (Trip) realmObject, update, cache, flags));
        } else if (clazz.equals(GpsLocation.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class), (GpsLocation) realmObject, update, cache, flags));
        } else if (clazz.equals(GpsList.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class), (GpsList) realmObject, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            // Event is the last of the 54 branches, so a lookup for it runs every comparison
            // before matching.
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) realmObject, update, cache, flags));
        } else {
            // This is reached for any class not listed above, such as a model from another module
            // or an unlisted subclass. It throws instead of returning null, so callers never
            // receive an uncopied object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
