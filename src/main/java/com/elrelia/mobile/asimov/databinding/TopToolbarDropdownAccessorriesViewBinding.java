/*
 * Binds the toolbar dropdown accessories layout: a RelativeLayout root holding a tab layout, three
 * buttons, two labels, a pointer image and a button container. bind looks up eight children by id
 * and takes the root itself as container, so container and getRoot are the same view. The first
 * child that cannot be found stops the binding with an exception naming its id, so a returned
 * binding has all fields set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;

public final class TopToolbarDropdownAccessorriesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button dvirForm;

  @NonNull
  public final TextView journeyLabel;

  @NonNull
  public final Button safeJourney;

  @NonNull
  public final TextView selectedViewLabel;

  @NonNull
  public final Button startTrip;

  @NonNull
  public final ImageView topArrowPointer;

  /**
   * TabLayout comes from the Material Components library, so the layout needs that dependency to
   * inflate.
   */
  @NonNull
  public final TabLayout topToolbarAccessoriesTabLayout;

  private TopToolbarDropdownAccessorriesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull RelativeLayout container,
      @NonNull Button dvirForm, @NonNull TextView journeyLabel, @NonNull Button safeJourney,
      @NonNull TextView selectedViewLabel, @NonNull Button startTrip,
      @NonNull ImageView topArrowPointer, @NonNull TabLayout topToolbarAccessoriesTabLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.dvirForm = dvirForm;
    this.journeyLabel = journeyLabel;
    this.safeJourney = safeJourney;
    this.selectedViewLabel = selectedViewLabel;
    this.startTrip = startTrip;
    this.topArrowPointer = topArrowPointer;
    this.topToolbarAccessoriesTabLayout = topToolbarAccessoriesTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolbarDropdownAccessorriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopToolbarDropdownAccessorriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind expects.
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.top_toolbar_dropdown_accessorries_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopToolbarDropdownAccessorriesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is updated before each one, so the error path always
    // reports the view that failed. For example, if dvirForm is missing, buttonContainer was
    // found, the message names dvirForm, and no later view is searched.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Placed between lookups, this cast throws ClassCastException after buttonContainer has
      // already been found if the root is not a RelativeLayout. It has no null check because it
      // reuses rootView rather than searching.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dvirForm;
      Button dvirForm = ViewBindings.findChildViewById(rootView, id);
      if (dvirForm == null) {
        break missingId;
      }

      id = R.id.journeyLabel;
      TextView journeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyLabel == null) {
        break missingId;
      }

      id = R.id.safeJourney;
      Button safeJourney = ViewBindings.findChildViewById(rootView, id);
      if (safeJourney == null) {
        break missingId;
      }

      id = R.id.selectedViewLabel;
      TextView selectedViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewLabel == null) {
        break missingId;
      }

      id = R.id.startTrip;
      Button startTrip = ViewBindings.findChildViewById(rootView, id);
      if (startTrip == null) {
        break missingId;
      }

      id = R.id.topArrowPointer;
      ImageView topArrowPointer = ViewBindings.findChildViewById(rootView, id);
      if (topArrowPointer == null) {
        break missingId;
      }

      id = R.id.topToolbarAccessoriesTabLayout;
      TabLayout topToolbarAccessoriesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarAccessoriesTabLayout == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding root and once as container.
      return new TopToolbarDropdownAccessorriesViewBinding((RelativeLayout) rootView,
          buttonContainer, container, dvirForm, journeyLabel, safeJourney, selectedViewLabel,
          startTrip, topArrowPointer, topToolbarAccessoriesTabLayout);
    }
    // getResources is read from the root view, so the name comes from the resources of the context
    // that inflated it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
