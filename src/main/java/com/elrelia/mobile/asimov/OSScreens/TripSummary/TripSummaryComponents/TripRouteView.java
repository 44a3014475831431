/*
 * Shows a trip's route on a map card with interaction disabled, drawing the bundle's polyline and
 * fitting the camera to it. The map component needs the host's lifecycle calls, so onStart,
 * onResume, onPause, onLowMemory and onDestroy are forwarded to it, and saved state goes through
 * onSavedInstance. All constructors funnel into the four-argument one, which inflates the layout
 * and asks the map to call setUpMap.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.views.cutomeVIews.MapViewComponent;

import java.util.ArrayList;

public class TripRouteView extends LinearLayout implements TripSummaryComponentInterface<TripRouteView> {


    private MapViewComponent mapView;

    private GoogleMap.OnMapClickListener mapClickListener;
    private TripEventsMapArgumentsBundle dataBundle;

    /**
     * this(context) inflates the layout and starts the map before the bundle and listener are
     * assigned, so setUpMap must run after this constructor returns to see them.
     */
    public TripRouteView(TripEventsMapArgumentsBundle bundle, GoogleMap.OnMapClickListener onMapClickListener, Context context) {
        this(context);
        dataBundle = bundle;
        mapClickListener=onMapClickListener;
    }

    @Override
    public TripRouteView getView() {
        return this;
    }

    public TripRouteView(Context context) {
        this(context, null);
    }

    public TripRouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TripRouteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.driver_views_bg));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.trip_route_view, this);


        mapView = findViewById(R.id.tripRouteGeneralMapViewMap);
        mapView.initMap(this::setUpMap);
        // Passes no saved state to the map's create step.
        mapView.onCreate(null);

    }


    private void setUpMap() {
        mapView.disableInteraction();
        ArrayList<LatLngWithEventType> polyLine = dataBundle.getPolyline();
        mapView.drawPolylineOnMap(polyLine);

        mapView.showRegion(polyLine);

        // The listener is optional, and without one the map gets no click handler.
        if(mapClickListener!=null) {
            mapView.addMapClickListener(mapClickListener);
        }
    }


    @Override
    public void onDestroy() {

        // The map is nulled afterwards, so no lifecycle call may follow onDestroy.
        mapView.onDestroy();
        mapClickListener=null;
        dataBundle=null;
        mapView=null;
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }


    /**
     * Not part of the component interface, so the adapter does not forward it and the host must
     * call it directly.
     */
    public void onSavedInstance(Bundle savedInstanceState) {
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        mapView.onStart();

    }
}
