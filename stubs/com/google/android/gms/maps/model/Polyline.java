// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a polyline on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    /** A copy of the points. */
    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        map.onShapeChanged(this, false);
    }

    public float getWidth() { return width; }

    public int getColor() { return color; }

    public void remove() {
        map.onShapeChanged(this, true);
    }
}
