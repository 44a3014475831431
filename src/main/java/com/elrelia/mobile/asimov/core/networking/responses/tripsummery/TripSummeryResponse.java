package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnappedPoint;
import com.elrelia.mobile.asimov.enums.LocationEventType;
import com.elrelia.mobile.asimov.enums.TripApprovalStateEnum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reply of api/Trips/{tripId}/EventDetailes: the trip's safety events and the route points of its
 * mini map. Dal sorts the route, has it snapped to roads and hands the result to the trip summary.
 * A key missing from the JSON leaves its list empty.
 */
public class TripSummeryResponse {

    @SerializedName("tripSessionId")
    @Expose
    private int tripSessionId;

    @SerializedName("eventsDetails")
    @Expose
    private List<EventsDetails> eventsDetails = new ArrayList<>();

    @SerializedName("locationsForMiniMap")
    @Expose
    private List<LocationsDetails> locationsForMiniMap = new ArrayList<>();

    /**
     * Null when the trip has no approval state, and then no approval view is shown.
     */
    @SerializedName("tripApprovalState")
    @Expose
    private TripApprovalStateEnum tripApprovalState;

    private transient SnapToRoadResponse snappedLocations;

    public int getTripSessionId() {
        return tripSessionId;
    }

    public List<EventsDetails> getEventsDetails() {
        return eventsDetails;
    }

    public List<LocationsDetails> getLocationsForMiniMap() {
        return locationsForMiniMap;
    }

    public TripApprovalStateEnum getTripApprovalState() {
        return tripApprovalState;
    }

    /**
     * Orders the route points by time, so the route is drawn and snapped in driving order. Points
     * without a time keep their place before the timed ones.
     */
    public void sortLocationLists() {
        locationsForMiniMap.sort(Comparator.comparing(LocationsDetails::getLocationTime,
                Comparator.nullsFirst(Comparator.naturalOrder())));
    }

    /**
     * The route points in order, as sent to the snap-to-road service.
     */
    public ArrayList<LatLng> getListOfLatLongs() {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (LocationsDetails location : locationsForMiniMap) {
            latLngs.add(new LatLng(location.getLocationLat(), location.getLocationLong()));
        }
        return latLngs;
    }

    public void setSnappedLocations(SnapToRoadResponse snappedLocations) {
        this.snappedLocations = snappedLocations;
    }

    /**
     * Replaces the route points by the snapped ones, when the snap-to-road reply has any, and
     * returns the route. Each speeding start or stop point of the original route moves to the
     * snapped point nearest to it.
     */
    public List<LocationsDetails> getUpdateSnappedLocations() {
        if (snappedLocations == null || snappedLocations.snappedPoints == null || snappedLocations.snappedPoints.isEmpty()) {
            return locationsForMiniMap;
        }
        List<LocationsDetails> snapped = new ArrayList<>();
        for (SnappedPoint point : snappedLocations.snappedPoints) {
            if (point.location != null && point.location.latitude != null && point.location.longitude != null) {
                snapped.add(new LocationsDetails(point.location.latitude, point.location.longitude));
            }
        }
        if (snapped.isEmpty()) {
            return locationsForMiniMap;
        }
        for (LocationsDetails original : locationsForMiniMap) {
            if (original.getLocationEventTypeEnum() != LocationEventType.LocationEventNone) {
                original.findClosestEventToSnappedLocations(snapped).setLocationEventTypeEnum(original.getLocationEventTypeEnum());
            }
        }
        locationsForMiniMap = snapped;
        return locationsForMiniMap;
    }

    /**
     * The event category met most often in this trip, the first of equal counts in enum order, or
     * None when the trip has no event of a known category.
     */
    public EventType.EventTypeCategoryEnum getTopEventTypeForThisTrip() {
        Map<EventType.EventTypeCategoryEnum, Integer> counts = new EnumMap<>(EventType.EventTypeCategoryEnum.class);
        for (EventsDetails event : eventsDetails) {
            EventType.EventTypeCategoryEnum category = EventType.EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(event.getEventCategoryId(), event.getEventTypeId());
            if (category != null && category != EventType.EventTypeCategoryEnum.None) {
                counts.merge(category, 1, Integer::sum);
            }
        }
        EventType.EventTypeCategoryEnum top = EventType.EventTypeCategoryEnum.None;
        int topCount = 0;
        for (Map.Entry<EventType.EventTypeCategoryEnum, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > topCount) {
                top = entry.getKey();
                topCount = entry.getValue();
            }
        }
        return top;
    }
}
