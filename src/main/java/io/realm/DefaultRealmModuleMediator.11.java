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
import java.util.Set;

/**
 * Mediator for the default module. It maps each model class to the name under which its objects
 * are stored. The rule is one branch per model class in getSimpleClassNameImpl, plus one entry in
 * MODEL_CLASSES, and the two lists must name the same classes. A class listed in only one of them
 * is reported as a member but has no name, or has a name but is not reported.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Shared by every caller of getModelClasses. The same instance is handed out on each call, so
     * it is never rebuilt per call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the static set itself, not a copy. The set holds the same classes that have branches
     * in getSimpleClassNameImpl.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the stored name for a model class. Each literal is written out by hand rather than
     * taken from Class.getSimpleName(), so renaming a Java class leaves its stored name unchanged
     * until the literal here is edited too. Only the simple name is used, never the package, so
     * two model classes with the same simple name in different packages would get the same string.
     * A new class must therefore not reuse any name below, such as Location, Event or Trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Inherited check from RealmProxyMediator. It runs before any branch, so clazz has already
        // passed it when the first equals call is made on it.
        checkClass(clazz);

        // Every branch uses Class.equals, which matches only that exact class. A subclass of a
        // model, including any class derived from it at run time, matches none of these branches
        // and reaches the exception at the end. Callers must pass the declared model class itself.
        // Each class appears exactly once, so the order of the branches does not change any
        // result. It only sets how many comparisons run: the first class takes one check, and
        // AppRaterEntity, the 94th, takes all 94.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            return "SafeJourneyModelItem";
        }
        if (clazz.equals(SafeJourneyModel.class)) {
            return "SafeJourneyModel";
        }
        if (clazz.equals(MessageObject.class)) {
            return "MessageObject";
        }
        if (clazz.equals(TosPendingBundle.class)) {
            return "TosPendingBundle";
        }
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return "DvirSubmitFormElement";
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return "DvirSubmitForm";
        }
        if (clazz.equals(V5MessageWrapper.class)) {
            return "V5MessageWrapper";
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return "OuHierarchyResponse";
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return "OuHierarchyInfo";
        }
        if (clazz.equals(Polygon.class)) {
            return "Polygon";
        }
        if (clazz.equals(LandmarkArea.class)) {
            return "LandmarkArea";
        }
        if (clazz.equals(LandmarkAlertTypes.class)) {
            return "LandmarkAlertTypes";
        }
        if (clazz.equals(Landmark.class)) {
            return "Landmark";
        }
        if (clazz.equals(Center.class)) {
            return "Center";
        }
        if (clazz.equals(MobileServerMessageWrapper.class)) {
            return "MobileServerMessageWrapper";
        }
        if (clazz.equals(UiOverlayEntity.class)) {
            return "UiOverlayEntity";
        }
        if (clazz.equals(LogServerMessageWrapper.class)) {
            return "LogServerMessageWrapper";
        }
        if (clazz.equals(UserLoginHistory.class)) {
            return "UserLoginHistory";
        }
        if (clazz.equals(RemoteAssetsMapping.class)) {
            return "RemoteAssetsMapping";
        }
        if (clazz.equals(NotificationEntity.class)) {
            return "NotificationEntity";
        }
        if (clazz.equals(DeviceMetadata.class)) {
            return "DeviceMetadata";
        }
        if (clazz.equals(DutyStateScheduler.class)) {
            return "DutyStateScheduler";
        }
        if (clazz.equals(DutyStateCalendar.class)) {
            return "DutyStateCalendar";
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return "DriverAwarenessSchedulerEntity";
        }
        if (clazz.equals(TripApprovalTable.class)) {
            return "TripApprovalTable";
        }
        if (clazz.equals(LocationRealm.class)) {
            return "LocationRealm";
        }
        if (clazz.equals(FtueTable.class)) {
            return "FtueTable";
        }
        if (clazz.equals(TripDetailResponse.class)) {
            return "TripDetailResponse";
        }
        if (clazz.equals(LocationsDetails.class)) {
            return "LocationsDetails";
        }
        if (clazz.equals(EventsDetails.class)) {
            return "EventsDetails";
        }
        if (clazz.equals(EventVideo.class)) {
            return "EventVideo";
        }
        if (clazz.equals(EventProperty.class)) {
            return "EventProperty";
        }
        if (clazz.equals(TokenResponse.class)) {
            return "TokenResponse";
        }
        if (clazz.equals(SnappedPoint.class)) {
            return "SnappedPoint";
        }
        if (clazz.equals(SnapToRoadResponse.class)) {
            return "SnapToRoadResponse";
        }
        // This is the snapToRoad Location, stored under the bare name Location. No other class in
        // this module may map to that string.
        if (clazz.equals(Location.class)) {
            return "Location";
        }
        if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return "AssociatedDriverInfoResponse";
        }
        if (clazz.equals(Tip.class)) {
            return "Tip";
        }
        if (clazz.equals(StartPosition.class)) {
            return "StartPosition";
        }
        if (clazz.equals(SafetyScoreMtd.class)) {
            return "SafetyScoreMtd";
        }
        if (clazz.equals(SafetyScore.class)) {
            return "SafetyScore";
        }
        if (clazz.equals(SafetyRanking.class)) {
            return "SafetyRanking";
        }
        if (clazz.equals(OUSafetyScore.class)) {
            return "OUSafetyScore";
        }
        if (clazz.equals(EndPosition.class)) {
            return "EndPosition";
        }
        if (clazz.equals(DashBoardTrip.class)) {
            return "DashBoardTrip";
        }
        if (clazz.equals(DashBoardResponse.class)) {
            return "DashBoardResponse";
        }
        // The three wrapper types are registered like any other model class. They need their own
        // names for the same reason the other models do, even though each wraps a single value.
        if (clazz.equals(RealmString.class)) {
            return "RealmString";
        }
        if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        }
        if (clazz.equals(RealmBoolean.class)) {
            return "RealmBoolean";
        }
        if (clazz.equals(IdlingThresholds.class)) {
            return "IdlingThresholds";
        }
        if (clazz.equals(ElreliaInfo.class)) {
            return "ElreliaInfo";
        }
        if (clazz.equals(Addons.class)) {
            return "Addons";
        }
        if (clazz.equals(LiveVehicleResponse.class)) {
            return "LiveVehicleResponse";
        }
        if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return "LiveVehicleLocationResponse";
        }
        if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return "DynamicAttributesMetadataResponse";
        }
        if (clazz.equals(DynamicAttributesMetaData.class)) {
            return "DynamicAttributesMetaData";
        }
        if (clazz.equals(Vsp.class)) {
            return "Vsp";
        }
        if (clazz.equals(VersionsInfo.class)) {
            return "VersionsInfo";
        }
        if (clazz.equals(VehicleTypeCategory.class)) {
            return "VehicleTypeCategory";
        }
        if (clazz.equals(VehicleParameter.class)) {
            return "VehicleParameter";
        }
        if (clazz.equals(VehicleInfo.class)) {
            return "VehicleInfo";
        }
        if (clazz.equals(VehicleBeacon.class)) {
            return "VehicleBeacon";
        }
        if (clazz.equals(UserSettings.class)) {
            return "UserSettings";
        }
        if (clazz.equals(TripHistoryResponse.class)) {
            return "TripHistoryResponse";
        }
        if (clazz.equals(Prefernces.class)) {
            return "Prefernces";
        }
        if (clazz.equals(Paging.class)) {
            return "Paging";
        }
        if (clazz.equals(OuInfo.class)) {
            return "OuInfo";
        }
        if (clazz.equals(OuEntity.class)) {
            return "OuEntity";
        }
        if (clazz.equals(OuEntitiesResponse.class)) {
            return "OuEntitiesResponse";
        }
        if (clazz.equals(MobileMetaDataV4.class)) {
            return "MobileMetaDataV4";
        }
        if (clazz.equals(MobileDevice.class)) {
            return "MobileDevice";
        }
        if (clazz.equals(DriverInfo.class)) {
            return "DriverInfo";
        }
        if (clazz.equals(ZeekTokenResponse.class)) {
            return "ZeekTokenResponse";
        }
        if (clazz.equals(RewardsResponse.class)) {
            return "RewardsResponse";
        }
        if (clazz.equals(RewardResponseItem.class)) {
            return "RewardResponseItem";
        }
        if (clazz.equals(TripDetailError.class)) {
            return "TripDetailError";
        }
        // This is the TripDetails Trip, which is distinct from DashBoardTrip and the other trip
        // types above. It is the one class stored under the bare name Trip.
        if (clazz.equals(Trip.class)) {
            return "Trip";
        }
        if (clazz.equals(GpsLocation.class)) {
            return "GpsLocation";
        }
        if (clazz.equals(GpsList.class)) {
            return "GpsList";
        }
        // This is the TripDetails Event. DejavuEvent and EventsDetails map to their own, different
        // names, so only this class is stored as Event.
        if (clazz.equals(Event.class)) {
            return "Event";
        }
        // Configurator lives in the core database package but is still a model class here.
        // Removing this branch while it stays in MODEL_CLASSES would make name lookups for it
        // throw.
        if (clazz.equals(Configurator.class)) {
            return "Configurator";
        }
        if (clazz.equals(TripGeofenceEntity.class)) {
            return "TripGeofenceEntity";
        }
        if (clazz.equals(VehicleData.class)) {
            return "VehicleData";
        }
        if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        }
        if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return "IdentifiedVehicleParameter";
        }
        if (clazz.equals(GRPendingBeacon.class)) {
            return "GRPendingBeacon";
        }
        if (clazz.equals(GRBeacon.class)) {
            return "GRBeacon";
        }
        if (clazz.equals(BluetoothNetwork.class)) {
            return "BluetoothNetwork";
        }
        if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return "PostedSpeedClearAreaCacheItem";
        }
        if (clazz.equals(PostedSpeedCacheItem.class)) {
            return "PostedSpeedCacheItem";
        }
        if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return "PostedSpeedBreadcrumberItem";
        }
        if (clazz.equals(AccCalibrationRealmObject.class)) {
            return "AccCalibrationRealmObject";
        }
        if (clazz.equals(DejavuEvent.class)) {
            return "DejavuEvent";
        }
        if (clazz.equals(AppRaterEntity.class)) {
            return "AppRaterEntity";
        }
        // Reached only when clazz equals none of the classes above. The helper supplies the
        // exception and it is thrown here, so the method ends without needing a return value after
        // the last branch. A model class added to the schema without a matching branch always ends
        // up here.
        throw getMissingProxyClassException(clazz);
    }

}
