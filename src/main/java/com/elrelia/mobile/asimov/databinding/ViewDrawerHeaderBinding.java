/*
 * Binds the navigation drawer header layout, a LinearLayout root, to typed references for its
 * badges, initials container, header container and two auto-fitting text views. The inflate
 * overloads load the layout and pass the root to bind. bind requires all seven children and throws
 * on the first one it cannot find. getRoot returns the root so it can be added to a parent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

import me.grantland.widget.AutofitTextView;

public final class ViewDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so without a cast only View methods apply to it.
   */
  @NonNull
  public final View devBadge;

  @NonNull
  public final ImageView fleetEliteBadge;

  @NonNull
  public final ImageView fleetEliteBadgeNew;

  @NonNull
  public final LinearLayout initialsContainer;

  @NonNull
  public final RelativeLayout settingScreenHeaderContainer;

  /**
   * Both name fields use AutofitTextView from the grantland autofit library rather than a plain
   * TextView.
   */
  @NonNull
  public final AutofitTextView userInitials;

  @NonNull
  public final AutofitTextView userName;

  private ViewDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull View devBadge,
      @NonNull ImageView fleetEliteBadge, @NonNull ImageView fleetEliteBadgeNew,
      @NonNull LinearLayout initialsContainer,
      @NonNull RelativeLayout settingScreenHeaderContainer,
      @NonNull AutofitTextView userInitials, @NonNull AutofitTextView userName) {
    this.rootView = rootView;
    this.devBadge = devBadge;
    this.fleetEliteBadge = fleetEliteBadge;
    this.fleetEliteBadgeNew = fleetEliteBadgeNew;
    this.initialsContainer = initialsContainer;
    this.settingScreenHeaderContainer = settingScreenHeaderContainer;
    this.userInitials = userInitials;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens after inflation through
    // addView when requested.
    View root = inflater.inflate(R.layout.view_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, each setting id first. For example, with devBadge and
      // fleetEliteBadge present but fleetEliteBadgeNew absent, the third check breaks and the
      // exception names fleetEliteBadgeNew.
      id = R.id.devBadge;
      View devBadge = ViewBindings.findChildViewById(rootView, id);
      if (devBadge == null) {
        break missingId;
      }

      id = R.id.fleetEliteBadge;
      ImageView fleetEliteBadge = ViewBindings.findChildViewById(rootView, id);
      if (fleetEliteBadge == null) {
        break missingId;
      }

      id = R.id.fleetEliteBadgeNew;
      ImageView fleetEliteBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (fleetEliteBadgeNew == null) {
        break missingId;
      }

      id = R.id.initialsContainer;
      LinearLayout initialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialsContainer == null) {
        break missingId;
      }

      id = R.id.settingScreenHeaderContainer;
      RelativeLayout settingScreenHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenHeaderContainer == null) {
        break missingId;
      }

      id = R.id.userInitials;
      AutofitTextView userInitials = ViewBindings.findChildViewById(rootView, id);
      if (userInitials == null) {
        break missingId;
      }

      id = R.id.userName;
      AutofitTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every required view is non-null here, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewDrawerHeaderBinding((LinearLayout) rootView, devBadge, fleetEliteBadge,
          fleetEliteBadgeNew, initialsContainer, settingScreenHeaderContainer, userInitials,
          userName);
    }
    // Reachable only through a break, so id is always one of the seven required ids and never an
    // unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
