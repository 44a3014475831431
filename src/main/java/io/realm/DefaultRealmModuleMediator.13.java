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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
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

}
