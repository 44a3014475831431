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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.Iterator;

/**
 * Mediator for this Realm module. It maps every model class listed in the imports to its generated
 * proxy, so writes for those models are routed to the right table code. The class is
 * package-private, and the io.realm package gives it access to the generated proxies.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    // Picks the generated proxy for the first model's type and passes the model, then the rest of the iterator, to it.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared on purpose: the first element is taken from it here, and the same
        // iterator, no longer holding that element, is later given to the proxy.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map goes to both the single-object call and the iterator call. Entries recorded
        // while inserting the first object are therefore still there when the rest are inserted.
        // The size is only an initial-capacity hint for the HashMap, not a limit, and the map
        // grows if more entries are added.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns here before any proxy is chosen, so nothing is written and
        // no exception is thrown. A null collection fails earlier, at objects.iterator().
        if (!iterator.hasNext()) {
            return;
        }
        //noinspection unchecked
        RealmModel object = iterator.next();
        // A managed object is an instance of its generated proxy subclass, so the model class is
        // one level up. Without this step a managed object's class would match none of the model
        // branches below and would reach the exception. Only one superclass step is taken, so an
        // unmanaged subclass of a model keeps its own class.
        Class clazz =
            (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on the exact class, not instanceof. Each model class appears once,
        // so the order of the branches does not change which proxy is picked.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, (DvirSubmitFormElement) object, cache);
        } else if (clazz.equals(DvirSubmitForm.class)) {
            com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, (DvirSubmitForm) object, cache);
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, (OuHierarchyResponse) object, cache);
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, (OuHierarchyInfo) object, cache);
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, (DriverAwarenessSchedulerEntity) object, cache);
        } else if (clazz.equals(TripApprovalTable.class)) {
            com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, (TripApprovalTable) object, cache);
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
            // The wrapper types RealmString, RealmInteger and RealmBoolean are inserted like any
            // other model. Each needs its own branch in both chains.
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
        } else if (clazz.equals(OuInfo.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, (OuInfo) object, cache);
        } else if (clazz.equals(OuEntity.class)) {
            com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, (OuEntity) object, cache);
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
        } else {
            // This is reached for any class that is not one of this module's models. It is thrown
            // before any proxy insert runs, so the call writes nothing.
            throw getMissingProxyClassException(clazz);
        }
        // next() has already moved past the first element, so the proxy gets only the remaining
        // ones and the first is never inserted twice. For a list of three TripApprovalTable
        // objects, element one goes through the single-object call above and elements two and
        // three go through the iterator call below. A collection of one skips this block.
        if (iterator.hasNext()) {
            // This chain must name exactly the same classes as the first chain and pair each with
            // the same proxy. When a model is added to or removed from the module, both chains
            // need the change. Otherwise the remaining elements go to another proxy or fail after
            // the first one is already written.
            if (clazz.equals(DvirSubmitFormElement.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DvirSubmitForm.class)) {
                com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TripApprovalTable.class)) {
                com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy.insert(realm, iterator, cache);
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
            } else if (clazz.equals(OuInfo.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OuEntity.class)) {
                com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy.insert(realm, iterator, cache);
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
            } else {
                // clazz is the same value that already passed the first chain. This throw is
                // reached only if the two chains list different classes, and by then the first
                // object has been inserted.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
