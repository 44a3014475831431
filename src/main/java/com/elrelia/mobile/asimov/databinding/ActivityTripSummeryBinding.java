/*
 * Binds the trip summary layout, exposing a loading indicator, a shimmer container, the root under
 * a public name and a nested binding for the empty-state view. bind looks the views up in order,
 * wraps the empty-state view with TripHistoryEmptyStateViewBinding.bind and only then builds the
 * object, so a caller never receives a binding with unset fields.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityTripSummeryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ShimmerFrameLayout otherTripHistoryShimmer;

  /**
   * The same RelativeLayout that getRoot returns, taken by casting the root in bind rather than by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A binding over the view found under totalEmptyStateView rather than a raw view, so that view's
   * children are reached through this field's own members.
   */
  @NonNull
  public final TripHistoryEmptyStateViewBinding totalEmptyStateView;

  private ActivityTripSummeryBinding(@NonNull RelativeLayout root,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull ShimmerFrameLayout otherTripHistoryShimmer, @NonNull RelativeLayout rootView,
      @NonNull TripHistoryEmptyStateViewBinding totalEmptyStateView) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.otherTripHistoryShimmer = otherTripHistoryShimmer;
    this.rootView = rootView;
    this.totalEmptyStateView = totalEmptyStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTripSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which bind
    // requires to be a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_trip_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSummeryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.otherTripHistoryShimmer;
      ShimmerFrameLayout otherTripHistoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (otherTripHistoryShimmer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type surfaces only after
      // loadingIndicator and otherTripHistoryShimmer were found; if either is absent, the
      // missing-view exception comes first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.totalEmptyStateView;
      View totalEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (totalEmptyStateView == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null; any exception thrown by the nested bind
      // passes straight out of this method, since nothing here catches it.
      TripHistoryEmptyStateViewBinding binding_totalEmptyStateView = TripHistoryEmptyStateViewBinding.bind(totalEmptyStateView);

      return new ActivityTripSummeryBinding((RelativeLayout) rootView, loadingIndicator,
          otherTripHistoryShimmer, rootView1, binding_totalEmptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
