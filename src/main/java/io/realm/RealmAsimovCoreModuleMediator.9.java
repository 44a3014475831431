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
import io.realm.internal.RealmProxyMediator;
import java.util.Set;

// Maps model classes to their Realm names, primary key support and embedded flags.
@RealmModule
class RealmAsimovCoreModuleMediator extends RealmProxyMediator {

    /**
     * Handed out unchanged by getModelClasses, so every caller sees the same set instance. Being
     * static final, it has to be assigned exactly once during class initialization.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    /**
     * Resolves a model class to the name it is stored under. The returned string is the schema
     * name, not something derived at runtime, so renaming a Java class without keeping this string
     * would point the class at a different stored type.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison, so a bad argument fails here rather than falling
        // through all the branches.
        checkClass(clazz);

        // Matching uses equals, so only the exact class hits. A subclass of a listed model gets no
        // name and ends in the exception at the bottom. The 54 branches can appear in any order,
        // since each class matches exactly one of them.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return "DvirSubmitFormElement";
        }
        if (clazz.equals(DvirSubmitForm.class)) {
            return "DvirSubmitForm";
        }
        if (clazz.equals(OuHierarchyResponse.class)) {
            return "OuHierarchyResponse";
        }
        if (clazz.equals(OuHierarchyInfo.class)) {
            return "OuHierarchyInfo";
        }
        if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return "DriverAwarenessSchedulerEntity";
        }
        if (clazz.equals(TripApprovalTable.class)) {
            return "TripApprovalTable";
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
        // The stored name is only the simple name, with no package. This one and Event are short,
        // common names, and no other model here may use the same simple name.
        if (clazz.equals(Location.class)) {
            return "Location";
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
        if (clazz.equals(OuInfo.class)) {
            return "OuInfo";
        }
        if (clazz.equals(OuEntity.class)) {
            return "OuEntity";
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
        if (clazz.equals(Trip.class)) {
            return "Trip";
        }
        if (clazz.equals(GpsLocation.class)) {
            return "GpsLocation";
        }
        if (clazz.equals(GpsList.class)) {
            return "GpsList";
        }
        if (clazz.equals(Event.class)) {
            return "Event";
        }
        // Reached for any class not listed above, including subclasses of listed ones. There is no
        // default name.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // 17 of the 54 model classes are listed here. The other 37, such as DvirSubmitForm,
        // RealmString or Trip, report no primary key. Adding or removing a class here has to match
        // the primary key its model actually declares.
        return OuHierarchyInfo.class.isAssignableFrom(clazz) || DriverAwarenessSchedulerEntity.class.isAssignableFrom(clazz) || EventsDetails.class.isAssignableFrom(clazz) || TokenResponse.class.isAssignableFrom(clazz) || Addons.class.isAssignableFrom(clazz) || LiveVehicleResponse.class.isAssignableFrom(clazz) || VehicleParameter.class.isAssignableFrom(clazz) || VehicleInfo.class.isAssignableFrom(clazz) || VehicleBeacon.class.isAssignableFrom(clazz) || TripHistoryResponse.class.isAssignableFrom(clazz) || Prefernces.class.isAssignableFrom(clazz) || OuInfo.class.isAssignableFrom(clazz) || OuEntity.class.isAssignableFrom(clazz) || MobileDevice.class.isAssignableFrom(clazz) || DriverInfo.class.isAssignableFrom(clazz) || ZeekTokenResponse.class.isAssignableFrom(clazz) || RewardsResponse.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The branches use the same exact-class equality and the same set of 54 classes as
        // getSimpleClassNameImpl. The two methods therefore accept and reject the same arguments.
        if (clazz.equals(DvirSubmitFormElement.class)) {
            return false;
        } else if (clazz.equals(DvirSubmitForm.class)) {
            return false;
        } else if (clazz.equals(OuHierarchyResponse.class)) {
            return false;
        } else if (clazz.equals(OuHierarchyInfo.class)) {
            return false;
        } else if (clazz.equals(DriverAwarenessSchedulerEntity.class)) {
            return false;
        } else if (clazz.equals(TripApprovalTable.class)) {
            return false;
        } else if (clazz.equals(TripDetailResponse.class)) {
            return false;
        } else if (clazz.equals(LocationsDetails.class)) {
            return false;
        } else if (clazz.equals(EventsDetails.class)) {
            return false;
        } else if (clazz.equals(EventVideo.class)) {
            return false;
        } else if (clazz.equals(EventProperty.class)) {
            return false;
        } else if (clazz.equals(TokenResponse.class)) {
            return false;
        } else if (clazz.equals(SnappedPoint.class)) {
            return false;
        } else if (clazz.equals(SnapToRoadResponse.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(Tip.class)) {
            return false;
        } else if (clazz.equals(StartPosition.class)) {
            return false;
        } else if (clazz.equals(SafetyScoreMtd.class)) {
            return false;
        } else if (clazz.equals(SafetyScore.class)) {
            return false;
        } else if (clazz.equals(SafetyRanking.class)) {
            return false;
        } else if (clazz.equals(OUSafetyScore.class)) {
            return false;
        } else if (clazz.equals(EndPosition.class)) {
            return false;
        } else if (clazz.equals(DashBoardTrip.class)) {
            return false;
        } else if (clazz.equals(DashBoardResponse.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmInteger.class)) {
            return false;
        } else if (clazz.equals(RealmBoolean.class)) {
            return false;
        } else if (clazz.equals(IdlingThresholds.class)) {
            return false;
        } else if (clazz.equals(ElreliaInfo.class)) {
            return false;
        } else if (clazz.equals(Addons.class)) {
            return false;
        } else if (clazz.equals(LiveVehicleResponse.class)) {
            return false;
        } else if (clazz.equals(LiveVehicleLocationResponse.class)) {
            return false;
        } else if (clazz.equals(Vsp.class)) {
            return false;
        } else if (clazz.equals(VersionsInfo.class)) {
            return false;
        } else if (clazz.equals(VehicleTypeCategory.class)) {
            return false;
        } else if (clazz.equals(VehicleParameter.class)) {
            return false;
        } else if (clazz.equals(VehicleInfo.class)) {
            return false;
        } else if (clazz.equals(VehicleBeacon.class)) {
            return false;
        } else if (clazz.equals(UserSettings.class)) {
            return false;
        } else if (clazz.equals(TripHistoryResponse.class)) {
            return false;
        } else if (clazz.equals(Prefernces.class)) {
            return false;
        } else if (clazz.equals(OuInfo.class)) {
            return false;
        } else if (clazz.equals(OuEntity.class)) {
            return false;
        } else if (clazz.equals(MobileMetaDataV4.class)) {
            return false;
        } else if (clazz.equals(MobileDevice.class)) {
            return false;
        } else if (clazz.equals(DriverInfo.class)) {
            return false;
        } else if (clazz.equals(ZeekTokenResponse.class)) {
            return false;
        } else if (clazz.equals(RewardsResponse.class)) {
            return false;
        } else if (clazz.equals(RewardResponseItem.class)) {
            return false;
        } else if (clazz.equals(TripDetailError.class)) {
            return false;
        } else if (clazz.equals(Trip.class)) {
            return false;
        } else if (clazz.equals(GpsLocation.class)) {
            return false;
        } else if (clazz.equals(GpsList.class)) {
            return false;
        } else if (clazz.equals(Event.class)) {
            return false;
        } else {
            // An unknown class or a subclass throws here instead of defaulting to false, so a
            // model missing from this chain surfaces as an error rather than being silently
            // treated as not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
