/*
 * Builds and holds the views of the items_group_header_trip_history_list layout, whose root is a
 * LinearLayout, the same way the B variant does for its own layout. inflate creates the tree and
 * passes the root to bind. bind finds the date and safetyLevelText TextViews and uses the root
 * itself as the main layout field.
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

public final class ItemsGroupHeaderTripHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemsGroupHeaderTripHistoryListDate;

  @NonNull
  public final LinearLayout itemsGroupHeaderTripHistoryMainLayout;

  @NonNull
  public final TextView safetyLevelText;

  private ItemsGroupHeaderTripHistoryListBinding(@NonNull LinearLayout rootView,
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
  public static ItemsGroupHeaderTripHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGroupHeaderTripHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind casts; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.items_group_header_trip_history_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsGroupHeaderTripHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // A break from this block leaves id holding the lookup that failed. The first failure ends the
    // search, so a missing date hides a missing safetyLevelText.
    missingId: {
      id = R.id.items_group_header_trip_history_list_date;
      TextView itemsGroupHeaderTripHistoryListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroupHeaderTripHistoryListDate == null) {
        break missingId;
      }

      // No lookup is done for the main layout: it is the root, cast here. A root of any other
      // class throws ClassCastException before safetyLevelText is looked up.
      LinearLayout itemsGroupHeaderTripHistoryMainLayout = (LinearLayout) rootView;

      id = R.id.safetyLevelText;
      TextView safetyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (safetyLevelText == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as the main layout, so both
      // fields name the same view.
      return new ItemsGroupHeaderTripHistoryListBinding((LinearLayout) rootView,
          itemsGroupHeaderTripHistoryListDate, itemsGroupHeaderTripHistoryMainLayout,
          safetyLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
