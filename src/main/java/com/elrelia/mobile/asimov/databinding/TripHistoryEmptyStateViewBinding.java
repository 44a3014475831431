/*
 * Binds the trip history empty-state layout: a FrameLayout root holding a LinearLayout container
 * and a message text view. The inflate overloads create the view detached, add it to parent only
 * on request and hand it to bind. bind requires both children and returns the root both through
 * getRoot and as tripHistoryEmptyStateRoot. A missing child ends in a NullPointerException
 * carrying its resource name, and a root of another type fails with a ClassCastException.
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

/** A view binding over {@code trip_history_empty_state_view.xml}. */
public final class TripHistoryEmptyStateViewBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout as tripHistoryEmptyStateRoot and is what getRoot returns.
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

  private TripHistoryEmptyStateViewBinding(@NonNull FrameLayout rootView,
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
  public static TripHistoryEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripHistoryEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent supplies layout params for the root while the attaching is left
    // to addView, which fails if attachToParent is true and parent is null.
    View view = inflater.inflate(R.layout.trip_history_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripHistoryEmptyStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noTripsContainer;
      LinearLayout noTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripsContainer == null) {
        break missingId;
      }

      // This cast happens after the container was found but before the text lookup, so a wrong
      // root type surfaces as a ClassCastException at this point.
      FrameLayout tripHistoryEmptyStateRoot = (FrameLayout) rootView;

      id = R.id.trip_history_empty_state_text;
      TextView tripHistoryEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryEmptyStateText == null) {
        break missingId;
      }

      return new TripHistoryEmptyStateViewBinding((FrameLayout) rootView, noTripsContainer,
          tripHistoryEmptyStateRoot, tripHistoryEmptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
