/*
 * Builds and holds the views of the items_group_header_trip_history_list_b layout, whose root is a
 * LinearLayout. inflate creates the tree and hands the root to bind. bind looks up two TextViews
 * by id and stores the root itself as the main layout field. bind throws if either TextView is
 * missing.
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

public final class ItemsGroupHeaderTripHistoryListBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemsGroupHeaderTripHistoryListDate;

  @NonNull
  public final LinearLayout itemsGroupHeaderTripHistoryMainLayout;

  @NonNull
  public final TextView safetyLevelText;

  private ItemsGroupHeaderTripHistoryListBBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemsGroupHeaderTripHistoryListDate,
      @NonNull LinearLayout itemsGroupHeaderTripHistoryMainLayout,
      @NonNull TextView safetyLevelText) {
    this.rootView = rootView;
    this.itemsGroupHeaderTripHistoryListDate = itemsGroupHeaderTripHistoryListDate;
    this.itemsGroupHeaderTripHistoryMainLayout = itemsGroupHeaderTripHistoryMainLayout;
    this.safetyLevelText = safetyLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsGroupHeaderTripHistoryListBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGroupHeaderTripHistoryListBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, and parent gives layout params only.
    // Attaching with a null parent throws below.
    View root = inflater.inflate(R.layout.items_group_header_trip_history_list_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsGroupHeaderTripHistoryListBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.items_group_header_trip_history_list_date;
      TextView itemsGroupHeaderTripHistoryListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroupHeaderTripHistoryListDate == null) {
        break missingId;
      }

      // The main layout is the root itself, taken by cast rather than by lookup, so it is never
      // the missing id. A non-LinearLayout root throws ClassCastException here, after the date
      // lookup and before the safetyLevelText lookup.
      LinearLayout itemsGroupHeaderTripHistoryMainLayout = (LinearLayout) rootView;

      // If this lookup fails, the message names safetyLevelText, since the cast above does not
      // change id.
      id = R.id.safetyLevelText;
      TextView safetyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (safetyLevelText == null) {
        break missingId;
      }

      // The root and the main layout field are the same object.
      return new ItemsGroupHeaderTripHistoryListBBinding((LinearLayout) rootView,
          itemsGroupHeaderTripHistoryListDate, itemsGroupHeaderTripHistoryMainLayout,
          safetyLevelText);
    }
    // id is always one of the two looked-up ids here, turned into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
