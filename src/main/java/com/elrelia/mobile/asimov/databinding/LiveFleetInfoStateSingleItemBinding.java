/*
 * Gives typed access to the itemName text, itemState image and view7 children of a
 * live_fleet_info_state_single_item layout with a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind finds the children by id and wraps them with the
 * root, or throws naming the first child it cannot find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LiveFleetInfoStateSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemState;

  @NonNull
  public final View view7;

  private LiveFleetInfoStateSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemName, @NonNull ImageView itemState, @NonNull View view7) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemState = itemState;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFleetInfoStateSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFleetInfoStateSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; a non-null parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.live_fleet_info_state_single_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFleetInfoStateSingleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks go itemName, itemState, view7 and stop at the first null, so with both itemState and
    // view7 absent the message names itemState.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemState;
      ImageView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveFleetInfoStateSingleItemBinding((ConstraintLayout) rootView, itemName,
          itemState, view7);
    }
    // Names the first view found missing by its full resource name, such as
    // com.elrelia.mobile.asimov:id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
