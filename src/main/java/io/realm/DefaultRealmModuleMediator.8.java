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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Maps each model class to its generated proxy. The detached-copy dispatch picks the proxy
 * for a model's superclass, creates a detached copy through that proxy, and throws when no
 * proxy exists.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a standalone copy of a managed object, built by the generated proxy for the model's
     * class. The model must be non-null, since getClass() on a null model throws a
     * NullPointerException before any branch is tested. maxDepth and cache are handed to the
     * chosen proxy unchanged, so every nested copy that proxy makes shares the same limit and the
     * same record of objects already copied.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E model, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The lookup key is the immediate superclass, not the runtime class. A managed object's
        // runtime class is its generated proxy, which extends the model class directly. Only one
        // level is climbed. An instance of the model class itself is keyed by that class's own
        // parent, so it never reaches its own branch. A proxy subclassed a further time is keyed
        // by the proxy, which no branch names.
        Class<?> clazz = model.getClass().getSuperclass();

        // Each test is an exact equals match on a Class object, so branch order never changes
        // which proxy is picked. Order only sets how many comparisons a class costs;
        // AppRaterEntity, tested last, runs through every earlier test first. Each model class
        // appears in exactly one branch. Adding a model class to the schema needs a new branch
        // here, with its import and its proxy, or every attempt to copy it ends in the exception
        // below.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // The 0 is the starting depth: the top-level object sits at level 0, and maxDepth is
            // counted from there. The branch test fixes both casts. The model's runtime class
            // derives from clazz, so the downcast to the model type cannot fail, and clazz.cast
            // checks the proxy's result against that same class. The outer (E) is unchecked
            // because E is erased at run time. It holds when the caller's E is the model class or
            // one of its supertypes.
            return (E) clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.createDetachedCopy((SafeJourneyModelItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.createDetachedCopy((SafeJourneyModel) model, 0, maxDepth, cache));
        } else if (clazz.equals(MessageObject.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.createDetachedCopy((MessageObject) model, 0, maxDepth, cache));
        } else if (clazz.equals(TosPendingBundle.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.createDetachedCopy((TosPendingBundle) model, 0, maxDepth, cache));
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.createDetachedCopy((DvirSubmitFormElement) model, 0, maxDepth, cache));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.createDetachedCopy((DvirSubmitForm) model, 0, maxDepth, cache));
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.createDetachedCopy((V5MessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.createDetachedCopy((OuHierarchyResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.createDetachedCopy((OuHierarchyInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(Polygon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.createDetachedCopy((Polygon) model, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkArea.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.createDetachedCopy((LandmarkArea) model, 0, maxDepth, cache));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.createDetachedCopy((LandmarkAlertTypes) model, 0, maxDepth, cache));
        } else if (clazz.equals(Landmark.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.createDetachedCopy((Landmark) model, 0, maxDepth, cache));
        } else if (clazz.equals(Center.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.createDetachedCopy((Center) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.createDetachedCopy((MobileServerMessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.createDetachedCopy((UiOverlayEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.createDetachedCopy((LogServerMessageWrapper) model, 0, maxDepth, cache));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.createDetachedCopy((UserLoginHistory) model, 0, maxDepth, cache));
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.createDetachedCopy((RemoteAssetsMapping) model, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.createDetachedCopy((NotificationEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.createDetachedCopy((DeviceMetadata) model, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.createDetachedCopy((DutyStateScheduler) model, 0, maxDepth, cache));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.createDetachedCopy((DutyStateCalendar) model, 0, maxDepth, cache));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.createDetachedCopy((DriverAwarenessSchedulerEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripApprovalTable.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.createDetachedCopy((TripApprovalTable) model, 0, maxDepth, cache));
        } else if (clazz.equals(LocationRealm.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.createDetachedCopy((LocationRealm) model, 0, maxDepth, cache));
        } else if (clazz.equals(FtueTable.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.createDetachedCopy((FtueTable) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripDetailResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.createDetachedCopy((TripDetailResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(LocationsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.createDetachedCopy((LocationsDetails) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventsDetails.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.createDetachedCopy((EventsDetails) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventVideo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.createDetachedCopy((EventVideo) model, 0, maxDepth, cache));
        } else if (clazz.equals(EventProperty.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.createDetachedCopy((EventProperty) model, 0, maxDepth, cache));
        } else if (clazz.equals(TokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.createDetachedCopy((TokenResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(SnappedPoint.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.createDetachedCopy((SnappedPoint) model, 0, maxDepth, cache));
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.createDetachedCopy((SnapToRoadResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.createDetachedCopy((Location) model, 0, maxDepth, cache));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.createDetachedCopy((AssociatedDriverInfoResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Tip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.createDetachedCopy((Tip) model, 0, maxDepth, cache));
        } else if (clazz.equals(StartPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.createDetachedCopy((StartPosition) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.createDetachedCopy((SafetyScoreMtd) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.createDetachedCopy((SafetyScore) model, 0, maxDepth, cache));
        } else if (clazz.equals(SafetyRanking.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.createDetachedCopy((SafetyRanking) model, 0, maxDepth, cache));
        } else if (clazz.equals(OUSafetyScore.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.createDetachedCopy((OUSafetyScore) model, 0, maxDepth, cache));
        } else if (clazz.equals(EndPosition.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.createDetachedCopy((EndPosition) model, 0, maxDepth, cache));
        } else if (clazz.equals(DashBoardTrip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.createDetachedCopy((DashBoardTrip) model, 0, maxDepth, cache));
        } else if (clazz.equals(DashBoardResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.createDetachedCopy((DashBoardResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.createDetachedCopy((RealmString) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInteger.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) model, 0, maxDepth, cache));
        } else if (clazz.equals(RealmBoolean.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.createDetachedCopy((RealmBoolean) model, 0, maxDepth, cache));
        } else if (clazz.equals(IdlingThresholds.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.createDetachedCopy((IdlingThresholds) model, 0, maxDepth, cache));
        } else if (clazz.equals(ElreliaInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.createDetachedCopy((ElreliaInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(Addons.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.createDetachedCopy((Addons) model, 0, maxDepth, cache));
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.createDetachedCopy((LiveVehicleResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.createDetachedCopy((LiveVehicleLocationResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.createDetachedCopy((DynamicAttributesMetadataResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.createDetachedCopy((DynamicAttributesMetaData) model, 0, maxDepth, cache));
        } else if (clazz.equals(Vsp.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.createDetachedCopy((Vsp) model, 0, maxDepth, cache));
        } else if (clazz.equals(VersionsInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.createDetachedCopy((VersionsInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.createDetachedCopy((VehicleTypeCategory) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.createDetachedCopy((VehicleParameter) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.createDetachedCopy((VehicleInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.createDetachedCopy((VehicleBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(UserSettings.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.createDetachedCopy((UserSettings) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.createDetachedCopy((TripHistoryResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(Prefernces.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.createDetachedCopy((Prefernces) model, 0, maxDepth, cache));
        } else if (clazz.equals(Paging.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.createDetachedCopy((Paging) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.createDetachedCopy((OuInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.createDetachedCopy((OuEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.createDetachedCopy((OuEntitiesResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.createDetachedCopy((MobileMetaDataV4) model, 0, maxDepth, cache));
        } else if (clazz.equals(MobileDevice.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.createDetachedCopy((MobileDevice) model, 0, maxDepth, cache));
        } else if (clazz.equals(DriverInfo.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.createDetachedCopy((DriverInfo) model, 0, maxDepth, cache));
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.createDetachedCopy((ZeekTokenResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RewardsResponse.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.createDetachedCopy((RewardsResponse) model, 0, maxDepth, cache));
        } else if (clazz.equals(RewardResponseItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.createDetachedCopy((RewardResponseItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripDetailError.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.createDetachedCopy((TripDetailError) model, 0, maxDepth, cache));
        } else if (clazz.equals(Trip.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.createDetachedCopy((Trip) model, 0, maxDepth, cache));
        } else if (clazz.equals(GpsLocation.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.createDetachedCopy((GpsLocation) model, 0, maxDepth, cache));
        } else if (clazz.equals(GpsList.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.createDetachedCopy((GpsList) model, 0, maxDepth, cache));
        } else if (clazz.equals(Event.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.createDetachedCopy((Event) model, 0, maxDepth, cache));
        } else if (clazz.equals(Configurator.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.createDetachedCopy((Configurator) model, 0, maxDepth, cache));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.createDetachedCopy((TripGeofenceEntity) model, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleData.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.createDetachedCopy((VehicleData) model, 0, maxDepth, cache));
        } else if (clazz.equals(Vehicle.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.createDetachedCopy((Vehicle) model, 0, maxDepth, cache));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.createDetachedCopy((IdentifiedVehicleParameter) model, 0, maxDepth, cache));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.createDetachedCopy((GRPendingBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(GRBeacon.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.createDetachedCopy((GRBeacon) model, 0, maxDepth, cache));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.createDetachedCopy((BluetoothNetwork) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.createDetachedCopy((PostedSpeedClearAreaCacheItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.createDetachedCopy((PostedSpeedCacheItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.createDetachedCopy((PostedSpeedBreadcrumberItem) model, 0, maxDepth, cache));
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.createDetachedCopy((AccCalibrationRealmObject) model, 0, maxDepth, cache));
        } else if (clazz.equals(DejavuEvent.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.createDetachedCopy((DejavuEvent) model, 0, maxDepth, cache));
        } else if (clazz.equals(AppRaterEntity.class)) {
            return (E) clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.createDetachedCopy((AppRaterEntity) model, 0, maxDepth, cache));
        } else {
            // Reached for any superclass not named above. That covers a model class absent from
            // this module, an instance that is not a generated proxy, or a proxy subclassed again.
            // The result of getMissingProxyClassException is thrown here, so nothing is returned
            // to the caller. No proxy has been called on this path, so cache is left exactly as it
            // was passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

}
