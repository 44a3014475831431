/*
 * Binds the speed_view layout, a RelativeLayout root holding an ImageView, two TextViews and two
 * views typed only as View. bind looks up the five children by id in a fixed order, stops at the
 * first absent one and throws naming its id. Otherwise it casts the root and builds the binding,
 * which both inflate overloads return to their caller.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class SpeedViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView eventCircle;

    /**
     * Typed as plain View, so callers get only View methods without a cast; whatever view class
     * the layout gives R.id.ripple is accepted here.
     */
    @NonNull
    public final View ripple;

    @NonNull
    public final TextView speedLimitView;

    @NonNull
    public final TextView textCircle;

    @NonNull
    public final View trendRing;

    /**
     * Two pairs share a type, speedLimitView with textCircle and ripple with trendRing, so bind's
     * call must keep this parameter order or the pairs swap silently.
     */
    private SpeedViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView eventCircle,
            @NonNull View ripple, @NonNull TextView speedLimitView, @NonNull TextView textCircle,
            @NonNull View trendRing) {
        this.rootView = rootView;
        this.eventCircle = eventCircle;
        this.ripple = ripple;
        this.speedLimitView = speedLimitView;
        this.textCircle = textCircle;
        this.trendRing = trendRing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so the caller attaches getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the RelativeLayout root that bind casts.
        View root = inflater.inflate(R.layout.speed_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // Lookup order eventCircle, ripple, speedLimitView, textCircle, trendRing decides
            // which id is named when more than one view is missing.
            id = R.id.eventCircle;
            ImageView eventCircle = ViewBindings.findChildViewById(rootView, id);
            if (eventCircle == null) {
                break missingId;
            }

            id = R.id.ripple;
            View ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            id = R.id.speedLimitView;
            TextView speedLimitView = ViewBindings.findChildViewById(rootView, id);
            if (speedLimitView == null) {
                break missingId;
            }

            id = R.id.textCircle;
            TextView textCircle = ViewBindings.findChildViewById(rootView, id);
            if (textCircle == null) {
                break missingId;
            }

            id = R.id.trendRing;
            View trendRing = ViewBindings.findChildViewById(rootView, id);
            if (trendRing == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new SpeedViewBinding((RelativeLayout) rootView, eventCircle, ripple,
                    speedLimitView, textCircle, trendRing);
        }
        // For example, a tree lacking only textCircle yields Missing required view with ID:
        // <package>:id/textCircle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
