/*
 * Binds check_your_speed_view_b, a ConstraintLayout whose one child of interest is the speed limit
 * text, exposed as a typed field. inflate routes through bind, which throws a NullPointerException
 * naming speedLimitText if the layout lacks it.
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

public final class CheckYourSpeedViewBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView speedLimitText;

  private CheckYourSpeedViewBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView speedLimitText) {
    this.rootView = rootView;
    this.speedLimitText = speedLimitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckYourSpeedViewBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so inflate returns the ConstraintLayout itself, as the cast
   * in bind requires. With attachToParent true, the parent must be non-null.
   */
  @NonNull
  public static CheckYourSpeedViewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_your_speed_view_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckYourSpeedViewBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speedLimitText;
      AppCompatTextView speedLimitText = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing-view error.
      return new CheckYourSpeedViewBBinding((ConstraintLayout) rootView, speedLimitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
