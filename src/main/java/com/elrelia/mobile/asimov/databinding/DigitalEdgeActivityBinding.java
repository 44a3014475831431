/*
 * Inflates the digital_edge_activity layout and binds its ConstraintLayout root plus ten child
 * views, among them a ScreenContainer, a MaterialCardView, a DigitalEdgeSettingsView and a plain
 * View. The two inflate overloads build the view tree and pass its root to bind. bind resolves the
 * children by id in a fixed order and builds the binding through the private constructor only when
 * none is missing. The class keeps no state beyond these final references, so a binding stays tied
 * to the one tree it was built from; inflating again yields a new tree and a new binding.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenContainer;
import com.elrelia.mobile.asimov.views.cutomeVIews.digitalEdge.DigitalEdgeSettingsView;

public final class DigitalEdgeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView digitalEdgeVehicleId;
    @NonNull
    public final ImageView loginLogo;
    @NonNull
    public final ScreenContainer magellanContainer;
    @NonNull
    public final ImageView misconfigAlert;
    @NonNull
    public final MaterialCardView screensContainerCV;
    @NonNull
    public final ConstraintLayout settingsButtonContainer;
    @NonNull
    public final ImageView settingsCog;
    /**
     * The lookup casts to DigitalEdgeSettingsView, so the layout must declare that class or a
     * subclass under the settingsDrawer id.
     */
    @NonNull
    public final DigitalEdgeSettingsView settingsDrawer;
    /**
     * Typed as plain View, so any view class carrying the settingsObscure id satisfies the lookup.
     */
    @NonNull
    public final View settingsObscure;
    @NonNull
    public final ImageView settingsStub;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private DigitalEdgeActivityBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView digitalEdgeVehicleId, @NonNull ImageView loginLogo,
                                       @NonNull ScreenContainer magellanContainer, @NonNull ImageView misconfigAlert,
                                       @NonNull MaterialCardView screensContainerCV,
                                       @NonNull ConstraintLayout settingsButtonContainer,
                                       @NonNull ImageView settingsCog,
                                       @NonNull DigitalEdgeSettingsView settingsDrawer,
                                       @NonNull View settingsObscure, @NonNull ImageView settingsStub) {
        this.rootView = rootView;
        this.digitalEdgeVehicleId = digitalEdgeVehicleId;
        this.loginLogo = loginLogo;
        this.magellanContainer = magellanContainer;
        this.misconfigAlert = misconfigAlert;
        this.screensContainerCV = screensContainerCV;
        this.settingsButtonContainer = settingsButtonContainer;
        this.settingsCog = settingsCog;
        this.settingsDrawer = settingsDrawer;
        this.settingsObscure = settingsObscure;
        this.settingsStub = settingsStub;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DigitalEdgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not applied as
        // LayoutParams and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalEdgeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the layout's own root; with true the
        // inflater would return parent, and bind would then cast parent to ConstraintLayout and
        // search it instead.
        View root = inflater.inflate(R.layout.digital_edge_activity, parent, false);
        if (attachToParent) {
            // Manual attach after inflating; when attachToParent is true, parent must be non-null
            // because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalEdgeActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            id = R.id.digitalEdgeVehicleId;
            AppCompatTextView digitalEdgeVehicleId = ViewBindings.findChildViewById(rootView, id);
            if (digitalEdgeVehicleId == null) {
                break missingId;
            }

            // Resource ids with underscores, login_logo and magellan_container, map to the
            // camelCase fields loginLogo and magellanContainer.
            id = R.id.login_logo;
            ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
            if (loginLogo == null) {
                break missingId;
            }

            id = R.id.magellan_container;
            // The generic lookup casts to ScreenContainer at this assignment, so a view with this
            // id of another class throws ClassCastException before the null check.
            ScreenContainer magellanContainer = ViewBindings.findChildViewById(rootView, id);
            if (magellanContainer == null) {
                break missingId;
            }

            id = R.id.misconfigAlert;
            ImageView misconfigAlert = ViewBindings.findChildViewById(rootView, id);
            if (misconfigAlert == null) {
                break missingId;
            }

            id = R.id.screensContainerCV;
            MaterialCardView screensContainerCV = ViewBindings.findChildViewById(rootView, id);
            if (screensContainerCV == null) {
                break missingId;
            }

            id = R.id.settingsButtonContainer;
            ConstraintLayout settingsButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsButtonContainer == null) {
                break missingId;
            }

            id = R.id.settingsCog;
            ImageView settingsCog = ViewBindings.findChildViewById(rootView, id);
            if (settingsCog == null) {
                break missingId;
            }

            id = R.id.settingsDrawer;
            DigitalEdgeSettingsView settingsDrawer = ViewBindings.findChildViewById(rootView, id);
            if (settingsDrawer == null) {
                break missingId;
            }

            id = R.id.settingsObscure;
            View settingsObscure = ViewBindings.findChildViewById(rootView, id);
            if (settingsObscure == null) {
                break missingId;
            }

            id = R.id.settingsStub;
            ImageView settingsStub = ViewBindings.findChildViewById(rootView, id);
            if (settingsStub == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; a different root class fails here
            // only after all ten children were found.
            return new DigitalEdgeActivityBinding((ConstraintLayout) rootView, digitalEdgeVehicleId,
                    loginLogo, magellanContainer, misconfigAlert, screensContainerCV,
                    settingsButtonContainer, settingsCog, settingsDrawer, settingsObscure,
                    settingsStub);
        }
        // id still holds the last id tried, which is the missing one, e.g.
        // "com.elrelia.mobile.asimov:id/settingsStub".
        String missingId = rootView.getResources().getResourceName(id);
        // Because the checks run in a fixed order, the first absent view is the one reported: if
        // settingsCog and settingsStub are both missing, the message names settingsCog.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
