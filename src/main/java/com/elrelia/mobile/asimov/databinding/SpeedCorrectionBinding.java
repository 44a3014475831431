/*
 * Wraps the views of the speed_correction layout in one object, so callers reach each widget
 * through a typed field instead of searching by id. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up every required child by id, casts the root to ScrollView
 * and passes all references to the private constructor. Callers that already hold an inflated view
 * can call bind directly. Fields are final and set once, and bind throws rather than return a
 * partly filled binding when a child is absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewEnabledMapView;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;

public final class SpeedCorrectionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which meets the ViewBinding contract; bind casts the inflated
     * root to ScrollView, so the layout's top element must be a ScrollView or bind throws
     * ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText actualSpeedLimit;

    @NonNull
    public final TextInputLayout actualSpeedLimitTIL;

    @NonNull
    public final TextInputEditText comments;

    @NonNull
    public final TextInputLayout commentsTIL;

    /**
     * Bound from R.id.dont_know_button, whose spelling differs from the field name, as do
     * one_way_button and same_button; renaming such an id in the layout must be matched by the
     * constant used in bind.
     */
    @NonNull
    public final MaterialButton dontKnowButton;

    @NonNull
    public final SwitchCompat locationCorrectSwitch;

    @NonNull
    public final CardView mapHolder;

    @NonNull
    public final SwitchMultiButton measurementTypeSwitch;

    @NonNull
    public final MaterialButton oneWayButton;

    @NonNull
    public final MaterialButtonToggleGroup otherRoadSpeedLimitSwitch;

    @NonNull
    public final MaterialButton sameButton;

    @NonNull
    public final ScrollViewEnabledMapView speedCorrectionMiniMap;

    /**
     * Not found by id: bind stores the root itself here, so this field and getRoot() return the
     * same instance.
     */
    @NonNull
    public final ScrollView speedCorrectionScrollView;

    @NonNull
    public final MaterialButton speedCorrectionSendBtn;

    @NonNull
    public final TextInputEditText streetName;

    @NonNull
    public final TextInputLayout streetNameTIL;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
     * Several parameters share a type (three TextInputEditText, three TextInputLayout, four
     * MaterialButton, two ScrollView), so swapping two arguments in bind's call would still
     * compile but wire the wrong widgets.
     */
    private SpeedCorrectionBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText actualSpeedLimit, @NonNull TextInputLayout actualSpeedLimitTIL,
            @NonNull TextInputEditText comments, @NonNull TextInputLayout commentsTIL,
            @NonNull MaterialButton dontKnowButton, @NonNull SwitchCompat locationCorrectSwitch,
            @NonNull CardView mapHolder, @NonNull SwitchMultiButton measurementTypeSwitch,
            @NonNull MaterialButton oneWayButton,
            @NonNull MaterialButtonToggleGroup otherRoadSpeedLimitSwitch,
            @NonNull MaterialButton sameButton, @NonNull ScrollViewEnabledMapView speedCorrectionMiniMap,
            @NonNull ScrollView speedCorrectionScrollView,
            @NonNull MaterialButton speedCorrectionSendBtn, @NonNull TextInputEditText streetName,
            @NonNull TextInputLayout streetNameTIL) {
        this.rootView = rootView;
        this.actualSpeedLimit = actualSpeedLimit;
        this.actualSpeedLimitTIL = actualSpeedLimitTIL;
        this.comments = comments;
        this.commentsTIL = commentsTIL;
        this.dontKnowButton = dontKnowButton;
        this.locationCorrectSwitch = locationCorrectSwitch;
        this.mapHolder = mapHolder;
        this.measurementTypeSwitch = measurementTypeSwitch;
        this.oneWayButton = oneWayButton;
        this.otherRoadSpeedLimitSwitch = otherRoadSpeedLimitSwitch;
        this.sameButton = sameButton;
        this.speedCorrectionMiniMap = speedCorrectionMiniMap;
        this.speedCorrectionScrollView = speedCorrectionScrollView;
        this.speedCorrectionSendBtn = speedCorrectionSendBtn;
        this.streetName = streetName;
        this.streetNameTIL = streetNameTIL;
    }

    /**
     * Returns the narrowed ScrollView type instead of View, so callers can use scrolling methods
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_* attributes produce no layout params and the
     * caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static SpeedCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedCorrectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: with true, LayoutInflater returns the
        // parent rather than the inflated root, and bind needs the root. Passing parent still lets
        // the root's layout_* attributes become params for that parent type.
        View root = inflater.inflate(R.layout.speed_correction, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated speed_correction tree, not only one made by inflate, as long
     * as rootView is that layout's top-level ScrollView.
     */
    @NonNull
    public static SpeedCorrectionBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        // A full pass returns from inside this labeled block, so the code after it runs only when
        // a break left it, with id holding the id that was not found.
        missingId: {
            id = R.id.actualSpeedLimit;
            TextInputEditText actualSpeedLimit = ViewBindings.findChildViewById(rootView, id);
            if (actualSpeedLimit == null) {
                break missingId;
            }

            id = R.id.actualSpeedLimitTIL;
            TextInputLayout actualSpeedLimitTIL = ViewBindings.findChildViewById(rootView, id);
            if (actualSpeedLimitTIL == null) {
                break missingId;
            }

            id = R.id.comments;
            TextInputEditText comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.commentsTIL;
            TextInputLayout commentsTIL = ViewBindings.findChildViewById(rootView, id);
            if (commentsTIL == null) {
                break missingId;
            }

            id = R.id.dont_know_button;
            MaterialButton dontKnowButton = ViewBindings.findChildViewById(rootView, id);
            if (dontKnowButton == null) {
                break missingId;
            }

            id = R.id.locationCorrectSwitch;
            SwitchCompat locationCorrectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (locationCorrectSwitch == null) {
                break missingId;
            }

            id = R.id.mapHolder;
            CardView mapHolder = ViewBindings.findChildViewById(rootView, id);
            if (mapHolder == null) {
                break missingId;
            }

            id = R.id.measurementTypeSwitch;
            SwitchMultiButton measurementTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (measurementTypeSwitch == null) {
                break missingId;
            }

            id = R.id.one_way_button;
            MaterialButton oneWayButton = ViewBindings.findChildViewById(rootView, id);
            if (oneWayButton == null) {
                break missingId;
            }

            id = R.id.otherRoadSpeedLimitSwitch;
            MaterialButtonToggleGroup otherRoadSpeedLimitSwitch = ViewBindings.findChildViewById(rootView, id);
            if (otherRoadSpeedLimitSwitch == null) {
                break missingId;
            }

            id = R.id.same_button;
            MaterialButton sameButton = ViewBindings.findChildViewById(rootView, id);
            if (sameButton == null) {
                break missingId;
            }

            id = R.id.speedCorrectionMiniMap;
            ScrollViewEnabledMapView speedCorrectionMiniMap = ViewBindings.findChildViewById(rootView, id);
            if (speedCorrectionMiniMap == null) {
                break missingId;
            }

            // No lookup and no update of id happen here; if a later view is missing, that later
            // view's id is the one reported.
            ScrollView speedCorrectionScrollView = (ScrollView) rootView;

            id = R.id.speedCorrectionSendBtn;
            MaterialButton speedCorrectionSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (speedCorrectionSendBtn == null) {
                break missingId;
            }

            id = R.id.streetName;
            TextInputEditText streetName = ViewBindings.findChildViewById(rootView, id);
            if (streetName == null) {
                break missingId;
            }

            id = R.id.streetNameTIL;
            TextInputLayout streetNameTIL = ViewBindings.findChildViewById(rootView, id);
            if (streetNameTIL == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view.
            return new SpeedCorrectionBinding((ScrollView) rootView, actualSpeedLimit,
                    actualSpeedLimitTIL, comments, commentsTIL, dontKnowButton, locationCorrectSwitch,
                    mapHolder, measurementTypeSwitch, oneWayButton, otherRoadSpeedLimitSwitch,
                    sameButton, speedCorrectionMiniMap, speedCorrectionScrollView,
                    speedCorrectionSendBtn, streetName, streetNameTIL);
        }
        // getResourceName gives a package:type/entry name, so a missing street name field yields
        // the message Missing required view with ID: <package>:id/streetName; when several views
        // are missing, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
