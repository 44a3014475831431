/*
 * Lets the user mark landmark points on a Google map by tapping, and forwards the host's lifecycle
 * calls to the MapView. getMapAsync must run first: it stores the GoogleMap and installs the tap
 * handler before handing the map to the caller. Each tap drops a marker, appends an EventPoint to
 * landmarkPoints and draws a line through all points so far. closePolygon then adds a line back to
 * the first point. onDestroy detaches the listeners and releases the map and the view.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;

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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.EventPoint;

import java.util.ArrayList;
import java.util.List;

public class CreateLandmarkMapComponent {

    /**
     * Supplied by the caller; onDestroy sets it to null, after which every lifecycle forwarder
     * does nothing.
     */
    private ScrollViewEnabledMapView mapView;
    /**
     * Set only inside the getMapAsync callback and cleared by onDestroy; only moveCameraTo and
     * onDestroy check it for null, and the other map methods assume it is set.
     */
    private GoogleMap googleMap;
    /**
     * Points in tap order; getLandmarkPoints returns this same list rather than a copy.
     */
    private ArrayList<EventPoint> landmarkPoints = new ArrayList<>();
    private Polyline polyline;
    private GoogleMap.OnMapClickListener externalMapClickListener;

    public CreateLandmarkMapComponent(ScrollViewEnabledMapView mapView, GoogleMap.OnMapClickListener onMapClickListener) {
        this.mapView = mapView;
        this.externalMapClickListener = onMapClickListener;
    }

    /**
     * Centres the camera at zoom level 12; before the map is ready the call is silently dropped.
     */
    public void moveCameraTo(Location location) {
        if (googleMap != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
        }
    }

    /**
     * Null or empty input draws nothing. Each call adds another 8-pixel geodesic line in colour c1
     * through all given points, so three taps leave lines of 1, 2 and 3 points; only the field
     * tracks the newest line.
     */
    public void drawPolyLineOnMap(ArrayList<EventPoint> points) {
        if (points != null && points.size() != 0) {
            List<LatLng> geometry = new ArrayList<>();

            PolylineOptions polylineOptions = new PolylineOptions().width(8).color(
                    ContextCompat.getColor(mapView.getContext(), R.color.c1)).geodesic(true);
            for (EventPoint point : points) {
                geometry.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            if (geometry.size() > 0) {
                polylineOptions.addAll(geometry);
                polyline = googleMap.addPolyline(polylineOptions);
            }
        }
    }

    /**
     * Needs a line drawn first. Appends the first point to the newest line's points, so A, B, C
     * becomes A, B, C, A, and draws that as another line in the same style.
     */
    public void closePolygon() {
        List<LatLng> geometry = polyline.getPoints();
        geometry.add(geometry.get(0));
        List<LatLng> geometryClone = new ArrayList<>();
        geometryClone.addAll(geometry);
        if (geometryClone.size() > 0) {
            PolylineOptions polylineOptions = new PolylineOptions().width(8).color(
                    ContextCompat.getColor(mapView.getContext(), R.color.c1)).geodesic(true);
            polylineOptions.addAll(geometryClone);
            polyline = googleMap.addPolyline(polylineOptions);
        }
    }

    public ArrayList<EventPoint> getLandmarkPoints() {
        return landmarkPoints;
    }

    /**
     * Passes a null bundle, so the map view starts without saved state.
     */
    public void onCreate() {
        if (mapView != null) {
            mapView.onCreate(null);
        }
    }

    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }


    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Any exception from stopping the map view is ignored.
     */
    public void onStop() {
        try {
            if (mapView != null) {
                mapView.onStop();
            }
        } catch (Exception ignored) {

        }
    }

    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Listeners are detached and the map is cleared before the view is destroyed; nulling the
     * fields turns later lifecycle calls and moveCameraTo into no-ops. Failures are logged, not
     * thrown.
     */
    public void onDestroy() {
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
        } catch (Exception e) {
            Logger.log("CreateLandmarkMapComponent", "Failed to destroy map object with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Removes every marker and line, though landmarkPoints keeps its entries, then places one
     * default marker and moves the camera there.
     */
    public void setMapLocation(LatLng location, int zoom) {
        CameraUpdate zoomCameraOnLastLocation = CameraUpdateFactory.newLatLngZoom(location, zoom);
        this.googleMap.clear();
        this.googleMap.addMarker(new MarkerOptions().position(location));
        this.googleMap.moveCamera(zoomCameraOnLastLocation);
    }

    /**
     * Fits the camera to the box around every location with zero padding; if clearMap is false,
     * existing markers and lines stay.
     */
    public void setMapBounds(ArrayList<LatLngWithEventType> latLngWithEventTypes, boolean clearMap) {
        LatLngBounds.Builder llBounds = LatLngBounds.builder();
        for (LatLngWithEventType l : latLngWithEventTypes) {
            llBounds.include(l.getLocation());
        }

        if (clearMap)
            this.googleMap.clear();
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(llBounds.build(), 0));
    }

    @SuppressLint("MissingPermission")
    public void getMapAsync(OnMapReadyCallback callback) {
        mapView.getMapAsync(googleMap -> {
            CreateLandmarkMapComponent.this.googleMap = googleMap;
            // Enabling the my-location layer can throw, for example without location permission;
            // the error is printed and setup continues.
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            // Order per tap: marker, point, redrawn line, then the external listener, which
            // therefore already sees the new point in landmarkPoints. Every marker gets the same
            // icon and the tag "A".
            googleMap.setOnMapClickListener(latLng -> {

                addMarkerToMap(latLng, R.drawable.speed_correction_a_point, "A");
                landmarkPoints.add(new EventPoint(latLng.latitude, latLng.longitude));
                drawPolyLineOnMap(landmarkPoints);

                if (externalMapClickListener != null) {
                    externalMapClickListener.onMapClick(latLng);
                }
            });

            callback.onMapReady(googleMap);

        });
    }

    public void addMarkerToMap(LatLng latLng, int resourceImageId, Object tag) {
        addMarkerToMap(latLng, resourceImageId, tag, false);
    }

    private void addMarkerToMap(LatLng latLng, int resourceImageId, Object tag, boolean draggable) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        // A non-positive resource id keeps the default marker icon.
        if (resourceImageId > 0)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceImageId));

        if (draggable) {
            markerOptions.draggable(true);
        }
        Marker marker = this.googleMap.addMarker(markerOptions);
        if (tag != null) {
            marker.setTag(tag);
        }
    }
}
