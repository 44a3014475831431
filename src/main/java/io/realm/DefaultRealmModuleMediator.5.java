package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Bulk insert-or-update dispatch: the model type of the first element selects the generated
// proxy, which stores that element and then the remaining elements of the iterator.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Stores every element through the generated proxy of the first element's model class.
     * Exceptions from the proxies are not caught here and pass straight to the caller.
     * Preconditions are a non-null collection, a non-null first element, and all elements of that
     * same model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before the map is created.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map is shared by the single-element call and the bulk call, so every element of one
        // call to this method writes into the same cache. It is only created and passed on here,
        // never read. The capacity argument only sizes the initial table. For 100 objects the
        // table gets 128 slots and grows once it holds more than 96 entries.
        Map<RealmModel, Long> cache = new HashMap(objects.size());

        // An empty collection does nothing: no class lookup is made and no exception is thrown.
        if (iterator.hasNext()) {
            // A null first element passes the instanceof test as false and then throws
            // NullPointerException at getClass, before anything is written.
            RealmModel object = iterator.next();
            // Managed objects are proxy subclasses, so their superclass is the model class.
            Class clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();


                // Matching uses exact class equality, not isAssignableFrom. An unmanaged subclass
                // of a model class matches none of these branches and ends in the exception. Each
                // class appears once, so branch order does not change the result. The chains hold
                // 94 classes, so the last ones cost up to 94 equals checks per chain. That cost is
                // paid once per call, not once per element.
                if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    // The cast cannot fail. For a plain object, clazz is its exact class. For a
                    // proxy, clazz is the proxy's superclass, so the object is still an instance
                    // of it.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.v5.realm.MessageObject) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.models.TosPendingBundle) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.RemoteAssetsMapping) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.NotificationEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.entities.DeviceMetadata) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.TripApprovalTable) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.LocationRealm) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.database.FtueTable) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.core.database.Configurator) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.be.dejavu.DejavuEvent) object, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, (com.elrelia.mobile.asimov.appRate.db.AppRaterEntity) object, cache);
                } else {
                    // An unknown class throws before any proxy is called, so nothing from the
                    // collection has been written when this fires.
                    throw getMissingProxyClassException(clazz);
                }
            // Only the first element's class is checked. The remaining elements go unchecked to
            // that class's proxy, so the collection is expected to hold a single model type. This
            // chain must list the same classes as the one above. If a class matched there but not
            // here, the first element would already be stored before the exception below is
            // thrown.
            if (iterator.hasNext()) {
                if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class)) {
                    // The iterator has already yielded the first element, so this call starts at
                    // the second one and no element is written twice. Creating a fresh iterator
                    // here would store the first element a second time.
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class)) {
                    com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.v5.realm.MessageObject.class)) {
                    com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class)) {
                    com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class)) {
                    com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class)) {
                    com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class)) {
                    com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class)) {
                    com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class)) {
                    com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class)) {
                    com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.NotificationEntity.class)) {
                    com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.entities.DeviceMetadata.class)) {
                    com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class)) {
                    com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class)) {
                    com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class)) {
                    com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.LocationRealm.class)) {
                    com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.database.FtueTable.class)) {
                    com_elrelia_mobile_asimov_database_FtueTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class)) {
                    com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.core.database.Configurator.class)) {
                    com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class)) {
                    com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class)) {
                    com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class)) {
                    com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class)) {
                    com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class)) {
                    com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class)) {
                    com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This is reached only if a class matched in the first chain has no branch
                    // here. In that case the first element has already been stored, and nothing in
                    // this method undoes it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
