/*
 * Arguments for a trip events map: a polyline of points tagged with event types, safety markers,
 * and optionally a latitude and longitude.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.fe.views.Annotation;

import java.util.ArrayList;

public class TripEventsMapArgumentsBundle {
    /**
     * Both lists are stored as given, not copied, so later changes by the caller show here too.
     */
    private ArrayList<LatLngWithEventType> polyline;
    private ArrayList<Annotation> safetyMarkers;
    private double lat;
    private double lng;

    public TripEventsMapArgumentsBundle(double lat, double lng, ArrayList<LatLngWithEventType> polyline, ArrayList<Annotation> safetyMarkers) {
        this.lat = lat;
        this.lng = lng;
        this.polyline = polyline;
        this.safetyMarkers = safetyMarkers;
    }

    /**
     * This constructor leaves lat and lng at their default 0.0, and the getters return that value.
     */
    public TripEventsMapArgumentsBundle(ArrayList<LatLngWithEventType> polyline, ArrayList<Annotation> safetyMarkers) {
        this.polyline = polyline;
        this.safetyMarkers = safetyMarkers;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public ArrayList<LatLngWithEventType> getPolyline() {
        return polyline;
    }

    public ArrayList<Annotation> getSafetyMarkers() {
        return safetyMarkers;
    }
}
