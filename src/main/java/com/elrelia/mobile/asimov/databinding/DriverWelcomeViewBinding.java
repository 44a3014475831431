/*
 * Binds the driver_welcome_view layout, whose root is a CardView, to fields for two text views, a
 * Lottie animation view and a guideline. Both inflate overloads end in bind. bind checks the three
 * required children in order and throws on the first one it cannot find. Only the guideline may
 * come back null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.R;

public final class DriverWelcomeViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView footerTv;

  /**
   * Null when no view with the guideline id exists below the root, so callers must check it before
   * use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView msgTV;

  @NonNull
  public final LottieAnimationView welcomeLottieAnimation;

  private DriverWelcomeViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView footerTv, @Nullable Guideline guideline,
      @NonNull AppCompatTextView msgTV, @NonNull LottieAnimationView welcomeLottieAnimation) {
    this.rootView = rootView;
    this.footerTv = footerTv;
    this.guideline = guideline;
    this.msgTV = msgTV;
    this.welcomeLottieAnimation = welcomeLottieAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverWelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverWelcomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.footerTv;
      AppCompatTextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      // The guideline is optional, so it is not checked.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.msgTV;
      AppCompatTextView msgTV = ViewBindings.findChildViewById(rootView, id);
      if (msgTV == null) {
        break missingId;
      }

      id = R.id.welcomeLottieAnimation;
      LottieAnimationView welcomeLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLottieAnimation == null) {
        break missingId;
      }

      // The root itself is cast and not looked up, so a root that is not a CardView throws
      // ClassCastException here.
      return new DriverWelcomeViewBinding((CardView) rootView, footerTv, guideline, msgTV,
          welcomeLottieAnimation);
    }
    // Example: if footerTv and msgTV are found but welcomeLottieAnimation is absent, id is left at
    // R.id.welcomeLottieAnimation and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
