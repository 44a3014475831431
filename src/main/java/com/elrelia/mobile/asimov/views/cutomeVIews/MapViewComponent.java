/*
 * Every drawing method uses the GoogleMap that initMap stores when it arrives asynchronously. The
 * other methods therefore need to run after initMap's listener fires, because they use the map
 * without a null check; only the hot-spot callback checks it. Hot spots arrive from Dal through a
 * listener that unregisters itself on its first update.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.interfaces.MapViewComponentInterface;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.Hotspot;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * A map view with the drawing the app's map screens ask of it: a route, the region around it, the
 * fleet's hot spots and the current location. initMap's listener runs once the map is ready.
 */
public class MapViewComponent extends MapView {

    /**
     * Radius of each hot-spot circle, in metres as CircleOptions.radius expects.
     */
    private static final double HOT_SPOT_RADIUS_METERS = 150;
    /**
     * Null until getMapAsync delivers the map.
     */
    private GoogleMap map;

    public MapViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initMap(MapViewComponentInterface listener) {
        getMapAsync(googleMap -> {
            // The map is stored before the listener runs, so the listener can already call the
            // drawing methods.
            map = googleMap;
            listener.onMapReady();
        });
    }

    public void disableInteraction() {
        // Turns off all gestures, including pan, zoom, tilt and rotate.
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    public void addMapClickListener(GoogleMap.OnMapClickListener listener) {
        map.setOnMapClickListener(listener);
    }

    public void drawPolylineOnMap(List<LatLngWithEventType> polyLine) {
        // Points are joined in list order with the default line style; an empty list adds an empty
        // polyline.
        PolylineOptions line = new PolylineOptions();
        for (LatLngWithEventType point : polyLine) {
            line.add(point.getLocation());
        }
        map.addPolyline(line);
    }

    /** Moves the camera so that every point of the route shows; an empty route moves nothing. */
    public void showRegion(List<LatLngWithEventType> polyLine) {
        // The guard matters because LatLngBounds.Builder.build throws when no point has been
        // included.
        if (polyLine.isEmpty()) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLngWithEventType point : polyLine) {
            bounds.include(point.getLocation());
        }
        // With a padding of 0 the route may touch the view's edges. This form of newLatLngBounds
        // needs the map view to be laid out already.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
    }

    public void centerOnCurrentLocation() {
        // Only the last stored location is used, and the zoom level is kept. With no location
        // saved, the camera stays where it is.
        Location location = Persistence.get().getLastLocation();
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    /** Asks the Dal for the organisation's hot spots and draws each as a red circle when they arrive. */
    public void showFleetHotSpotsOnMap() {
        // The listener is registered before the request is sent, so a fast reply is not missed.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.OuHotSpots, hotSpotsListener);
        Dal.getInstance().getOUHotSpots();
    }

    private final DalUpdatableInterface hotSpotsListener = new DalUpdatableInterface() {
        @Override
        public void update(DalDataTypeEnum dataTypeEnum, Object pojo) {
            // Unregisters on the first update, whatever it holds, so one registration draws at
            // most once, and a failed or empty reply still ends the subscription.
            Dal.getInstance().unregister(DalDataTypeEnum.OuHotSpots, this);
            // Anything other than a hot-spot response that has a list, or an update arriving
            // before the map is ready, draws nothing.
            if (!(pojo instanceof HotspotsResponse) || map == null || ((HotspotsResponse) pojo).getHotspots() == null) {
                return;
            }
            for (Hotspot hotspot : ((HotspotsResponse) pojo).getHotspots()) {
                Position position = hotspot.getHotSpotPosition();
                // The fill's alpha of 80 out of 255 gives a translucent red inside a solid red
                // outline.
                map.addCircle(new CircleOptions()
                        .center(new LatLng(position.getLatitude(), position.getLongitude()))
                        .radius(HOT_SPOT_RADIUS_METERS)
                        .strokeColor(Color.RED)
                        .fillColor(Color.argb(80, 255, 0, 0)));
            }
        }

        @Override
        public DalCallbackReturnMethod returnCallbackMethod() {
            // Dal is asked to deliver on the UI thread, where GoogleMap calls have to run.
            return DalCallbackReturnMethod.UiThread;
        }
    };
}
