/*
 * Binds the empty-state layout whose FrameLayout root holds a LinearLayout container and a message
 * text view. Either inflate overload builds a detached view, attaches it only when asked, and then
 * binds it. bind checks both children in order and exposes the root twice, as getRoot and as
 * tripHistoryEmptyStateRoot. A missing child raises a NullPointerException naming the missing ID,
 * and a root that is not a FrameLayout fails with a ClassCastException.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_expense_report_empty_state_view.xml}. */
public final class TripExpenseReportEmptyStateViewBinding implements ViewBinding {
  /**
   * Holds the same object as tripHistoryEmptyStateRoot; getRoot returns it to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /** {@code @id/noTripsContainer}. */
  public final LinearLayout noTripsContainer;

  /** The root view itself. */
  @NonNull
  public final FrameLayout tripHistoryEmptyStateRoot;

  /** {@code @id/trip_history_empty_state_text}. */
  @NonNull
  public final TextView tripHistoryEmptyStateText;

  private TripExpenseReportEmptyStateViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noTripsContainer, @NonNull FrameLayout tripHistoryEmptyStateRoot,
      @NonNull TextView tripHistoryEmptyStateText) {
    this.rootView = rootView;
    this.noTripsContainer = noTripsContainer;
    this.tripHistoryEmptyStateRoot = tripHistoryEmptyStateRoot;
    this.tripHistoryEmptyStateText = tripHistoryEmptyStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates this layout from {@code inflater}. The view is not attached to a parent. */
  @NonNull
  public static TripExpenseReportEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripExpenseReportEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params suited to parent; addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.trip_expense_report_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripExpenseReportEmptyStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noTripsContainer;
      LinearLayout noTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripsContainer == null) {
        break missingId;
      }

      // The cast runs before the text lookup, so a root that is not a FrameLayout fails here even
      // when the text view is also missing.
      FrameLayout tripHistoryEmptyStateRoot = (FrameLayout) rootView;

      id = R.id.trip_history_empty_state_text;
      TextView tripHistoryEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryEmptyStateText == null) {
        break missingId;
      }

      return new TripExpenseReportEmptyStateViewBinding((FrameLayout) rootView, noTripsContainer,
          tripHistoryEmptyStateRoot, tripHistoryEmptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
