/*
 * Binds the item_trip_history_list_b layout, which has a RelativeLayout root, to typed references
 * for nine of its descendants. The inflate overloads create the tree and always finish in bind.
 * bind searches for each id in a fixed order and constructs the binding only when all nine are
 * found. Every public field comes from an id lookup, including the main layout, which is a
 * LinearLayout below the root rather than the root itself.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ItemTripHistoryListBBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree. It is a different object from the main layout
   * field, which is a child LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTripHistoryListDistance;

  @NonNull
  public final View itemTripHistoryListIndicator;

  /**
   * Found by id below the root, so this LinearLayout and rootView are never the same object.
   */
  @NonNull
  public final LinearLayout itemTripHistoryListMainLayout;

  @NonNull
  public final TextView itemTripHistoryListTimeInterval;

  @NonNull
  public final TextView itemTripHistoryListVehicleName;

  @NonNull
  public final View seperator;

  @NonNull
  public final RelativeLayout timeAndIndicatorRow;

  @NonNull
  public final TextView tripHistoryVehicleLabel;

  @NonNull
  public final TextView tripModeIndicator;

  /**
   * Invoked only from bind, with all nine lookups non-null.
   */
  private ItemTripHistoryListBBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTripHistoryListDistance,
      @NonNull View itemTripHistoryListIndicator,
      @NonNull LinearLayout itemTripHistoryListMainLayout,
      @NonNull TextView itemTripHistoryListTimeInterval,
      @NonNull TextView itemTripHistoryListVehicleName, @NonNull View seperator,
      @NonNull RelativeLayout timeAndIndicatorRow, @NonNull TextView tripHistoryVehicleLabel,
      @NonNull TextView tripModeIndicator) {
    this.rootView = rootView;
    this.itemTripHistoryListDistance = itemTripHistoryListDistance;
    this.itemTripHistoryListIndicator = itemTripHistoryListIndicator;
    this.itemTripHistoryListMainLayout = itemTripHistoryListMainLayout;
    this.itemTripHistoryListTimeInterval = itemTripHistoryListTimeInterval;
    this.itemTripHistoryListVehicleName = itemTripHistoryListVehicleName;
    this.seperator = seperator;
    this.timeAndIndicatorRow = timeAndIndicatorRow;
    this.tripHistoryVehicleLabel = tripHistoryVehicleLabel;
    this.tripModeIndicator = tripModeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryListBBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryListBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView on parent does
    // the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_trip_history_list_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHistoryListBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any null lookup exits here with id holding the id being searched, so the error names the
    // first absent view in this order.
    missingId: {
      id = R.id.item_trip_history_list_distance;
      TextView itemTripHistoryListDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListDistance == null) {
        break missingId;
      }

      id = R.id.item_trip_history_list_indicator;
      View itemTripHistoryListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListIndicator == null) {
        break missingId;
      }

      id = R.id.item_trip_history_list_main_layout;
      // Unlike the root, the main layout must exist as a descendant with this id, because the
      // lookup cannot return rootView itself.
      LinearLayout itemTripHistoryListMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListMainLayout == null) {
        break missingId;
      }

      id = R.id.item_trip_history_list_time_interval;
      TextView itemTripHistoryListTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListTimeInterval == null) {
        break missingId;
      }

      id = R.id.item_trip_history_list_vehicle_name;
      TextView itemTripHistoryListVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListVehicleName == null) {
        break missingId;
      }

      // Typed only as View, so a view of any class with this id satisfies the lookup.
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.timeAndIndicatorRow;
      RelativeLayout timeAndIndicatorRow = ViewBindings.findChildViewById(rootView, id);
      if (timeAndIndicatorRow == null) {
        break missingId;
      }

      id = R.id.tripHistoryVehicleLabel;
      TextView tripHistoryVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryVehicleLabel == null) {
        break missingId;
      }

      id = R.id.tripModeIndicator;
      TextView tripModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tripModeIndicator == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ItemTripHistoryListBBinding((RelativeLayout) rootView, itemTripHistoryListDistance,
          itemTripHistoryListIndicator, itemTripHistoryListMainLayout,
          itemTripHistoryListTimeInterval, itemTripHistoryListVehicleName, seperator,
          timeAndIndicatorRow, tripHistoryVehicleLabel, tripModeIndicator);
    }
    // For example, a layout lacking only tripModeIndicator passes the first eight lookups and
    // reports that id's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
