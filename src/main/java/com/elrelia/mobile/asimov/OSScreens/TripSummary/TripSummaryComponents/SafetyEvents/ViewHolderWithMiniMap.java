/*
 * A RecyclerView row holder that owns a mini MapView and draws markers, camera moves, bounds and
 * route lines on it. The GoogleMap arrives asynchronously, so each drawing call acts on the map at
 * once when it is ready, and before that stores its arguments in futureInstructions. onMapReady
 * stores the map, redraws any saved location through updateMapContents and then replays and
 * empties the queue. drawPolyLine splits a route into normal and speeding segments at the start
 * and stop speeding events on its points.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.FutureInstructions;
import com.elrelia.mobile.asimov.enums.LocationEventType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ViewHolderWithMiniMap extends BaseViewHolder implements OnMapReadyCallback {
    /**
     * Null until onMapReady; isMapReady tests this field to choose between drawing now and
     * queuing.
     */
    private GoogleMap mMap;
    /**
     * Last location given to setMapLocation; onMapReady redraws it if set.
     */
    private LatLng mMapLocation;
    private MapView mapView;
    /**
     * The map holds each instruction kind once, with this holder's own payloads. On replay a kind
     * runs all its payloads together, in the order that kind was first queued, not in exact call
     * order. The payloads stay here, off the shared FutureInstructions constants, so a row's map
     * replays only that row's calls.
     */
    private LinkedHashMap<FutureInstructions, List<Object>> futureInstructions = new LinkedHashMap<>();
    /**
     * Zoom used by updateMapContents; setZoom only changes this value and draws nothing.
     */
    private float zoomLevel;
    /**
     * Holds only the most recently added polyline; earlier segments are not kept here.
     */
    private Polyline mPolyLine;

    public ViewHolderWithMiniMap(View view) {
        super(view);
        mapView = view.findViewById(R.id.miniMap);
        // A MapView needs onCreate before getMapAsync; the async call later hands the map to
        // onMapReady.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
    }

    /**
     * Appends the payload to the list for that kind and creates the list on first use, so keys
     * keep the order in which kinds were first queued.
     */
    private void addFutureInstructionToMapObject(FutureInstructions i, Object payLoad) {
        if (!futureInstructions.containsKey(i)) {
            futureInstructions.put(i, new ArrayList<>());
        }
        futureInstructions.get(i).add(payLoad);
    }

    /**
     * setMyLocationEnabled needs a location permission at run time, and the annotation only
     * silences the lint check, so a queued SET_MY_LOCATION_ICON relies on the app holding it. Runs
     * only once mMap is set.
     */
    @SuppressLint("MissingPermission")
    private void handleFutureInstructions() {
        for (FutureInstructions i : futureInstructions.keySet()) {
            for (Object o : futureInstructions.get(i)) {
                switch (i) {

                    // The payload is {LatLng, Float zoom}. Like updateMapContents, it clears the
                    // map and adds the location marker before moving the camera.
                    case MOVE_CAMERA:
                        Object[] screenConfArgs = (Object[]) o;
                        mMap.clear();
                        mMap.addMarker(new MarkerOptions().position((LatLng) screenConfArgs[0]));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) screenConfArgs[0], (float) screenConfArgs[1]));
                        break;
                    // Each replayed line replaces mPolyLine, so afterwards it refers to the last
                    // line drawn.
                    case DRAW_POLY_LINE:
                        mPolyLine = mMap.addPolyline((PolylineOptions) o);
                        break;
                    // The payload is either {MarkerOptions, Integer icon id}, as queued by
                    // addAnnotationWithCallback, or bare MarkerOptions; the icon is applied only
                    // when the id is above 0.
                    case ADD_MARKER:
                        if(o instanceof ArrayList){
                            ArrayList arrayList = (ArrayList) o;
                            MarkerOptions markerOptions = (MarkerOptions) arrayList.get(0);
                            int imageId = (int) arrayList.get(1);
                            if (imageId > 0) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(imageId));
                            }

                            mMap.addMarker(markerOptions);
                        }
                        else{
                            mMap.addMarker((MarkerOptions) o);
                        }
                        break;
                    case SET_GESTURES_ENABLED:
                        mMap.getUiSettings().setAllGesturesEnabled((boolean) o);
                        break;
                    case SET_MY_LOCATION_ICON:
                        mMap.setMyLocationEnabled((boolean) o);
                        break;
                    case ADD_CLICK_LISTENER:
                        mMap.setOnMapClickListener((GoogleMap.OnMapClickListener) o);
                        break;
                    // The payload is {LatLngBounds, Boolean clear}; the bounds were built when the
                    // call was queued, and the camera fits them with no padding.
                    case SET_MAP_BOUNDS:

                        ArrayList<Object> oo  = (ArrayList<Object>) o;

                        LatLngBounds bounds = (LatLngBounds) oo.get(0);
                        boolean clear = (boolean) oo.get(1);

                        if(clear){
                            mMap.clear();
                        }

                        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));

                        break;
                }
            }
        }
        // The payloads are cleared after replay so a later replay cannot run them again.
        futureInstructions.clear();
    }

    private boolean isMapReady() {
        return mMap != null;

    }

    /**
     * The title is set only for a non-empty address_title. A ready map gets the marker at once;
     * otherwise the marker and icon id are queued together so the icon is applied at replay.
     */
    public void addAnnotationWithCallback(LatLng location, int address_icon, String address_title) {

        MarkerOptions mapMarker = new MarkerOptions().position(location);
        if (!TextUtils.isEmpty(address_title)) {
            mapMarker.title(address_title);
        }

        if (isMapReady()) {
            if (address_icon > 0) {
                mapMarker.icon(BitmapDescriptorFactory.fromResource(address_icon));
            }
            mMap.addMarker(mapMarker);
        } else {

            ArrayList arr = new ArrayList();
            arr.add(mapMarker);
            arr.add(address_icon);

            addFutureInstructionToMapObject(FutureInstructions.ADD_MARKER, arr);
        }
    }

    /**
     * Removes the click listener and discards every queued instruction, including queued markers
     * and lines, not only a queued listener.
     */
    public void clearListeners() {
        if (mMap != null) {
            mMap.setOnMapClickListener(null);
        }

        if (futureInstructions != null) {
            futureInstructions.clear();
        }
    }

    /**
     * Take points A, B (start speeding), C, D (stop speeding), E: A to B is drawn normal, B to D
     * speeding and D to E normal. Each event point ends one segment and starts the next, so the
     * lines join. Points with a null location are skipped, and nothing is drawn for a null or
     * empty list.
     */
    public void drawPolyLine(List<LatLngWithEventType> locations, int iconId) {

        if (locations == null || locations.size() == 0) {
            return;
        }

        List<LatLng> pathNodes = new ArrayList<>();
        boolean speeding = false;

        PolylineOptions normalLine = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(mapView.getContext(), R.color.c1))
                .geodesic(true);

        PolylineOptions speedingLine = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(mapView.getContext(), R.color.c1Speeding))
                .geodesic(true);

        // When iconId is 3, speeding segments use R.color.red instead of R.color.c1Speeding.
        if (iconId == 3) {
            speedingLine = new PolylineOptions()
                    .width(8)
                    .color(ContextCompat.getColor(mapView.getContext(), R.color.red))
                    .geodesic(true);
        }


        for (LatLngWithEventType latlng : locations) {
            if(latlng.getLocation()==null){
                continue;
            }

            pathNodes.add(latlng.getLocation());

            if (latlng.getEvent() == LocationEventType.LocationEventStartSpeeding) {
                speeding = true;

                normalLine.addAll(pathNodes);
                if (isMapReady()) {
                    mPolyLine = mMap.addPolyline(normalLine);
                } else {
                    addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE, normalLine);
                }

                // A fresh options object is needed because a queued segment is stored by
                // reference, and adding later points to it would change the queued line.
                normalLine = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(mapView.getContext(), R.color.c1))
                        .geodesic(true);


                pathNodes.clear();
                pathNodes.add(latlng.getLocation());
            }

            if (latlng.getEvent() == LocationEventType.LocationEventStopSpeeding) {
                speeding = false;

                speedingLine.addAll(pathNodes);
                if (isMapReady()) {
                    mPolyLine = mMap.addPolyline(speedingLine);
                } else {
                    addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE, speedingLine);
                }

                speedingLine = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(mapView.getContext(), R.color.c1Speeding))
                        .geodesic(true);

                if (iconId == 3) {
                    speedingLine = new PolylineOptions()
                            .width(8)
                            .color(ContextCompat.getColor(mapView.getContext(), R.color.red))
                            .geodesic(true);
                }

                pathNodes.clear();
                pathNodes.add(latlng.getLocation());
            }
        }

        // Trailing points are drawn in the colour of the segment the last event opened, so points
        // after a start that has no matching stop are drawn as speeding.
        if (pathNodes.size() > 0) {
            PolylineOptions lastLine = speeding ? speedingLine : normalLine;
            lastLine.addAll(pathNodes);
            if (isMapReady()) {
                mPolyLine = mMap.addPolyline(lastLine);
            } else {
                addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE, lastLine);
            }
        }
    }

    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        MapsInitializer.initialize(mapView.getContext());
        mMap.getUiSettings().setMapToolbarEnabled(false);
        if (mMapLocation != null) updateMapContents();

        handleFutureInstructions();
    }

    /**
     * polyLine must hold at least one point, since LatLngBounds.Builder.build throws when nothing
     * was included. With clear set to true, the map is emptied before the camera fits the bounds.
     */
    public void setMapBounds(List<LatLngWithEventType> polyLine, boolean clear) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for(LatLngWithEventType o: polyLine){
            builder.include(o.getLocation());
        }

        if (isMapReady()) {
            if(clear){
                mMap.clear();
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        } else {

            ArrayList arr = new ArrayList();
            arr.add(builder.build());
            arr.add(clear);

            addFutureInstructionToMapObject(FutureInstructions.SET_MAP_BOUNDS, arr);
        }
    }

    /**
     * The int zoom is stored as a float and, when queued, boxed as a Float in the {location, zoom}
     * payload that MOVE_CAMERA expects.
     */
    public void setMapLocation(LatLng location, int zoom) {
        mMapLocation = location;
        zoomLevel = zoom;

        if (isMapReady()) {
            updateMapContents();
        } else {
            addFutureInstructionToMapObject(FutureInstructions.MOVE_CAMERA, new Object[]{mMapLocation, zoomLevel});
        }
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        if (isMapReady()) {
            mMap.setOnMapClickListener(listener);
        } else {
            addFutureInstructionToMapObject(FutureInstructions.ADD_CLICK_LISTENER, listener);
        }
    }

    /**
     * Takes effect only at the next updateMapContents, through setMapLocation or onMapReady.
     */
    public void setZoom(int zoom) {
        zoomLevel = zoom;
    }


    /**
     * Needs mMap and mMapLocation set. Clearing first removes every marker and line already drawn,
     * leaving only the location marker.
     */
    protected void updateMapContents() {
        mMap.clear();

        mMap.addMarker(new MarkerOptions().position(mMapLocation));
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(mMapLocation, zoomLevel);
        mMap.moveCamera(update);
    }

}
