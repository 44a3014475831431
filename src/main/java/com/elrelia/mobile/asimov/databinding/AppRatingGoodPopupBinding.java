/*
 * Holds typed references to the views of the app_rating_good_popup layout so callers can reach the
 * rating bar, messages and buttons without their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind resolves each of eight required child ids in a fixed
 * order and wraps them, with the root, in one immutable instance. If any id cannot be found, bind
 * throws instead of returning a partial binding.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class AppRatingGoodPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatTextView mainMsg;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView subMsg;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final ImageView topCancel;

  @NonNull
  public final View view6;

  /**
   * Private, so an instance exists only after bind has found every child; all fields are final and
   * never change afterwards.
   */
  private AppRatingGoodPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull ImageView imageView3,
      @NonNull AppCompatTextView mainMsg, @NonNull SimpleRatingBar ratingBar,
      @NonNull AppCompatTextView subMsg, @NonNull AppCompatTextView submitBtn,
      @NonNull ImageView topCancel, @NonNull View view6) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageView3 = imageView3;
    this.mainMsg = mainMsg;
    this.ratingBar = ratingBar;
    this.subMsg = subMsg;
    this.submitBtn = submitBtn;
    this.topCancel = topCancel;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingGoodPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingGoodPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent, which is what bind must receive; parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_rating_good_popup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingGoodPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // Lookups run in declaration order, so when several views are missing the exception names
      // cancelBtn first, then imageView3, and so on.
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mainMsg;
      AppCompatTextView mainMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subMsg;
      AppCompatTextView subMsg = ViewBindings.findChildViewById(rootView, id);
      if (subMsg == null) {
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

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException, but only after all children were found.
      return new AppRatingGoodPopupBinding((ConstraintLayout) rootView, cancelBtn, imageView3,
          mainMsg, ratingBar, subMsg, submitBtn, topCancel, view6);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
