/*
 * Builds Google Maps marker icons for single fleet items and for clusters of them. A single item's
 * icon is its own drawable resource plus its rotation. A cluster's icon is a coloured circle
 * showing the item count: a TextView is inflated, measured, laid out and drawn into a bitmap. The
 * count picks a bucket, the bucket picks the circle colour, and the current IconStyle sets the
 * stroke and the text; a new style from setIconStyle applies only to icons created afterwards.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.Cluster;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.ClusterItemRenderModel;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.IconGenerator;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.IconStyle;

public class MyIconGenerator<T extends FleetClusterSingleItem> implements IconGenerator<T> {
    /**
     * Lower bounds of the size buckets: above 10, a cluster takes the largest bound not greater
     * than its size, so nearby counts share one colour.
     */
    private static final int[] CLUSTER_ICON_BUCKETS = {
            10, 20, 50, 100, 500, 1000, 5000, 10000, 20000
    };

    private final SparseArray<BitmapDescriptor> mClusterIcons = new SparseArray<>();

    private @NonNull Context context;
    private @NonNull IconStyle iconStyle;

    /**
     * Creates a IconGenerator with default icon styles.
     */
    public MyIconGenerator(@NonNull Context context) {
        this.context = context;
        this.iconStyle = createDefaultIconStyle();
    }

    @Override
    public ClusterItemRenderModel getClusterItemIcon(T cluster) {
        ClusterItemRenderModel model = new ClusterItemRenderModel();
        model.setBitmapDescriptor(createClusterItemIcon(cluster));
        model.setRotation(cluster.getRotation());

        return model;
    }

    @NonNull
    private Drawable createClusterBackground(int bucket) {
        GradientDrawable background;
        background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(getColor(bucket));
        background.setStroke(iconStyle.getClusterStrokeWidth(), iconStyle.getClusterStrokeColor());
        return background;
    }


    @NonNull
    private BitmapDescriptor createClusterIcon(int bucket, int clusterSize) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view's size comes only from the measure call below.
        TextView clusterIconTextView = (TextView) inflater.inflate(R.layout.map_cluster_icon, null);

        clusterIconTextView.setBackground(createClusterBackground(bucket));
        clusterIconTextView.setTextColor(iconStyle.getClusterTextColor());
        clusterIconTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconStyle.getClusterTextSize());
        // The label shows the exact item count, not the bucket, so a cluster of 35 items shows 35
        // on a bucket-20 circle.
        clusterIconTextView.setText(getClusterIconText(clusterSize));
        // UNSPECIFIED lets the view take its content size; layout must run before draw so the view
        // has bounds, and the bitmap is created with the same measured width and height.
        clusterIconTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        clusterIconTextView.layout(0, 0, clusterIconTextView.getMeasuredWidth(), clusterIconTextView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(clusterIconTextView.getMeasuredWidth(), clusterIconTextView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        clusterIconTextView.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private BitmapDescriptor createClusterItemIcon(T cluster) {
        return BitmapDescriptorFactory.fromResource(cluster.getIconRes());
    }

    @NonNull
    private IconStyle createDefaultIconStyle() {
        return new IconStyle.Builder(context).build();
    }

    /**
     * Sizes up to 10 are their own bucket, so 7 returns 7; for 35 the loop stops at i = 1 because
     * 35 < 50, and returns 20; sizes of 20000 and above reach the final return and get 20000.
     */
    private int getClusterIconBucket(@NonNull Cluster<T> cluster) {
        int clusterIconSize = cluster.getItems().size();
        if (clusterIconSize <= CLUSTER_ICON_BUCKETS[0]) {
            return clusterIconSize;
        }
        for (int i = 0; i < CLUSTER_ICON_BUCKETS.length - 1; i++) {
            if (clusterIconSize < CLUSTER_ICON_BUCKETS[i + 1]) {
                return CLUSTER_ICON_BUCKETS[i];
            }
        }
        return CLUSTER_ICON_BUCKETS[CLUSTER_ICON_BUCKETS.length - 1];
    }

    @NonNull
    private String getClusterIconText(int n) {
        return String.valueOf(n);
    }

    @Override
    public ClusterItemRenderModel getClusterIcon(Cluster<T> cluster) {
        int bucket = getClusterIconBucket(cluster);
        ClusterItemRenderModel model = new ClusterItemRenderModel();
        model.setBitmapDescriptor(createClusterIcon(bucket, cluster.getItems().size()));

        return model;
    }

    protected int getColor(int clusterSize) {
        final float hueRange = 220;
        final float sizeRange = 300;
        // Sizes are capped at 300, and the hue falls along a squared curve from 220 at size 0 to 0
        // at 300 and above: bucket 10 gives 290*290/(300*300)*220 ≈ 205.6, bucket 20 gives about
        // 191.6, and bucket 500 gives 0.
        final float size = Math.min(clusterSize, sizeRange);
        final float hue = (sizeRange - size) * (sizeRange - size) / (sizeRange * sizeRange) * hueRange;
        // Saturation 1 and value 0.6 are the same for every bucket, so only the hue varies between
        // clusters.
        return Color.HSVToColor(new float[]{
                hue, 1f, .6f
        });
    }

    /**
     * Sets the style of the icons generated by this IconGenerator.
     */
    public void setIconStyle(@NonNull IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }


}
