/*
 * Holds typed references to the views of the driver_vehicle_tabs layout: a RelativeLayout root,
 * two border views and a TabLayout. Both inflate overloads end in bind, and callers can also pass
 * bind a view that is already inflated. bind looks up each required child by id and throws if one
 * is missing, so a binding it returns never holds a null view.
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

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;

public final class DriverVehicleTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  /**
   * Same object as the root view, because bind assigns it from rootView instead of looking it up
   * by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout searchContextTabs;

  @NonNull
  public final View topBorder;

  private DriverVehicleTabsBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBorder,
      @NonNull RelativeLayout container, @NonNull TabLayout searchContextTabs,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.container = container;
    this.searchContextTabs = searchContextTabs;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverVehicleTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverVehicleTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.driver_vehicle_tabs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverVehicleTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // This cast needs the layout root to be a RelativeLayout, or it throws ClassCastException
      // before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.searchContextTabs;
      TabLayout searchContextTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchContextTabs == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      return new DriverVehicleTabsBinding((RelativeLayout) rootView, bottomBorder, container,
          searchContextTabs, topBorder);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.elrelia.mobile.asimov:id/topBorder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
