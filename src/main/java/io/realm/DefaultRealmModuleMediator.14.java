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

/**
 * Realm module mediator for the app's model classes. Each model class it knows appears in the
 * branch chain of updateEmbeddedObject, compared by exact Class identity. A new model class added
 * to the module needs its own branch there, or it falls through to the missing-proxy error instead
 * of the not-embedded error.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every path through this method throws, so it never returns normally and never writes to
     * realmObject. None of the classes listed here is treated as embedded, so updating any of them
     * as an embedded object is always rejected. Callers must expect an exception for every input,
     * including classes not listed.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Matching uses equals on the Class, not isAssignableFrom, so only the exact model class
        // selects a branch. Each class appears once, so the branch order has no effect on which
        // exception is thrown. If realmObject is not a proxy, clazz is that object's parent type
        // instead of the model class. That parent is normally not one of the listed classes, so
        // the call ends in the missing-proxy branch.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            // The message carries the fully qualified class name as a literal string, not one read
            // from the class. Moving or renaming a model class leaves this text stale unless the
            // string is changed along with the import.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem");
        } else if (clazz.equals(SafeJourneyModel.class)) {
            // Same rule as above: a known model class that is not embedded is rejected with its
            // own qualified name in the message.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel");
        } else if (clazz.equals(MessageObject.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.v5.realm.MessageObject");
        } else if (clazz.equals(TosPendingBundle.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.models.TosPendingBundle");
        } else if (clazz.equals(DvirSubmitFormElement.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement");
        } else if (clazz.equals(DvirSubmitForm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm");
        } else if (clazz.equals(V5MessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper");
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse");
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo");
        } else if (clazz.equals(Polygon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon");
        } else if (clazz.equals(LandmarkArea.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea");
        } else if (clazz.equals(LandmarkAlertTypes.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes");
        } else if (clazz.equals(Landmark.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark");
        } else if (clazz.equals(Center.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center");
        } else if (clazz.equals(MobileServerMessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper");
        } else if (clazz.equals(UiOverlayEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity");
        } else if (clazz.equals(LogServerMessageWrapper.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper");
        } else if (clazz.equals(UserLoginHistory.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory");
        } else if (clazz.equals(RemoteAssetsMapping.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.RemoteAssetsMapping");
        } else if (clazz.equals(NotificationEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.NotificationEntity");
        } else if (clazz.equals(DeviceMetadata.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.entities.DeviceMetadata");
        } else if (clazz.equals(DutyStateScheduler.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler");
        } else if (clazz.equals(DutyStateCalendar.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar");
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity");
        } else if (clazz.equals(TripApprovalTable.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.TripApprovalTable");
        } else if (clazz.equals(LocationRealm.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.LocationRealm");
        } else if (clazz.equals(FtueTable.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.FtueTable");
        } else if (clazz.equals(TripDetailResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse");
        } else if (clazz.equals(LocationsDetails.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails");
        } else if (clazz.equals(EventsDetails.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails");
        } else if (clazz.equals(EventVideo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo");
        } else if (clazz.equals(EventProperty.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty");
        } else if (clazz.equals(TokenResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse");
        } else if (clazz.equals(SnappedPoint.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint");
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse");
        } else if (clazz.equals(Location.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location");
        } else if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse");
        } else if (clazz.equals(Tip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip");
        } else if (clazz.equals(StartPosition.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition");
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd");
        } else if (clazz.equals(SafetyScore.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore");
        } else if (clazz.equals(SafetyRanking.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking");
        } else if (clazz.equals(OUSafetyScore.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore");
        } else if (clazz.equals(EndPosition.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition");
        } else if (clazz.equals(DashBoardTrip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip");
        } else if (clazz.equals(DashBoardResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString");
        } else if (clazz.equals(RealmInteger.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger");
        } else if (clazz.equals(RealmBoolean.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean");
        } else if (clazz.equals(IdlingThresholds.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds");
        } else if (clazz.equals(ElreliaInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo");
        } else if (clazz.equals(Addons.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons");
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse");
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse");
        } else if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse");
        } else if (clazz.equals(DynamicAttributesMetaData.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData");
        } else if (clazz.equals(Vsp.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp");
        } else if (clazz.equals(VersionsInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo");
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory");
        } else if (clazz.equals(VehicleParameter.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter");
        } else if (clazz.equals(VehicleInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo");
        } else if (clazz.equals(VehicleBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon");
        } else if (clazz.equals(UserSettings.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings");
        } else if (clazz.equals(TripHistoryResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse");
        } else if (clazz.equals(Prefernces.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces");
        } else if (clazz.equals(Paging.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging");
        } else if (clazz.equals(OuInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo");
        } else if (clazz.equals(OuEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity");
        } else if (clazz.equals(OuEntitiesResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse");
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4");
        } else if (clazz.equals(MobileDevice.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice");
        } else if (clazz.equals(DriverInfo.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo");
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse");
        } else if (clazz.equals(RewardsResponse.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse");
        } else if (clazz.equals(RewardResponseItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem");
        } else if (clazz.equals(TripDetailError.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError");
        } else if (clazz.equals(Trip.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip");
        } else if (clazz.equals(GpsLocation.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation");
        } else if (clazz.equals(GpsList.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList");
        } else if (clazz.equals(Event.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event");
        } else if (clazz.equals(Configurator.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.database.Configurator");
        } else if (clazz.equals(TripGeofenceEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity");
        } else if (clazz.equals(VehicleData.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData");
        } else if (clazz.equals(Vehicle.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle");
        } else if (clazz.equals(IdentifiedVehicleParameter.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter");
        } else if (clazz.equals(GRPendingBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon");
        } else if (clazz.equals(GRBeacon.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon");
        } else if (clazz.equals(BluetoothNetwork.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork");
        } else if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem");
        } else if (clazz.equals(PostedSpeedCacheItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem");
        } else if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem");
        } else if (clazz.equals(AccCalibrationRealmObject.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject");
        } else if (clazz.equals(DejavuEvent.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.be.dejavu.DejavuEvent");
        } else if (clazz.equals(AppRaterEntity.class)) {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.appRate.db.AppRaterEntity");
        } else {
            // Reached for any class with no branch above. That covers a model outside this module,
            // or a realmObject whose superclass is not one of the listed models. This throws a
            // different exception than the not-embedded branches, so callers can tell an unknown
            // class from a known one that is not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
