// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): makes camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(latLng, c.zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(latLng, map.clampZoom(zoom), c.tilt, c.bearing);
        });
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> new CameraPosition(position.target, map.clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(c.target, map.clampZoom(c.zoom + amount), c.tilt, c.bearing);
        });
    }

    /** The largest zoom at which the bounds fit the map view less the padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.getViewWidth();
            int height = map.getViewHeight();
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            float density = map.getDensity();
            double east = bounds.northeast.longitude;
            if (east < bounds.southwest.longitude) east += 360.0;
            double dx = Projection.worldX(east, 0) - Projection.worldX(bounds.southwest.longitude, 0);
            double dy = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
            double availableX = Math.max(1, width - 2 * padding) / density;
            double availableY = Math.max(1, height - 2 * padding) / density;
            double zoomX = dx > 0 ? Math.log(availableX / dx) / Math.log(2) : GoogleMap.MAX_ZOOM;
            double zoomY = dy > 0 ? Math.log(availableY / dy) / Math.log(2) : GoogleMap.MAX_ZOOM;
            CameraPosition c = map.getCameraPosition();
            // This stub keeps the current camera tilt and sets only the bearing to 0, whereas the
            // real newLatLngBounds gives a camera whose tilt and bearing are both 0.
            return new CameraPosition(bounds.getCenter(), map.clampZoom((float) Math.min(zoomX, zoomY)), c.tilt, 0f);
        });
    }
}
