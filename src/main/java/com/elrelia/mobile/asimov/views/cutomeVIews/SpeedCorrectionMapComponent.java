/*
 * Wraps a map view so the user can place two draggable points, A then B, by tapping, and can see a
 * trip route coloured by speeding events. The host forwards its lifecycle callbacks to the
 * matching methods and must call getMapAsync first, because setMapBounds, setMapLocation,
 * addMarkerToMap and drawPolyLineOnMap use the map field without checking it. Taps and marker
 * drags both write to the shared eventPoints list, which getPointA and getPointB read, and each
 * tap is then passed on to the external listener.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.EventPoint;
import com.elrelia.mobile.asimov.enums.LocationEventType;

import java.util.ArrayList;
import java.util.List;

public class SpeedCorrectionMapComponent {
    private ScrollViewEnabledMapView mapView;
    private GoogleMap googleMap;
    private GoogleMap.OnMapClickListener externalMapClickListener;
    /**
     * Holds at most two entries: index 0 is point A and index 1 is point B. Taps after the second
     * add nothing, and no shown method removes entries.
     */
    private ArrayList<EventPoint> eventPoints = new ArrayList<>();

    public SpeedCorrectionMapComponent(ScrollViewEnabledMapView mapView,
                                       GoogleMap.OnMapClickListener externalMapClickListener) {
        this.mapView = mapView;
        this.externalMapClickListener = externalMapClickListener;
    }

    public void onCreate() {
        // A null bundle is passed, so state saved through onSaveInstanceState is not handed back
        // to the view here.
        if (mapView != null)
            mapView.onCreate(null);
    }

    public void onResume() {
        if (mapView != null)
            mapView.onResume();
    }

    public void onPause() {
        if (mapView != null)
            mapView.onPause();
    }

    public void onDestroy() {
        // Listeners are detached and the map cleared before the view is destroyed. Both fields are
        // then nulled, so later lifecycle calls fall through their null checks, and any exception
        // is logged rather than thrown.
        try {
            if (googleMap != null) {
                googleMap.setOnMapClickListener(null);
                googleMap.setOnMarkerDragListener(null);
                googleMap.clear();
                googleMap = null;
            }

            externalMapClickListener = null;

            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception ex) {
            Logger.log("SpeedCorrectionMapComponent", "Failed to destroy map object with exception: " + ex.getMessage()
                    , Logger.ERROR);
        }
    }

    public void onLowMemory() {
        if (mapView != null)
            mapView.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    public void onStart() {
        if (mapView != null)
            mapView.onStart();
    }

    public void onStop() {
        if (mapView != null)
            mapView.onStop();
    }

    /**
     * Fits the camera to every point's location with zero padding. Clearing removes markers and
     * lines but leaves eventPoints intact. The bounds builder throws if no point was included, so
     * an empty list cannot be passed.
     */
    public void setMapBounds(ArrayList<LatLngWithEventType> polyLinePoints, boolean clearMap) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLngWithEventType point : polyLinePoints) {
            builder.include(point.getLocation());
        }
        if (clearMap)
            googleMap.clear();

        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
        googleMap.moveCamera(cu);
    }

    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        // The handlers are installed before the caller's callback runs, so the caller sees a map
        // that already reacts to taps and drags.
        mapView.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            this.googleMap.setOnMapClickListener(latLng -> {
                // The first tap places A and the second places B, each as a draggable marker
                // tagged with its letter. Later taps add nothing here but still reach the external
                // listener.
                if (eventPoints.size() == 0) {
                    addMarkerToMap(latLng, R.drawable.speed_correction_a_point, "A", true);
                    eventPoints.add(new EventPoint(latLng.latitude, latLng.longitude));
                } else if (eventPoints.size() == 1) {
                    addMarkerToMap(latLng, R.drawable.speed_correction_b_point, "B", true);
                    eventPoints.add(new EventPoint(latLng.latitude, latLng.longitude));
                }

                if (externalMapClickListener != null)
                    externalMapClickListener.onMapClick(latLng);
            });

            this.googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(Marker marker) {}

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    // Markers without a tag, such as the plain one from setMapLocation, are
                    // ignored. A tag must be a String, or this cast throws.
                    String tag = (String) marker.getTag();
                    if (TextUtils.isEmpty(tag))
                        return;

                    // The tags "A" and "B" map to indexes 0 and 1. Those entries already exist by
                    // the time a drag can end, because each is added in the same tap that creates
                    // its marker.
                    switch (tag) {
                        case "A": {
                            eventPoints.get(0).setLatitude(marker.getPosition().latitude);
                            eventPoints.get(0).setLongitude(marker.getPosition().longitude);
                            break;
                        }
                        case "B": {
                            eventPoints.get(1).setLatitude(marker.getPosition().latitude);
                            eventPoints.get(1).setLongitude(marker.getPosition().longitude);
                            break;
                        }
                    }
                }

                @Override
                public void onMarkerDragStart(Marker marker) { }
            });

            onMapReadyCallback.onMapReady(googleMap);
        });
    }

    public void setMapLocation(LatLng latLng, int zoom) {
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, zoom);

        // Removes every marker and line, including the A and B markers, but keeps eventPoints, so
        // getPointA and getPointB still return the old points.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng));
        googleMap.moveCamera(center);
    }

    public void moveCameraTo(Location location) {
        // Uses a fixed zoom of 12 and does nothing before the map is ready.
        if (googleMap != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                    12f));
    }

    public EventPoint getPointA() {
        // Returns the live list entry, so a later drag of A changes the object the caller already
        // holds.
        return eventPoints.size() > 0 ? eventPoints.get(0) : null;
    }

    public EventPoint getPointB() {
        return eventPoints.size() > 1 ? eventPoints.get(1) : null;
    }

    private void addMarkerToMap(LatLng latLng, int markerIconResId, Object data, boolean isDraggable) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);

        // A zero or negative resource id keeps the default marker icon.
        if (markerIconResId > 0)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIconResId));

        if (isDraggable)
            markerOptions.draggable(true);

        Marker marker = googleMap.addMarker(markerOptions);
        if (data != null)
            marker.setTag(data);
    }

    public void addMarkerToMap(LatLng latLng, int markerIconResId, Object data){
        // Markers added through this public overload can never be dragged.
        addMarkerToMap(latLng, markerIconResId, data, false);
    }

    /**
     * Splits the route into alternating normal and speeding polylines. For points p1, p2,
     * p3(start), p4, p5(stop), p6, it draws a normal line p1 to p3, a speeding line p3 to p5, and
     * after the loop a normal line p5 to p6.
     */
    public void drawPolyLineOnMap(ArrayList<LatLngWithEventType> polyLinePoints) {
        if (polyLinePoints == null || polyLinePoints.size() == 0)
            return;

        List<LatLng> polylineMarkers = new ArrayList<>();
        // Records which colour the trailing points after the loop should use.
        boolean speeding = false;

        PolylineOptions polylineOptions = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(mapView.getContext(), R.color.c1))
                .geodesic(true);

        PolylineOptions speedingPolylineOptions = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(mapView.getContext(), R.color.c1Speeding))
                .geodesic(true);

        for (LatLngWithEventType point : polyLinePoints) {
            // Points without a location are skipped and never start or end a segment.
            if (point.getLocation() == null)
                continue;

            polylineMarkers.add(point.getLocation());

            if (point.getEvent() == LocationEventType.LocationEventStartSpeeding) {
                speeding = true;
                polylineOptions.addAll(polylineMarkers);
                googleMap.addPolyline(polylineOptions);

                // A fresh options object is needed because addAll appends, so reusing the drawn
                // one would repeat its earlier points in the next line.
                polylineOptions = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(mapView.getContext(), R.color.c1))
                        .geodesic(true);

                polylineMarkers.clear();
                // Reseeding with the event point makes the next segment start where this one
                // ended, so the lines stay joined.
                polylineMarkers.add(point.getLocation());
            }

            // A stop without an earlier start still draws everything since the last event in the
            // speeding colour.
            if (point.getEvent() == LocationEventType.LocationEventStopSpeeding) {
                speeding = false;
                speedingPolylineOptions.addAll(polylineMarkers);
                googleMap.addPolyline(speedingPolylineOptions);

                speedingPolylineOptions = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(mapView.getContext(), R.color.c1Speeding))
                        .geodesic(true);

                polylineMarkers.clear();
                polylineMarkers.add(point.getLocation());
            }
        }

        // Points after the last event are drawn in the colour of the segment that event opened.
        if (polylineMarkers.size() > 0) {
            // If the last located point was itself an event, only that point remains, and a
            // one-point line is added.
            PolylineOptions lastOptions = speeding ? speedingPolylineOptions : polylineOptions;
            lastOptions.addAll(polylineMarkers);
            googleMap.addPolyline(lastOptions);
        }
    }
}
