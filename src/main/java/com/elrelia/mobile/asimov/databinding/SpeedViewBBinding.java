/*
 * Binds the speed_view_b layout, a ConstraintLayout root with two AppCompatTextView children.
 * inflate builds the tree and bind finds both children by id, throwing with the resource name of
 * the first one absent. The binding holds final references, so it stays tied to the one tree it
 * was built from.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class SpeedViewBBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView speedViewBSpeed;

    @NonNull
    public final AppCompatTextView speedViewBSpeedMeasureType;

    /**
     * Called only from bind once both lookups succeeded. Both parameters are AppCompatTextView, so
     * their order in that call alone decides which field gets which view.
     */
    private SpeedViewBBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView speedViewBSpeed,
            @NonNull AppCompatTextView speedViewBSpeedMeasureType) {
        this.rootView = rootView;
        this.speedViewBSpeed = speedViewBSpeed;
        this.speedViewBSpeedMeasureType = speedViewBSpeedMeasureType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedViewBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedViewBBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root for bind; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.speed_view_b, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedViewBBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.speedViewBSpeed;
            AppCompatTextView speedViewBSpeed = ViewBindings.findChildViewById(rootView, id);
            if (speedViewBSpeed == null) {
                break missingId;
            }

            // Reached only if speedViewBSpeed was found; if this one is missing, id already holds
            // its value when the block is left.
            id = R.id.speedViewBSpeedMeasureType;
            AppCompatTextView speedViewBSpeedMeasureType = ViewBindings.findChildViewById(rootView, id);
            if (speedViewBSpeedMeasureType == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new SpeedViewBBinding((ConstraintLayout) rootView, speedViewBSpeed,
                    speedViewBSpeedMeasureType);
        }
        // The message names the entry, for example <package>:id/speedViewBSpeed when the first
        // text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
