package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * This is the mediator for this module's model classes. Every class it lists is a regular,
 * non-embedded object type, so the embedded-object update below can only end in an exception.
 */
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator
{

    /*
     * None of the model classes of this module is embedded, so each known class is rejected;
     * any other class has no proxy in this module.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // The object passed in is a managed proxy, and the proxy class extends the model class, so
        // going one step up the hierarchy gives the model class to match. Only one level is taken.
        // An unmanaged model instance, whose superclass is not one of the listed classes, matches
        // no branch and reaches the last one. A null realmObject fails here with a
        // NullPointerException before any check.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Class.equals is an exact match, so each class can match at most one branch and the order
        // of the chain does not change the result. A model class added to this module needs its
        // own branch here. Without one, an object of that class is reported as having no proxy
        // rather than as not embedded.
        if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement.class))
        {
            // Every branch throws, so the method never returns normally. The realm, the cache and
            // realmObject are never touched before the throw. The string handed to the exception
            // is the fully qualified name of the class tested just above, so keep the two in step
            // if a class is moved or renamed.
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.database.TripApprovalTable.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.database.TripApprovalTable");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripDetailResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.Location");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.StartPosition");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.EndPosition");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardTrip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.dashboard.DashBoardResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmString");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmBoolean");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.ZeekTokenResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardsResponse");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.Zeek.RewardResponseItem");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.TripDetailError");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Trip");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsLocation");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.GpsList");
        }
        else if (clazz.equals(com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event.class))
        {
            throw getNotEmbeddedClassException("com.elrelia.mobile.asimov.core.networking.responses.TripDetails.Event");
        }
        else
        {
            // This branch also catches objects that are not proxies, because their superclass is
            // not a model class. Unlike the branches above, it passes the Class object itself
            // instead of a written-out name.
            throw getMissingProxyClassException(clazz);
        }
    }}
