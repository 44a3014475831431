/*
 * Binds the trip management accessories layout: a RelativeLayout root with a content container,
 * two buttons, a label and a tooltip pointer image. bind takes the root as container, then finds
 * the five children by id in order. It throws naming the first one missing, so otherwise every
 * field is set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TopToolbarTripManagementAccessorriesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; it is assigned from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button dutyChangerBtn;

  @NonNull
  public final AppCompatTextView selectedTypeLabel;

  @NonNull
  public final ImageView toolTipPointer;

  @NonNull
  public final Button tripManagementBtn;

  private TopToolbarTripManagementAccessorriesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentContainer,
      @NonNull Button dutyChangerBtn, @NonNull AppCompatTextView selectedTypeLabel,
      @NonNull ImageView toolTipPointer, @NonNull Button tripManagementBtn) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.dutyChangerBtn = dutyChangerBtn;
    this.selectedTypeLabel = selectedTypeLabel;
    this.toolTipPointer = toolTipPointer;
    this.tripManagementBtn = tripManagementBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolbarTripManagementAccessorriesViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopToolbarTripManagementAccessorriesViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, which is
    // what bind must receive. Attaching, when requested, is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_toolbar_trip_management_accessorries_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopToolbarTripManagementAccessorriesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-child error can be reported.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each lookup, so the break leaves it naming the failing view. For example,
      // a missing tripManagementBtn, the last lookup, means the four earlier ones succeeded.
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dutyChangerBtn;
      Button dutyChangerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dutyChangerBtn == null) {
        break missingId;
      }

      id = R.id.selectedTypeLabel;
      AppCompatTextView selectedTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedTypeLabel == null) {
        break missingId;
      }

      id = R.id.toolTipPointer;
      ImageView toolTipPointer = ViewBindings.findChildViewById(rootView, id);
      if (toolTipPointer == null) {
        break missingId;
      }

      id = R.id.tripManagementBtn;
      Button tripManagementBtn = ViewBindings.findChildViewById(rootView, id);
      if (tripManagementBtn == null) {
        break missingId;
      }

      return new TopToolbarTripManagementAccessorriesViewBinding((RelativeLayout) rootView,
          container, contentContainer, dutyChangerBtn, selectedTypeLabel, toolTipPointer,
          tripManagementBtn);
    }
    // The message uses the full resource name, a package-qualified id/contentContainer style
    // entry, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
