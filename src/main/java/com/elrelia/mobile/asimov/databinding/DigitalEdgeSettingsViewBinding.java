/*
 * Inflates the digital_edge_settings_view layout and binds its ConstraintLayout root to nine
 * children: an ImageButton, five AppCompatTextViews, a plain View, a LanguagePickerView and a
 * SwitchMultiButton. inflate creates the tree and hands its root to bind. bind looks up each child
 * by id in the order the fields are declared and calls the private constructor only after all nine
 * are present. The object holds final references only, so callers read and change the views
 * through its fields while any state lives in the views themselves.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.LanguagePickerView;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;

public final class DigitalEdgeSettingsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backArrow;
    @NonNull
    public final AppCompatTextView distanceUnitsTV;
    @NonNull
    public final View divider;
    @NonNull
    public final LanguagePickerView languagePicker;
    @NonNull
    public final AppCompatTextView languageTV;
    /**
     * The settingsCog id is also bound by DigitalEdgeActivityBinding, as an ImageView; here it
     * must be an AppCompatTextView, which works because each bind searches only under its own
     * root.
     */
    @NonNull
    public final AppCompatTextView settingsCog;
    @NonNull
    public final SwitchMultiButton settingsMeasurementTypeSwitch;
    @NonNull
    public final AppCompatTextView vehicleId;
    @NonNull
    public final AppCompatTextView version;

    /**
     * Private, so bind is the only caller; the arguments arrive already checked for null.
     */
    private DigitalEdgeSettingsViewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageButton backArrow,
                                           @NonNull AppCompatTextView distanceUnitsTV,
                                           @NonNull View divider,
                                           @NonNull LanguagePickerView languagePicker,
                                           @NonNull AppCompatTextView languageTV,
                                           @NonNull AppCompatTextView settingsCog,
                                           @NonNull SwitchMultiButton settingsMeasurementTypeSwitch,
                                           @NonNull AppCompatTextView vehicleId,
                                           @NonNull AppCompatTextView version) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.distanceUnitsTV = distanceUnitsTV;
        this.divider = divider;
        this.languagePicker = languagePicker;
        this.languageTV = languageTV;
        this.settingsCog = settingsCog;
        this.settingsMeasurementTypeSwitch = settingsMeasurementTypeSwitch;
        this.vehicleId = vehicleId;
        this.version = version;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DigitalEdgeSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalEdgeSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, while parent, if given,
        // still determines the LayoutParams built for it.
        View root = inflater.inflate(R.layout.digital_edge_settings_view, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation means a true attachToParent needs a non-null
            // parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalEdgeSettingsViewBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            id = R.id.backArrow;
            ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.distanceUnitsTV;
            AppCompatTextView distanceUnitsTV = ViewBindings.findChildViewById(rootView, id);
            if (distanceUnitsTV == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.languagePicker;
            // The generic lookup casts to LanguagePickerView at this assignment, so the layout
            // must use that class or a subclass for this id, or a ClassCastException is thrown
            // before the null check.
            LanguagePickerView languagePicker = ViewBindings.findChildViewById(rootView, id);
            if (languagePicker == null) {
                break missingId;
            }

            id = R.id.languageTV;
            AppCompatTextView languageTV = ViewBindings.findChildViewById(rootView, id);
            if (languageTV == null) {
                break missingId;
            }

            id = R.id.settingsCog;
            // Same id name as the activity's settings cog, but here the lookup casts to
            // AppCompatTextView, so the settings layout must declare a text view under it.
            AppCompatTextView settingsCog = ViewBindings.findChildViewById(rootView, id);
            if (settingsCog == null) {
                break missingId;
            }

            id = R.id.settingsMeasurementTypeSwitch;
            SwitchMultiButton settingsMeasurementTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsMeasurementTypeSwitch == null) {
                break missingId;
            }

            id = R.id.vehicleId;
            AppCompatTextView vehicleId = ViewBindings.findChildViewById(rootView, id);
            if (vehicleId == null) {
                break missingId;
            }

            id = R.id.version;
            AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout and runs only once all nine
            // children were found.
            return new DigitalEdgeSettingsViewBinding((ConstraintLayout) rootView, backArrow,
                    distanceUnitsTV, divider, languagePicker, languageTV, settingsCog,
                    settingsMeasurementTypeSwitch, vehicleId, version);
        }
        // id still holds the last id tried, which is the missing one. The message then reads e.g.
        // "Missing required view with ID: com.elrelia.mobile.asimov:id/version".
        String missingId = rootView.getResources().getResourceName(id);
        // The first absent view in check order is reported: with languageTV and version both
        // missing, the message names languageTV.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
