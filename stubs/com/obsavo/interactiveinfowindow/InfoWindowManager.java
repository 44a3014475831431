// Stand-in for the interactive info window library (com.obsavo.interactiveinfowindow, published
// nowhere; the committed customview/DisallowInterceptLayout is its piece and is used here): shows one InfoWindow at a time over the map: the window's
// fragment goes into a DisallowInterceptLayout placed above the window's position, follows the
// camera when it comes to rest, and the show listener hears each step.
package com.obsavo.interactiveinfowindow;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.obsavo.interactiveinfowindow.customview.DisallowInterceptLayout;

public class InfoWindowManager {
    public interface WindowShowListener {
        void onWindowShowStarted(InfoWindow infoWindow);

        void onWindowShown(InfoWindow infoWindow);

        void onWindowHideStarted(InfoWindow infoWindow);

        void onWindowHidden(InfoWindow infoWindow);
    }

    private final FragmentManager fragmentManager;
    private DisallowInterceptLayout container;
    private GoogleMap map;
    private InfoWindow current;
    private WindowShowListener showListener;
    private GoogleMap.OnCameraIdleListener cameraIdleListener;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Adds the window container over the map in the fragment's root view. */
    public void onParentViewCreated(ViewGroup parent) {
        container = new DisallowInterceptLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setDisallowParentIntercept(true);
        container.setVisibility(View.GONE);
        container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        parent.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraIdleListener(() -> {
            place();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void onDestroyView() {
        container = null;
        current = null;
    }

    public void setWindowShowListener(WindowShowListener listener) {
        showListener = listener;
    }

    public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void toggle(InfoWindow infoWindow, boolean animated) {
        if (current == infoWindow) hide(infoWindow, animated); else show(infoWindow, animated);
    }

    public void show(InfoWindow infoWindow, boolean animated) {
        if (container == null) throw new IllegalStateException("The map view has not been created yet");
        if (current != null) hide(current, false);
        current = infoWindow;
        if (showListener != null) showListener.onWindowShowStarted(infoWindow);
        fragmentManager.beginTransaction().replace(container.getId(), infoWindow.getWindowFragment()).commitNow();
        container.setVisibility(View.VISIBLE);
        place();
        if (showListener != null) showListener.onWindowShown(infoWindow);
    }

    public void hide(InfoWindow infoWindow, boolean animated) {
        if (current != infoWindow) return;
        if (showListener != null) showListener.onWindowHideStarted(infoWindow);
        current = null;
        if (container != null) {
            container.setVisibility(View.GONE);
            if (infoWindow.getWindowFragment().isAdded()) {
                fragmentManager.beginTransaction().remove(infoWindow.getWindowFragment()).commitNow();
            }
        }
        if (showListener != null) showListener.onWindowHidden(infoWindow);
    }

    /** Puts the container's bottom centre at the window's position less the marker offsets. */
    private void place() {
        if (container == null || current == null || map == null) return;
        Point point = map.getProjection().toScreenLocation(current.getPosition());
        InfoWindow.MarkerSpecification spec = current.getMarkerSpec();
        container.setX(point.x + spec.getOffsetX() - container.getWidth() / 2f);
        container.setY(point.y - spec.getOffsetY() - container.getHeight());
    }
}
