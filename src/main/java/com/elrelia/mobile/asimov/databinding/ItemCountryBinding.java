/*
 * Holds typed references to a country list item, a LinearLayout root with two TextViews. inflate
 * builds R.layout.item_country and passes the root to bind. bind finds both children by id and
 * returns a binding, or throws with the resource name of the first one missing, checking dial_code
 * before name.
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

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialCode;

    @NonNull
    public final TextView name;

    private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView dialCode,
                               @NonNull TextView name) {
        this.rootView = rootView;
        this.dialCode = dialCode;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false; the view is
        // added below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The resource id is dial_code while the field is dialCode; only the root's children
            // are searched.
            id = R.id.dial_code;
            TextView dialCode = ViewBindings.findChildViewById(rootView, id);
            if (dialCode == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Both children were found; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ItemCountryBinding((LinearLayout) rootView, dialCode, name);
        }
        // The failing id is turned into its full resource name; a missing name view leaves id at
        // R.id.name, so the message ends in ":id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
