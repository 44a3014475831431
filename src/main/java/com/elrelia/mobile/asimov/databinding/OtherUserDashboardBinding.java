/*
 * Holds typed references to the views of the other_user_dashboard layout, whose root is a
 * RelativeLayout. inflate inflates the layout and delegates to bind. bind casts the root, finds
 * the top bar and the RecyclerView by id, and throws NullPointerException naming the first child
 * it cannot find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OtherUserDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under a public name, because the layout's root carries
   * this id.
   */
  @NonNull
  public final RelativeLayout dashboardContainer;

  @NonNull
  public final TextView dashboardTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  private OtherUserDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dashboardContainer, @NonNull TextView dashboardTopBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dashboardContainer = dashboardContainer;
    this.dashboardTopBar = dashboardTopBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_user_dashboard, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserDashboardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when all children are present.
    RelativeLayout dashboardContainer = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The snake_case id dashboard_top_bar maps to the camelCase field dashboardTopBar.
      id = R.id.dashboard_top_bar;
      TextView dashboardTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OtherUserDashboardBinding((RelativeLayout) rootView, dashboardContainer,
          dashboardTopBar, recyclerView);
    }
    // The id left by the failed lookup becomes its resource name, for example
    // "<package>:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
