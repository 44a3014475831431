// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a marker on a GoogleMap; changes redraw the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private float zIndex;
    private float rotation;
    private boolean draggable;
    /**
     * Starts visible because these options carry no visible flag, which Play services
     * MarkerOptions has.
     */
    private boolean visible = true;
    private Object tag;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position is set for the marker");
        this.map = map;
        this.id = id;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.zIndex = options.getZIndex();
        this.rotation = options.getRotation();
        this.draggable = options.isDraggable();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        // A null position is stored as is here, while the Play services marker throws
        // IllegalArgumentException for it.
        this.position = position;
        map.onShapeChanged(this, false);
    }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.onShapeChanged(this, false);
    }

    public String getTitle() { return title; }

    public float getZIndex() { return zIndex; }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        map.onShapeChanged(this, false);
    }

    public boolean isDraggable() { return draggable; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.onShapeChanged(this, false);
    }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        map.onShapeChanged(this, true);
    }
}
