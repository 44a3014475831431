// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): turns points into screen pixels and back, for the
// camera of the moment (Web Mercator, 256 dp world at zoom 0, turned by the camera bearing).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private static final double TILE_DP = 256.0;
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * TILE_DP * Math.pow(2, zoom);
    }

    static double worldY(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_DP * Math.pow(2, zoom);
    }

    /**
     * Camera tilt is ignored in this stub, so a tilted camera projects as if seen straight down,
     * whereas the real projection takes the tilt into account.
     */
    public Point toScreenLocation(LatLng location) {
        double dx = (worldX(location.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom)) * density;
        double world = TILE_DP * Math.pow(2, camera.zoom) * density;
        if (dx > world / 2) dx -= world; else if (dx < -world / 2) dx += world;
        double dy = (worldY(location.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom)) * density;
        double angle = Math.toRadians(-camera.bearing);
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0;
        double y = point.y - height / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double dx = (x * Math.cos(angle) - y * Math.sin(angle)) / density;
        double dy = (x * Math.sin(angle) + y * Math.cos(angle)) / density;
        double size = TILE_DP * Math.pow(2, camera.zoom);
        double wx = worldX(camera.target.longitude, camera.zoom) + dx;
        double wy = worldY(camera.target.latitude, camera.zoom) + dy;
        double longitude = wx / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** Metres that one screen pixel covers at the camera target. */
    double metersPerPixel() {
        return 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom) / density;
    }
}
