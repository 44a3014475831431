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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Dispatches schema requests for every model class listed below to that class's own proxy. The
 * class is package-private, so only code in io.realm reaches it directly. A model class with no
 * branch here still compiles but is rejected at runtime by the final else.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /*
     * Maps each model class to the proxy that supplies its column information.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so the argument is validated before any of the clazz.equals calls
        // below.
        checkClass(clazz);

        // Matching uses exact class equality, not assignability. A subclass of a listed model
        // matches no branch and falls through to the exception, so callers must pass the declared
        // model class itself. Every branch tests a distinct class, so branch order never changes
        // the result. It only affects how many comparisons run before a match.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            // The first two proxies are named without the io.realm prefix and the rest with it.
            // Both forms refer to classes in this same package, because this file is declared in
            // io.realm.
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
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
            // Reached for any class without a branch above, including subclasses of listed models.
            // getMissingProxyClassException only builds and returns the exception, so this throw
            // is what ends the call. Every other path returns a ColumnInfo, and the method would
            // not compile without it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
