/*
 * Wraps the create_landmark layout. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id and hands them all to the private
 * constructor. The object only holds final references and keeps no other state, so it does nothing
 * after it is built. bind stops at the first id it cannot find and throws, so a binding either has
 * every field filled or is never created. Any change to the layout's ids or view types must be
 * matched by the lookups and casts here, or bind fails when it runs.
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
import com.google.android.material.textfield.TextInputEditText;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewEnabledMapView;

public final class CreateLandmarkBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind fills it by casting the view it was
     * given, so that view must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The approaching group (text field, switch, plays count, plays interval, tolerance) follows
     * the same pattern as the inside, leaving and outside groups below; adding a control to one
     * group means a new id lookup in bind, a new constructor parameter and a new field.
     */
    @NonNull
    public final TextInputEditText approachingLandmarkEditText;

    @NonNull
    public final SwitchCompat approachingLandmarkSwitch;

    @NonNull
    public final TextInputEditText aproachingLandmarkPlaysCountEditText;

    @NonNull
    public final TextInputEditText aproachingLandmarkPlaysIntervalEditText;

    @NonNull
    public final TextInputEditText aproachingLandmarkToleranceEditText;

    /**
     * The two action buttons are held only as references; no click handling is attached here, so
     * the owner of this binding must set their listeners.
     */
    @NonNull
    public final MaterialButton createLandmarkSendBtn;

    @NonNull
    public final MaterialButton deleteLandmarkBtn;

    @NonNull
    public final TextInputEditText insideLandmarkEditText;

    @NonNull
    public final SwitchCompat insideLandmarkSwitch;

    /**
     * Typed as ScrollViewEnabledMapView, so the layout element with this id must be that class or
     * a subclass, or the cast in bind fails.
     */
    @NonNull
    public final ScrollViewEnabledMapView landmarkCreationMiniMap;

    @NonNull
    public final TextInputEditText landmarkNameEditText;

    @NonNull
    public final TextInputEditText leavingLandmarkEditText;

    @NonNull
    public final TextInputEditText leavingLandmarkPlaysCountEditText;

    @NonNull
    public final TextInputEditText leavingLandmarkPlaysIntervalEditText;

    @NonNull
    public final SwitchCompat leavingLandmarkSwitch;

    @NonNull
    public final TextInputEditText leavingLandmarkToleranceEditText;

    @NonNull
    public final CardView mapHolder;

    @NonNull
    public final TextInputEditText outsideLandmarkEditText;

    @NonNull
    public final SwitchCompat outsideLandmarkSwitch;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot
     * return the same ScrollView object.
     */
    @NonNull
    public final ScrollView speedCorrectionScrollView;

    /**
     * Private, so instances come only from bind; the argument order must match the call in bind
     * exactly, because most parameters share a type and a swap would still compile.
     */
    private CreateLandmarkBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText approachingLandmarkEditText,
            @NonNull SwitchCompat approachingLandmarkSwitch,
            @NonNull TextInputEditText aproachingLandmarkPlaysCountEditText,
            @NonNull TextInputEditText aproachingLandmarkPlaysIntervalEditText,
            @NonNull TextInputEditText aproachingLandmarkToleranceEditText,
            @NonNull MaterialButton createLandmarkSendBtn,
            @NonNull MaterialButton deleteLandmarkBtn,
            @NonNull TextInputEditText insideLandmarkEditText,
            @NonNull SwitchCompat insideLandmarkSwitch,
            @NonNull ScrollViewEnabledMapView landmarkCreationMiniMap,
            @NonNull TextInputEditText landmarkNameEditText,
            @NonNull TextInputEditText leavingLandmarkEditText,
            @NonNull TextInputEditText leavingLandmarkPlaysCountEditText,
            @NonNull TextInputEditText leavingLandmarkPlaysIntervalEditText,
            @NonNull SwitchCompat leavingLandmarkSwitch,
            @NonNull TextInputEditText leavingLandmarkToleranceEditText,
            @NonNull CardView mapHolder, @NonNull TextInputEditText outsideLandmarkEditText,
            @NonNull SwitchCompat outsideLandmarkSwitch,
            @NonNull ScrollView speedCorrectionScrollView) {
        this.rootView = rootView;
        this.approachingLandmarkEditText = approachingLandmarkEditText;
        this.approachingLandmarkSwitch = approachingLandmarkSwitch;
        this.aproachingLandmarkPlaysCountEditText = aproachingLandmarkPlaysCountEditText;
        this.aproachingLandmarkPlaysIntervalEditText = aproachingLandmarkPlaysIntervalEditText;
        this.aproachingLandmarkToleranceEditText = aproachingLandmarkToleranceEditText;
        this.createLandmarkSendBtn = createLandmarkSendBtn;
        this.deleteLandmarkBtn = deleteLandmarkBtn;
        this.insideLandmarkEditText = insideLandmarkEditText;
        this.insideLandmarkSwitch = insideLandmarkSwitch;
        this.landmarkCreationMiniMap = landmarkCreationMiniMap;
        this.landmarkNameEditText = landmarkNameEditText;
        this.leavingLandmarkEditText = leavingLandmarkEditText;
        this.leavingLandmarkPlaysCountEditText = leavingLandmarkPlaysCountEditText;
        this.leavingLandmarkPlaysIntervalEditText = leavingLandmarkPlaysIntervalEditText;
        this.leavingLandmarkSwitch = leavingLandmarkSwitch;
        this.leavingLandmarkToleranceEditText = leavingLandmarkToleranceEditText;
        this.mapHolder = mapHolder;
        this.outsideLandmarkEditText = outsideLandmarkEditText;
        this.outsideLandmarkSwitch = outsideLandmarkSwitch;
        this.speedCorrectionScrollView = speedCorrectionScrollView;
    }

    /**
     * The return type is narrowed from View to ScrollView, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and must be
     * added to one by the caller.
     */
    @NonNull
    public static CreateLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true, so null is accepted for parent only
     * together with false.
     */
    @NonNull
    public static CreateLandmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new layout root rather than the parent;
        // passing parent still lets the inflater build layout params for it, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.create_landmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing id still throws with the view already added
        // to parent.
        return bind(root);
    }

    /**
     * Checks run in a fixed order, and only the first missing id is reported; if, say, both
     * switches for inside and leaving were missing, the message would name insideLandmarkSwitch
     * because it is checked first.
     */
    @NonNull
    public static CreateLandmarkBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            // Each step writes the id before the lookup, so when a break happens id holds exactly
            // the id that failed.
            id = R.id.approachingLandmarkEditText;
            // findChildViewById searches the children of rootView by id and returns null when
            // nothing matches; its generic return type means a view of the wrong class fails here
            // with a ClassCastException rather than a null.
            TextInputEditText approachingLandmarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (approachingLandmarkEditText == null) {
                break missingId;
            }

            id = R.id.approachingLandmarkSwitch;
            SwitchCompat approachingLandmarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (approachingLandmarkSwitch == null) {
                break missingId;
            }

            id = R.id.aproachingLandmarkPlaysCountEditText;
            TextInputEditText aproachingLandmarkPlaysCountEditText = ViewBindings.findChildViewById(rootView, id);
            if (aproachingLandmarkPlaysCountEditText == null) {
                break missingId;
            }

            id = R.id.aproachingLandmarkPlaysIntervalEditText;
            TextInputEditText aproachingLandmarkPlaysIntervalEditText = ViewBindings.findChildViewById(rootView, id);
            if (aproachingLandmarkPlaysIntervalEditText == null) {
                break missingId;
            }

            id = R.id.aproachingLandmarkToleranceEditText;
            TextInputEditText aproachingLandmarkToleranceEditText = ViewBindings.findChildViewById(rootView, id);
            if (aproachingLandmarkToleranceEditText == null) {
                break missingId;
            }

            id = R.id.createLandmarkSendBtn;
            MaterialButton createLandmarkSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (createLandmarkSendBtn == null) {
                break missingId;
            }

            id = R.id.deleteLandmarkBtn;
            MaterialButton deleteLandmarkBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteLandmarkBtn == null) {
                break missingId;
            }

            id = R.id.insideLandmarkEditText;
            TextInputEditText insideLandmarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (insideLandmarkEditText == null) {
                break missingId;
            }

            id = R.id.insideLandmarkSwitch;
            SwitchCompat insideLandmarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (insideLandmarkSwitch == null) {
                break missingId;
            }

            id = R.id.landmarkCreationMiniMap;
            ScrollViewEnabledMapView landmarkCreationMiniMap = ViewBindings.findChildViewById(rootView, id);
            if (landmarkCreationMiniMap == null) {
                break missingId;
            }

            id = R.id.landmarkNameEditText;
            TextInputEditText landmarkNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (landmarkNameEditText == null) {
                break missingId;
            }

            id = R.id.leavingLandmarkEditText;
            TextInputEditText leavingLandmarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (leavingLandmarkEditText == null) {
                break missingId;
            }

            id = R.id.leavingLandmarkPlaysCountEditText;
            TextInputEditText leavingLandmarkPlaysCountEditText = ViewBindings.findChildViewById(rootView, id);
            if (leavingLandmarkPlaysCountEditText == null) {
                break missingId;
            }

            id = R.id.leavingLandmarkPlaysIntervalEditText;
            TextInputEditText leavingLandmarkPlaysIntervalEditText = ViewBindings.findChildViewById(rootView, id);
            if (leavingLandmarkPlaysIntervalEditText == null) {
                break missingId;
            }

            id = R.id.leavingLandmarkSwitch;
            SwitchCompat leavingLandmarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (leavingLandmarkSwitch == null) {
                break missingId;
            }

            id = R.id.leavingLandmarkToleranceEditText;
            TextInputEditText leavingLandmarkToleranceEditText = ViewBindings.findChildViewById(rootView, id);
            if (leavingLandmarkToleranceEditText == null) {
                break missingId;
            }

            id = R.id.mapHolder;
            CardView mapHolder = ViewBindings.findChildViewById(rootView, id);
            if (mapHolder == null) {
                break missingId;
            }

            id = R.id.outsideLandmarkEditText;
            TextInputEditText outsideLandmarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (outsideLandmarkEditText == null) {
                break missingId;
            }

            id = R.id.outsideLandmarkSwitch;
            SwitchCompat outsideLandmarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (outsideLandmarkSwitch == null) {
                break missingId;
            }

            // No lookup is made for this field; the root cast is reused, so a root that is not a
            // ScrollView throws ClassCastException here.
            ScrollView speedCorrectionScrollView = (ScrollView) rootView;

            // Reached only when every lookup above returned a view, so no constructor argument can
            // be null.
            return new CreateLandmarkBinding((ScrollView) rootView, approachingLandmarkEditText,
                    approachingLandmarkSwitch, aproachingLandmarkPlaysCountEditText,
                    aproachingLandmarkPlaysIntervalEditText, aproachingLandmarkToleranceEditText,
                    createLandmarkSendBtn, deleteLandmarkBtn, insideLandmarkEditText,
                    insideLandmarkSwitch, landmarkCreationMiniMap, landmarkNameEditText,
                    leavingLandmarkEditText, leavingLandmarkPlaysCountEditText,
                    leavingLandmarkPlaysIntervalEditText, leavingLandmarkSwitch,
                    leavingLandmarkToleranceEditText, mapHolder, outsideLandmarkEditText,
                    outsideLandmarkSwitch, speedCorrectionScrollView);
        }
        // Runs only after a break; getResourceName turns the int id into its full resource name
        // for the message, and throws Resources.NotFoundException if the id is unknown to the
        // view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used as a hard failure for a layout that lacks a required view;
        // the message is the fixed prefix followed by the resource name from the previous line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
