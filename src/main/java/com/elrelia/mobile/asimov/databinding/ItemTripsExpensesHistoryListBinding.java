/*
 * Builds and holds the views of the item_trips_expenses_history_list layout, whose root is a
 * FrameLayout. inflate creates the tree and passes the root to bind. bind looks up eight
 * descendant views, among them a CheckBox and a ConstraintLayout, and keeps them in public final
 * fields. Several ids match those in the trip history item layout, but the types differ: the main
 * layout here is a ConstraintLayout. bind throws at the first id it cannot find, so an instance
 * exists only with all eight references set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ItemTripsExpensesHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTripHistoryListDistance;

  @NonNull
  public final ConstraintLayout itemTripHistoryListMainLayout;

  @NonNull
  public final TextView itemTripHistoryListTimeInterval;

  @NonNull
  public final TextView itemTripHistoryListVehicleName;

  @NonNull
  public final CheckBox tripExpenseCheckBox;

  @NonNull
  public final TextView tripHistoryVehicleLabel;

  @NonNull
  public final TextView tripModeIndicator;

  @NonNull
  public final View view;

  private ItemTripsExpensesHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTripHistoryListDistance,
      @NonNull ConstraintLayout itemTripHistoryListMainLayout,
      @NonNull TextView itemTripHistoryListTimeInterval,
      @NonNull TextView itemTripHistoryListVehicleName, @NonNull CheckBox tripExpenseCheckBox,
      @NonNull TextView tripHistoryVehicleLabel, @NonNull TextView tripModeIndicator,
      @NonNull View view) {
    this.rootView = rootView;
    this.itemTripHistoryListDistance = itemTripHistoryListDistance;
    this.itemTripHistoryListMainLayout = itemTripHistoryListMainLayout;
    this.itemTripHistoryListTimeInterval = itemTripHistoryListTimeInterval;
    this.itemTripHistoryListVehicleName = itemTripHistoryListVehicleName;
    this.tripExpenseCheckBox = tripExpenseCheckBox;
    this.tripHistoryVehicleLabel = tripHistoryVehicleLabel;
    this.tripModeIndicator = tripModeIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripsExpensesHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripsExpensesHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must return the layout's own root for bind to cast, which is why false is passed
    // even when attaching. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_trips_expenses_history_list, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripsExpensesHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
    // reported, even if several are absent.
    missingId: {
      id = R.id.item_trip_history_list_distance;
      TextView itemTripHistoryListDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTripHistoryListDistance == null) {
        break missingId;
      }

      id = R.id.item_trip_history_list_main_layout;
      // The generic result is cast to ConstraintLayout, so the layout must use that class for this
      // id or the assignment throws ClassCastException.
      ConstraintLayout itemTripHistoryListMainLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tripExpenseCheckBox;
      // The checkbox is a required view like the others; a layout without it makes bind throw
      // rather than leave the field null.
      CheckBox tripExpenseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tripExpenseCheckBox == null) {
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

      id = R.id.view;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed.
      return new ItemTripsExpensesHistoryListBinding((FrameLayout) rootView,
          itemTripHistoryListDistance, itemTripHistoryListMainLayout, itemTripHistoryListTimeInterval,
          itemTripHistoryListVehicleName, tripExpenseCheckBox, tripHistoryVehicleLabel,
          tripModeIndicator, view);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a
    // package:type/entry name. For example, a missing view id gives a message ending in id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
