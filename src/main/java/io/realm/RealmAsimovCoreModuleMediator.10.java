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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * Maps each model class registered in this module to its proxy class. Instances are created by
 * checking the requested class against each model in turn. Any model added to the module needs a
 * matching branch in newInstance.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * Builds the proxy for clazz, bound to the given realm and row. baseRealm is cast to BaseRealm
     * when the context is set, so passing anything else fails before a proxy is built.
     * acceptDefaultValue and excludeFields are not read here; they are only handed to the proxy
     * through the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is read with get() and filled before any proxy is built, because every proxy
        // constructor below takes no arguments and can only learn its realm, row, column info,
        // default-value flag and excluded fields from this shared context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This must stay ahead of every constructor call and inside the try block. If it moved
            // after construction, the proxy would be built against whatever the context held
            // before. If it moved out of the try, a failure here would skip the clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs inside the try block, so if it rejects the class, the context set just above is
            // still cleared.
            checkClass(clazz);

            // Matching uses exact class equality, not assignability. A subclass of a listed model
            // matches no branch and falls through to the exception. Because each class appears
            // once and matches exactly, the order of the branches does not change the result.
            if (clazz.equals(DvirSubmitFormElement.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of the requested
                // model class. A proxy that did not extend its model would raise
                // ClassCastException here, and the context would still be cleared.
                return clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormElementRealmProxy());
            } else if (clazz.equals(DvirSubmitForm.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_screens_main_dvir_model_DvirSubmitFormRealmProxy());
            } else if (clazz.equals(OuHierarchyResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxy());
            } else if (clazz.equals(OuHierarchyInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxy());
            } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_entities_DriverAwarenessSchedulerEntityRealmProxy());
            } else if (clazz.equals(TripApprovalTable.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_database_TripApprovalTableRealmProxy());
            } else if (clazz.equals(TripDetailResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxy());
            } else if (clazz.equals(LocationsDetails.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_LocationsDetailsRealmProxy());
            } else if (clazz.equals(EventsDetails.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventsDetailsRealmProxy());
            } else if (clazz.equals(EventVideo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxy());
            } else if (clazz.equals(EventProperty.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxy());
            } else if (clazz.equals(TokenResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_token_TokenResponseRealmProxy());
            } else if (clazz.equals(SnappedPoint.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnappedPointRealmProxy());
            } else if (clazz.equals(SnapToRoadResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_SnapToRoadResponseRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_snapToRoad_LocationRealmProxy());
            } else if (clazz.equals(Tip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxy());
            } else if (clazz.equals(StartPosition.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_StartPositionRealmProxy());
            } else if (clazz.equals(SafetyScoreMtd.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxy());
            } else if (clazz.equals(SafetyScore.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxy());
            } else if (clazz.equals(SafetyRanking.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxy());
            } else if (clazz.equals(OUSafetyScore.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_OUSafetyScoreRealmProxy());
            } else if (clazz.equals(EndPosition.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_EndPositionRealmProxy());
            } else if (clazz.equals(DashBoardTrip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardTripRealmProxy());
            } else if (clazz.equals(DashBoardResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmStringRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmIntegerRealmProxy());
            } else if (clazz.equals(RealmBoolean.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_realmprimitivetypes_RealmBooleanRealmProxy());
            } else if (clazz.equals(IdlingThresholds.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxy());
            } else if (clazz.equals(ElreliaInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_ElreliaInfoRealmProxy());
            } else if (clazz.equals(Addons.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_AddonsRealmProxy());
            } else if (clazz.equals(LiveVehicleResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleResponseRealmProxy());
            } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_liveMap_LiveVehicleLocationResponseRealmProxy());
            } else if (clazz.equals(Vsp.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VspRealmProxy());
            } else if (clazz.equals(VersionsInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VersionsInfoRealmProxy());
            } else if (clazz.equals(VehicleTypeCategory.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxy());
            } else if (clazz.equals(VehicleParameter.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxy());
            } else if (clazz.equals(VehicleInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxy());
            } else if (clazz.equals(VehicleBeacon.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleBeaconRealmProxy());
            } else if (clazz.equals(UserSettings.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_UserSettingsRealmProxy());
            } else if (clazz.equals(TripHistoryResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_TripHistoryResponseRealmProxy());
            } else if (clazz.equals(Prefernces.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PreferncesRealmProxy());
            } else if (clazz.equals(OuInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxy());
            } else if (clazz.equals(OuEntity.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuEntityRealmProxy());
            } else if (clazz.equals(MobileMetaDataV4.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileMetaDataV4RealmProxy());
            } else if (clazz.equals(MobileDevice.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxy());
            } else if (clazz.equals(DriverInfo.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxy());
            } else if (clazz.equals(ZeekTokenResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_ZeekTokenResponseRealmProxy());
            } else if (clazz.equals(RewardsResponse.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardsResponseRealmProxy());
            } else if (clazz.equals(RewardResponseItem.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_Zeek_RewardResponseItemRealmProxy());
            } else if (clazz.equals(TripDetailError.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripDetailErrorRealmProxy());
            } else if (clazz.equals(Trip.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_TripRealmProxy());
            } else if (clazz.equals(GpsLocation.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsLocationRealmProxy());
            } else if (clazz.equals(GpsList.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_GpsListRealmProxy());
            } else if (clazz.equals(Event.class)) {
                return clazz.cast(new com_elrelia_mobile_asimov_core_networking_responses_TripDetails_EventRealmProxy());
            } else {
                // Reached for any class without a branch above. The returned exception is thrown,
                // not returned, so this method never yields null. Every model class in this module
                // needs its own branch, or creating an instance of it fails here at runtime.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, the exception from the unmatched-class
            // branch, a failure in checkClass, or a failing cast or constructor. Without it, a
            // later newInstance call that reads the same context could pick up this call's realm
            // and row.
            objectContext.clear();
        }
    }

    /**
     * Always reports true. The value is a constant and is not checked against anything at runtime.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
