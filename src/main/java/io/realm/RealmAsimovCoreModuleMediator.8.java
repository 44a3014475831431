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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * The proxy classes used below are referenced without imports, so they sit in this io.realm
 * package. This package-private mediator has to stay in io.realm to reach them.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * Resolves a simple class name, such as "TripApprovalTable", to its model class. Comparison
     * uses String.equals, so matching is exact and case-sensitive.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This check runs before any of the comparisons below.
        checkClassName(className);
        // Lookup is by simple class name only, so each string must be unique across all the
        // packages imported above. Two model classes that share a simple name in different
        // packages could not both be resolved here.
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
            // Any name not listed above, including one that differs only in case, ends here. The
            // exception is built by the helper and thrown on this line, so this method never
            // returns null.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds the expected schema for every model class in this module, keyed by model class. A new
     * map is created on each call, so callers get their own instance.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // 54 is the number of entries put below. With the default load factor of 0.75, HashMap
        // rounds this capacity up to a 64-slot table that resizes after 48 entries. Adding or
        // removing a model should keep this number in step with the count of put calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(54);
        // Each key must be paired with the proxy generated for that same class. If a key is given
        // another class's proxy, that class is checked against the wrong schema. A repeated key
        // silently replaces the earlier value, so each class appears exactly once.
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
        // The returned map holds exactly the 54 classes that getClazzImpl can resolve by name.
        return map;
    }
}
