/*
 * Binds the app rating popup layout, whose root is a ScrollView, exposing its message text, text
 * input, submit and cancel controls, two images and a plain View. inflate routes through bind;
 * bind checks seven IDs in field order and builds the binding only when all are found, so callers
 * can use every field without null checks.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class AppRatingEvilPopupBinding implements ViewBinding {
  /**
   * A ScrollView lets the popup content scroll when it is taller than the space available; it
   * accepts one direct child, so every bound view sits inside that child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * cancelBtn and submitBtn are AppCompatTextView rather than Button, and this class sets no click
   * listeners, so their behaviour comes entirely from what the caller attaches.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the EditText only; its text is read from the widget when needed and is not copied into
   * this binding.
   */
  @NonNull
  public final EditText inputET;

  @NonNull
  public final AppCompatTextView mainMsg;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final ImageView topCancel;

  @NonNull
  public final View view6;

  private AppRatingEvilPopupBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull ImageView imageView3,
      @NonNull EditText inputET, @NonNull AppCompatTextView mainMsg,
      @NonNull AppCompatTextView submitBtn, @NonNull ImageView topCancel, @NonNull View view6) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageView3 = imageView3;
    this.inputET = inputET;
    this.mainMsg = mainMsg;
    this.submitBtn = submitBtn;
    this.topCancel = topCancel;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingEvilPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingEvilPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the ScrollView root that bind
    // casts, not the parent.
    View root = inflater.inflate(R.layout.app_rating_evil_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingEvilPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so a layout lacking both cancelBtn and submitBtn reports
      // cancelBtn, the first checked.
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.inputET;
      EditText inputET = ViewBindings.findChildViewById(rootView, id);
      if (inputET == null) {
        break missingId;
      }

      id = R.id.mainMsg;
      AppCompatTextView mainMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topCancel;
      ImageView topCancel = ViewBindings.findChildViewById(rootView, id);
      if (topCancel == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The ScrollView cast is the last step, so a root of another type fails with
      // ClassCastException only after all seven lookups pass.
      return new AppRatingEvilPopupBinding((ScrollView) rootView, cancelBtn, imageView3, inputET,
          mainMsg, submitBtn, topCancel, view6);
    }
    // Reached only from a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
