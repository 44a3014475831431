// Stand-in for Google Play services maps (com.google.android.gms.maps, which needs the Play services
// maps module to run): a view that hands its GoogleMap to getMapAsync callbacks once created, keeps
// the camera across saved state, counts as loaded once laid out, and draws the map's polygons,
// circles, polylines and markers over a plain background in the colour of the map type (there are
// no map tiles here). A tap reaches the marker under it or the map click listener; a drag pans the
// camera; a long press picks up a draggable marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private GoogleMap map;
    private boolean loaded;
    private Marker dragged;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        // Only taps, one-finger drags and long presses are handled in this stub, so there is no
        // pinch or double-tap zoom, rotation or tilt, which the real map view offers whenever the
        // matching UiSettings gestures are on.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragged != null) return false;
                onPan(dx, dy);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                startDrag(e.getX(), e.getY());
            }
        });
    }

    // ---- lifecycle ----

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap(this);
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (c != null) map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]), 0);
        }
        for (OnMapReadyCallback callback : pendingCallbacks) postReady(callback);
        pendingCallbacks.clear();
        checkLoaded();
    }

    /**
     * These lifecycle calls have empty bodies in this stub, while the real MapView needs each one
     * forwarded to drive the map.
     */
    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onLowMemory() { }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        pendingCallbacks.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null || outState == null) return;
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    /** The callback gets the map on the main thread, once onCreate has run. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) pendingCallbacks.add(callback); else postReady(callback);
    }

    private void postReady(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (map != null) callback.onMapReady(map);
        });
    }

    boolean isLoaded() {
        return loaded;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor());
        if (map == null || getWidth() == 0 || getHeight() == 0) return;
        Projection projection = map.getProjection();
        for (Polygon polygon : new ArrayList<>(map.polygons)) drawPolygon(canvas, projection, polygon);
        for (Circle circle : new ArrayList<>(map.circles)) drawCircle(canvas, projection, circle);
        for (Polyline polyline : new ArrayList<>(map.polylines)) drawPolyline(canvas, projection, polyline);
        for (Marker marker : markersByZ()) drawMarker(canvas, projection, marker);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkLoaded();
    }

    /** The map counts as loaded once it exists and the view has a size to show it in. */
    private void checkLoaded() {
        if (loaded || map == null || getWidth() == 0 || getHeight() == 0) return;
        loaded = true;
        handler.post(map::deliverMapLoaded);
    }

    private int backgroundColor() {
        int type = map == null ? GoogleMap.MAP_TYPE_NORMAL : map.getMapType();
        switch (type) {
            case GoogleMap.MAP_TYPE_NONE: return Color.rgb(240, 240, 240);
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID: return Color.rgb(60, 80, 60);
            case GoogleMap.MAP_TYPE_TERRAIN: return Color.rgb(225, 230, 205);
            default: return map != null && map.getMapStyle() != null ? Color.rgb(236, 236, 236) : Color.rgb(233, 229, 220);
        }
    }

    private List<Marker> markersByZ() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    private void drawPolygon(Canvas canvas, Projection projection, Polygon polygon) {
        Path path = path(projection, polygon.getPoints());
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is always 10 pixels in this stub, whereas the real map draws each polygon
        // with its own stroke width, which defaults to 10.
        paint.setStrokeWidth(10f);
        paint.setColor(polygon.getStrokeColor());
        canvas.drawPath(path, paint);
    }

    private void drawCircle(Canvas canvas, Projection projection, Circle circle) {
        Point center = projection.toScreenLocation(circle.getCenter());
        float radius = (float) (circle.getRadius() / projection.metersPerPixel());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circle.getFillColor());
        canvas.drawCircle(center.x, center.y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // As with polygons, the stroke is fixed at 10 pixels here, unlike the real map, which uses
        // each circle's own stroke width.
        paint.setStrokeWidth(10f);
        paint.setColor(circle.getStrokeColor());
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    private void drawPolyline(Canvas canvas, Projection projection, Polyline polyline) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.getWidth());
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(polyline.getColor());
        canvas.drawPath(path(projection, polyline.getPoints()), paint);
    }

    private static Path path(Projection projection, List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        return path;
    }

    private void drawMarker(Canvas canvas, Projection projection, Marker marker) {
        if (!marker.isVisible()) return;
        RectF box = markerBox(projection, marker);
        canvas.save();
        canvas.rotate(marker.getRotation(), box.centerX(), box.bottom);
        Bitmap bitmap = icon(marker);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, box, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(234, 67, 53));
            float r = box.width() / 2f;
            canvas.drawCircle(box.centerX(), box.top + r, r, paint);
            Path tip = new Path();
            tip.moveTo(box.left + r * 0.3f, box.top + r * 1.5f);
            tip.lineTo(box.right - r * 0.3f, box.top + r * 1.5f);
            tip.lineTo(box.centerX(), box.bottom);
            tip.close();
            canvas.drawPath(tip, paint);
        }
        canvas.restore();
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        return icon == null ? null : icon.getBitmap(getContext());
    }

    /** Where the marker's image lies: centred above its position (anchor 0.5, 1). */
    private RectF markerBox(Projection projection, Marker marker) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap bitmap = icon(marker);
        float density = getResources().getDisplayMetrics().density;
        float w = bitmap != null ? bitmap.getWidth() : 27 * density;
        float h = bitmap != null ? bitmap.getHeight() : 43 * density;
        return new RectF(p.x - w / 2f, p.y - h, p.x + w / 2f, p.y);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragged != null && action == MotionEvent.ACTION_MOVE) {
            dragged.setPosition(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
            if (map.markerDragListener != null) map.markerDragListener.onMarkerDrag(dragged);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragged != null) {
                Marker marker = dragged;
                dragged = null;
                if (map.markerDragListener != null) map.markerDragListener.onMarkerDragEnd(marker);
            } else if (panning) {
                panning = false;
                map.postIdle(null);
            }
        }
        return true;
    }

    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> sorted = markersByZ();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            if (marker.isVisible() && markerBox(projection, marker).contains(x, y)) return marker;
        }
        return null;
    }

    private void onTap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            // The listener's return value is ignored in this stub; on the real map a false return,
            // or no listener, also centres the camera on the marker and opens its info window.
            if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
        } else {
            map.onMapClick(map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private void onPan(float dx, float dy) {
        if (!map.getUiSettings().isScrollGesturesEnabled()) return;
        CameraPosition c = map.getCameraPosition();
        LatLng target = map.getProjection().fromScreenLocation(new Point(Math.round(getWidth() / 2f + dx), Math.round(getHeight() / 2f + dy)));
        map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing), panning ? 0 : GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        panning = true;
    }

    private void startDrag(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker == null || !marker.isDraggable()) return;
        dragged = marker;
        if (map.markerDragListener != null) map.markerDragListener.onMarkerDragStart(marker);
    }
}
