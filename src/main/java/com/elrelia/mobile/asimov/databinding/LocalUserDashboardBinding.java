/*
 * Gives typed access to the views of the local_user_dashboard layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which checks three required children by ID
 * and builds the instance.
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

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;

public final class LocalUserDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dashboardContainer;

  @NonNull
  public final TextView dashboardTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private LocalUserDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dashboardContainer, @NonNull TextView dashboardTopBar,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.dashboardContainer = dashboardContainer;
    this.dashboardTopBar = dashboardTopBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching happens only through addView. Attaching with a
    // null parent throws.
    View root = inflater.inflate(R.layout.local_user_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalUserDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any child is looked up, so a root of another type fails with a
      // ClassCastException even when every child is present.
      RelativeLayout dashboardContainer = (RelativeLayout) rootView;

      // Only these three IDs are searched, and the first one not found is the ID named in the
      // exception below.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LocalUserDashboardBinding((RelativeLayout) rootView, dashboardContainer,
          dashboardTopBar, recyclerView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
