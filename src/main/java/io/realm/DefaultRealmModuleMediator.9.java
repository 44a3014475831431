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
import io.realm.internal.RealmProxyMediator;

/*
 * Realm mediator for the app's model classes. getClazzImpl looks up a model
 * class by its simple name, throwing when the name is unknown.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Resolves a model class from the simple name Realm records for it. The result is never null:
     * every branch returns a class literal, and the final else throws. Matching uses
     * String.equals, so it is exact and case-sensitive, and "location" or "Location " finds
     * nothing. A name is never matched by prefix, so "Event" does not pick up "EventVideo" or
     * "DejavuEvent".
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String clazz) {
        // This stays ahead of the chain because every branch calls clazz.equals, which cannot run
        // on a null reference. The name has to be checked before the first comparison.
        checkClassName(clazz);

        // Branches are tried top to bottom, and the first match wins. There are 94 of them, so a
        // name near the bottom, such as "AppRaterEntity", costs 94 comparisons, and an unknown
        // name also pays all 94 before the throw. Only the simple name is compared, so two model
        // classes in different packages with the same simple name could not both be reached; the
        // lower one would be shadowed. Keep every key unique and equal to its class's own simple
        // name.
        if (clazz.equals("SafeJourneyModelItem")) {
            return SafeJourneyModelItem.class;
        } else if (clazz.equals("SafeJourneyModel")) {
            return SafeJourneyModel.class;
        } else if (clazz.equals("MessageObject")) {
            return MessageObject.class;
        } else if (clazz.equals("TosPendingBundle")) {
            return TosPendingBundle.class;
        } else if (clazz.equals("DvirSubmitFormElement")) {
            return DvirSubmitFormElement.class;
        } else if (clazz.equals("DvirSubmitForm")) {
            return DvirSubmitForm.class;
        } else if (clazz.equals("V5MessageWrapper")) {
            return V5MessageWrapper.class;
        } else if (clazz.equals("OuHierarchyResponse")) {
            return OuHierarchyResponse.class;
        } else if (clazz.equals("OuHierarchyInfo")) {
            return OuHierarchyInfo.class;
        } else if (clazz.equals("Polygon")) {
            return Polygon.class;
        } else if (clazz.equals("LandmarkArea")) {
            return LandmarkArea.class;
        } else if (clazz.equals("LandmarkAlertTypes")) {
            return LandmarkAlertTypes.class;
        } else if (clazz.equals("Landmark")) {
            return Landmark.class;
        } else if (clazz.equals("Center")) {
            return Center.class;
        } else if (clazz.equals("MobileServerMessageWrapper")) {
            return MobileServerMessageWrapper.class;
        } else if (clazz.equals("UiOverlayEntity")) {
            return UiOverlayEntity.class;
        } else if (clazz.equals("LogServerMessageWrapper")) {
            return LogServerMessageWrapper.class;
        } else if (clazz.equals("UserLoginHistory")) {
            return UserLoginHistory.class;
        } else if (clazz.equals("RemoteAssetsMapping")) {
            return RemoteAssetsMapping.class;
        } else if (clazz.equals("NotificationEntity")) {
            return NotificationEntity.class;
        } else if (clazz.equals("DeviceMetadata")) {
            return DeviceMetadata.class;
        } else if (clazz.equals("DutyStateScheduler")) {
            return DutyStateScheduler.class;
        } else if (clazz.equals("DutyStateCalendar")) {
            return DutyStateCalendar.class;
        } else if (clazz.equals("DriverAwarenessSchedulerEntity")) {
            return DriverAwarenessSchedulerEntity.class;
        } else if (clazz.equals("TripApprovalTable")) {
            return TripApprovalTable.class;
        } else if (clazz.equals("LocationRealm")) {
            return LocationRealm.class;
        } else if (clazz.equals("FtueTable")) {
            return FtueTable.class;
        } else if (clazz.equals("TripDetailResponse")) {
            return TripDetailResponse.class;
        } else if (clazz.equals("LocationsDetails")) {
            return LocationsDetails.class;
        } else if (clazz.equals("EventsDetails")) {
            return EventsDetails.class;
        } else if (clazz.equals("EventVideo")) {
            return EventVideo.class;
        } else if (clazz.equals("EventProperty")) {
            return EventProperty.class;
        } else if (clazz.equals("TokenResponse")) {
            return TokenResponse.class;
        } else if (clazz.equals("SnappedPoint")) {
            return SnappedPoint.class;
        } else if (clazz.equals("SnapToRoadResponse")) {
            return SnapToRoadResponse.class;
        } else if (clazz.equals("Location")) {
            return Location.class;
        } else if (clazz.equals("AssociatedDriverInfoResponse")) {
            return AssociatedDriverInfoResponse.class;
        } else if (clazz.equals("Tip")) {
            return Tip.class;
        } else if (clazz.equals("StartPosition")) {
            return StartPosition.class;
        } else if (clazz.equals("SafetyScoreMtd")) {
            return SafetyScoreMtd.class;
        } else if (clazz.equals("SafetyScore")) {
            return SafetyScore.class;
        } else if (clazz.equals("SafetyRanking")) {
            return SafetyRanking.class;
        } else if (clazz.equals("OUSafetyScore")) {
            return OUSafetyScore.class;
        } else if (clazz.equals("EndPosition")) {
            return EndPosition.class;
        } else if (clazz.equals("DashBoardTrip")) {
            return DashBoardTrip.class;
        } else if (clazz.equals("DashBoardResponse")) {
            return DashBoardResponse.class;
        } else if (clazz.equals("RealmString")) {
            return RealmString.class;
        } else if (clazz.equals("RealmInteger")) {
            return RealmInteger.class;
        } else if (clazz.equals("RealmBoolean")) {
            return RealmBoolean.class;
        } else if (clazz.equals("IdlingThresholds")) {
            return IdlingThresholds.class;
        } else if (clazz.equals("ElreliaInfo")) {
            return ElreliaInfo.class;
        } else if (clazz.equals("Addons")) {
            return Addons.class;
        } else if (clazz.equals("LiveVehicleResponse")) {
            return LiveVehicleResponse.class;
        } else if (clazz.equals("LiveVehicleLocationResponse")) {
            return LiveVehicleLocationResponse.class;
        } else if (clazz.equals("DynamicAttributesMetadataResponse")) {
            return DynamicAttributesMetadataResponse.class;
        } else if (clazz.equals("DynamicAttributesMetaData")) {
            return DynamicAttributesMetaData.class;
        } else if (clazz.equals("Vsp")) {
            return Vsp.class;
        } else if (clazz.equals("VersionsInfo")) {
            return VersionsInfo.class;
        } else if (clazz.equals("VehicleTypeCategory")) {
            return VehicleTypeCategory.class;
        } else if (clazz.equals("VehicleParameter")) {
            return VehicleParameter.class;
        } else if (clazz.equals("VehicleInfo")) {
            return VehicleInfo.class;
        } else if (clazz.equals("VehicleBeacon")) {
            return VehicleBeacon.class;
        } else if (clazz.equals("UserSettings")) {
            return UserSettings.class;
        } else if (clazz.equals("TripHistoryResponse")) {
            return TripHistoryResponse.class;
        } else if (clazz.equals("Prefernces")) {
            return Prefernces.class;
        } else if (clazz.equals("Paging")) {
            return Paging.class;
        } else if (clazz.equals("OuInfo")) {
            return OuInfo.class;
        } else if (clazz.equals("OuEntity")) {
            return OuEntity.class;
        } else if (clazz.equals("OuEntitiesResponse")) {
            return OuEntitiesResponse.class;
        } else if (clazz.equals("MobileMetaDataV4")) {
            return MobileMetaDataV4.class;
        } else if (clazz.equals("MobileDevice")) {
            return MobileDevice.class;
        } else if (clazz.equals("DriverInfo")) {
            return DriverInfo.class;
        } else if (clazz.equals("ZeekTokenResponse")) {
            return ZeekTokenResponse.class;
        } else if (clazz.equals("RewardsResponse")) {
            return RewardsResponse.class;
        } else if (clazz.equals("RewardResponseItem")) {
            return RewardResponseItem.class;
        } else if (clazz.equals("TripDetailError")) {
            return TripDetailError.class;
        } else if (clazz.equals("Trip")) {
            return Trip.class;
        } else if (clazz.equals("GpsLocation")) {
            return GpsLocation.class;
        } else if (clazz.equals("GpsList")) {
            return GpsList.class;
        } else if (clazz.equals("Event")) {
            return Event.class;
        } else if (clazz.equals("Configurator")) {
            return Configurator.class;
        } else if (clazz.equals("TripGeofenceEntity")) {
            return TripGeofenceEntity.class;
        } else if (clazz.equals("VehicleData")) {
            return VehicleData.class;
        } else if (clazz.equals("Vehicle")) {
            return Vehicle.class;
        } else if (clazz.equals("IdentifiedVehicleParameter")) {
            return IdentifiedVehicleParameter.class;
        } else if (clazz.equals("GRPendingBeacon")) {
            return GRPendingBeacon.class;
        } else if (clazz.equals("GRBeacon")) {
            return GRBeacon.class;
        } else if (clazz.equals("BluetoothNetwork")) {
            return BluetoothNetwork.class;
        } else if (clazz.equals("PostedSpeedClearAreaCacheItem")) {
            return PostedSpeedClearAreaCacheItem.class;
        } else if (clazz.equals("PostedSpeedCacheItem")) {
            return PostedSpeedCacheItem.class;
        } else if (clazz.equals("PostedSpeedBreadcrumberItem")) {
            return PostedSpeedBreadcrumberItem.class;
        } else if (clazz.equals("AccCalibrationRealmObject")) {
            return AccCalibrationRealmObject.class;
        } else if (clazz.equals("DejavuEvent")) {
            return DejavuEvent.class;
        } else if (clazz.equals("AppRaterEntity")) {
            return AppRaterEntity.class;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
