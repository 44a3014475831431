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

/**
 * Answers per-class schema questions for the model classes imported above. The two methods cover
 * different sets. isEmbedded names all 94 model classes, while hasPrimaryKeyImpl names 44 of them,
 * and every class in the primary key list also appears in isEmbedded.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports whether the given model class has a primary key. Only 44 of the 94 classes known to
     * isEmbedded are listed here. A keyed model left out of this list is reported as keyless, and
     * nothing in this method signals the mismatch.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also answers true for any subclass of a listed model, so a class
        // derived from one of these gets the same answer as the model itself. Unlisted classes
        // fall through to false rather than raising an error. That covers models this mediator
        // does handle, such as Polygon, RemoteAssetsMapping or DutyStateCalendar, and classes from
        // no module at all. The terms are joined with short-circuit or, so their order changes
        // only how many checks run, never the result. A null clazz throws NullPointerException
        // from the first isAssignableFrom call.
        return V5MessageWrapper.class.isAssignableFrom(clazz)
                || OuHierarchyInfo.class.isAssignableFrom(clazz)
                || LandmarkArea.class.isAssignableFrom(clazz)
                || Landmark.class.isAssignableFrom(clazz)
                || MobileServerMessageWrapper.class.isAssignableFrom(clazz)
                || UiOverlayEntity.class.isAssignableFrom(clazz)
                || LogServerMessageWrapper.class.isAssignableFrom(clazz)
                || UserLoginHistory.class.isAssignableFrom(clazz)
                || NotificationEntity.class.isAssignableFrom(clazz)
                || DeviceMetadata.class.isAssignableFrom(clazz)
                || DutyStateScheduler.class.isAssignableFrom(clazz)
                || DriverAwarenessSchedulerEntity.class.isAssignableFrom(clazz)
                || LocationRealm.class.isAssignableFrom(clazz)
                || FtueTable.class.isAssignableFrom(clazz)
                || EventsDetails.class.isAssignableFrom(clazz)
                || TokenResponse.class.isAssignableFrom(clazz)
                || AssociatedDriverInfoResponse.class.isAssignableFrom(clazz)
                || Addons.class.isAssignableFrom(clazz)
                || LiveVehicleResponse.class.isAssignableFrom(clazz)
                || DynamicAttributesMetadataResponse.class.isAssignableFrom(clazz)
                || VehicleParameter.class.isAssignableFrom(clazz)
                || VehicleInfo.class.isAssignableFrom(clazz)
                || VehicleBeacon.class.isAssignableFrom(clazz)
                || TripHistoryResponse.class.isAssignableFrom(clazz)
                || Prefernces.class.isAssignableFrom(clazz)
                || OuInfo.class.isAssignableFrom(clazz)
                || OuEntity.class.isAssignableFrom(clazz)
                || MobileDevice.class.isAssignableFrom(clazz)
                || DriverInfo.class.isAssignableFrom(clazz)
                || ZeekTokenResponse.class.isAssignableFrom(clazz)
                || RewardsResponse.class.isAssignableFrom(clazz)
                || Configurator.class.isAssignableFrom(clazz)
                || TripGeofenceEntity.class.isAssignableFrom(clazz)
                || VehicleData.class.isAssignableFrom(clazz)
                || Vehicle.class.isAssignableFrom(clazz)
                || IdentifiedVehicleParameter.class.isAssignableFrom(clazz)
                || GRPendingBeacon.class.isAssignableFrom(clazz)
                || GRBeacon.class.isAssignableFrom(clazz)
                || BluetoothNetwork.class.isAssignableFrom(clazz)
                || PostedSpeedCacheItem.class.isAssignableFrom(clazz)
                || PostedSpeedBreadcrumberItem.class.isAssignableFrom(clazz)
                || AccCalibrationRealmObject.class.isAssignableFrom(clazz)
                || DejavuEvent.class.isAssignableFrom(clazz)
                || AppRaterEntity.class.isAssignableFrom(clazz)
                ;
    }

    /**
     * Every class this module recognises returns false, so none of them is an embedded object. A
     * class counts as recognised only if it is exactly one of the literals below, with no subclass
     * matching. Any new model needs a branch here, or this method throws for it. An embedded model
     * would need a branch that returns true.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Branch order has no effect on the answer. Each test is an exact class match and each one
        // returns the same false, so the first hit ends the method. A class near the end of the
        // list costs up to 94 comparisons before it is found.
        if (clazz.equals(SafeJourneyModelItem.class)) {
            return false;
        }
        if (clazz.equals(SafeJourneyModel.class)) {
            return false;
        }
        if (clazz.equals(MessageObject.class)) {
            return false;
        }
        if (clazz.equals(TosPendingBundle.class)) {
            return false;
        }
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return false;
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return false;
        }
        // V5MessageWrapper is the first class in this list that also appears in hasPrimaryKeyImpl.
        // The six classes before it, such as SafeJourneyModel and MessageObject, are recognised
        // here but get false from hasPrimaryKeyImpl.
        if (clazz.equals(V5MessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return false;
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return false;
        }
        // Polygon, like Center and LandmarkAlertTypes, appears only in this method.
        // hasPrimaryKeyImpl returns false for it, while LandmarkArea and Landmark in the same
        // group are listed there as keyed.
        if (clazz.equals(Polygon.class)) {
            return false;
        }
        if (clazz.equals(LandmarkArea.class)) {
            return false;
        }
        if (clazz.equals(LandmarkAlertTypes.class)) {
            return false;
        }
        if (clazz.equals(Landmark.class)) {
            return false;
        }
        if (clazz.equals(Center.class)) {
            return false;
        }
        if (clazz.equals(MobileServerMessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(UiOverlayEntity.class)) {
            return false;
        }
        if (clazz.equals(LogServerMessageWrapper.class)) {
            return false;
        }
        if (clazz.equals(UserLoginHistory.class)) {
            return false;
        }
        if (clazz.equals(RemoteAssetsMapping.class)) {
            return false;
        }
        if (clazz.equals(NotificationEntity.class)) {
            return false;
        }
        if (clazz.equals(DeviceMetadata.class)) {
            return false;
        }
        if (clazz.equals(DutyStateScheduler.class)) {
            return false;
        }
        if (clazz.equals(DutyStateCalendar.class)) {
            return false;
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return false;
        }
        // TripApprovalTable is handled here but is not in the primary key list, unlike the
        // neighbouring LocationRealm and FtueTable. hasPrimaryKeyImpl therefore reports it as
        // keyless.
        if (clazz.equals(TripApprovalTable.class)) {
            return false;
        }
        if (clazz.equals(LocationRealm.class)) {
            return false;
        }
        if (clazz.equals(FtueTable.class)) {
            return false;
        }
        if (clazz.equals(TripDetailResponse.class)) {
            return false;
        }
        if (clazz.equals(LocationsDetails.class)) {
            return false;
        }
        if (clazz.equals(EventsDetails.class)) {
            return false;
        }
        if (clazz.equals(EventVideo.class)) {
            return false;
        }
        if (clazz.equals(EventProperty.class)) {
            return false;
        }
        if (clazz.equals(TokenResponse.class)) {
            return false;
        }
        if (clazz.equals(SnappedPoint.class)) {
            return false;
        }
        if (clazz.equals(SnapToRoadResponse.class)) {
            return false;
        }
        if (clazz.equals(Location.class)) {
            return false;
        }
        if (clazz.equals(AssociatedDriverInfoResponse.class)) {
            return false;
        }
        if (clazz.equals(Tip.class)) {
            return false;
        }
        if (clazz.equals(StartPosition.class)) {
            return false;
        }
        if (clazz.equals(SafetyScoreMtd.class)) {
            return false;
        }
        if (clazz.equals(SafetyScore.class)) {
            return false;
        }
        if (clazz.equals(SafetyRanking.class)) {
            return false;
        }
        if (clazz.equals(OUSafetyScore.class)) {
            return false;
        }
        if (clazz.equals(EndPosition.class)) {
            return false;
        }
        if (clazz.equals(DashBoardTrip.class)) {
            return false;
        }
        if (clazz.equals(DashBoardResponse.class)) {
            return false;
        }
        // RealmString, RealmInteger and RealmBoolean get false here and are absent from
        // hasPrimaryKeyImpl. Each is therefore treated as an ordinary, non-embedded model with no
        // primary key.
        if (clazz.equals(RealmString.class)) {
            return false;
        }
        if (clazz.equals(RealmInteger.class)) {
            return false;
        }
        if (clazz.equals(RealmBoolean.class)) {
            return false;
        }
        if (clazz.equals(IdlingThresholds.class)) {
            return false;
        }
        if (clazz.equals(ElreliaInfo.class)) {
            return false;
        }
        if (clazz.equals(Addons.class)) {
            return false;
        }
        if (clazz.equals(LiveVehicleResponse.class)) {
            return false;
        }
        if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return false;
        }
        if (clazz.equals(DynamicAttributesMetadataResponse.class)) {
            return false;
        }
        if (clazz.equals(DynamicAttributesMetaData.class)) {
            return false;
        }
        if (clazz.equals(Vsp.class)) {
            return false;
        }
        if (clazz.equals(VersionsInfo.class)) {
            return false;
        }
        if (clazz.equals(VehicleTypeCategory.class)) {
            return false;
        }
        if (clazz.equals(VehicleParameter.class)) {
            return false;
        }
        if (clazz.equals(VehicleInfo.class)) {
            return false;
        }
        if (clazz.equals(VehicleBeacon.class)) {
            return false;
        }
        if (clazz.equals(UserSettings.class)) {
            return false;
        }
        if (clazz.equals(TripHistoryResponse.class)) {
            return false;
        }
        if (clazz.equals(Prefernces.class)) {
            return false;
        }
        if (clazz.equals(Paging.class)) {
            return false;
        }
        if (clazz.equals(OuInfo.class)) {
            return false;
        }
        if (clazz.equals(OuEntity.class)) {
            return false;
        }
        if (clazz.equals(OuEntitiesResponse.class)) {
            return false;
        }
        if (clazz.equals(MobileMetaDataV4.class)) {
            return false;
        }
        if (clazz.equals(MobileDevice.class)) {
            return false;
        }
        if (clazz.equals(DriverInfo.class)) {
            return false;
        }
        if (clazz.equals(ZeekTokenResponse.class)) {
            return false;
        }
        if (clazz.equals(RewardsResponse.class)) {
            return false;
        }
        if (clazz.equals(RewardResponseItem.class)) {
            return false;
        }
        if (clazz.equals(TripDetailError.class)) {
            return false;
        }
        if (clazz.equals(Trip.class)) {
            return false;
        }
        if (clazz.equals(GpsLocation.class)) {
            return false;
        }
        if (clazz.equals(GpsList.class)) {
            return false;
        }
        if (clazz.equals(Event.class)) {
            return false;
        }
        if (clazz.equals(Configurator.class)) {
            return false;
        }
        if (clazz.equals(TripGeofenceEntity.class)) {
            return false;
        }
        if (clazz.equals(VehicleData.class)) {
            return false;
        }
        if (clazz.equals(Vehicle.class)) {
            return false;
        }
        if (clazz.equals(IdentifiedVehicleParameter.class)) {
            return false;
        }
        if (clazz.equals(GRPendingBeacon.class)) {
            return false;
        }
        if (clazz.equals(GRBeacon.class)) {
            return false;
        }
        if (clazz.equals(BluetoothNetwork.class)) {
            return false;
        }
        // PostedSpeedClearAreaCacheItem is the only posted speed cache class not listed in
        // hasPrimaryKeyImpl. PostedSpeedCacheItem and PostedSpeedBreadcrumberItem, tested just
        // below, both are.
        if (clazz.equals(PostedSpeedClearAreaCacheItem.class)) {
            return false;
        }
        if (clazz.equals(PostedSpeedCacheItem.class)) {
            return false;
        }
        if (clazz.equals(PostedSpeedBreadcrumberItem.class)) {
            return false;
        }
        if (clazz.equals(AccCalibrationRealmObject.class)) {
            return false;
        }
        if (clazz.equals(DejavuEvent.class)) {
            return false;
        }
        if (clazz.equals(AppRaterEntity.class)) {
            return false;
        }
        // Only a class that exactly equals none of the 94 classes tested above reaches this line.
        // That includes a subclass of a listed model, because each test uses equals rather than
        // isAssignableFrom. A model added to the schema without its own branch fails here instead
        // of being reported as not embedded. A null clazz never gets this far, since the first
        // equals call already throws NullPointerException.
        throw getMissingProxyClassException(clazz);
    }
}
