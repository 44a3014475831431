/*
 * Builds and holds the views of the items_group_header_trips_expense_list layout, whose root is a
 * LinearLayout. bind needs only the date TextView to be present. The main layout field is the root
 * itself, so an instance holds one looked-up child and two references to the same root.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ItemsGroupHeaderTripsExpenseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemsGroupHeaderTripHistoryListDate;

  @NonNull
  public final LinearLayout itemsGroupHeaderTripHistoryMainLayout;

  private ItemsGroupHeaderTripsExpenseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemsGroupHeaderTripHistoryListDate,
      @NonNull LinearLayout itemsGroupHeaderTripHistoryMainLayout) {
    this.rootView = rootView;
    this.itemsGroupHeaderTripHistoryListDate = itemsGroupHeaderTripHistoryListDate;
    this.itemsGroupHeaderTripHistoryMainLayout = itemsGroupHeaderTripHistoryMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsGroupHeaderTripsExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGroupHeaderTripsExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because false is passed; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.items_group_header_trips_expense_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsGroupHeaderTripsExpenseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.items_group_header_trip_history_list_date;
      // This date lookup is the only check, so it is the only id that can reach the error path
      // below.
      TextView itemsGroupHeaderTripHistoryListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroupHeaderTripHistoryListDate == null) {
        break missingId;
      }

      // The main layout is the root cast to LinearLayout, which throws ClassCastException for any
      // other root class.
      LinearLayout itemsGroupHeaderTripHistoryMainLayout = (LinearLayout) rootView;

      return new ItemsGroupHeaderTripsExpenseListBinding((LinearLayout) rootView,
          itemsGroupHeaderTripHistoryListDate, itemsGroupHeaderTripHistoryMainLayout);
    }
    // Reached only when the date view is missing, so the message always ends in
    // id/items_group_header_trip_history_list_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
