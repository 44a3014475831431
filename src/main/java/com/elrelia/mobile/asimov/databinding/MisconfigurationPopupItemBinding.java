/*
 * Binds one row of the misconfiguration popup list: a ConstraintLayout root with a divider, an
 * icon and title and subtitle texts. inflate creates the row detached, adds it to parent only on
 * request, and passes it to bind, which collects the four children in order and throws a
 * NullPointerException naming the first missing id.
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

public final class MisconfigurationPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout misconfigItemContainer;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View misconfigItemDivider;

  @NonNull
  public final ImageView misconfigItemIcon;

  @NonNull
  public final AppCompatTextView misconfigItemSubtitle;

  @NonNull
  public final AppCompatTextView misconfigItemTitle;

  private MisconfigurationPopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout misconfigItemContainer, @NonNull View misconfigItemDivider,
      @NonNull ImageView misconfigItemIcon, @NonNull AppCompatTextView misconfigItemSubtitle,
      @NonNull AppCompatTextView misconfigItemTitle) {
    this.rootView = rootView;
    this.misconfigItemContainer = misconfigItemContainer;
    this.misconfigItemDivider = misconfigItemDivider;
    this.misconfigItemIcon = misconfigItemIcon;
    this.misconfigItemSubtitle = misconfigItemSubtitle;
    this.misconfigItemTitle = misconfigItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisconfigurationPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisconfigurationPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.misconfiguration_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisconfigurationPopupItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout misconfigItemContainer = (ConstraintLayout) rootView;

      // Divider, icon, subtitle and title are searched in that order; a layout missing both icon
      // and title reports only the icon, since the first break ends the search.
      id = R.id.misconfigItemDivider;
      View misconfigItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (misconfigItemDivider == null) {
        break missingId;
      }

      id = R.id.misconfigItemIcon;
      ImageView misconfigItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (misconfigItemIcon == null) {
        break missingId;
      }

      id = R.id.misconfigItemSubtitle;
      AppCompatTextView misconfigItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (misconfigItemSubtitle == null) {
        break missingId;
      }

      id = R.id.misconfigItemTitle;
      AppCompatTextView misconfigItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (misconfigItemTitle == null) {
        break missingId;
      }

      return new MisconfigurationPopupItemBinding((ConstraintLayout) rootView,
          misconfigItemContainer, misconfigItemDivider, misconfigItemIcon, misconfigItemSubtitle,
          misconfigItemTitle);
    }
    // Reached only by a break, with id still set to the view that failed; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
