// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a circle on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {
    private final GoogleMap map;
    private final CircleOptions options;

    public Circle(GoogleMap map, CircleOptions options) {
        if (options.getCenter() == null) throw new IllegalArgumentException("no center is set for the circle");
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
    public int getStrokeColor() { return options.getStrokeColor(); }
    public int getFillColor() { return options.getFillColor(); }

    public void remove() {
        map.onShapeChanged(this, true);
    }
}
