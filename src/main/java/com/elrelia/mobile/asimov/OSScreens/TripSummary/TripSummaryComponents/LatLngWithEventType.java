/*
 * Mutable pair of a map coordinate and a location event type, used as a point of the route
 * polyline that TripRouteView draws. Both fields stay null until their setters run.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.enums.LocationEventType;

public class LatLngWithEventType {
    private LatLng latLng;
    private LocationEventType locationEventTypeEnum;

    public LocationEventType getEvent() {
        return locationEventTypeEnum;
    }

    public LatLng getLocation() {
        return latLng;
    }

    public void setEvent(LocationEventType locationEventTypeEnum) {
        this.locationEventTypeEnum = locationEventTypeEnum;
    }

    public void setLocation(LatLng latLng) {
        this.latLng = latLng;
    }
}
