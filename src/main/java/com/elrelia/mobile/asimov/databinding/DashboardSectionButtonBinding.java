/*
 * Wraps the dashboard_section_button layout: a ConstraintLayout root holding a count label, a
 * CustomArcView, a needle container and several image layers. Either inflate overload builds the
 * tree and passes its root to bind. bind resolves every child by id in a fixed order and passes
 * them to the private constructor. A missing child stops the chain at once and raises a
 * NullPointerException naming that id, so no binding exists with an unset field. The object only
 * holds final references; any drawing or animation of these views happens wherever the fields are
 * used.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.newui.CustomArcView;

public final class DashboardSectionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text label of the button; the layout element with id countTv must be an AppCompatTextView or
     * subclass.
     */
    @NonNull
    public final AppCompatTextView countTv;

    /**
     * The custom view instance from the layout; its type here must match the class named in the
     * layout, or the cast in bind fails.
     */
    @NonNull
    public final CustomArcView customArcView;

    @NonNull
    public final ImageView disabledView;

    /**
     * Held as a LinearLayout, so the layout element with id needle must be a LinearLayout or
     * subclass.
     */
    @NonNull
    public final LinearLayout needle;

    /**
     * Field name and resource id differ here: the id is outer_circle while the field is
     * outerCircle, so renaming one does not rename the other.
     */
    @NonNull
    public final ImageView outerCircle;

    @NonNull
    public final ImageView ringA;

    @NonNull
    public final ImageView ringB;

    /**
     * Private and called only from bind; the three trailing ImageView parameters share a type, so
     * swapping their order would compile yet bind the wrong images.
     */
    private DashboardSectionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView countTv, @NonNull CustomArcView customArcView,
            @NonNull ImageView disabledView, @NonNull LinearLayout needle,
            @NonNull ImageView outerCircle, @NonNull ImageView ringA, @NonNull ImageView ringB) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.customArcView = customArcView;
        this.disabledView = disabledView;
        this.needle = needle;
        this.outerCircle = outerCircle;
        this.ringA = ringA;
        this.ringB = ringB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the call returns the layout root itself; attaching,
        // when requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_section_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardSectionButtonBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // Lookups run in the order below and only the first failure is reported; with both ringA
        // and ringB missing, the message names ringA.
        missingId: {
            id = R.id.countTv;
            AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.customArcView;
            CustomArcView customArcView = ViewBindings.findChildViewById(rootView, id);
            if (customArcView == null) {
                break missingId;
            }

            id = R.id.disabledView;
            ImageView disabledView = ViewBindings.findChildViewById(rootView, id);
            if (disabledView == null) {
                break missingId;
            }

            id = R.id.needle;
            LinearLayout needle = ViewBindings.findChildViewById(rootView, id);
            if (needle == null) {
                break missingId;
            }

            id = R.id.outer_circle;
            ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
            if (outerCircle == null) {
                break missingId;
            }

            id = R.id.ringA;
            ImageView ringA = ViewBindings.findChildViewById(rootView, id);
            if (ringA == null) {
                break missingId;
            }

            id = R.id.ringB;
            ImageView ringB = ViewBindings.findChildViewById(rootView, id);
            if (ringB == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed, so every argument is non-null; the
            // root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
            return new DashboardSectionButtonBinding((ConstraintLayout) rootView, countTv,
                    customArcView, disabledView, needle, outerCircle, ringA, ringB);
        }
        // id holds the failed lookup, for example R.id.outer_circle when outerCircle is missing,
        // and getResourceName expands it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
