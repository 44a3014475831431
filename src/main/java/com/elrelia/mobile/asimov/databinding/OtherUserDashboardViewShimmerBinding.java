/*
 * Holds references to the sixteen placeholder views of the other_user_dashboard_view_shimmer
 * layout, whose root is a ConstraintLayout. inflate inflates the layout and delegates to bind.
 * bind looks up every id and throws NullPointerException naming the first one absent. Every child
 * field is typed as plain View, so the binding places no constraint on which widget class each
 * placeholder uses.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OtherUserDashboardViewShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fifteen child fields, this is typed View, so the layout may use any widget
   * class for it without a ClassCastException in bind.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final View circle1;

  @NonNull
  public final View circle10;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final View circle4;

  @NonNull
  public final View row;

  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final View row30;

  @NonNull
  public final View row31;

  @NonNull
  public final View row4;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view8;

  private OtherUserDashboardViewShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circle, @NonNull View circle1, @NonNull View circle10, @NonNull View circle2,
      @NonNull View circle3, @NonNull View circle4, @NonNull View row, @NonNull View row1,
      @NonNull View row2, @NonNull View row3, @NonNull View row30, @NonNull View row31,
      @NonNull View row4, @NonNull View view25, @NonNull View view26, @NonNull View view8) {
    this.rootView = rootView;
    this.circle = circle;
    this.circle1 = circle1;
    this.circle10 = circle10;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.row = row;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row30 = row30;
    this.row31 = row31;
    this.row4 = row4;
    this.view25 = view25;
    this.view26 = view26;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserDashboardViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserDashboardViewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_user_dashboard_view_shimmer, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserDashboardViewShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the fixed order listed below: circle, circle1, circle10, circle2 … row, row1,
    // row2, row3, row30, row31, row4, then view25, view26, view8. When several views are absent,
    // this order decides which id the exception names.
    missingId: {
      id = R.id.circle;
      // Searches descendants of the root only, returning null when the id is not present.
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle1;
      View circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      // circle10 is checked before circle2, following the order of the lookups rather than numeric
      // order.
      id = R.id.circle10;
      View circle10 = ViewBindings.findChildViewById(rootView, id);
      if (circle10 == null) {
        break missingId;
      }

      id = R.id.circle2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      View circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle4;
      View circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // If both row30 and row4 are absent, the error names row30, because it is looked up first.
      id = R.id.row30;
      View row30 = ViewBindings.findChildViewById(rootView, id);
      if (row30 == null) {
        break missingId;
      }

      id = R.id.row31;
      View row31 = ViewBindings.findChildViewById(rootView, id);
      if (row31 == null) {
        break missingId;
      }

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new OtherUserDashboardViewShimmerBinding((ConstraintLayout) rootView, circle, circle1,
          circle10, circle2, circle3, circle4, row, row1, row2, row3, row30, row31, row4, view25,
          view26, view8);
    }
    // Converts the id of the first missing view to a name such as "<package>:id/view8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
