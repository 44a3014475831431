/*
 * Builds and holds the views of the item_trip_history_list layout. The inflate methods create the
 * view tree from that layout and pass its root to bind. bind looks up nine descendant views by id
 * and stores them in public final fields, so callers reach them without searching again. The
 * constructor is private, so an instance comes only from inflate or bind, and bind throws instead
 * of returning a binding with any field unset. getRoot hands back the RelativeLayout root for
 * placing in a container.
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

public final class ItemTripHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTripHistoryListDistance;

  @NonNull
  public final View itemTripHistoryListIndicator;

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

  private ItemTripHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTripHistoryListDistance, @NonNull View itemTripHistoryListIndicator,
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
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_trip_history_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // The only way out of this block without returning is a break, so the code after it runs with
    // id holding the first missing view's id. Lookups stop at that first miss, so later missing
    // views are not reported.
    missingId: {
      id = R.id.item_trip_history_list_distance;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type, so an id that sits on a view of another class fails with
      // ClassCastException.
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

      // The root is cast only here, after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemTripHistoryListBinding((RelativeLayout) rootView, itemTripHistoryListDistance,
          itemTripHistoryListIndicator, itemTripHistoryListMainLayout,
          itemTripHistoryListTimeInterval, itemTripHistoryListVehicleName, seperator,
          timeAndIndicatorRow, tripHistoryVehicleLabel, tripModeIndicator);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing
    // tripModeIndicator gives a message ending in id/tripModeIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
