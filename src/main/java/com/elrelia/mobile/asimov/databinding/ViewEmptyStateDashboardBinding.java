/*
 * Binds the view_empty_state_dashboard layout, whose root is a LinearLayout holding a header
 * description, an image and a message. inflate creates the layout detached, adds it to the parent
 * only when asked, and hands the new root to bind. bind finds the three children by id and reuses
 * the root itself as totalEmptyStateView.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

import me.grantland.widget.AutofitTextView;

public final class ViewEmptyStateDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView emptyStateHeaderDescription;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final AutofitTextView emptyStateMessage;

  /**
   * Same object as getRoot(); it is taken from the root, not looked up as a child.
   */
  @NonNull
  public final LinearLayout totalEmptyStateView;

  private ViewEmptyStateDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView emptyStateHeaderDescription, @NonNull ImageView emptyStateImage,
      @NonNull AutofitTextView emptyStateMessage, @NonNull LinearLayout totalEmptyStateView) {
    this.rootView = rootView;
    this.emptyStateHeaderDescription = emptyStateHeaderDescription;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateMessage = emptyStateMessage;
    this.totalEmptyStateView = totalEmptyStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for, so the layout_*
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the view. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_empty_state_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.emptyStateHeaderDescription;
      AutofitTextView emptyStateHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeaderDescription == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      AutofitTextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched, because the lookups cover only views below it; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout totalEmptyStateView = (LinearLayout) rootView;

      return new ViewEmptyStateDashboardBinding((LinearLayout) rootView,
          emptyStateHeaderDescription, emptyStateImage, emptyStateMessage, totalEmptyStateView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
