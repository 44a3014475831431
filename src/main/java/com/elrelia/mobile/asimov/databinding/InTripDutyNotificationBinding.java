/*
 * Binds an in_trip_duty_notification view tree and exposes its image and two text views as final
 * fields. inflate inflates the layout, attaches it to parent only on request, and passes it to
 * bind. bind looks up the three children in a fixed order and stops at the first one it cannot
 * find. In that case it throws a NullPointerException naming that id, so a caller never gets a
 * partly filled binding.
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

public final class InTripDutyNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatTextView intripDutyNotificationTitle;

  @NonNull
  public final AppCompatTextView intripDutyNotificationTitle2;

  private InTripDutyNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull AppCompatTextView intripDutyNotificationTitle,
      @NonNull AppCompatTextView intripDutyNotificationTitle2) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.intripDutyNotificationTitle = intripDutyNotificationTitle;
    this.intripDutyNotificationTitle2 = intripDutyNotificationTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTripDutyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTripDutyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout params; attaching is done below by
    // addView, and only when it is asked for.
    View root = inflater.inflate(R.layout.in_trip_duty_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTripDutyNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The children are checked in order: imageView5, then both titles. Once one is absent, the
    // later ones are never searched.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.intripDutyNotificationTitle;
      AppCompatTextView intripDutyNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (intripDutyNotificationTitle == null) {
        break missingId;
      }

      id = R.id.intripDutyNotificationTitle2;
      AppCompatTextView intripDutyNotificationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (intripDutyNotificationTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new InTripDutyNotificationBinding((ConstraintLayout) rootView, imageView5,
          intripDutyNotificationTitle, intripDutyNotificationTitle2);
    }
    // At this point id names the lookup that failed, not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
