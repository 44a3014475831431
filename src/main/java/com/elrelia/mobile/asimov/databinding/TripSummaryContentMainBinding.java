package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_summary_content_main.xml}. */
public final class TripSummaryContentMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /** The root view itself. */
  @NonNull
  public final RecyclerView tripSummaryRecyclerView;

  private TripSummaryContentMainBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView tripSummaryRecyclerView) {
    this.rootView = rootView;
    this.tripSummaryRecyclerView = tripSummaryRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /** Inflates this layout from {@code inflater}. The view is not attached to a parent. */
  @NonNull
  public static TripSummaryContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripSummaryContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.trip_summary_content_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripSummaryContentMainBinding bind(@NonNull View view) {
    // This is the only null check in bind; a null view fails here with "rootView" rather than at
    // the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child lookups, so its root must itself be the RecyclerView or this cast
    // throws.
    RecyclerView tripSummaryRecyclerView = (RecyclerView) view;
    // Root and tripSummaryRecyclerView are one object, passed twice.
    return new TripSummaryContentMainBinding(tripSummaryRecyclerView, tripSummaryRecyclerView);
  }
}
