/*
 * Binds the awards_fragment_layout tree: a loading indicator, a RecyclerView and a nested
 * toolbarRootView wrapped in a DashboardAppBarMainBinding. inflate creates the tree and passes its
 * root to bind. bind checks the three required ids in order and fails with the name of the first
 * missing one.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class AwardsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a DashboardAppBarMainBinding built from the toolbarRootView view rather than that view
   * itself.
   */
  @NonNull
  public final DashboardAppBarMainBinding toolbarRootView;

  private AwardsFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull DashboardAppBarMainBinding toolbarRootView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.toolbarRootView = toolbarRootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.awards_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarRootView;
      // Found as a plain View first, because it is then handed to the nested binding's bind below.
      View toolbarRootView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootView == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it goes straight to the caller
      // rather than through the labelled block's message.
      DashboardAppBarMainBinding binding_toolbarRootView = DashboardAppBarMainBinding.bind(toolbarRootView);

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new AwardsFragmentLayoutBinding((CoordinatorLayout) rootView, loadingIndicator,
          recyclerView, binding_toolbarRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
