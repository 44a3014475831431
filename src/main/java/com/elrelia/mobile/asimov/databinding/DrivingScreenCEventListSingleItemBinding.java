/*
 * Binds one item of the driving_screen_c_event_list_single_item layout, whose root is a
 * ConstraintLayout. Its fields are four layered ImageViews, a cooldown arc of type
 * DrivingScreenCSpeedViewArc, a name label and a state icon. Both inflate overloads end in bind,
 * which looks up seven children in a fixed order and throws on the first one that is missing.
 * container is the root itself, so it and getRoot return the same object.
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
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCSpeedViewArc;

public final class DrivingScreenCEventListSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleBG;

  @NonNull
  public final ImageView circleFlare;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ImageView circleRing;

  /**
   * Alias of rootView. It is taken from the root passed to bind and never looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrivingScreenCSpeedViewArc cooldownArc;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView stateIcon;

  private DrivingScreenCEventListSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleBG, @NonNull ImageView circleFlare, @NonNull ImageView circleIcon,
      @NonNull ImageView circleRing, @NonNull ConstraintLayout container,
      @NonNull DrivingScreenCSpeedViewArc cooldownArc, @NonNull AppCompatTextView name,
      @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.circleBG = circleBG;
    this.circleFlare = circleFlare;
    this.circleIcon = circleIcon;
    this.circleRing = circleRing;
    this.container = container;
    this.cooldownArc = cooldownArc;
    this.name = name;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCEventListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout params from a parent are applied to the
    // item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCEventListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the view is not attached twice when
    // attachToParent is true. Attaching is done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.driving_screen_c_event_list_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCEventListSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circleBG;
      ImageView circleBG = ViewBindings.findChildViewById(rootView, id);
      if (circleBG == null) {
        break missingId;
      }

      id = R.id.circleFlare;
      ImageView circleFlare = ViewBindings.findChildViewById(rootView, id);
      if (circleFlare == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circleRing;
      ImageView circleRing = ViewBindings.findChildViewById(rootView, id);
      if (circleRing == null) {
        break missingId;
      }

      // The cast runs only after the four circle lookups succeed. A root of the wrong type
      // therefore fails with ClassCastException only when those children exist; otherwise the
      // missing-view error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Example: if circleBG through circleRing exist but cooldownArc does not, the break below
      // leaves id at R.id.cooldownArc, and the exception names that id.
      id = R.id.cooldownArc;
      DrivingScreenCSpeedViewArc cooldownArc = ViewBindings.findChildViewById(rootView, id);
      if (cooldownArc == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      return new DrivingScreenCEventListSingleItemBinding((ConstraintLayout) rootView, circleBG,
          circleFlare, circleIcon, circleRing, container, cooldownArc, name, stateIcon);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
