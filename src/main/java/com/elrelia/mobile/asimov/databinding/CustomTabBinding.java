/*
 * Wraps the custom_tab layout. It inflates or accepts a ConstraintLayout root and finds the
 * tabName text view inside it. It throws a NullPointerException naming the id if that child is
 * absent, so every built binding has both fields set.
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

public final class CustomTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The single text view of the tab; being AppCompatTextView, the layout element with id tabName
     * must be of that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tabName;

    private CustomTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tabName) {
        this.rootView = rootView;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent but
        // returns the root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            id = R.id.tabName;
            AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root
            // throws ClassCastException here.
            return new CustomTabBinding((ConstraintLayout) rootView, tabName);
        }
        // The break above is the only way here, so id is R.id.tabName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
