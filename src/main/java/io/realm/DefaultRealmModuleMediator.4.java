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

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every model class this module can insert appears in both dispatch chains of insert. A model
 * class not listed there has no route to a proxy and ends at getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Routes a collection of model objects to the proxy class of the first object's type:
     * the first object is inserted on its own, the rest through the proxy's iterator insert.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. next() below takes the first element off it, and that
        // same iterator, already advanced, is handed to the proxy for the rest. Starting a fresh
        // iterator for the rest would read the first element again and insert it a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The one map is passed to every proxy call in this method. Entries recorded while
        // inserting the first element are therefore still visible when the remaining elements are
        // inserted. The size is only an initial capacity, and the map can grow past it. For 100
        // elements the table is sized to 128 slots and resizes once it holds more than 96 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below. The method returns without writing and
        // without throwing, and the presized map is dropped.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Matching uses equals on Class, which is exact identity and not instanceof. A
            // subclass of a model class that is not the proxy keeps its own class here, matches no
            // branch, and reaches the exception below. Each class appears once, so branch order
            // never changes which proxy is chosen; it only sets how many comparisons run. The
            // chain runs once per call, not once per element. A null first element fails with a
            // NullPointerException on getClass before this point, so nothing is written.
            if (clazz.equals(SafeJourneyModelItem.class)) {
                // The cast also holds when the first element is a proxy instance, because its
                // superclass is the class just matched. The same cast pattern applies to every
                // branch in this chain.
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, (SafeJourneyModelItem) object, cache);
            } else if (clazz.equals(SafeJourneyModel.class)) {
                com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, (SafeJourneyModel) object, cache);
            } else if (clazz.equals(MessageObject.class)) {
                com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, (MessageObject) object, cache);
            } else if (clazz.equals(TosPendingBundle.class)) {
                com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, (TosPendingBundle) object, cache);
            } else if (clazz.equals(DvirSubmitFormElement.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
            } else if (clazz.equals(DvirSubmitForm.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
            } else if (clazz.equals(V5MessageWrapper.class)) {
                com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, (V5MessageWrapper) object, cache);
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
            } else if (clazz.equals(Polygon.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, (Polygon) object, cache);
            } else if (clazz.equals(LandmarkArea.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, (LandmarkArea) object, cache);
            } else if (clazz.equals(LandmarkAlertTypes.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, (LandmarkAlertTypes) object, cache);
            } else if (clazz.equals(Landmark.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, (Landmark) object, cache);
            } else if (clazz.equals(Center.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, (Center) object, cache);
            } else if (clazz.equals(MobileServerMessageWrapper.class)) {
                com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, (MobileServerMessageWrapper) object, cache);
            } else if (clazz.equals(UiOverlayEntity.class)) {
                com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, (UiOverlayEntity) object, cache);
            } else if (clazz.equals(LogServerMessageWrapper.class)) {
                com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, (LogServerMessageWrapper) object, cache);
            } else if (clazz.equals(UserLoginHistory.class)) {
                com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, (UserLoginHistory) object, cache);
            } else if (clazz.equals(RemoteAssetsMapping.class)) {
                com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, (RemoteAssetsMapping) object, cache);
            } else if (clazz.equals(NotificationEntity.class)) {
                com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, (NotificationEntity) object, cache);
            } else if (clazz.equals(DeviceMetadata.class)) {
                com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, (DeviceMetadata) object, cache);
            } else if (clazz.equals(DutyStateScheduler.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, (DutyStateScheduler) object, cache);
            } else if (clazz.equals(DutyStateCalendar.class)) {
                com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, (DutyStateCalendar) object, cache);
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
            } else if (clazz.equals(TripApprovalTable.class)) {
                com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
            } else if (clazz.equals(LocationRealm.class)) {
                // Proxy class names are the model's full package path with dots turned into
                // underscores, followed by RealmProxy. LocationRealm in
                // com.elrelia.mobile.asimov.database becomes
                // com_elrelia_mobile_asimov_database_LocationRealmRealmProxy, which is why the
                // suffix appears twice here.
                com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, (LocationRealm) object, cache);
            } else if (clazz.equals(FtueTable.class)) {
                com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, (FtueTable) object, cache);
            } else if (clazz.equals(TripDetailResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, (TripDetailResponse) object, cache);
            } else if (clazz.equals(LocationsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, (LocationsDetails) object, cache);
            } else if (clazz.equals(EventsDetails.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, (EventsDetails) object, cache);
            } else if (clazz.equals(EventVideo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, (EventVideo) object, cache);
            } else if (clazz.equals(EventProperty.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, (EventProperty) object, cache);
            } else if (clazz.equals(TokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, (TokenResponse) object, cache);
            } else if (clazz.equals(SnappedPoint.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, (SnappedPoint) object, cache);
            } else if (clazz.equals(SnapToRoadResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, (SnapToRoadResponse) object, cache);
            } else if (clazz.equals(Location.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, (Location) object, cache);
            } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, (AssociatedDriverInfoResponse) object, cache);
            } else if (clazz.equals(Tip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, (Tip) object, cache);
            } else if (clazz.equals(StartPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, (StartPosition) object, cache);
            } else if (clazz.equals(SafetyScoreMtd.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, (SafetyScoreMtd) object, cache);
            } else if (clazz.equals(SafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, (SafetyScore) object, cache);
            } else if (clazz.equals(SafetyRanking.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, (SafetyRanking) object, cache);
            } else if (clazz.equals(OUSafetyScore.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, (OUSafetyScore) object, cache);
            } else if (clazz.equals(EndPosition.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, (EndPosition) object, cache);
            } else if (clazz.equals(DashBoardTrip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, (DashBoardTrip) object, cache);
            } else if (clazz.equals(DashBoardResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, (DashBoardResponse) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(RealmBoolean.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, (RealmBoolean) object, cache);
            } else if (clazz.equals(IdlingThresholds.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, (IdlingThresholds) object, cache);
            } else if (clazz.equals(ElreliaInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, (ElreliaInfo) object, cache);
            } else if (clazz.equals(Addons.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, (Addons) object, cache);
            } else if (clazz.equals(LiveVehicleResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, (LiveVehicleResponse) object, cache);
            } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, (LiveVehicleLocationResponse) object, cache);
            } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, (DynamicAttributesMetadataResponse) object, cache);
            } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, (DynamicAttributesMetaData) object, cache);
            } else if (clazz.equals(Vsp.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, (Vsp) object, cache);
            } else if (clazz.equals(VersionsInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, (VersionsInfo) object, cache);
            } else if (clazz.equals(VehicleTypeCategory.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, (VehicleTypeCategory) object, cache);
            } else if (clazz.equals(VehicleParameter.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, (VehicleParameter) object, cache);
            } else if (clazz.equals(VehicleInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, (VehicleInfo) object, cache);
            } else if (clazz.equals(VehicleBeacon.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, (VehicleBeacon) object, cache);
            } else if (clazz.equals(UserSettings.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
            } else if (clazz.equals(TripHistoryResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, (TripHistoryResponse) object, cache);
            } else if (clazz.equals(Prefernces.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, (Prefernces) object, cache);
            } else if (clazz.equals(Paging.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, (Paging) object, cache);
            } else if (clazz.equals(OuInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
            } else if (clazz.equals(OuEntity.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
            } else if (clazz.equals(OuEntitiesResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, (OuEntitiesResponse) object, cache);
            } else if (clazz.equals(MobileMetaDataV4.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, (MobileMetaDataV4) object, cache);
            } else if (clazz.equals(MobileDevice.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, (MobileDevice) object, cache);
            } else if (clazz.equals(DriverInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, (DriverInfo) object, cache);
            } else if (clazz.equals(ZeekTokenResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, (ZeekTokenResponse) object, cache);
            } else if (clazz.equals(RewardsResponse.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, (RewardsResponse) object, cache);
            } else if (clazz.equals(RewardResponseItem.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, (RewardResponseItem) object, cache);
            } else if (clazz.equals(TripDetailError.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, (TripDetailError) object, cache);
            } else if (clazz.equals(Trip.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, (Trip) object, cache);
            } else if (clazz.equals(GpsLocation.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, (GpsLocation) object, cache);
            } else if (clazz.equals(GpsList.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, (GpsList) object, cache);
            } else if (clazz.equals(Event.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, (Event) object, cache);
            } else if (clazz.equals(Configurator.class)) {
                com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, (Configurator) object, cache);
            } else if (clazz.equals(TripGeofenceEntity.class)) {
                com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, (TripGeofenceEntity) object, cache);
            } else if (clazz.equals(VehicleData.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, (VehicleData) object, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
            } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, (IdentifiedVehicleParameter) object, cache);
            } else if (clazz.equals(GRPendingBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, (GRPendingBeacon) object, cache);
            } else if (clazz.equals(GRBeacon.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, (GRBeacon) object, cache);
            } else if (clazz.equals(BluetoothNetwork.class)) {
                com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, (BluetoothNetwork) object, cache);
            } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, (PostedSpeedClearAreaCacheItem) object, cache);
            } else if (clazz.equals(PostedSpeedCacheItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, (PostedSpeedCacheItem) object, cache);
            } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
                com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, (PostedSpeedBreadcrumberItem) object, cache);
            } else if (clazz.equals(AccCalibrationRealmObject.class)) {
                com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, (AccCalibrationRealmObject) object, cache);
            } else if (clazz.equals(DejavuEvent.class)) {
                com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, (DejavuEvent) object, cache);
            } else if (clazz.equals(AppRaterEntity.class)) {
                com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, (AppRaterEntity) object, cache);
            } else {
                // This throws before any element has been written, so a collection whose first
                // element has no registered class makes no change to the realm.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the single insert above. The iterator-based
            // insert is entered only when at least one more element remains.
            if (iterator.hasNext()) {
                // This chain lists the same classes in the same order as the chain above. It
                // differs only in passing the iterator instead of the single object.
                if (clazz.equals(SafeJourneyModelItem.class)) {
                    // The iterator has already yielded the first element, so this call only sees
                    // the second element onward. The later elements are not type-checked here;
                    // every one of them goes to the proxy chosen from the first element. Callers
                    // must therefore pass a collection holding a single model class.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    // While both chains list the same classes, this branch cannot be reached,
                    // because any class absent here would already have thrown in the first chain.
                    // If a class is added only to the first chain, this throws after the first
                    // element has already been written. Edit the two chains together.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
