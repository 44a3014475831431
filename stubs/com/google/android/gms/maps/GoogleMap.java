// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): the map of a MapView. It keeps the markers, polylines, circles and polygons
// the app adds, the camera it sets, the map type, traffic, style and my-location switches, and calls
// the app's listeners: camera move start and idle, map loaded, map and marker clicks, marker drags.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MapStyleOptions style;
    private int nextMarkerId;
    private OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;
    OnMarkerDragListener markerDragListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private CancelableCallback pendingAnimation;

    GoogleMap(MapView view) {
        this.view = view;
    }

    // ---- shapes ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextMarkerId++, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    /** Removes every marker, polyline, circle and polygon. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        polygons.clear();
        view.invalidate();
    }

    /** Called by the shapes of this map when they change or are removed. */
    public void onShapeChanged(Object shape, boolean removed) {
        if (removed) {
            markers.remove(shape);
            polylines.remove(shape);
            circles.remove(shape);
            polygons.remove(shape);
        }
        view.invalidate();
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        // A fixed 21 in this stub; the real map's maximum zoom depends on the map type and on the
        // place being shown.
        return MAX_ZOOM;
    }

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        setCamera(update.change.apply(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        postIdle(null);
    }

    public void animateCamera(CameraUpdate update) {
        // The one-argument form uses a duration of 0 here, so the idle listener is posted at once,
        // while the real map animates over its own default duration.
        animateCamera(update, 0, null);
    }

    /** Moves the camera at once; the callback's onFinish and the idle listener follow after the duration. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelPendingAnimation();
        setCamera(update.change.apply(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        pendingAnimation = callback;
        postIdle(callback, Math.max(0, durationMs));
    }

    private void cancelPendingAnimation() {
        CancelableCallback pending = pendingAnimation;
        if (pending != null) {
            pendingAnimation = null;
            handler.removeCallbacksAndMessages(this);
            pending.onCancel();
        }
    }

    /** Sets the camera; a reason other than 0 tells the move-started listener. */
    void setCamera(CameraPosition position, int reason) {
        camera = position;
        if (reason != 0 && cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        view.invalidate();
    }

    void postIdle(CancelableCallback callback) {
        postIdle(callback, 0);
    }

    private void postIdle(CancelableCallback callback, long delayMs) {
        handler.postAtTime(() -> {
            if (callback != null && pendingAnimation == callback) {
                pendingAnimation = null;
                callback.onFinish();
            }
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        }, this, android.os.SystemClock.uptimeMillis() + delayMs);
    }

    public Projection getProjection() {
        return new Projection(camera, getViewWidth(), getViewHeight(), getDensity());
    }

    int getViewWidth() {
        return view.getWidth();
    }

    int getViewHeight() {
        return view.getHeight();
    }

    float getDensity() {
        return view.getResources().getDisplayMetrics().density;
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // The flag is only stored in this stub; no traffic layer is ever drawn, unlike the real
        // map.
        trafficEnabled = enabled;
    }

    /** Needs a location permission, as the real map does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag changes here; this stub draws no my-location dot or button, whereas the
        // real map shows both once the layer is enabled.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Applies a style (null clears it); false when the style is not a JSON array of style rules. */
    public boolean setMapStyle(MapStyleOptions options) {
        if (options == null) {
            style = null;
            view.invalidate();
            return true;
        }
        try {
            new JSONArray(options.getJson());
        } catch (JSONException e) {
            return false;
        }
        style = options;
        view.invalidate();
        return true;
    }

    MapStyleOptions getMapStyle() {
        return style;
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** The callback runs once the map view has been laid out and drawn its map. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (callback != null && view.isLoaded()) handler.post(this::deliverMapLoaded);
    }

    void deliverMapLoaded() {
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    void onMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
