/*
 * Binds the new_driving_screen_c_popup_dialog layout: a ConstraintLayout root holding two text
 * views, a close button and two images. inflate loads the layout and hands the root to bind, which
 * looks up five children by id and builds the instance. The root itself is also exposed as
 * relativeLayout4, so that field and getRoot() return the same object.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class NewDrivingScreenCPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView contentImage;

  /**
   * Same object as rootView, assigned from a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final ImageView threePhones;

  private NewDrivingScreenCPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull ImageButton closeButton, @NonNull ImageView contentImage,
      @NonNull ConstraintLayout relativeLayout4, @NonNull ImageView threePhones) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
    this.relativeLayout4 = relativeLayout4;
    this.threePhones = threePhones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDrivingScreenCPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrivingScreenCPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent then adds the
    // view once and requires a non-null parent.
    View root = inflater.inflate(R.layout.new_driving_screen_c_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrivingScreenCPopupDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // No lookup is made for relativeLayout4 because it is the root itself. The cast runs before
      // threePhones is checked, so a root that is not a ConstraintLayout throws ClassCastException
      // even when threePhones is missing.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.threePhones;
      ImageView threePhones = ViewBindings.findChildViewById(rootView, id);
      if (threePhones == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so relativeLayout4
      // and getRoot() are identical.
      return new NewDrivingScreenCPopupDialogBinding((ConstraintLayout) rootView,
          appCompatTextView, appCompatTextView2, closeButton, contentImage, relativeLayout4,
          threePhones);
    }
    // id names whichever lookup broke out; the relativeLayout4 step never assigns id, so it can
    // never be the one reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
