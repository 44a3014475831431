/*
 * Shows a trip's route and its safety-event markers on a Google map, with a horizontal,
 * page-snapping list of event cards below it, and keeps the highlighted marker matched to the card
 * in view. The GoogleMap arrives asynchronously, so calls made before it exists are queued as
 * FutureInstructions with payloads and replayed by handleFutureInstructions once it is ready.
 * setArgumentsBundle must run before onResume, which calls initView once to draw the route, add
 * the markers and build the list. Tapping a marker scrolls the list through doOnMarkerClick, and a
 * scroll that settles comes back to doOnScrollStateChanged, which redraws the markers and
 * recentres the camera. The lifecycle methods at the end pass events on to the MapView.
 */
package com.elrelia.mobile.asimov.views.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.DataForLargeMapEntity;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.MapEventsAdapter;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.enums.FutureInstructions;
import com.elrelia.mobile.asimov.enums.LocationEventType;
import com.elrelia.mobile.asimov.fe.views.Annotation;
import com.elrelia.mobile.asimov.fe.views.IMap;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.TripSummaryEventDetailsScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.UiUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class TripSummaryEventDetailsView extends BaseScreenView<TripSummaryEventDetailsScreen> {
    /**
     * Index distance at or above which a marker tap jumps straight to its card instead of
     * animating there: going from 1 to 7 (distance 6) jumps, going from 1 to 4 (distance 3)
     * scrolls smoothly.
     */
    public final static int EVENTS_ARRAY_POSITION_THRESHOLD = 5;
    /**
     * Key passed to the hosting activity to pick the toolbar setup for this screen.
     */
    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.TripSummaryEventDetailsView";

    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private RecyclerView recyclerView;
    private MapEventsAdapter adapter;
    /**
     * Index of the selected card and marker; it is recomputed from the layout manager after every
     * settled scroll.
     */
    private int itemPositionInHorizontal=0;
    /**
     * Set by a marker tap so the stop-at-first-card check in isRecyclerViewAtTop does not cancel
     * the scroll that tap started; the next scroll state change clears it.
     */
    private boolean wasMarkerClicked = false;

    /**
     * Instruction kinds waiting for the map. Each enum constant appears once and holds its own
     * list of payloads, so the replay groups payloads by kind.
     */
    private LinkedHashSet<FutureInstructions> futureInstructions = new LinkedHashSet<>();
    /**
     * Insertion order matters: the marker tap listener reports a marker's position in this key
     * order, and that position is then used as the card index.
     */
    private LinkedHashMap<Marker, Annotation> markersToAnnotationLookup = new LinkedHashMap<>();

    private boolean isPagerAttached = false;
    private MapView map;
    private GoogleMap googleMap;
    private Polyline mPolyLine;
    /**
     * Route start and end markers. The tap listener ignores them, and they are kept out of
     * markersToAnnotationLookup so card indices stay aligned with the event markers.
     */
    private ArrayList<Marker> startEndMarkers = new ArrayList<>();
    /**
     * Last horizontal delta reported by onScrolled; isRecyclerViewAtTop reads it to tell which way
     * a fling is moving.
     */
    private int dx = 0;
    private ArrayList<LatLngWithEventType> polyline;
    private ArrayList<Annotation> markers;
    private TripEventsMapArgumentsBundle bundle;
    private LatLngBounds.Builder mBoundsBuilder;
    /**
     * Cleared by onDestroy so the next onResume builds the view again.
     */
    private boolean isViewInitialized = false;

    public TripSummaryEventDetailsView(Context context, Insets insets) {
        super(context);
        map = (MapView) inflate(R.layout.large_map_layout).findViewById(R.id.theMap);

        // Every setup step that needs the map runs inside this callback. handleFutureInstructions
        // runs last, so queued work lands on a map that is already configured.
        map.getMapAsync(googleMap -> {
            this.googleMap = googleMap;

            // Reads bundle when the map finishes loading, so setArgumentsBundle must have been
            // called before that happens.
            this.googleMap.setOnMapLoadedCallback(() -> {
                zoomInOnLocationInMap(bundle.getLat(), bundle.getLng(), bundle.getPolyline());
            });
            UiSettings uiSettings = this.googleMap.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setCompassEnabled(false);

            // Returning true consumes the tap, so the map does not open an info window or centre
            // on the marker by itself.
            this.googleMap.setOnMarkerClickListener(m -> {
                if (startEndMarkers.contains(m))
                    return true;
                IMap.ITapCallback mapCallBack = (IMap.ITapCallback) (m.getTag());
                if (mapCallBack != null)
                    mapCallBack.onMarkerClick(new ArrayList<>(markersToAnnotationLookup.keySet()).indexOf(m));
                return true;
            });

            handleFutureInstructions();
        });
        // MapView needs onCreate before it will work; null means there is no saved map state to
        // restore.
        map.onCreate(null);
    }

    private void addFutureInstructionToMapObject(FutureInstructions addAnnotationsWithCallbackAsMarkers) {
        futureInstructions.add(addAnnotationsWithCallbackAsMarkers);
    }

    /**
     * With clearCurrentMarkers set, the whole map is wiped, including the route polylines and
     * start and end markers, so the caller has to draw those again.
     */
    private void addMarkers(List<Annotation> markers, boolean clearCurrentMarkers) {
        if (isMapReady()) {
            if (clearCurrentMarkers) {
                markersToAnnotationLookup.clear();
                googleMap.clear();
                startEndMarkers.clear();
            }

            for (Annotation marker : markers) {
                Marker theMarker = googleMap.addMarker(marker.getMarkerOptions());
                theMarker.setTag(marker.getCallback());
                markersToAnnotationLookup.put(theMarker, marker);
            }
        } else {
            // The list of markers becomes a single payload, so the replay adds the whole list in
            // one pass.
            addFutureInstructionToMapObject(FutureInstructions.ADD_ANNOTATIONS_WITH_CALLBACK_AS_MARKERS.addInstructionPayLoad(markers));
        }
    }

    private void addMarkersToMap(ArrayList<Annotation> pMarkers, boolean clearMarkersFirst) {
        if (pMarkers != null && !pMarkers.isEmpty()) {
            addMarkers(pMarkers, clearMarkersFirst);
        }
    }

    private void animateCameraToPosition(double latitude, double longitude) {

        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        } else {
            ArrayList<Double> payLoad = new ArrayList<>();
            payLoad.add(latitude);
            payLoad.add(longitude);

            addFutureInstructionToMapObject(FutureInstructions.ANIMATE_TO_POSITION.addInstructionPayLoad(payLoad));
        }
    }

    /**
     * Re-selects the card at the left edge of the list and redraws every event marker, giving that
     * card's marker the selected-severity icon and raising it above the others. With 4 markers and
     * the first visible card at 2, only marker 2 gets the selected icon and the raised flag.
     */
    private void doOnScrollStateChanged(ArrayList<LatLngWithEventType> polyline) {
        itemPositionInHorizontal = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when no item is laid out, so this falls back to
        // the first card.
        if(itemPositionInHorizontal == -1)
            itemPositionInHorizontal = 0;

        for (int i = 0; i < markers.size(); i++) {
            Annotation marker = markers.get(i);

            int selectedDrawable = marker.getEventType().getDrawableForSelectedMarkerResIdByEventSeverity(marker.getEventSafetyLevel());
            int unselectedDrawable = marker.getEventType().getDrawableResIdByEventSeverity(marker.getEventSafetyLevel());
            if (i == itemPositionInHorizontal) {
                marker.icon(selectedDrawable);
                marker.setZ(true);
            } else {
                marker.icon(unselectedDrawable);
                marker.setZ(false);
            }
            markers.set(i, marker);
        }
        // Clearing the map also removes the route, which is why drawPolylineOnMap runs again after
        // the camera move.
        addMarkersToMap(markers, true);
        animateCameraToPosition(markers.get(itemPositionInHorizontal).getPosition().latitude, markers.get(itemPositionInHorizontal).getPosition().longitude);

        drawPolylineOnMap(polyline);
    }

    /**
     * The end marker is added before the start marker, so the start marker is the later of the
     * two. Both go into startEndMarkers, so taps on them are ignored.
     */
    private void drawPolylineOnMap(ArrayList<LatLngWithEventType> polyline) {
        if (polyline != null && !polyline.isEmpty()) {
            addTripStartEndMarkers(polyline.get(polyline.size() - 1).getLocation(), R.drawable.icon_trip_end, 0, null, false);
            addTripStartEndMarkers(polyline.get(0).getLocation(), R.drawable.icon_trip_start, 0, null, false);

            drawPolyLine(polyline);
        }
    }

    @SuppressLint("MissingPermission")
    private void handleFutureInstructions() {
        //loop through futureInstructions.
        for (FutureInstructions fI : futureInstructions) {
            for (Object payload : fI.getInstructionPayLoad()) {
                switch (fI) {
                    case ANIMATE_TO_POSITION:
                        ArrayList<Object> payLoad = (ArrayList<Object>) payload;
                        // A payload with three entries gives a centre plus a zoom level; one with
                        // two entries gives only a centre.
                        if (payLoad.size() > 2) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) payLoad.get(0), (Double) payLoad.get(1)), ((Float) payLoad.get(2)).floatValue()));
                        } else {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng((Double) payLoad.get(0), (Double) payLoad.get(1))));
                        }
                        break;
                    case ADD_ANNOTATIONS_WITH_CALLBACK_AS_MARKERS:
                        List<Annotation> annotationPayLoad = (List<Annotation>) payload;
                        for (Annotation annotation : annotationPayLoad) {
                            Marker theMarker = googleMap.addMarker(annotation.getMarkerOptions());
                            theMarker.setTag(annotation.getCallback());
                            markersToAnnotationLookup.put(theMarker, annotation);
                        }
                        break;
                    case ADD_MARKER:
                        googleMap.addMarker((MarkerOptions) payload);
                        break;
                    case DRAW_POLY_LINE:
                        mPolyLine = googleMap.addPolyline((PolylineOptions) payload);
                        break;
                    case SET_MAP_BOUNDS:
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds((LatLngBounds) payload, UiUtils.get().convertDpToPx(getContext(), 30)));
                        break;
                }
            }
            // Payloads are cleared for each kind, and the set afterwards, so an instruction is
            // never replayed twice.
            fI.getInstructionPayLoad().clear();
        }
        futureInstructions.clear();
    }


    private boolean isMapReady() {
        return googleMap != null;
    }

    /**
     * True only while a fling is settling, the first card is visible, the last delta points toward
     * the start of the list, and no marker tap is driving the scroll. The scroll listener uses
     * this to stop the fling at the first card.
     */
    private boolean isRecyclerViewAtTop(int newState, int dy) {

        return newState == RecyclerView.SCROLL_STATE_SETTLING && layoutManager.findFirstVisibleItemPosition() == 0 && dy < 0 && !wasMarkerClicked;
    }

    /**
     * Logs the name of the three RecyclerView scroll states; any other value logs nothing.
     */
    private void printScrollState(int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                Log.e(")(*", "SCROLL_STATE_IDLE");
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Log.e(")(*", "SCROLL_STATE_DRAGGING");
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Log.e(")(*", "SCROLL_STATE_SETTLING");
                break;
        }
    }

    /**
     * Zooms to level 11 on the given point only when both coordinates are non-zero. With lat 0.0
     * and lng 34.8 the method frames the whole route through showRegion instead.
     */
    private void zoomInOnLocationInMap(double mLatitude, double mLongitude, ArrayList<LatLngWithEventType> polyline) {
        if (mLatitude != 0.0 && mLongitude != 0.0) {
            if (isMapReady()) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 11));
            } else {
                ArrayList<Object> payLoad = new ArrayList<>();
                payLoad.add(mLatitude);
                payLoad.add(mLongitude);
                payLoad.add(11);

                addFutureInstructionToMapObject(FutureInstructions.ANIMATE_TO_POSITION.addInstructionPayLoad(payLoad));
            }
        } else {
            showRegion(polyline);
        }
    }

    /**
     * The empty check matters because LatLngBounds.Builder.build throws when no point has been
     * included. The camera is then fitted to every route point with 30 dp of padding, converted to
     * pixels.
     */
    private void showRegion(List<LatLngWithEventType> polyline) {
        if (polyline == null || polyline.size() == 0)
            return;

        mBoundsBuilder = LatLngBounds.builder();

        for(LatLngWithEventType latLngWithEventType : polyline) {
            mBoundsBuilder.include(latLngWithEventType.getLocation());
        }

        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), UiUtils.get().convertDpToPx(getContext(), 30)));
        } else {
            addFutureInstructionToMapObject(FutureInstructions.SET_MAP_BOUNDS.addInstructionPayLoad(mBoundsBuilder.build()));
        }
    }

    /**
     * Jumps to the first card whose location exactly equals the given coordinates, since LatLng
     * equality compares the values. If no card matches, the list stays where it is. In either case
     * the markers and camera are then synced to the visible card.
     */
    private void updateBottomCards(ArrayList<DataForLargeMapEntity> dataForLargeMapEntities, double lat, double lng) {
        LatLng targetLocation = new LatLng(lat, lng);
        for (int i=0; i < dataForLargeMapEntities.size(); i++) {
            LatLng entityLocation = dataForLargeMapEntities.get(i).getLocation();

            if(entityLocation.equals(targetLocation)) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
        doOnScrollStateChanged(polyline);
    }

    /**
     * An icon of 0 keeps the default marker icon, and a null or empty title is left unset. With
     * clearAllMarkersFirst set, the whole map is cleared before the marker is added.
     */
    public void addTripStartEndMarkers(LatLng position, int iconResId, float rotationAngel, @Nullable String markerTitle, boolean clearAllMarkersFirst) {

        MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .rotation(rotationAngel);
        if(!TextUtils.isEmpty(markerTitle)) {
            markerOptions.title(markerTitle);
        }
        if(iconResId != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResId));
        }

        if (isMapReady()) {
            if (clearAllMarkersFirst) {
                googleMap.clear();
                startEndMarkers.clear();
            }
            Marker marker = googleMap.addMarker(markerOptions);
            startEndMarkers.add(marker);
        } else {
            addFutureInstructionToMapObject(FutureInstructions.ADD_MARKER.addInstructionPayLoad(markerOptions));
        }
    }

    /**
     * Stores the requested index at once; doOnScrollStateChanged later reads the real position
     * back from the layout manager once the scroll settles.
     */
    public void doOnMarkerClick(int requestedPosition) {
        wasMarkerClicked = true;
        int previousItemPosition = itemPositionInHorizontal;
        itemPositionInHorizontal = requestedPosition;
        int itemDifferencePosition = Math.abs(previousItemPosition - requestedPosition);
        if(itemDifferencePosition >= EVENTS_ARRAY_POSITION_THRESHOLD)
            recyclerView.scrollToPosition(requestedPosition);
        else
            recyclerView.smoothScrollToPosition(requestedPosition);
    }

    /**
     * Cuts the route into alternating normal and speeding segments. Each segment starts at the
     * point where the one before it ended, so the lines join. Points A, B(start speeding), C,
     * D(stop speeding), E are drawn as A-B normal, B-C-D speeding and D-E normal. Points with no
     * location are skipped.
     */
    public void drawPolyLine(List<LatLngWithEventType> polyline) {
        if (polyline == null || polyline.size() == 0)
            return;

        List<LatLng> polylist = new ArrayList<>();
        boolean speeding = false;
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(getContext(), R.color.c1))
                .geodesic(true);
        PolylineOptions polylineSpeedingOptions = new PolylineOptions()
                .width(8)
                .color(ContextCompat.getColor(getContext(), R.color.c1Speeding))
                .geodesic(true);

        for (LatLngWithEventType locationWithEventType : polyline) {
            if (locationWithEventType.getLocation() == null)
                continue;
            polylist.add(locationWithEventType.getLocation());
            if(locationWithEventType.getEvent() == LocationEventType.LocationEventStartSpeeding) {
                speeding = true;
                // The options object is replaced after every draw because a queued payload keeps a
                // reference to it, and adding more points would change a line that is still
                // waiting to be drawn.
                polylineOptions.addAll(polylist);
                if (isMapReady()) {
                    mPolyLine = googleMap.addPolyline(polylineOptions);
                } else {
                    addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE.addInstructionPayLoad(polylineOptions));
                }
                polylineOptions = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(getContext(), R.color.c1))
                        .geodesic(true);
                polylist.clear();
                // The event point opens the next segment, so the two lines touch at that point.
                polylist.add(locationWithEventType.getLocation());
            }
            if(locationWithEventType.getEvent() == LocationEventType.LocationEventStopSpeeding) {
                speeding = false;
                // A stop event draws whatever has built up in the speeding colour. The new list
                // starts at the stop point.
                polylineSpeedingOptions.addAll(polylist);
                if (isMapReady()) {
                    mPolyLine = googleMap.addPolyline(polylineSpeedingOptions);
                } else {
                    addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE.addInstructionPayLoad(polylineSpeedingOptions));
                }
                polylineSpeedingOptions = new PolylineOptions()
                        .width(8)
                        .color(ContextCompat.getColor(getContext(), R.color.c1Speeding))
                        .geodesic(true);
                polylist.clear();
                polylist.add(locationWithEventType.getLocation());
            }
        }

        // The tail after the last event is drawn in the colour of the segment that event opened.
        if (polylist.size() > 0) {
            // mPolyLine ends up pointing only at the last segment added.
            PolylineOptions lastOptions = speeding ? polylineSpeedingOptions : polylineOptions;
            lastOptions.addAll(polylist);
            if (isMapReady()) {
                mPolyLine = googleMap.addPolyline(lastOptions);
            } else {
                addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE.addInstructionPayLoad(lastOptions));
            }
        }


    }

    public void initView(Insets insets) {

        final View rootView = getRootView();

        double lat = bundle.getLat();
        double lng = bundle.getLng();
        // Reads the route and markers from the bundle, so setArgumentsBundle has to have run
        // first. A missing marker list becomes an empty one, so the code below can loop over it
        // without a null check.
        polyline = bundle.getPolyline();
        markers = bundle.getSafetyMarkers();

        if(markers == null)
            markers = new ArrayList<>();

        // Drawn before the markers, which are added without clearing, so the route stays on the
        // map.
        drawPolylineOnMap(polyline);

        // Adding new callback to markers that we expect to trigger an horizontal scroll action.
        for (Annotation marker : markers)
            marker.setCallback(this::doOnMarkerClick);

        // Updating our map with annotations:
        addMarkersToMap(markers, false);

        // Cards are built in marker order, so card i and marker i describe the same event.
        ArrayList<DataForLargeMapEntity> dataForLargeMapEntities = new ArrayList<>();

        for (Annotation annotation : markers) {
            dataForLargeMapEntities.add(annotation.getDataEntityForAdapter());
        }


        recyclerView = rootView.findViewById(R.id.eventDetailsRecycler);
        // A one-element array, so the adapter lambda and the touch listener below can share a flag
        // they are both able to change.
        final boolean[] isScrollEnabled = {true};
        // When the adapter turns scrolling off, any scroll already running is stopped at once.
        adapter = new MapEventsAdapter(dataForLargeMapEntities, enabled -> {
            isScrollEnabled[0] = enabled;

            if(recyclerView != null) {
                if (!enabled) {
                    recyclerView.stopScroll();
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float initialX = 0;
            private float initialY = 0;
            private static final int SCROLL_THRESHOLD = 10;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // When scrolling is enabled, every touch goes through normally.
                if (isScrollEnabled[0]) {
                    return false;
                }

                // When scrolling is disabled, a move more than 10 px from the press point on
                // either axis is intercepted. The later events then go to the empty onTouchEvent,
                // so the list does not scroll. Small moves still reach the card, for example as
                // taps.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = e.getX();
                        initialY = e.getY();
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        float dX = Math.abs(e.getX() - initialX);
                        float dY = Math.abs(e.getY() - initialY);
                        return dX > SCROLL_THRESHOLD || dY > SCROLL_THRESHOLD;

                    default:
                        return false;
                }
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

        pagerSnapHelper = new PagerSnapHelper();

        // PagerSnapHelper throws if it is attached to a RecyclerView that already has a fling
        // listener, so this flag allows only one attach per view instance.
        if (!isPagerAttached) {
            isPagerAttached = true;
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A settled scroll re-syncs the selected marker and the camera with the card now
                // in view.
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                    doOnScrollStateChanged(polyline);

                if(isRecyclerViewAtTop(newState, dx))
                    recyclerView.stopScroll();

                // Reset after any state change, so a marker tap affects only the scroll it
                // started.
                wasMarkerClicked = false;
                AnalyticsAgent.getInstance().reportOnceInSessionEvent("TripSummery_TripRoute_Events_scroll");
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saved for isRecyclerViewAtTop. RecyclerView also calls onScrolled with a delta
                // of 0 after a layout, for example after scrollToPosition, so jumps that never
                // reach a settle state still re-sync the markers.
                TripSummaryEventDetailsView.this.dx = dx;
                if (dx == 0) {
                    doOnScrollStateChanged(polyline);
                }
            }
        });

        // Opens on the card matching the event location in the bundle.
        if (!markers.isEmpty())
            updateBottomCards(dataForLargeMapEntities, lat, lng);

        // Raises the list by half of the bottom inset; when insets is null the margin is 0.
        ExtensionsKt.addMarginsRelativeLayoutInPx(recyclerView, 0, 0, 0, insets != null ? insets.bottom / 2 : 0);
    }

    /**
     * Turns off the my-location layer, releases the adapter's player and drops the adapter. It
     * also resets isViewInitialized, so a later onResume builds the view again before the MapView
     * is destroyed.
     */
    public void onDestroy() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
        }

        if (adapter != null) {
            adapter.releasePlayer();
            adapter = null;
        }

        isViewInitialized = false;
        map.onDestroy();
    }

    public void onLowMemory() {
        map.onLowMemory();
    }

    public void onPause() {
        map.onPause();
    }

    /**
     * Resumes the map, builds the view only on the first resume after creation or destroy, and
     * routes the toolbar back arrow to the screen's back handling.
     */
    public void onResume(Insets insets) {
        map.onResume();
        if (!isViewInitialized) {
            initView(insets);
            isViewInitialized = true;
        }

        getScreen().getHostingActivity().updateToolBarsByScreen(CLASS_TAG, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                getScreen().handleBack();
            }
        });
    }

    /**
     * Resumes the map without building the view again, and makes sure card scrolling is switched
     * back on.
     */
    public void onResumeMap() {
        map.onResume();
        if (adapter != null) {
            adapter.ensureScrollUnlocked();
        }
    }

    /**
     * Passes the map's state into the saved bundle, like the other MapView lifecycle forwards
     * here.
     */
    public void onSavedInstance(Bundle saveInstanceBundle) {
        map.onSaveInstanceState(saveInstanceBundle);
    }

    public void onStart() {
        map.onStart();
    }

    public void onStop() {
        map.onStop();
    }

    public void pauseVideoPlayer() {
        if (adapter != null) {
            adapter.pausePlayer();
        }
    }

    /**
     * Must be called before onResume and before the map finishes loading, because both read this
     * bundle.
     */
    public void setArgumentsBundle(TripEventsMapArgumentsBundle bundle) {
        this.bundle = bundle;
    }
}
