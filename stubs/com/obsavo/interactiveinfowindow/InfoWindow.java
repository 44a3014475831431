// Stand-in for the interactive info window library (com.obsavo.interactiveinfowindow, published
// nowhere; the committed customview/DisallowInterceptLayout is its piece and is used here): a window to show on the map: a fragment anchored at a
// position, offset by the marker's size.
package com.obsavo.interactiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

public class InfoWindow {
    private final LatLng position;
    private final MarkerSpecification markerSpec;
    private final Fragment windowFragment;

    public InfoWindow(LatLng position, MarkerSpecification markerSpec, Fragment windowFragment) {
        this.position = position;
        this.markerSpec = markerSpec;
        this.windowFragment = windowFragment;
    }

    public LatLng getPosition() { return position; }

    public MarkerSpecification getMarkerSpec() { return markerSpec; }

    public Fragment getWindowFragment() { return windowFragment; }

    /** Where the window's bottom centre sits, in pixels from the anchor position: right and up. */
    public static class MarkerSpecification {
        private final int offsetX;
        private final int offsetY;

        public MarkerSpecification(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public int getOffsetX() { return offsetX; }

        public int getOffsetY() { return offsetY; }
    }
}
