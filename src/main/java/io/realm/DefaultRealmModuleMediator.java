package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The annotation makes this class a Realm module, and the class extends the mediator base, so it
 * both names the module and serves as its mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds every model class this mediator covers. It is assigned once, in the static block
     * below, and is read-only after that. The generic bound means only RealmModel subtypes compile
     * into it, so a non-model class added here fails at build time rather than at run time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 94 matches the 94 add calls below. HashSet passes it to HashMap, which
        // rounds it up to a table of 128 slots with a resize threshold of 0.75 × 128 = 96. All 94
        // entries fit without a rehash. If the list grows past 96, the set still works but resizes
        // once, so keep this number in step with the count.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(94);
        // Order here has no effect, because a HashSet keeps no insertion order. Adding the same
        // class twice is silently ignored, which would leave the count below the capacity figure
        // above.
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel.class);
        modelClasses.add(com.elrelia.mobile.asimov.v5.realm.MessageObject.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.models.TosPendingBundle.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class);
        modelClasses.add(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center.class);
        modelClasses.add(com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.managers.logs.LogServerMessageWrapper.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.RemoteAssetsMapping.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.NotificationEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.entities.DeviceMetadata.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.TripApprovalTable.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.LocationRealm.class);
        modelClasses.add(com.elrelia.mobile.asimov.database.FtueTable.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class);
        // Entries are keyed by Class object, not by simple name. This Location and LocationRealm,
        // like any two same-named classes in different packages, are separate entries.
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class);
        // These three wrappers are listed like any other model, so they are part of the same set
        // as the entities that refer to them.
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntitiesResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class);
        modelClasses.add(com.elrelia.mobile.asimov.core.database.Configurator.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.GRPendingBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedClearAreaCacheItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumberItem.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject.class);
        modelClasses.add(com.elrelia.mobile.asimov.be.dejavu.DejavuEvent.class);
        modelClasses.add(com.elrelia.mobile.asimov.appRate.db.AppRaterEntity.class);
        // Only the unmodifiable view is published. The mutable local set goes out of scope here,
        // so nothing outside this block can add or remove a class. Callers that try to change
        // MODEL_CLASSES get an UnsupportedOperationException. The JVM runs this block once, during
        // class initialization, so every thread sees the fully built set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }
}
