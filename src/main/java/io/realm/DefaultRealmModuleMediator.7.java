package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Marks this mediator as a Realm module. It dispatches each listed model class to its own proxy,
 * and a class must have a branch here to be usable through this mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
