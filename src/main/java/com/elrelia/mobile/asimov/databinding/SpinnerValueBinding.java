/*
 * Binds the spinner_value layout, a LinearLayout root with one TextView, countryCodePreview,
 * exposed as a typed field by inflate or bind. bind throws naming that id when the view is absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class SpinnerValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference; a binding exists only if it was found, so it is never null.
     */
    @NonNull
    public final TextView countryCodePreview;

    private SpinnerValueBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countryCodePreview) {
        this.rootView = rootView;
        this.countryCodePreview = countryCodePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the LinearLayout root that bind casts; parent
        // may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.spinner_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerValueBinding bind(@NonNull View rootView) {
        // Leaves the block when the view is missing; its id is reported below.
        int id;
        // The block exists only so the single failed lookup can jump to the throw below with id
        // set.
        missingId: {
            id = R.id.countryCodePreview;
            TextView countryCodePreview = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePreview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new SpinnerValueBinding((LinearLayout) rootView, countryCodePreview);
        }
        // Yields a name like <package>:id/countryCodePreview for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
