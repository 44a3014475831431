package io.realm;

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

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Mediator for the default module. It pairs every model class with its proxy. A model class with
 * no entry here has no expected schema in the map this mediator returns.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
