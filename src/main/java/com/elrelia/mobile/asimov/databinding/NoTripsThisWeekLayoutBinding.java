/*
 * Binds the no-trips-this-week layout, whose root LinearLayout is itself the only bound view, so
 * bind performs no id lookups and cannot report a missing view. The inflate overloads create the
 * root and pass it to bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelia.mobile.asimov.R;

public final class NoTripsThisWeekLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout noTripsContainer;

  private NoTripsThisWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noTripsContainer) {
    this.rootView = rootView;
    this.noTripsContainer = noTripsContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTripsThisWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTripsThisWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is done separately so
    // bind gets the layout's root.
    View root = inflater.inflate(R.layout.no_trips_this_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTripsThisWeekLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case checked by bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    LinearLayout noTripsContainer = (LinearLayout) rootView;

    return new NoTripsThisWeekLayoutBinding((LinearLayout) rootView, noTripsContainer);
  }
}
