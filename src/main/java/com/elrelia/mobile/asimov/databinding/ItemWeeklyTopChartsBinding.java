/*
 * Builds and holds the views of the item_weekly_top_charts layout, with a RelativeLayout root.
 * inflate creates the tree, and bind looks up seven descendants by id: two LinearLayouts, three
 * TextViews and two plain Views. bind stores them in public final fields. Each lookup must succeed
 * in turn, or bind throws with the name of the first id it could not find.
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

public final class ItemWeeklyTopChartsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemWtcLayout1;

  @NonNull
  public final LinearLayout itemWtcLayout2;

  @NonNull
  public final TextView itemWtcName;

  @NonNull
  public final TextView itemWtcNewValue;

  @NonNull
  public final View itemWtcNewValueIndicator;

  @NonNull
  public final TextView itemWtcOldValue;

  @NonNull
  public final View itemWtcOldValueIndicator;

  private ItemWeeklyTopChartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemWtcLayout1, @NonNull LinearLayout itemWtcLayout2,
      @NonNull TextView itemWtcName, @NonNull TextView itemWtcNewValue,
      @NonNull View itemWtcNewValueIndicator, @NonNull TextView itemWtcOldValue,
      @NonNull View itemWtcOldValueIndicator) {
    this.rootView = rootView;
    this.itemWtcLayout1 = itemWtcLayout1;
    this.itemWtcLayout2 = itemWtcLayout2;
    this.itemWtcName = itemWtcName;
    this.itemWtcNewValue = itemWtcNewValue;
    this.itemWtcNewValueIndicator = itemWtcNewValueIndicator;
    this.itemWtcOldValue = itemWtcOldValue;
    this.itemWtcOldValueIndicator = itemWtcOldValueIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyTopChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyTopChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because false is passed; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_weekly_top_charts, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyTopChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Reaching the end of this block only by break means id names the first missing view. If both
    // layout1 and name are absent, only item_wtc_layout1 is reported.
    missingId: {
      id = R.id.item_wtc_layout1;
      // Only children of rootView are searched, and the result is cast to LinearLayout, so a view
      // of another class with this id throws ClassCastException.
      LinearLayout itemWtcLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcLayout1 == null) {
        break missingId;
      }

      id = R.id.item_wtc_layout2;
      LinearLayout itemWtcLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcLayout2 == null) {
        break missingId;
      }

      id = R.id.item_wtc_name;
      TextView itemWtcName = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcName == null) {
        break missingId;
      }

      id = R.id.item_wtc_new_value;
      TextView itemWtcNewValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcNewValue == null) {
        break missingId;
      }

      id = R.id.item_wtc_new_value_indicator;
      // The indicator is typed as plain View, so any view class carrying this id is accepted.
      View itemWtcNewValueIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcNewValueIndicator == null) {
        break missingId;
      }

      id = R.id.item_wtc_old_value;
      TextView itemWtcOldValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcOldValue == null) {
        break missingId;
      }

      id = R.id.item_wtc_old_value_indicator;
      View itemWtcOldValueIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemWtcOldValueIndicator == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all seven lookups, so a wrong root class surfaces
      // only once every child is present.
      return new ItemWeeklyTopChartsBinding((RelativeLayout) rootView, itemWtcLayout1,
          itemWtcLayout2, itemWtcName, itemWtcNewValue, itemWtcNewValueIndicator, itemWtcOldValue,
          itemWtcOldValueIndicator);
    }
    // For example, a missing item_wtc_old_value gives a message ending in id/item_wtc_old_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
