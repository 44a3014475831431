/*
 * Binds the item_search layout to typed fields: a RelativeLayout root with two TextViews, two
 * LinearLayouts and two plain Views below it. inflate produces the tree and passes it to bind.
 * bind finds six children by id, takes the root itself as the main layout field, and builds the
 * binding. The first id not found ends binding with a NullPointerException that names it.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemSearchDivider;

  @NonNull
  public final LinearLayout itemSearchFirstLayout;

  @NonNull
  public final View itemSearchIndicator;

  /**
   * Aliases rootView; both fields hold the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemSearchMainLayout;

  @NonNull
  public final TextView itemSearchScoreDriver;

  @NonNull
  public final TextView itemSearchTitle;

  @NonNull
  public final LinearLayout scoreContainer;

  /**
   * Only bind constructs instances, and only after all six lookups have succeeded.
   */
  private ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull View itemSearchDivider,
      @NonNull LinearLayout itemSearchFirstLayout, @NonNull View itemSearchIndicator,
      @NonNull RelativeLayout itemSearchMainLayout, @NonNull TextView itemSearchScoreDriver,
      @NonNull TextView itemSearchTitle, @NonNull LinearLayout scoreContainer) {
    this.rootView = rootView;
    this.itemSearchDivider = itemSearchDivider;
    this.itemSearchFirstLayout = itemSearchFirstLayout;
    this.itemSearchIndicator = itemSearchIndicator;
    this.itemSearchMainLayout = itemSearchMainLayout;
    this.itemSearchScoreDriver = itemSearchScoreDriver;
    this.itemSearchTitle = itemSearchTitle;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, leaving attachment to addView below. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.item_search_divider;
      View itemSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchDivider == null) {
        break missingId;
      }

      id = R.id.item_search_first_layout;
      LinearLayout itemSearchFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchFirstLayout == null) {
        break missingId;
      }

      id = R.id.item_search_indicator;
      View itemSearchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIndicator == null) {
        break missingId;
      }

      // The main layout is the root, so it is cast rather than looked up and cannot trigger the
      // missing-view path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemSearchMainLayout = (RelativeLayout) rootView;

      id = R.id.item_search_score_driver;
      TextView itemSearchScoreDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScoreDriver == null) {
        break missingId;
      }

      id = R.id.item_search_title;
      TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitle == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      return new ItemSearchBinding((RelativeLayout) rootView, itemSearchDivider,
          itemSearchFirstLayout, itemSearchIndicator, itemSearchMainLayout, itemSearchScoreDriver,
          itemSearchTitle, scoreContainer);
    }
    // Converts the id into its resource name, so the exception text shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
