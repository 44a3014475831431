// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a polygon on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final int strokeColor;
    private final int fillColor;

    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }

    public void remove() {
        map.onShapeChanged(this, true);
    }
}
