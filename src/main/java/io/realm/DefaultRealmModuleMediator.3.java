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

// Routes each model to its generated proxy for insert-or-update.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches on the exact model class and returns the long from the matching proxy's
     * insertOrUpdate unchanged. realm and cache are passed on untouched. This method neither reads
     * nor writes the cache, so any reuse of entries across nested or repeated objects is up to the
     * proxies and to a caller that keeps the same map. Every model class of the module needs its
     * own branch here; a class without one fails at the final else and nothing is written.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass that implements
        // RealmObjectProxy, so its own class never equals a model class. Stepping up one
        // superclass recovers the model class. An unmanaged object is already the model class and
        // is used as is. Only one level is unwrapped, so an object whose class merely extends a
        // model class without being a proxy matches no branch below and ends in the exception. A
        // null object is not a RealmObjectProxy, so it reaches object.getClass() and throws
        // NullPointerException before any dispatch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on Class objects, not isAssignableFrom, so each object hits at most
        // one branch. The order of the branches does not change which proxy runs; it only sets how
        // many comparisons run before a match. A class tested twice would always take the first
        // branch and leave the second unreachable, so a new model needs exactly one branch, placed
        // anywhere in the chain.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Every proxy here is named after the model's package and simple name, with dots
            // turned into underscores and "RealmProxy" appended. For example,
            // com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem
            // becomes
            // com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.
            // The cast cannot throw ClassCastException, because clazz equal to
            // SafeJourneyModelItem means the object is that class or its proxy subclass; the same
            // holds for every cast below.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (SafeJourneyModelItem) object, cache);
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (SafeJourneyModel) object, cache);
        } else if (clazz.equals(MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (MessageObject) object, cache);
        } else if (clazz.equals(TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (TosPendingBundle) object, cache);
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (V5MessageWrapper) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (Center) object, cache);
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, (MobileServerMessageWrapper) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, (LogServerMessageWrapper) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (TripApprovalTable) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            // The model name already ends in "Realm", so its proxy name ends in "RealmRealmProxy".
            // This branch is for LocationRealm only; the snapToRoad Location class has its own
            // branch further down.
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (FtueTable) object, cache);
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
            // Location here is the snapToRoad class named in the imports. Because the proxy name
            // carries the full package prefix, it stays distinct from LocationRealm,
            // LocationsDetails and GpsLocation, which all have branches of their own.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (AssociatedDriverInfoResponse) object, cache);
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
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (DynamicAttributesMetaData) object, cache);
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
        } else if (clazz.equals(Paging.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, (Paging) object, cache);
        } else if (clazz.equals(OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (OuEntity) object, cache);
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, (OuEntitiesResponse) object, cache);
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
            // Event is the TripDetails class. DejavuEvent, EventVideo, EventProperty and
            // EventsDetails are separate models, and because matching is by exact class, none of
            // them can land in this branch.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
        } else if (clazz.equals(Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (Configurator) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (TripGeofenceEntity) object, cache);
        } else if (clazz.equals(VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, (VehicleData) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, (Vehicle) object, cache);
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, (IdentifiedVehicleParameter) object, cache);
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, (GRPendingBeacon) object, cache);
        } else if (clazz.equals(GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, (GRBeacon) object, cache);
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, (BluetoothNetwork) object, cache);
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, (PostedSpeedClearAreaCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, (PostedSpeedCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, (PostedSpeedBreadcrumberItem) object, cache);
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, (AccCalibrationRealmObject) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (AppRaterEntity) object, cache);
        } else {
            // Reached for any class not listed above, including a plain subclass of a listed
            // model. getMissingProxyClassException comes from RealmProxyMediator, and its result
            // is thrown here, so no value is returned and the proxy layer is never called for such
            // an object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
