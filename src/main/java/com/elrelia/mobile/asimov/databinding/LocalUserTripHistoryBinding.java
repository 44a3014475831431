/*
 * Gives typed access to the views of the local_user_trip_history layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and calls bind, or bind is called
 * directly on an existing tree. bind looks up seven children by ID in order and stops at the first
 * missing one. It then reuses the root as viewContainer and passes all references to the private
 * constructor.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LocalUserTripHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout headerHolder;

  @NonNull
  public final FrameLayout notificationHolder;

  @NonNull
  public final CardView notificationItemContainer;

  @NonNull
  public final SwipeRefreshLayout refreshSwiper;

  @NonNull
  public final RecyclerView tripHistoryFragmentsRecyclerView;

  @NonNull
  public final Spinner tripTypeFilter;

  @NonNull
  public final FrameLayout tripTypeFilterContainer;

  /**
   * The root view itself, so viewContainer and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private LocalUserTripHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerHolder, @NonNull FrameLayout notificationHolder,
      @NonNull CardView notificationItemContainer, @NonNull SwipeRefreshLayout refreshSwiper,
      @NonNull RecyclerView tripHistoryFragmentsRecyclerView, @NonNull Spinner tripTypeFilter,
      @NonNull FrameLayout tripTypeFilterContainer, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.headerHolder = headerHolder;
    this.notificationHolder = notificationHolder;
    this.notificationItemContainer = notificationItemContainer;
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
  public static LocalUserTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalUserTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent supplies only
    // layout params. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_user_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalUserTripHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every search, so when a lookup returns null the exception below names
    // exactly that view. For example, if headerHolder and notificationHolder are found but
    // notificationItemContainer is not, the search stops there and the remaining four are never
    // looked up.
    missingId: {
      id = R.id.headerHolder;
      FrameLayout headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.notificationHolder;
      FrameLayout notificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationHolder == null) {
        break missingId;
      }

      id = R.id.notificationItemContainer;
      CardView notificationItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemContainer == null) {
        break missingId;
      }

      id = R.id.refreshSwiper;
      SwipeRefreshLayout refreshSwiper = ViewBindings.findChildViewById(rootView, id);
      if (refreshSwiper == null) {
        break missingId;
      }

      id = R.id.trip_history_fragments_recycler_view;
      // The generic lookup is cast to RecyclerView here, so a view with this ID of another class
      // throws a ClassCastException rather than the missing-view exception.
      RecyclerView tripHistoryFragmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryFragmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tripTypeFilter;
      Spinner tripTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeFilter == null) {
        break missingId;
      }

      id = R.id.tripTypeFilterContainer;
      FrameLayout tripTypeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeFilterContainer == null) {
        break missingId;
      }

      // Cast only after all seven children were found, so a missing child is reported before a
      // wrong root type.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new LocalUserTripHistoryBinding((RelativeLayout) rootView, headerHolder,
          notificationHolder, notificationItemContainer, refreshSwiper,
          tripHistoryFragmentsRecyclerView, tripTypeFilter, tripTypeFilterContainer, viewContainer);
    }
    // Converts the numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
