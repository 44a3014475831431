/*
 * Wraps the custom_alert_layout layout. It inflates or accepts a ConstraintLayout root and finds
 * its one required ImageView by id. It throws a NullPointerException naming that id when the view
 * is absent, so a built binding always holds both references.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class CustomAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child looked up; its id in the layout must stay someView for bind to succeed.
     */
    @NonNull
    public final ImageView someView;

    private CustomAlertLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView someView) {
        this.rootView = rootView;
        this.someView = someView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself; addView attaches it only when
        // asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAlertLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            id = R.id.someView;
            ImageView someView = ViewBindings.findChildViewById(rootView, id);
            if (someView == null) {
                break missingId;
            }

            // The root is cast rather than checked, so a root of any other type throws
            // ClassCastException instead of the missing-view error.
            return new CustomAlertLayoutBinding((ConstraintLayout) rootView, someView);
        }
        // Only reachable through the break, when id still holds R.id.someView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
