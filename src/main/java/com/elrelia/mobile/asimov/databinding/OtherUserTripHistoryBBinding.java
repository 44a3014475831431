/*
 * Holds typed references to the views of the other_user_trip_history_b layout, whose root is a
 * RelativeLayout. The views are an empty-state view, a ShimmerFrameLayout, a SwipeRefreshLayout
 * and a RecyclerView. inflate inflates the layout and delegates to bind. bind finds the four
 * children by id, throws NullPointerException naming the first it cannot find, and exposes the
 * root a second time as viewContainer.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;

public final class OtherUserTripHistoryBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewUiEmptyStateView emptyState;

  @NonNull
  public final ShimmerFrameLayout otherTripHistoryShimmer;

  /**
   * The SwipeRefreshLayout looked up by R.id.refreshSwiper. That id constant is shared with
   * OtherUserTripHistoryBinding, so both bindings resolve the same name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshSwiper;

  @NonNull
  public final RecyclerView tripHistoryFragmentsRecyclerView;

  /**
   * The same RelativeLayout as rootView, because the root carries this id.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private OtherUserTripHistoryBBinding(@NonNull RelativeLayout rootView,
      @NonNull NewUiEmptyStateView emptyState,
      @NonNull ShimmerFrameLayout otherTripHistoryShimmer,
      @NonNull SwipeRefreshLayout refreshSwiper,
      @NonNull RecyclerView tripHistoryFragmentsRecyclerView,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.otherTripHistoryShimmer = otherTripHistoryShimmer;
    this.refreshSwiper = refreshSwiper;
    this.tripHistoryFragmentsRecyclerView = tripHistoryFragmentsRecyclerView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserTripHistoryBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserTripHistoryBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_user_trip_history_b, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserTripHistoryBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyState;
      NewUiEmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.otherTripHistoryShimmer;
      ShimmerFrameLayout otherTripHistoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (otherTripHistoryShimmer == null) {
        break missingId;
      }

      id = R.id.refreshSwiper;
      SwipeRefreshLayout refreshSwiper = ViewBindings.findChildViewById(rootView, id);
      if (refreshSwiper == null) {
        break missingId;
      }

      // The snake_case id trip_history_fragments_recycler_view maps to the field
      // tripHistoryFragmentsRecyclerView.
      id = R.id.trip_history_fragments_recycler_view;
      RecyclerView tripHistoryFragmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryFragmentsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported ahead of
      // a wrong root type.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new OtherUserTripHistoryBBinding((RelativeLayout) rootView, emptyState,
          otherTripHistoryShimmer, refreshSwiper, tripHistoryFragmentsRecyclerView, viewContainer);
    }
    // Names the first absent child, for example "<package>:id/emptyState" when the empty-state
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
