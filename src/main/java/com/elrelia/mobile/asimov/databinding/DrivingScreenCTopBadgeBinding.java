/*
 * Binds the driving_screen_c_top_badge layout, whose root is a ConstraintLayout, to five
 * ImageViews. Both inflate overloads end in bind. bind checks each child in order and throws a
 * NullPointerException that names the first missing id, so a binding it returns has all five views
 * set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DrivingScreenCTopBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeBG;

  @NonNull
  public final ImageView badgeBgBg;

  @NonNull
  public final ImageView badgeFlare;

  @NonNull
  public final ImageView badgeIcn;

  @NonNull
  public final ImageView badgeRing;

  private DrivingScreenCTopBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeBG, @NonNull ImageView badgeBgBg, @NonNull ImageView badgeFlare,
      @NonNull ImageView badgeIcn, @NonNull ImageView badgeRing) {
    this.rootView = rootView;
    this.badgeBG = badgeBG;
    this.badgeBgBg = badgeBgBg;
    this.badgeFlare = badgeFlare;
    this.badgeIcn = badgeIcn;
    this.badgeRing = badgeRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCTopBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the badge root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCTopBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.driving_screen_c_top_badge, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCTopBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if badgeBG and badgeBgBg are found but badgeFlare is not, the break leaves id at
      // R.id.badgeFlare, and badgeIcn and badgeRing are never looked up.
      id = R.id.badgeBG;
      ImageView badgeBG = ViewBindings.findChildViewById(rootView, id);
      if (badgeBG == null) {
        break missingId;
      }

      id = R.id.badgeBgBg;
      ImageView badgeBgBg = ViewBindings.findChildViewById(rootView, id);
      if (badgeBgBg == null) {
        break missingId;
      }

      id = R.id.badgeFlare;
      ImageView badgeFlare = ViewBindings.findChildViewById(rootView, id);
      if (badgeFlare == null) {
        break missingId;
      }

      id = R.id.badgeIcn;
      ImageView badgeIcn = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcn == null) {
        break missingId;
      }

      id = R.id.badgeRing;
      ImageView badgeRing = ViewBindings.findChildViewById(rootView, id);
      if (badgeRing == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DrivingScreenCTopBadgeBinding((ConstraintLayout) rootView, badgeBG, badgeBgBg,
          badgeFlare, badgeIcn, badgeRing);
    }
    // id is always one of the five ids assigned above, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
