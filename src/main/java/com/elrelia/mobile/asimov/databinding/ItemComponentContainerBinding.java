/*
 * Wraps the item component container layout, whose root is a CardView that is also the only
 * exposed view, so getRoot and dashboardItemContainer return the same object. inflate builds
 * R.layout.item_component_container and bind casts the root without any child lookup.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

public final class ItemComponentContainerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Points at the root CardView itself, not at a child.
     */
    @NonNull
    public final CardView dashboardItemContainer;

    private ItemComponentContainerBinding(@NonNull CardView rootView,
                                          @NonNull CardView dashboardItemContainer) {
        this.rootView = rootView;
        this.dashboardItemContainer = dashboardItemContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComponentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComponentContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_component_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComponentContainerBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException naming "rootView" before the cast would fail on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CardView dashboardItemContainer = (CardView) rootView;
        // Both arguments are the one root, so a non-CardView root fails here with
        // ClassCastException.
        return new ItemComponentContainerBinding((CardView) rootView, dashboardItemContainer);
    }
}
