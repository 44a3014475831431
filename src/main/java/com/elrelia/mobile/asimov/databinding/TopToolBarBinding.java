/*
 * Binds the top toolbar layout, whose ConstraintLayout root holds a title and eight icon images
 * such as back, close, search and filter. bind looks up the nine children by id in declaration
 * order. It stops at the first one missing and throws with its resource name, and it takes the
 * root itself as toolbar. Callers reach the binding through inflate or bind and then use the
 * public fields, which are all non-null once construction succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TopToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ImageView closeXNewUi;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ImageView expenseReportIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView funnelIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The same view as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private TopToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView closeX, @NonNull ImageView closeXNewUi, @NonNull ImageView dropDown,
      @NonNull ImageView expenseReportIcon, @NonNull ImageView filterIcon,
      @NonNull ImageView funnelIcon, @NonNull ImageView searchIcon,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closeX = closeX;
    this.closeXNewUi = closeXNewUi;
    this.dropDown = dropDown;
    this.expenseReportIcon = expenseReportIcon;
    this.filterIcon = filterIcon;
    this.funnelIcon = funnelIcon;
    this.searchIcon = searchIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the toolbar root itself, which bind requires. If attachToParent
    // is true the root is added to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.top_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopToolBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a null result breaks out with id naming exactly
    // the missing view. For example, if every image is found but title is not, the exception
    // reports the title id. Views after the first missing one are never searched.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.closeXNewUi;
      ImageView closeXNewUi = ViewBindings.findChildViewById(rootView, id);
      if (closeXNewUi == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.expenseReportIcon;
      ImageView expenseReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportIcon == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.funnelIcon;
      ImageView funnelIcon = ViewBindings.findChildViewById(rootView, id);
      if (funnelIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is taken as toolbar without a lookup. This cast and the one in the constructor
      // call both throw ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new TopToolBarBinding((ConstraintLayout) rootView, backArrow, closeX, closeXNewUi,
          dropDown, expenseReportIcon, filterIcon, funnelIcon, searchIcon, title, toolbar);
    }
    // Only breaks reach here, because a successful bind returns inside the block, so this path
    // always ends in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
