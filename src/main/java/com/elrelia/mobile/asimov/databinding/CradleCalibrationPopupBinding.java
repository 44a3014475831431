/*
 * Holds typed references to the views of the cradle_calibration_popup layout: close icon, title,
 * message, error text, positive button, Lottie animation and a CircularProgressBar. inflate builds
 * the view tree and passes its root to bind. bind looks up seven child ids in a fixed order and
 * constructs the binding only if each one is found. Otherwise it throws, naming the first missing
 * id. Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.CircularProgressBar;

/**
 * View binding for the layout cradle_calibration_popup.
 */
@SuppressWarnings("all")
public final class CradleCalibrationPopupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers the layout's container without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cradlePopupX;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final LottieAnimationView lottieCradle;

  @NonNull
  public final AppCompatTextView popupMessage;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  /**
   * Despite its name, this field holds the custom CircularProgressBar, not an
   * android.widget.Spinner.
   */
  @NonNull
  public final CircularProgressBar spinner;

  private CradleCalibrationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cradlePopupX, @NonNull AppCompatTextView errorMessage,
      @NonNull LottieAnimationView lottieCradle, @NonNull AppCompatTextView popupMessage,
      @NonNull AppCompatButton popupPositiveBtn, @NonNull AppCompatTextView popupTitle,
      @NonNull CircularProgressBar spinner) {
    this.rootView = rootView;
    this.cradlePopupX = cradlePopupX;
    this.errorMessage = errorMessage;
    this.lottieCradle = lottieCradle;
    this.popupMessage = popupMessage;
    this.popupPositiveBtn = popupPositiveBtn;
    this.popupTitle = popupTitle;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CradleCalibrationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CradleCalibrationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does that. This way
    // bind always receives the popup's own root rather than the parent.
    View root = inflater.inflate(R.layout.cradle_calibration_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CradleCalibrationPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    missingId: {
      // The first failed lookup decides the message. For example, if both popupTitle and spinner
      // are missing, only popupTitle is reported.
      id = R.id.cradlePopupX;
      ImageView cradlePopupX = ViewBindings.findChildViewById(rootView, id);
      if (cradlePopupX == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.lottieCradle;
      LottieAnimationView lottieCradle = ViewBindings.findChildViewById(rootView, id);
      if (lottieCradle == null) {
        break missingId;
      }

      id = R.id.popupMessage;
      AppCompatTextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.popupPositiveBtn;
      AppCompatButton popupPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupPositiveBtn == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      CircularProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Another root type would
      // throw a ClassCastException here, even after every child was found.
      return new CradleCalibrationPopupBinding((RelativeLayout) rootView, cradlePopupX, errorMessage, lottieCradle, popupMessage, popupPositiveBtn, popupTitle, spinner);
    }
    // id still holds the value set just before the failed lookup. The resource name gives that id
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
