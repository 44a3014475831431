/*
 * Holds typed references to the views of the other_user_trip_history layout, whose root is a
 * RelativeLayout. The views are a header container, a SwipeRefreshLayout, a RecyclerView, and a
 * Spinner with its FrameLayout container. inflate inflates the layout and delegates to bind. bind
 * finds the five children by id in a fixed order, throws NullPointerException naming the first it
 * cannot find, and exposes the root a second time as viewContainer. Two ids, refreshSwiper and
 * trip_history_fragments_recycler_view, are the same constants that OtherUserTripHistoryBBinding
 * uses.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OtherUserTripHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout headerHolder;

  @NonNull
  public final SwipeRefreshLayout refreshSwiper;

  @NonNull
  public final RecyclerView tripHistoryFragmentsRecyclerView;

  /**
   * Exposed directly and also inside tripTypeFilterContainer, which is looked up separately; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final Spinner tripTypeFilter;

  @NonNull
  public final FrameLayout tripTypeFilterContainer;

  /**
   * The same RelativeLayout as rootView, because the root carries this id.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private OtherUserTripHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerHolder, @NonNull SwipeRefreshLayout refreshSwiper,
      @NonNull RecyclerView tripHistoryFragmentsRecyclerView, @NonNull Spinner tripTypeFilter,
      @NonNull FrameLayout tripTypeFilterContainer, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.headerHolder = headerHolder;
    this.refreshSwiper = refreshSwiper;
    this.tripHistoryFragmentsRecyclerView = tripHistoryFragmentsRecyclerView;
    this.tripTypeFilter = tripTypeFilter;
    this.tripTypeFilterContainer = tripTypeFilterContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_user_trip_history, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserTripHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.headerHolder;
      // Only the root's descendants are searched, and each result is cast on assignment. A view
      // with this id but of another class throws ClassCastException rather than reaching the
      // missing-id message.
      FrameLayout headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.refreshSwiper;
      SwipeRefreshLayout refreshSwiper = ViewBindings.findChildViewById(rootView, id);
      if (refreshSwiper == null) {
        break missingId;
      }

      id = R.id.trip_history_fragments_recycler_view;
      RecyclerView tripHistoryFragmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryFragmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tripTypeFilter;
      // The lookup needs an android.widget.Spinner or a subclass of it; a view of another class
      // with this id fails the cast.
      Spinner tripTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeFilter == null) {
        break missingId;
      }

      id = R.id.tripTypeFilterContainer;
      FrameLayout tripTypeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeFilterContainer == null) {
        break missingId;
      }

      // Cast after all five children are found, so a missing child is reported before a wrong root
      // type.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new OtherUserTripHistoryBinding((RelativeLayout) rootView, headerHolder, refreshSwiper,
          tripHistoryFragmentsRecyclerView, tripTypeFilter, tripTypeFilterContainer, viewContainer);
    }
    // Names the first missing child, for example "<package>:id/tripTypeFilter" when the header,
    // swiper and list exist but the Spinner does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
