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

/*
 * The insert dispatch works out the real model class (taking a proxy's
 * superclass) and forwards the insert to the matching generated proxy, or
 * throws when no proxy exists for that class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes a single insert to the proxy for the object's model class and returns the proxy's
     * long result unchanged. realm and cache are passed along as they are; this method never reads
     * or copies the map. A caller that passes the same map to several inserts therefore shares it
     * with every proxy call those inserts reach.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a proxy class that extends the model class, so
        // getClass() would name the proxy and match none of the branches below. Taking the
        // superclass turns it back into the model class. Only one level is climbed, so this
        // depends on the proxy extending the model class directly. A null object fails here:
        // instanceof is false for null, so object.getClass() throws a NullPointerException before
        // any branch runs.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses Class.equals, which is exact, not isAssignableFrom. An unmanaged object
        // whose class extends a listed model, such as an anonymous subclass of
        // SafeJourneyModelItem, matches no branch and ends at the exception. Each class appears
        // once, so branch order never changes the result, only how many comparisons run. There are
        // 94 checks: AppRaterEntity, the last, is reached after 93 failed comparisons, and an
        // unlisted class goes through all 94.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Each proxy's name is the model's full package path with dots replaced by
            // underscores, followed by "RealmProxy". For example,
            // com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem
            // becomes
            // com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.
            // The cast cannot fail here, because clazz is either the object's own class or the
            // class its proxy directly extends, and both are the model class.
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (SafeJourneyModelItem) object, cache);
        } else if (clazz.equals(SafeJourneyModel.class)) {
            return com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (SafeJourneyModel) object, cache);
        } else if (clazz.equals(MessageObject.class)) {
            return com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (MessageObject) object, cache);
        } else if (clazz.equals(TosPendingBundle.class)) {
            return com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (TosPendingBundle) object, cache);
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(V5MessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (V5MessageWrapper) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(Polygon.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
        } else if (clazz.equals(LandmarkArea.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
        } else if (clazz.equals(Landmark.class)) {
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
        } else if (clazz.equals(Center.class)) {
            // Center, like Polygon, Landmark, LandmarkArea and LandmarkAlertTypes, comes from the
            // landmarks package imports. The same import rule applies: a Center or Polygon from
            // any other package does not match.
            return com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, (MobileServerMessageWrapper) object, cache);
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, (LogServerMessageWrapper) object, cache);
        } else if (clazz.equals(UserLoginHistory.class)) {
            return com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) object, cache);
        } else if (clazz.equals(NotificationEntity.class)) {
            return com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) object, cache);
        } else if (clazz.equals(DeviceMetadata.class)) {
            return com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            return com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(FtueTable.class)) {
            return com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) object, cache);
        } else if (clazz.equals(TripDetailResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, (TripDetailResponse) object, cache);
        } else if (clazz.equals(LocationsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, (LocationsDetails) object, cache);
        } else if (clazz.equals(EventsDetails.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, (EventsDetails) object, cache);
        } else if (clazz.equals(EventVideo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, (EventVideo) object, cache);
        } else if (clazz.equals(EventProperty.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, (EventProperty) object, cache);
        } else if (clazz.equals(TokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, (TokenResponse) object, cache);
        } else if (clazz.equals(SnappedPoint.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, (SnappedPoint) object, cache);
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, (SnapToRoadResponse) object, cache);
        } else if (clazz.equals(Location.class)) {
            // This Location is the snapToRoad one from the imports. The import, not the simple
            // name, decides which class this branch matches. A Location from any other package,
            // android.location.Location for example, is a different Class and falls through to the
            // exception. LocationRealm is an unrelated model with its own branch.
            return com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) object, cache);
        } else if (clazz.equals(Tip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, (Tip) object, cache);
        } else if (clazz.equals(StartPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, (StartPosition) object, cache);
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, (SafetyScoreMtd) object, cache);
        } else if (clazz.equals(SafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, (SafetyScore) object, cache);
        } else if (clazz.equals(SafetyRanking.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, (SafetyRanking) object, cache);
        } else if (clazz.equals(OUSafetyScore.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, (OUSafetyScore) object, cache);
        } else if (clazz.equals(EndPosition.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, (EndPosition) object, cache);
        } else if (clazz.equals(DashBoardTrip.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, (DashBoardTrip) object, cache);
        } else if (clazz.equals(DashBoardResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, (DashBoardResponse) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, RealmInteger and RealmBoolean are three distinct model classes, each
            // matched exactly. A plain String, Integer or Boolean is not a RealmModel, so Java's
            // typing keeps it from ever reaching this method.
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(RealmBoolean.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, (RealmBoolean) object, cache);
        } else if (clazz.equals(IdlingThresholds.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, (IdlingThresholds) object, cache);
        } else if (clazz.equals(ElreliaInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, (ElreliaInfo) object, cache);
        } else if (clazz.equals(Addons.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, (Addons) object, cache);
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, (LiveVehicleResponse) object, cache);
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, (LiveVehicleLocationResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) object, cache);
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) object, cache);
        } else if (clazz.equals(Vsp.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, (Vsp) object, cache);
        } else if (clazz.equals(VersionsInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, (VersionsInfo) object, cache);
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, (VehicleTypeCategory) object, cache);
        } else if (clazz.equals(VehicleParameter.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, (VehicleParameter) object, cache);
        } else if (clazz.equals(VehicleInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, (VehicleInfo) object, cache);
        } else if (clazz.equals(VehicleBeacon.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, (VehicleBeacon) object, cache);
        } else if (clazz.equals(UserSettings.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, (TripHistoryResponse) object, cache);
        } else if (clazz.equals(Prefernces.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, (Prefernces) object, cache);
        } else if (clazz.equals(Paging.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, (Paging) object, cache);
        } else if (clazz.equals(OuInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, (OuEntitiesResponse) object, cache);
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, (MobileMetaDataV4) object, cache);
        } else if (clazz.equals(MobileDevice.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, (MobileDevice) object, cache);
        } else if (clazz.equals(DriverInfo.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, (DriverInfo) object, cache);
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, (ZeekTokenResponse) object, cache);
        } else if (clazz.equals(RewardsResponse.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, (RewardsResponse) object, cache);
        } else if (clazz.equals(RewardResponseItem.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, (RewardResponseItem) object, cache);
        } else if (clazz.equals(TripDetailError.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, (TripDetailError) object, cache);
        } else if (clazz.equals(Trip.class)) {
            // Only the TripDetails Trip matches here. DashBoardTrip is its own class with its own
            // branch, so swapping the Trip import would silently change which objects this branch
            // handles.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, (Trip) object, cache);
        } else if (clazz.equals(GpsLocation.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, (GpsLocation) object, cache);
        } else if (clazz.equals(GpsList.class)) {
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, (GpsList) object, cache);
        } else if (clazz.equals(Event.class)) {
            // This Event is the TripDetails one from the imports. DejavuEvent is a separate model
            // with its own branch, and an event type from any other package matches neither.
            return com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(Configurator.class)) {
            return com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (Configurator) object, cache);
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
        } else if (clazz.equals(VehicleData.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, (VehicleData) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, (IdentifiedVehicleParameter) object, cache);
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, (GRPendingBeacon) object, cache);
        } else if (clazz.equals(GRBeacon.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, (GRBeacon) object, cache);
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, (BluetoothNetwork) object, cache);
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, (PostedSpeedClearAreaCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, (PostedSpeedCacheItem) object, cache);
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, (PostedSpeedBreadcrumberItem) object, cache);
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, (AccCalibrationRealmObject) object, cache);
        } else if (clazz.equals(DejavuEvent.class)) {
            return com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
        } else if (clazz.equals(AppRaterEntity.class)) {
            return com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
        } else {
            // Reached for any class not listed above, which means a model outside this module or
            // an unmanaged subclass of a listed model. getMissingProxyClassException only builds
            // the exception and this line throws it, so no value is ever returned for such a
            // class. An unlisted model added to the schema cannot be inserted through this method
            // until it gets its own branch.
            throw getMissingProxyClassException(clazz);
        }
    }

}
