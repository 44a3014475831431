/*
 * Binds the in_trip_top_notification_view layout and exposes its root container, an image, a
 * message and a title. inflate inflates the layout and calls bind. bind takes the container
 * straight from the root and looks up the other three children by id. When a child is missing,
 * bind throws a NullPointerException naming it. Because the container is the root itself,
 * inTripTopNotificationContainer and getRoot() return the same ConstraintLayout.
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

import com.elrelia.mobile.asimov.R;

public final class InTripTopNotificationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView; it is set from the root, not found by a child lookup.
   */
  @NonNull
  public final ConstraintLayout inTripTopNotificationContainer;

  @NonNull
  public final ImageView intripTopNotificationImg;

  @NonNull
  public final AppCompatTextView intripTopNotificationMsg;

  @NonNull
  public final AppCompatTextView intripTopNotificationTitle;

  private InTripTopNotificationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inTripTopNotificationContainer,
      @NonNull ImageView intripTopNotificationImg,
      @NonNull AppCompatTextView intripTopNotificationMsg,
      @NonNull AppCompatTextView intripTopNotificationTitle) {
    this.rootView = rootView;
    this.inTripTopNotificationContainer = inTripTopNotificationContainer;
    this.intripTopNotificationImg = intripTopNotificationImg;
    this.intripTopNotificationMsg = intripTopNotificationMsg;
    this.intripTopNotificationTitle = intripTopNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTripTopNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTripTopNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.in_trip_top_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTripTopNotificationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root, cast directly, because findChildViewById searches only among
      // descendants of the root. No id is recorded for it, and a root of the wrong type fails here
      // with a ClassCastException before any lookup runs.
      ConstraintLayout inTripTopNotificationContainer = (ConstraintLayout) rootView;

      id = R.id.intripTopNotificationImg;
      ImageView intripTopNotificationImg = ViewBindings.findChildViewById(rootView, id);
      if (intripTopNotificationImg == null) {
        break missingId;
      }

      id = R.id.intripTopNotificationMsg;
      AppCompatTextView intripTopNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (intripTopNotificationMsg == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only when the image and the message were
      // both found.
      id = R.id.intripTopNotificationTitle;
      AppCompatTextView intripTopNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (intripTopNotificationTitle == null) {
        break missingId;
      }

      return new InTripTopNotificationViewBinding((ConstraintLayout) rootView,
          inTripTopNotificationContainer, intripTopNotificationImg, intripTopNotificationMsg,
          intripTopNotificationTitle);
    }
    // id holds the lookup that failed; the message ends in that id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
