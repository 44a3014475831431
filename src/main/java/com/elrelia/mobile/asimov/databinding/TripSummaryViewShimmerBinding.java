/*
 * Binds the trip summary shimmer layout, a ConstraintLayout root with six plain View children. The
 * inflate overloads create the view detached, optionally add it to parent, and pass it to bind.
 * bind finds row, row17, row18, row19, view25 and view29 in that order. The binding is created
 * only when all six are present; the first one missing stops the search and raises a
 * NullPointerException with its resource name.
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

/** A view binding over {@code trip_summary_view_shimmer.xml}. */
public final class TripSummaryViewShimmerBinding implements ViewBinding {
  /**
   * The ConstraintLayout the six views were found under, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** {@code @id/row}. */
  @NonNull
  public final View row;

  /** {@code @id/row17}. */
  @NonNull
  public final View row17;

  /** {@code @id/row18}. */
  @NonNull
  public final View row18;

  /** {@code @id/row19}. */
  @NonNull
  public final View row19;

  /** {@code @id/view25}. */
  @NonNull
  public final View view25;

  /** {@code @id/view29}. */
  @NonNull
  public final View view29;

  private TripSummaryViewShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View row,
      @NonNull View row17, @NonNull View row18, @NonNull View row19, @NonNull View view25,
      @NonNull View view29) {
    this.rootView = rootView;
    this.row = row;
    this.row17 = row17;
    this.row18 = row18;
    this.row19 = row19;
    this.view25 = view25;
    this.view29 = view29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates this layout from {@code inflater}. The view is not attached to a parent. */
  @NonNull
  public static TripSummaryViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripSummaryViewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent;
    // addView below then attaches it, so attachToParent set to true needs a non-null parent.
    View view = inflater.inflate(R.layout.trip_summary_view_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripSummaryViewShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; for example,
    // it names row18 when row and row17 were found but row18 was not, and the last three are then
    // never looked up.
    missingId: {
      id = R.id.row;
      // The children are typed only as View, so any widget with this ID is accepted; only a
      // missing view triggers the error.
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row17;
      View row17 = ViewBindings.findChildViewById(rootView, id);
      if (row17 == null) {
        break missingId;
      }

      id = R.id.row18;
      View row18 = ViewBindings.findChildViewById(rootView, id);
      if (row18 == null) {
        break missingId;
      }

      id = R.id.row19;
      View row19 = ViewBindings.findChildViewById(rootView, id);
      if (row19 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      return new TripSummaryViewShimmerBinding((ConstraintLayout) rootView, row, row17, row18,
          row19, view25, view29);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
