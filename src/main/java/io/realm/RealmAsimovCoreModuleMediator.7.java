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
 * Holds the list of model classes that belong to this module. Every model class in the module
 * needs its own branch below, or detached copies of it fail at run time.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /*
     * Creates a detached copy of a Realm model object by finding the proxy
     * that matches the model's superclass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A managed object's runtime class is the generated proxy subclass, so the model class is
        // one level up. An object whose superclass is not one of the listed model classes matches
        // no branch and ends at the exception. This includes a plain model instance whose parent
        // is a base class.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        //noinspection ConstantConditions
        if (clazz.equals(DvirSubmitFormElement.class)) {
            // Matching uses equals, not isAssignableFrom, so only the exact model class selects a
            // branch. The branch order therefore changes only how many comparisons run, never
            // which proxy is chosen. The 0 is the starting depth; the proxy walks nested objects
            // from there up to maxDepth. The cache map goes to the proxy unchanged, so nested
            // copies made during this call share it. The clazz.cast call checks the type at run
            // time; the (E) cast adds no check of its own.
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
            // The cast to OuHierarchyResponse cannot fail here, because the class check above has
            // already matched. The same holds for the cast in every branch.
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
            // RealmString, RealmInteger and RealmBoolean are model classes in their own right
            // here, so copying them goes through their own proxies like any other model.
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
            // The proxy name keeps the model's spelling exactly, "Prefernces" included. Correcting
            // the class name would also change this proxy name.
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
            // The package segment "Zeek" keeps its capital letter in the proxy name, because the
            // name copies the package path as written.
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
            // Reached when no branch matches the superclass, either for a model class left out of
            // this module or for an object that is not a proxy. The method then throws instead of
            // returning null.
            throw getMissingProxyClassException(clazz);
        }
    }
}
