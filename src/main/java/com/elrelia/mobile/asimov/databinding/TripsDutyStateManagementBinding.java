/*
 * Wraps the trips_duty_state_management layout in an object with one typed field per view the code
 * needs. inflate builds the view tree and hands its root to bind, which looks up six required
 * children by id and only then calls the private constructor, so every field is non-null once an
 * instance exists. viewContainer is the root itself rather than a looked-up child.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TripsDutyStateManagementBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, the same object the child lookups in bind searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actions;

  @NonNull
  public final FrameLayout dutyStateManagementHeaderHolder;

  @NonNull
  public final RecyclerView dutyStateManagementRecyclerView;

  @NonNull
  public final AppCompatTextView dutyStateManagementSelectMode;

  @NonNull
  public final Spinner dutyStateManagementTripTypeFilter;

  @NonNull
  public final FrameLayout dutyStateManagementTripTypeFilterContainer;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Private, so instances come only from bind, which checks every child before calling this.
   */
  private TripsDutyStateManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actions, @NonNull FrameLayout dutyStateManagementHeaderHolder,
      @NonNull RecyclerView dutyStateManagementRecyclerView,
      @NonNull AppCompatTextView dutyStateManagementSelectMode,
      @NonNull Spinner dutyStateManagementTripTypeFilter,
      @NonNull FrameLayout dutyStateManagementTripTypeFilterContainer,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.actions = actions;
    this.dutyStateManagementHeaderHolder = dutyStateManagementHeaderHolder;
    this.dutyStateManagementRecyclerView = dutyStateManagementRecyclerView;
    this.dutyStateManagementSelectMode = dutyStateManagementSelectMode;
    this.dutyStateManagementTripTypeFilter = dutyStateManagementTripTypeFilter;
    this.dutyStateManagementTripTypeFilterContainer = dutyStateManagementTripTypeFilterContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsDutyStateManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsDutyStateManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not the
    // parent; the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.trips_duty_state_management, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so attachToParent true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsDutyStateManagementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Children are checked in this order and the first one missing ends the search, so with both
      // actions and the header holder absent the message names actions.
      id = R.id.actions;
      RelativeLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.dutyStateManagementHeaderHolder;
      FrameLayout dutyStateManagementHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateManagementHeaderHolder == null) {
        break missingId;
      }

      id = R.id.dutyStateManagementRecyclerView;
      RecyclerView dutyStateManagementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateManagementRecyclerView == null) {
        break missingId;
      }

      id = R.id.dutyStateManagementSelectMode;
      AppCompatTextView dutyStateManagementSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateManagementSelectMode == null) {
        break missingId;
      }

      id = R.id.dutyStateManagementTripTypeFilter;
      Spinner dutyStateManagementTripTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateManagementTripTypeFilter == null) {
        break missingId;
      }

      id = R.id.dutyStateManagementTripTypeFilterContainer;
      FrameLayout dutyStateManagementTripTypeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateManagementTripTypeFilterContainer == null) {
        break missingId;
      }

      // No lookup: the root view is cast once more, so this field and getRoot return the same
      // object.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new TripsDutyStateManagementBinding((RelativeLayout) rootView, actions,
          dutyStateManagementHeaderHolder, dutyStateManagementRecyclerView,
          dutyStateManagementSelectMode, dutyStateManagementTripTypeFilter,
          dutyStateManagementTripTypeFilterContainer, viewContainer);
    }
    // Only reached through a break, with id still set to the child that was not found;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
