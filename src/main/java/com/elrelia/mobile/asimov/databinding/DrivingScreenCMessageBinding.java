/*
 * Binds the driving_screen_c_message layout, whose root is a ConstraintLayout, to a CardView, a
 * ConstraintLayout inside the card, an icon and a text view. The inflate overloads hand the
 * inflated view to bind. bind finds the four children in order and throws on the first one that is
 * missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DrivingScreenCMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cardInnerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView messageCV;

  @NonNull
  public final AppCompatTextView text;

  private DrivingScreenCMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardInnerLayout, @NonNull ImageView icon,
      @NonNull CardView messageCV, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardInnerLayout = cardInnerLayout;
    this.icon = icon;
    this.messageCV = messageCV;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driving_screen_c_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardInnerLayout;
      ConstraintLayout cardInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInnerLayout == null) {
        break missingId;
      }

      // Example: with cardInnerLayout present but icon absent, the break below leaves id at
      // R.id.icon, and the message names the icon view.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageCV;
      CardView messageCV = ViewBindings.findChildViewById(rootView, id);
      if (messageCV == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DrivingScreenCMessageBinding((ConstraintLayout) rootView, cardInnerLayout, icon,
          messageCV, text);
    }
    // getResourceName converts id into its full package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
