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

/**
 * Routes writes of this module's model classes to their proxy classes. Every model class handled
 * here needs its own branch in insertOrUpdate, with its cast and proxy call. A model class without
 * a branch reaches the exception at the end, not a silent skip.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * Writes one object and returns the long that its proxy's insertOrUpdate returns. The cache
     * maps objects already written during this call tree to their long, so it must be passed on
     * unchanged to every proxy call. A fresh map here would let an object reachable twice in one
     * graph be processed twice. A null object fails with NullPointerException at getClass(),
     * because instanceof is false for null and the code falls through to object.getClass().
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Managed objects are proxies; their superclass is the model class.
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals on the exact class, not instanceof. A subclass of a listed model
        // class therefore matches no branch and ends in the exception below. For a proxy, only one
        // level of superclass is taken, so a proxy of such a subclass resolves to that subclass
        // and also misses. Because the matches are exact and the classes distinct, branch order
        // never changes which proxy is chosen. Order only sets how many comparisons run before a
        // match, with later classes costing more.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            // Each branch's cast must name the same class as its equals test. A mismatch compiles
            // but throws ClassCastException at runtime for that class only.
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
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

}
