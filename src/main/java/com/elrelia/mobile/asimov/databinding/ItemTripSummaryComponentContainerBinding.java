/*
 * Wraps the item_trip_summary_component_container layout, whose FrameLayout root serves as both
 * the binding's root and its only public field. inflate builds the tree, and bind wraps that tree
 * without looking up any children.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

public final class ItemTripSummaryComponentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tripSummaryItemContainer;

  private ItemTripSummaryComponentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tripSummaryItemContainer) {
    this.rootView = rootView;
    this.tripSummaryItemContainer = tripSummaryItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripSummaryComponentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripSummaryComponentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_summary_component_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripSummaryComponentContainerBinding bind(@NonNull View rootView) {
    // Null is rejected up front, with the parameter name as the message, because no lookup follows
    // that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field is the root itself, so tripSummaryItemContainer and getRoot() return the
    // same FrameLayout. A root of any other class throws ClassCastException here.
    FrameLayout tripSummaryItemContainer = (FrameLayout) rootView;

    return new ItemTripSummaryComponentContainerBinding((FrameLayout) rootView,
        tripSummaryItemContainer);
  }
}
