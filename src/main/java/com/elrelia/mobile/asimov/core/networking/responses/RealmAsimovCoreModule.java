/*
 * Declares the Realm module that lists the model classes making up this app's core Realm schema.
 * Those classes are trip details, dashboard data, application settings and metadata, snap-to-road
 * results, tokens, trip summaries, organizational-unit hierarchy, database tables and DVIR form
 * models. The class itself has no body. Its only role is to carry the annotation so that a Realm
 * configuration can name this module as its set of model classes.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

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

/**
 * A Realm configuration given this module stores only the classes listed here. A model class that
 * is missing from the list cannot be used with that Realm, even if it extends a Realm model type.
 * Adding a class, removing one or changing a listed class's fields changes the schema, so existing
 * on-disk data then needs a matching schema version and migration. Each listed class must be a
 * Realm model class, or Realm rejects the module. The list mixes network response types with
 * database entities and screen models, so edits here affect persistence across all of those areas.
 */
@RealmModule(classes = {TripDetailError.class, GpsLocation.class, Trip.class,
        TripDetailResponse.class, GpsList.class,
        EventVideo.class, Event.class, Tip.class,
        StartPosition.class, SafetyScoreMtd.class, SafetyScore.class, SafetyRanking.class,
        OUSafetyScore.class, EndPosition.class, DashBoardTrip.class, DashBoardResponse.class,
        DriverInfo.class, VehicleInfo.class, VehicleTypeCategory.class, VersionsInfo.class,
        OuInfo.class, MobileDevice.class, RealmInteger.class, Prefernces.class,
        VehicleBeacon.class, VehicleParameter.class, Vsp.class, Addons.class, ElreliaInfo.class,
        IdlingThresholds.class, RealmBoolean.class, RealmString.class, TripHistoryResponse.class,
        SnapToRoadResponse.class, SnappedPoint.class, Location.class, RewardsResponse.class,
        RewardResponseItem.class, ZeekTokenResponse.class, EventsDetails.class, EventProperty.class,
        LocationsDetails.class, OuEntity.class, DriverAwarenessSchedulerEntity.class,
        TokenResponse.class, LiveVehicleResponse.class, LiveVehicleLocationResponse.class,
        OuHierarchyResponse.class, OuHierarchyInfo.class, MobileMetaDataV4.class,
        TripApprovalTable.class, DvirSubmitFormElement.class, DvirSubmitForm.class, UserSettings.class
})
public class RealmAsimovCoreModule
{}
