// Stand-in for the interactive info window library (com.obsavo.interactiveinfowindow, published
// nowhere; the committed customview/DisallowInterceptLayout is its piece and is used here): a fragment holding a MapView and the InfoWindowManager that
// shows windows over it; it passes its lifecycle on to the map view.
package com.obsavo.interactiveinfowindow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.obsavo.interactiveinfowindow.InfoWindowManager;

import java.util.ArrayList;
import java.util.List;

public class MapInfoWindowFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private InfoWindowManager infoWindowManager;
    private MapView mapView;

    public InfoWindowManager infoWindowManager() {
        if (infoWindowManager == null) infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        return infoWindowManager;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) pending.add(callback); else mapView.getMapAsync(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mapView = new MapView(inflater.getContext());
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        InfoWindowManager manager = infoWindowManager();
        manager.onParentViewCreated(root);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(map -> manager.onMapReady(map));
        for (OnMapReadyCallback callback : pending) mapView.getMapAsync(callback);
        pending.clear();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        infoWindowManager().onDestroyView();
        mapView = null;
        super.onDestroyView();
    }
}
