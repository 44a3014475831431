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
import java.util.Set;

// Generated mediator that routes copy-or-update requests to the proxy for each model type.
// copyOrUpdate picks the matching proxy by the model's class and throws when no proxy exists for it.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the managed object that the matching proxy's copyOrUpdate builds for obj, typed as
     * the caller's E. Nothing is decided here about transactions, primary keys or nesting: realm,
     * update, cache and flags are all forwarded unchanged, so whatever the proxy does with them
     * applies to every model type in the same way. This method opens no write transaction itself.
     * A null obj fails with a NullPointerException at getClass() below, before any branch is
     * tried.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses Class.equals, not isAssignableFrom, so only the exact model class listed
        // in a branch is accepted. A subclass of a listed model, or a proxy whose superclass is
        // not one of these classes, matches nothing here and reaches the exception at the end.
        // Because the test is exact, branch order never changes which proxy is chosen. It only
        // changes cost: the chain holds 94 model types and is walked top to bottom on every call,
        // so a type near the end pays for all the comparisons above it.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // Each proxy is named after the model's fully qualified name with every dot turned
            // into an underscore and "RealmProxy" appended. For example,
            // com.elrelia.mobile.asimov.database.FtueTable becomes
            // com_elrelia_mobile_asimov_database_FtueTableRealmProxy. Its column info is the
            // nested class named after the simple model name plus "ColumnInfo". The column info is
            // looked up by model class on every call and then downcast to that proxy's own
            // ColumnInfo type. This only holds if the realm's schema includes the class. The final
            // clazz.cast checks the proxy's result against E at run time instead of relying on an
            // unchecked cast.
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelItemRealmProxy.SafeJourneyModelItemColumnInfo) realm.getSchema().getColumnInfo(SafeJourneyModelItem.class), (SafeJourneyModelItem) obj, update, cache, flags));
        } else if (clazz.equals(SafeJourneyModel.class)) {
            // SafeJourneyModelItem is tested just above, but its name shares a prefix with this
            // class and that does not matter. equals compares whole classes, so neither branch can
            // capture the other's objects whatever their order.
            return clazz.cast(com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_views_main_safeJourney_model_SafeJourneyModelRealmProxy.SafeJourneyModelColumnInfo) realm.getSchema().getColumnInfo(SafeJourneyModel.class), (SafeJourneyModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageObject.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_v5_realm_MessageObjectRealmProxy.MessageObjectColumnInfo) realm.getSchema().getColumnInfo(MessageObject.class), (MessageObject) obj, update, cache, flags));
        } else if (clazz.equals(TosPendingBundle.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_models_TosPendingBundleRealmProxy.TosPendingBundleColumnInfo) realm.getSchema().getColumnInfo(TosPendingBundle.class), (TosPendingBundle) obj, update, cache, flags));
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.DvirSubmitFormElementColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitFormElement.class), (DvirSubmitFormElement) obj, update, cache, flags));
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.DvirSubmitFormColumnInfo) realm.getSchema().getColumnInfo(DvirSubmitForm.class), (DvirSubmitForm) obj, update, cache, flags));
        } else if (clazz.equals(V5MessageWrapper.class)) {
            // The package segment v5_message already holds an underscore, so a proxy name cannot
            // be turned back into a package path. sjAdapter_v5_message_V5MessageWrapper would look
            // the same for a package sjAdapter.v5.message. A model that is moved or renamed has to
            // be matched against its generated proxy name, not a reconstructed one.
            return clazz.cast(com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_sjAdapter_v5_message_V5MessageWrapperRealmProxy.V5MessageWrapperColumnInfo) realm.getSchema().getColumnInfo(V5MessageWrapper.class), (V5MessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.OuHierarchyResponseColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyResponse.class), (OuHierarchyResponse) obj, update, cache, flags));
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.OuHierarchyInfoColumnInfo) realm.getSchema().getColumnInfo(OuHierarchyInfo.class), (OuHierarchyInfo) obj, update, cache, flags));
        } else if (clazz.equals(Polygon.class)) {
            // Polygon here is the landmarks class chosen by the import. A class of the same simple
            // name from another package is a different Class object and does not match this
            // branch.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(Polygon.class), (Polygon) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkArea.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAreaRealmProxy.LandmarkAreaColumnInfo) realm.getSchema().getColumnInfo(LandmarkArea.class), (LandmarkArea) obj, update, cache, flags));
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkAlertTypesRealmProxy.LandmarkAlertTypesColumnInfo) realm.getSchema().getColumnInfo(LandmarkAlertTypes.class), (LandmarkAlertTypes) obj, update, cache, flags));
        } else if (clazz.equals(Landmark.class)) {
            // Landmark, LandmarkArea, LandmarkAlertTypes, Polygon and Center each have their own
            // branch. A landmark holding any of them still enters through this branch only.
            // Whatever copying those linked objects need happens inside the proxy with the same
            // cache and flags.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxy.LandmarkColumnInfo) realm.getSchema().getColumnInfo(Landmark.class), (Landmark) obj, update, cache, flags));
        } else if (clazz.equals(Center.class)) {
            // Center resolves through the landmarks import, just as Polygon does. The simple name
            // alone does not pick the class; the import does.
            return clazz.cast(com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_networkResponses_landmarks_CenterRealmProxy.CenterColumnInfo) realm.getSchema().getColumnInfo(Center.class), (Center) obj, update, cache, flags));
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_networking_mobileServer_MobileServerMessageWrapperRealmProxy.MobileServerMessageWrapperColumnInfo) realm.getSchema().getColumnInfo(MobileServerMessageWrapper.class), (MobileServerMessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(UiOverlayEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_managers_uiOverlay_UiOverlayEntityRealmProxy.UiOverlayEntityColumnInfo) realm.getSchema().getColumnInfo(UiOverlayEntity.class), (UiOverlayEntity) obj, update, cache, flags));
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_managers_logs_LogServerMessageWrapperRealmProxy.LogServerMessageWrapperColumnInfo) realm.getSchema().getColumnInfo(LogServerMessageWrapper.class), (LogServerMessageWrapper) obj, update, cache, flags));
        } else if (clazz.equals(UserLoginHistory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_loginHistory_UserLoginHistoryRealmProxy.UserLoginHistoryColumnInfo) realm.getSchema().getColumnInfo(UserLoginHistory.class), (UserLoginHistory) obj, update, cache, flags));
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxy.RemoteAssetsMappingColumnInfo) realm.getSchema().getColumnInfo(RemoteAssetsMapping.class), (RemoteAssetsMapping) obj, update, cache, flags));
        } else if (clazz.equals(NotificationEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxy.NotificationEntityColumnInfo) realm.getSchema().getColumnInfo(NotificationEntity.class), (NotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(DeviceMetadata.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_entities_DeviceMetadataRealmProxy.DeviceMetadataColumnInfo) realm.getSchema().getColumnInfo(DeviceMetadata.class), (DeviceMetadata) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateScheduler.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateSchedulerRealmProxy.DutyStateSchedulerColumnInfo) realm.getSchema().getColumnInfo(DutyStateScheduler.class), (DutyStateScheduler) obj, update, cache, flags));
        } else if (clazz.equals(DutyStateCalendar.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_commonDb_DutyStateCalendarRealmProxy.DutyStateCalendarColumnInfo) realm.getSchema().getColumnInfo(DutyStateCalendar.class), (DutyStateCalendar) obj, update, cache, flags));
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.DriverAwarenessSchedulerEntityColumnInfo) realm.getSchema().getColumnInfo(DriverAwarenessSchedulerEntity.class), (DriverAwarenessSchedulerEntity) obj, update, cache, flags));
        } else if (clazz.equals(TripApprovalTable.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.TripApprovalTableColumnInfo) realm.getSchema().getColumnInfo(TripApprovalTable.class), (TripApprovalTable) obj, update, cache, flags));
        } else if (clazz.equals(LocationRealm.class)) {
            // LocationRealm and the snapToRoad Location further down are unrelated classes with
            // separate proxies and separate column info. One cannot stand in for the other here.
            return clazz.cast(com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(LocationRealm.class), (LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(FtueTable.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_database_FtueTableRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_database_FtueTableRealmProxy.FtueTableColumnInfo) realm.getSchema().getColumnInfo(FtueTable.class), (FtueTable) obj, update, cache, flags));
        } else if (clazz.equals(TripDetailResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy.TripDetailResponseColumnInfo) realm.getSchema().getColumnInfo(TripDetailResponse.class), (TripDetailResponse) obj, update, cache, flags));
        } else if (clazz.equals(LocationsDetails.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy.LocationsDetailsColumnInfo) realm.getSchema().getColumnInfo(LocationsDetails.class), (LocationsDetails) obj, update, cache, flags));
        } else if (clazz.equals(EventsDetails.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy.EventsDetailsColumnInfo) realm.getSchema().getColumnInfo(EventsDetails.class), (EventsDetails) obj, update, cache, flags));
        } else if (clazz.equals(EventVideo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy.EventVideoColumnInfo) realm.getSchema().getColumnInfo(EventVideo.class), (EventVideo) obj, update, cache, flags));
        } else if (clazz.equals(EventProperty.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy.EventPropertyColumnInfo) realm.getSchema().getColumnInfo(EventProperty.class), (EventProperty) obj, update, cache, flags));
        } else if (clazz.equals(TokenResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy.TokenResponseColumnInfo) realm.getSchema().getColumnInfo(TokenResponse.class), (TokenResponse) obj, update, cache, flags));
        } else if (clazz.equals(SnappedPoint.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy.SnappedPointColumnInfo) realm.getSchema().getColumnInfo(SnappedPoint.class), (SnappedPoint) obj, update, cache, flags));
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy.SnapToRoadResponseColumnInfo) realm.getSchema().getColumnInfo(SnapToRoadResponse.class), (SnapToRoadResponse) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            // Location is the snapToRoad class from the imports. An object of any other class
            // named Location is not equal to it and falls through to the exception unless it has a
            // branch of its own.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_digitalEdge_AssociatedDriverInfoResponseRealmProxy.AssociatedDriverInfoResponseColumnInfo) realm.getSchema().getColumnInfo(AssociatedDriverInfoResponse.class), (AssociatedDriverInfoResponse) obj, update, cache, flags));
        } else if (clazz.equals(Tip.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy.TipColumnInfo) realm.getSchema().getColumnInfo(Tip.class), (Tip) obj, update, cache, flags));
        } else if (clazz.equals(StartPosition.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy.StartPositionColumnInfo) realm.getSchema().getColumnInfo(StartPosition.class), (StartPosition) obj, update, cache, flags));
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy.SafetyScoreMtdColumnInfo) realm.getSchema().getColumnInfo(SafetyScoreMtd.class), (SafetyScoreMtd) obj, update, cache, flags));
        } else if (clazz.equals(SafetyScore.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy.SafetyScoreColumnInfo) realm.getSchema().getColumnInfo(SafetyScore.class), (SafetyScore) obj, update, cache, flags));
        } else if (clazz.equals(SafetyRanking.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy.SafetyRankingColumnInfo) realm.getSchema().getColumnInfo(SafetyRanking.class), (SafetyRanking) obj, update, cache, flags));
        } else if (clazz.equals(OUSafetyScore.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy.OUSafetyScoreColumnInfo) realm.getSchema().getColumnInfo(OUSafetyScore.class), (OUSafetyScore) obj, update, cache, flags));
        } else if (clazz.equals(EndPosition.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy.EndPositionColumnInfo) realm.getSchema().getColumnInfo(EndPosition.class), (EndPosition) obj, update, cache, flags));
        } else if (clazz.equals(DashBoardTrip.class)) {
            // DashBoardTrip is a separate model from the TripDetails Trip below. Each is routed
            // only to its own proxy, so a dashboard trip is never stored through the Trip table's
            // column info or the reverse.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy.DashBoardTripColumnInfo) realm.getSchema().getColumnInfo(DashBoardTrip.class), (DashBoardTrip) obj, update, cache, flags));
        } else if (clazz.equals(DashBoardResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy.DashBoardResponseColumnInfo) realm.getSchema().getColumnInfo(DashBoardResponse.class), (DashBoardResponse) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, RealmInteger and RealmBoolean go through the same proxy path as every
            // other model here. They are copied as full objects with their own column info, not as
            // plain values.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(RealmBoolean.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy.RealmBooleanColumnInfo) realm.getSchema().getColumnInfo(RealmBoolean.class), (RealmBoolean) obj, update, cache, flags));
        } else if (clazz.equals(IdlingThresholds.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy.IdlingThresholdsColumnInfo) realm.getSchema().getColumnInfo(IdlingThresholds.class), (IdlingThresholds) obj, update, cache, flags));
        } else if (clazz.equals(ElreliaInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy.ElreliaInfoColumnInfo) realm.getSchema().getColumnInfo(ElreliaInfo.class), (ElreliaInfo) obj, update, cache, flags));
        } else if (clazz.equals(Addons.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy.AddonsColumnInfo) realm.getSchema().getColumnInfo(Addons.class), (Addons) obj, update, cache, flags));
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy.LiveVehicleResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleResponse.class), (LiveVehicleResponse) obj, update, cache, flags));
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy.LiveVehicleLocationResponseColumnInfo) realm.getSchema().getColumnInfo(LiveVehicleLocationResponse.class), (LiveVehicleLocationResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetadataResponseRealmProxy.DynamicAttributesMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetadataResponse.class), (DynamicAttributesMetadataResponse) obj, update, cache, flags));
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_dynamicAttributes_DynamicAttributesMetaDataRealmProxy.DynamicAttributesMetaDataColumnInfo) realm.getSchema().getColumnInfo(DynamicAttributesMetaData.class), (DynamicAttributesMetaData) obj, update, cache, flags));
        } else if (clazz.equals(Vsp.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy.VspColumnInfo) realm.getSchema().getColumnInfo(Vsp.class), (Vsp) obj, update, cache, flags));
        } else if (clazz.equals(VersionsInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy.VersionsInfoColumnInfo) realm.getSchema().getColumnInfo(VersionsInfo.class), (VersionsInfo) obj, update, cache, flags));
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy.VehicleTypeCategoryColumnInfo) realm.getSchema().getColumnInfo(VehicleTypeCategory.class), (VehicleTypeCategory) obj, update, cache, flags));
        } else if (clazz.equals(VehicleParameter.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy.VehicleParameterColumnInfo) realm.getSchema().getColumnInfo(VehicleParameter.class), (VehicleParameter) obj, update, cache, flags));
        } else if (clazz.equals(VehicleInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy.VehicleInfoColumnInfo) realm.getSchema().getColumnInfo(VehicleInfo.class), (VehicleInfo) obj, update, cache, flags));
        } else if (clazz.equals(VehicleBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy.VehicleBeaconColumnInfo) realm.getSchema().getColumnInfo(VehicleBeacon.class), (VehicleBeacon) obj, update, cache, flags));
        } else if (clazz.equals(UserSettings.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy.UserSettingsColumnInfo) realm.getSchema().getColumnInfo(UserSettings.class), (UserSettings) obj, update, cache, flags));
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy.TripHistoryResponseColumnInfo) realm.getSchema().getColumnInfo(TripHistoryResponse.class), (TripHistoryResponse) obj, update, cache, flags));
        } else if (clazz.equals(Prefernces.class)) {
            // Prefernces and the prefernces package are written exactly as the model's class and
            // package are named. The generated proxy name copies that spelling, so changing one
            // without the other breaks this line at compile time.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy.PreferncesColumnInfo) realm.getSchema().getColumnInfo(Prefernces.class), (Prefernces) obj, update, cache, flags));
        } else if (clazz.equals(Paging.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxy.PagingColumnInfo) realm.getSchema().getColumnInfo(Paging.class), (Paging) obj, update, cache, flags));
        } else if (clazz.equals(OuInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.OuInfoColumnInfo) realm.getSchema().getColumnInfo(OuInfo.class), (OuInfo) obj, update, cache, flags));
        } else if (clazz.equals(OuEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.OuEntityColumnInfo) realm.getSchema().getColumnInfo(OuEntity.class), (OuEntity) obj, update, cache, flags));
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntitiesResponseRealmProxy.OuEntitiesResponseColumnInfo) realm.getSchema().getColumnInfo(OuEntitiesResponse.class), (OuEntitiesResponse) obj, update, cache, flags));
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy.MobileMetaDataV4ColumnInfo) realm.getSchema().getColumnInfo(MobileMetaDataV4.class), (MobileMetaDataV4) obj, update, cache, flags));
        } else if (clazz.equals(MobileDevice.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy.MobileDeviceColumnInfo) realm.getSchema().getColumnInfo(MobileDevice.class), (MobileDevice) obj, update, cache, flags));
        } else if (clazz.equals(DriverInfo.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy.DriverInfoColumnInfo) realm.getSchema().getColumnInfo(DriverInfo.class), (DriverInfo) obj, update, cache, flags));
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            // Package segments keep their case in the proxy name. The Zeek and TripDetails
            // segments appear capitalized in these proxy class names because they are capitalized
            // in the packages.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy.ZeekTokenResponseColumnInfo) realm.getSchema().getColumnInfo(ZeekTokenResponse.class), (ZeekTokenResponse) obj, update, cache, flags));
        } else if (clazz.equals(RewardsResponse.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy.RewardsResponseColumnInfo) realm.getSchema().getColumnInfo(RewardsResponse.class), (RewardsResponse) obj, update, cache, flags));
        } else if (clazz.equals(RewardResponseItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy.RewardResponseItemColumnInfo) realm.getSchema().getColumnInfo(RewardResponseItem.class), (RewardResponseItem) obj, update, cache, flags));
        } else if (clazz.equals(TripDetailError.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy.TripDetailErrorColumnInfo) realm.getSchema().getColumnInfo(TripDetailError.class), (TripDetailError) obj, update, cache, flags));
        } else if (clazz.equals(Trip.class)) {
            // Trip, GpsLocation, GpsList, Event and TripDetailError all come from the same
            // TripDetails package but are routed separately. Nothing here groups them or copies
            // one along with another.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(Trip.class), (Trip) obj, update, cache, flags));
        } else if (clazz.equals(GpsLocation.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy.GpsLocationColumnInfo) realm.getSchema().getColumnInfo(GpsLocation.class), (GpsLocation) obj, update, cache, flags));
        } else if (clazz.equals(GpsList.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy.GpsListColumnInfo) realm.getSchema().getColumnInfo(GpsList.class), (GpsList) obj, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            // Event is the TripDetails class from the imports. EventsDetails, EventVideo and
            // EventProperty from the tripsummery package are distinct classes with branches of
            // their own, and DejavuEvent is separate again.
            return clazz.cast(com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) obj, update, cache, flags));
        } else if (clazz.equals(Configurator.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_core_database_ConfiguratorRealmProxy.ConfiguratorColumnInfo) realm.getSchema().getColumnInfo(Configurator.class), (Configurator) obj, update, cache, flags));
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_tripGeofencesManager_TripGeofenceEntityRealmProxy.TripGeofenceEntityColumnInfo) realm.getSchema().getColumnInfo(TripGeofenceEntity.class), (TripGeofenceEntity) obj, update, cache, flags));
        } else if (clazz.equals(VehicleData.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxy.VehicleDataColumnInfo) realm.getSchema().getColumnInfo(VehicleData.class), (VehicleData) obj, update, cache, flags));
        } else if (clazz.equals(Vehicle.class)) {
            // Vehicle, VehicleData, VehicleInfo, VehicleBeacon, VehicleParameter and
            // IdentifiedVehicleParameter are six distinct models. A value of one type is never
            // accepted by another's branch, even where the names suggest they are related.
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), (Vehicle) obj, update, cache, flags));
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_IdentifiedVehicleParameterRealmProxy.IdentifiedVehicleParameterColumnInfo) realm.getSchema().getColumnInfo(IdentifiedVehicleParameter.class), (IdentifiedVehicleParameter) obj, update, cache, flags));
        } else if (clazz.equals(GRPendingBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxy.GRPendingBeaconColumnInfo) realm.getSchema().getColumnInfo(GRPendingBeacon.class), (GRPendingBeacon) obj, update, cache, flags));
        } else if (clazz.equals(GRBeacon.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_GRBeaconRealmProxy.GRBeaconColumnInfo) realm.getSchema().getColumnInfo(GRBeacon.class), (GRBeacon) obj, update, cache, flags));
        } else if (clazz.equals(BluetoothNetwork.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_tripManagement_BluetoothNetworkRealmProxy.BluetoothNetworkColumnInfo) realm.getSchema().getColumnInfo(BluetoothNetwork.class), (BluetoothNetwork) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            // As with v5_message, the posted_speed_caching segment carries its own underscores
            // into the proxy name. The proxy name stays fixed only as long as that package path
            // does.
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedClearAreaCacheItemRealmProxy.PostedSpeedClearAreaCacheItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedClearAreaCacheItem.class), (PostedSpeedClearAreaCacheItem) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedCacheItemRealmProxy.PostedSpeedCacheItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedCacheItem.class), (PostedSpeedCacheItem) obj, update, cache, flags));
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_speed_posted_speed_caching_PostedSpeedBreadcrumberItemRealmProxy.PostedSpeedBreadcrumberItemColumnInfo) realm.getSchema().getColumnInfo(PostedSpeedBreadcrumberItem.class), (PostedSpeedBreadcrumberItem) obj, update, cache, flags));
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxy.AccCalibrationRealmObjectColumnInfo) realm.getSchema().getColumnInfo(AccCalibrationRealmObject.class), (AccCalibrationRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(DejavuEvent.class)) {
            return clazz.cast(com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxy.DejavuEventColumnInfo) realm.getSchema().getColumnInfo(DejavuEvent.class), (DejavuEvent) obj, update, cache, flags));
        } else if (clazz.equals(AppRaterEntity.class)) {
            // This is the last of the 94 branches. An AppRaterEntity is reached only after 93
            // failed equals checks on every call.
            return clazz.cast(com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.copyOrUpdate(realm, (com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxy.AppRaterEntityColumnInfo) realm.getSchema().getColumnInfo(AppRaterEntity.class), (AppRaterEntity) obj, update, cache, flags));
        } else {
            // Any class not listed above ends here, and no fallback copy is attempted. This
            // includes a subclass of a listed model and a model that belongs to a different Realm
            // module. The exception is thrown before the realm or cache is touched, so a rejected
            // object leaves nothing partly written by this method.
            throw getMissingProxyClassException(clazz);
        }
    }
}
