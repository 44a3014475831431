/*
 * Wraps an in_trip_duty_mode_selector view tree and gives typed access to its four duty-state
 * children, each held as its own DutyStateViewBBinding. Both inflate overloads end in bind, and
 * bind builds an instance only when all four children are found. If any child is missing, bind
 * throws and names the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class InTripDutyModeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DutyStateViewBBinding offDutyView;

  @NonNull
  public final DutyStateViewBBinding onDutyView;

  @NonNull
  public final DutyStateViewBBinding passengerDutyView;

  @NonNull
  public final DutyStateViewBBinding personalDutyView;

  private InTripDutyModeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DutyStateViewBBinding offDutyView, @NonNull DutyStateViewBBinding onDutyView,
      @NonNull DutyStateViewBBinding passengerDutyView,
      @NonNull DutyStateViewBBinding personalDutyView) {
    this.rootView = rootView;
    this.offDutyView = offDutyView;
    this.onDutyView = onDutyView;
    this.passengerDutyView = passengerDutyView;
    this.personalDutyView = personalDutyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTripDutyModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTripDutyModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the root take layout params built from
    // parent while still getting back the layout root; an inflate call with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.in_trip_duty_mode_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTripDutyModeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this labelled block skips the return and lands on the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.offDutyView;
      View offDutyView = ViewBindings.findChildViewById(rootView, id);
      if (offDutyView == null) {
        break missingId;
      }
      // Each child is wrapped as soon as it is found, so offDutyView is wrapped before onDutyView
      // is looked up.
      DutyStateViewBBinding binding_offDutyView = DutyStateViewBBinding.bind(offDutyView);

      id = R.id.onDutyView;
      View onDutyView = ViewBindings.findChildViewById(rootView, id);
      if (onDutyView == null) {
        break missingId;
      }
      DutyStateViewBBinding binding_onDutyView = DutyStateViewBBinding.bind(onDutyView);

      id = R.id.passengerDutyView;
      View passengerDutyView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDutyView == null) {
        break missingId;
      }
      DutyStateViewBBinding binding_passengerDutyView = DutyStateViewBBinding.bind(passengerDutyView);

      id = R.id.personalDutyView;
      View personalDutyView = ViewBindings.findChildViewById(rootView, id);
      if (personalDutyView == null) {
        break missingId;
      }
      DutyStateViewBBinding binding_personalDutyView = DutyStateViewBBinding.bind(personalDutyView);

      return new InTripDutyModeSelectorBinding((ConstraintLayout) rootView, binding_offDutyView,
          binding_onDutyView, binding_passengerDutyView, binding_personalDutyView);
    }
    // getResourceName gives the package:id/name form; a missing onDutyView, for example, yields
    // "Missing required view with ID: <package>:id/onDutyView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
