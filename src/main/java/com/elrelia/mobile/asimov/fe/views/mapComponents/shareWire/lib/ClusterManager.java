/*
 * setItems rebuilds the quad tree and clusters at once, and onCameraIdle clusters again and then
 * passes the event on. Both go through cluster(), which reads the visible bounds and zoom, turns
 * the zoom into a cell size, groups with getClusters and hands the result to render. render
 * replaces every marker and tags each with its cluster, so the marker-click handler can route taps
 * to the callbacks. The constructor registers only the marker-click listener, so regrouping on
 * camera stops needs this object set as the map's camera-idle listener. Icon generator and
 * minimum-size changes show at the next cluster().
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Groups the items on the map: the visible region is cut into square cells of about a quarter of
 * a map tile, and the items of a cell become one cluster marker when there are at least
 * minClusterSize of them, else a marker each. It regroups each time the camera stops and when the
 * items change.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {

    /**
     * Returning true consumes the tap and the map skips its default marker behaviour; false lets
     * it run.
     */
    public interface RendererCallBacks<T extends ClusterItem> {
        boolean onClusterClick(@NonNull Cluster<T> cluster);

        boolean onClusterItemClick(@NonNull T clusterItem);
    }

    public interface OnClusterRenderedListener<T extends ClusterItem> {
        void onClusterRendered(@NonNull Cluster<T> cluster, @NonNull Marker marker);
    }

    /**
     * Number of points a quad tree node holds before it splits.
     */
    private static final int QUAD_TREE_BUCKET_CAPACITY = 4;
    /** A cell is this part of the width of one 256 px map tile. */
    private static final double CELL_PART_OF_TILE = 0.25;

    private final GoogleMap googleMap;
    private final QuadTree<T> quadTree = new QuadTree<>(QUAD_TREE_BUCKET_CAPACITY);
    /**
     * Markers this manager put on the map; all are removed on each render.
     */
    private final List<Marker> markers = new ArrayList<>();
    private IconGenerator<T> iconGenerator;
    /**
     * With the default of 1, every non-empty cell becomes one cluster, and a cell holding a single
     * item yields a one-item cluster drawn with the item icon.
     */
    private int minClusterSize = 1;
    private RendererCallBacks<T> callbacks;
    private OnClusterRenderedListener<T> onClusterRenderedListener;
    private GoogleMap.OnCameraIdleListener outerCameraIdleListener;

    public ClusterManager(@NonNull Context context, @NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        // This replaces any marker-click listener already set on the map.
        googleMap.setOnMarkerClickListener(this::onMarkerClick);
    }

    public void setItems(@NonNull List<T> items) {
        quadTree.clear();
        for (T item : items) {
            quadTree.insert(item);
        }
        // Clustering runs right away, so the map's projection must already be usable.
        cluster();
    }

    public void setIconGenerator(@NonNull IconGenerator<T> iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public void setCallbacks(@Nullable RendererCallBacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    public void setOnClusterRenderedListener(@Nullable OnClusterRenderedListener<T> listener) {
        this.onClusterRenderedListener = listener;
    }

    public void setOuterCameraIdleListener(@Nullable GoogleMap.OnCameraIdleListener listener) {
        this.outerCameraIdleListener = listener;
    }

    @Override
    public void onCameraIdle() {
        // Regrouping runs before the outer listener, so that listener sees the new markers.
        cluster();
        if (outerCameraIdleListener != null) {
            outerCameraIdleListener.onCameraIdle();
        }
    }

    private void cluster() {
        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        double cellDegrees = cellSizeInDegrees(googleMap.getCameraPosition().zoom);
        render(getClusters(quadTree, bounds.northeast.latitude, bounds.southwest.longitude,
                bounds.southwest.latitude, bounds.northeast.longitude, cellDegrees, minClusterSize));
    }

    /**
     * Zoom 0 gives 360 / 1 * 0.25 = 90 degrees; zoom 10 gives 360 / 1024 * 0.25 ≈ 0.088 degrees.
     */
    static double cellSizeInDegrees(float zoom) {
        return 360.0 / Math.pow(2, zoom) * CELL_PART_OF_TILE;
    }

    /**
     * The clusters of the items inside the given bounds (and one cell around them), on a grid of
     * cells of cellDegrees, aligned to 0°/0° so that it does not move with the camera.
     */
    static <T extends ClusterItem> List<Cluster<T>> getClusters(QuadTree<T> quadTree, double north, double west,
                                                                double south, double east, double cellDegrees,
                                                                int minClusterSize) {
        List<Cluster<T>> clusters = new ArrayList<>();
        // Cells share their edges, so an item lying on an edge can be found by two cells; this
        // identity set keeps it only in the first.
        Set<T> taken = Collections.newSetFromMap(new IdentityHashMap<>());
        // Example: west 10.3 and cell 0.5 give floor(20.6) - 1 = 19, so the first cell starts at
        // 9.5, one whole cell west of the view.
        double firstWest = (Math.floor(west / cellDegrees) - 1) * cellDegrees;
        double firstSouth = (Math.floor(south / cellDegrees) - 1) * cellDegrees;
        // When the view crosses the antimeridian, east is pushed past 180 so the loop keeps
        // walking eastward.
        if (east < west) east += 360;
        for (double cellSouth = firstSouth; cellSouth <= north + cellDegrees; cellSouth += cellDegrees) {
            for (double cellWest = firstWest; cellWest <= east + cellDegrees; cellWest += cellDegrees) {
                List<T> items = new ArrayList<>();
                // This runs once with shift 0, and a second time with shift -360 only for cells
                // reaching past 180, which picks up items stored at longitudes near -180.
                for (double shift = 0; shift >= -360 && (shift == 0 || cellWest + cellDegrees > 180); shift -= 360) {
                    for (T item : quadTree.queryRange(cellSouth + cellDegrees, cellWest + shift, cellSouth, cellWest + cellDegrees + shift)) {
                        if (taken.add(item)) items.add(item);
                    }
                }
                if (items.isEmpty()) continue;
                if (items.size() >= minClusterSize) {
                    double latitude = 0;
                    double longitude = 0;
                    for (T item : items) {
                        latitude += item.getLatitude();
                        // Items found through the -360 shift are moved back beside the cell before
                        // averaging; with cellWest 179.9, an item at -179.95 counts as 180.05.
                        longitude += item.getLongitude() < cellWest - 180 ? item.getLongitude() + 360 : item.getLongitude();
                    }
                    longitude /= items.size();
                    // A mean above 180 is wrapped back into the -180..180 range.
                    clusters.add(new Cluster<>(latitude / items.size(), longitude > 180 ? longitude - 360 : longitude, items));
                } else {
                    // With fewer items than minClusterSize, each item becomes its own one-item
                    // cluster at its exact position.
                    for (T item : items) {
                        clusters.add(new Cluster<>(item.getLatitude(), item.getLongitude(), Collections.singletonList(item)));
                    }
                }
            }
        }
        return clusters;
    }

    private void render(List<Cluster<T>> clusters) {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            MarkerOptions options = new MarkerOptions().position(new LatLng(cluster.getLatitude(), cluster.getLongitude()));
            if (iconGenerator != null) {
                ClusterItemRenderModel model = cluster.getItems().size() == 1
                        ? iconGenerator.getClusterItemIcon(cluster.getItems().get(0))
                        : iconGenerator.getClusterIcon(cluster);
                // Without an icon generator, the marker keeps the map's default icon.
                options.icon(model.getBitmapDescriptor()).rotation(model.getRotation());
            }
            Marker marker = googleMap.addMarker(options);
            // The tag is what onMarkerClick reads to find the cluster behind a tap.
            marker.setTag(cluster);
            markers.add(marker);
            if (onClusterRenderedListener != null) {
                onClusterRenderedListener.onClusterRendered(cluster, marker);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap to the map's default handling.
        if (callbacks == null || !(marker.getTag() instanceof Cluster)) {
            return false;
        }
        Cluster<T> cluster = (Cluster<T>) marker.getTag();
        return cluster.getItems().size() == 1
                ? callbacks.onClusterItemClick(cluster.getItems().get(0))
                : callbacks.onClusterClick(cluster);
    }
}
