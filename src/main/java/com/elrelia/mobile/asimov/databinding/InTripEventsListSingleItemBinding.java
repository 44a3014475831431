/*
 * Binds one in_trip_events_list_single_item row and exposes its two ImageViews. inflate inflates
 * the layout and hands it to bind. bind finds each image by id and builds an instance only when
 * both are present.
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

public final class InTripEventsListSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final ImageView inTripEventListExclaim;

  private InTripEventsListSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventImage, @NonNull ImageView inTripEventListExclaim) {
    this.rootView = rootView;
    this.eventImage = eventImage;
    this.inTripEventListExclaim = inTripEventListExclaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTripEventsListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTripEventsListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params that fit parent;
    // addView is called only when attachToParent is true.
    View root = inflater.inflate(R.layout.in_trip_events_list_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTripEventsListSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.inTripEventListExclaim;
      ImageView inTripEventListExclaim = ViewBindings.findChildViewById(rootView, id);
      // If eventImage is missing, this lookup never runs, so the error names eventImage.
      if (inTripEventListExclaim == null) {
        break missingId;
      }

      return new InTripEventsListSingleItemBinding((ConstraintLayout) rootView, eventImage,
          inTripEventListExclaim);
    }
    // A missing view is reported as a NullPointerException whose message ends in the
    // package:id/name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
