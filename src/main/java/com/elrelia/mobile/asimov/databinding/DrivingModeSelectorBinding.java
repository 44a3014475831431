/*
 * Binds the driving_mode_selector layout, whose root is a ConstraintLayout, to its single required
 * child, tripModeIndicator. inflate hands the inflated view to bind, which throws if that child is
 * missing.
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

public final class DrivingModeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tripModeIndicator;

  private DrivingModeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tripModeIndicator) {
    this.rootView = rootView;
    this.tripModeIndicator = tripModeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.driving_mode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingModeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // This binding has only one required view, so a break always leaves id at
    // R.id.tripModeIndicator.
    missingId: {
      id = R.id.tripModeIndicator;
      ImageView tripModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tripModeIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DrivingModeSelectorBinding((ConstraintLayout) rootView, tripModeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
