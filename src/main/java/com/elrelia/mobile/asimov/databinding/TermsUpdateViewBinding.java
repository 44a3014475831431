/*
 * Binds the terms_update_view layout, a RelativeLayout root holding a body TextView and agree and
 * decline Buttons. Both inflate overloads end in bind, which looks up the three children and
 * either returns the binding or throws naming the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TermsUpdateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final Button declineButton;

    /**
     * agreeButton and declineButton are both Button, so swapping them in bind's call would compile
     * yet wire agree to the decline view.
     */
    private TermsUpdateViewBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeButton,
            @NonNull TextView bodyTextView, @NonNull Button declineButton) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.bodyTextView = bodyTextView;
        this.declineButton = declineButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the RelativeLayout root because attachToRoot is false; any
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.terms_update_view, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsUpdateViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // Same id constant as in the terms layout; the search stays inside this rootView's
            // tree, so the two layouts do not interfere.
            id = R.id.agreeButton;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            // Checked last, so if bodyTextView and this button are both missing, only bodyTextView
            // is named.
            id = R.id.declineButton;
            Button declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TermsUpdateViewBinding((RelativeLayout) rootView, agreeButton, bodyTextView,
                    declineButton);
        }
        // For example, a tree missing only the body text gives Missing required view with ID:
        // <package>:id/bodyTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
