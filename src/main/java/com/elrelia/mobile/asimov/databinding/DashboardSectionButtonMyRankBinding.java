/*
 * Binds the dashboard's my-rank section button layout to typed references: a Group, a custom
 * display-only view, a text view and six image views, all under a ConstraintLayout root. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one it cannot find, naming it in a NullPointerException.
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null once it returns.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.newui.MyRankSectionButtonDisplayOnlyView;

public final class DashboardSectionButtonMyRankBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no views of its own; it references other children by id, so
   * changing its visibility affects those children.
   */
  @NonNull
  public final Group dataViewsGroup;

  @NonNull
  public final MyRankSectionButtonDisplayOnlyView displayOnlyView;

  @NonNull
  public final ImageView outerCircle;

  @NonNull
  public final AppCompatTextView rankTv;

  @NonNull
  public final ImageView ringA;

  @NonNull
  public final ImageView ringB;

  @NonNull
  public final ImageView ringC;

  @NonNull
  public final ImageView ringD;

  @NonNull
  public final ImageView trophy;

  /**
   * Only stores references; bind has already checked each of them for null.
   */
  private DashboardSectionButtonMyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group dataViewsGroup, @NonNull MyRankSectionButtonDisplayOnlyView displayOnlyView,
      @NonNull ImageView outerCircle, @NonNull AppCompatTextView rankTv, @NonNull ImageView ringA,
      @NonNull ImageView ringB, @NonNull ImageView ringC, @NonNull ImageView ringD,
      @NonNull ImageView trophy) {
    this.rootView = rootView;
    this.dataViewsGroup = dataViewsGroup;
    this.displayOnlyView = displayOnlyView;
    this.outerCircle = outerCircle;
    this.rankTv = rankTv;
    this.ringA = ringA;
    this.ringB = ringB;
    this.ringC = ringC;
    this.ringD = ringD;
    this.trophy = trophy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSectionButtonMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSectionButtonMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params generated from parent
    // without attaching it; attaching happens only through the explicit addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_section_button_my_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSectionButtonMyRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was not found;
    // if only ringB is absent, the first five lookups succeed and the exception names ringB.
    missingId: {
      id = R.id.dataViewsGroup;
      Group dataViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataViewsGroup == null) {
        break missingId;
      }

      id = R.id.displayOnlyView;
      MyRankSectionButtonDisplayOnlyView displayOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (displayOnlyView == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.rankTv;
      AppCompatTextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.ringA;
      ImageView ringA = ViewBindings.findChildViewById(rootView, id);
      if (ringA == null) {
        break missingId;
      }

      id = R.id.ringB;
      ImageView ringB = ViewBindings.findChildViewById(rootView, id);
      if (ringB == null) {
        break missingId;
      }

      id = R.id.ringC;
      ImageView ringC = ViewBindings.findChildViewById(rootView, id);
      if (ringC == null) {
        break missingId;
      }

      id = R.id.ringD;
      ImageView ringD = ViewBindings.findChildViewById(rootView, id);
      if (ringD == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DashboardSectionButtonMyRankBinding((ConstraintLayout) rootView, dataViewsGroup,
          displayOnlyView, outerCircle, rankTv, ringA, ringB, ringC, ringD, trophy);
    }
    // Turns the numeric id into its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
