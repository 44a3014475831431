/*
 * Binds the cradle_calibration_screen_layout views to typed fields under a CardView root:
 * calibrate button, title, description, error title, Lottie animation, progress bar and close
 * icon. inflate creates the tree without letting the inflater attach it. It then optionally adds
 * the tree to the parent and passes the root to bind. bind resolves seven ids one after another
 * and builds the instance only when all exist. Otherwise it throws with the name of the first one
 * missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.CircularProgressBar;

/**
 * View binding for the layout cradle_calibration_screen_layout.
 */
@SuppressWarnings("all")
public final class CradleCalibrationScreenLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers can use card APIs directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton calibrateButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final LottieAnimationView lottieCradle;

  /**
   * Holds a CircularProgressBar, not a platform Spinner widget.
   */
  @NonNull
  public final CircularProgressBar spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView xToClose;

  private CradleCalibrationScreenLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton calibrateButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView errorTitle, @NonNull LottieAnimationView lottieCradle,
      @NonNull CircularProgressBar spinner, @NonNull AppCompatTextView title,
      @NonNull ImageView xToClose) {
    this.rootView = rootView;
    this.calibrateButton = calibrateButton;
    this.description = description;
    this.errorTitle = errorTitle;
    this.lottieCradle = lottieCradle;
    this.spinner = spinner;
    this.title = title;
    this.xToClose = xToClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CradleCalibrationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CradleCalibrationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself. With true, the inflater would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.cradle_calibration_screen_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CradleCalibrationScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    missingId: {
      // The order matters only for reporting: the first null lookup breaks out, so later ids are
      // never checked.
      id = R.id.calibrateButton;
      AppCompatButton calibrateButton = ViewBindings.findChildViewById(rootView, id);
      if (calibrateButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.lottieCradle;
      LottieAnimationView lottieCradle = ViewBindings.findChildViewById(rootView, id);
      if (lottieCradle == null) {
        break missingId;
      }

      id = R.id.spinner;
      CircularProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xToClose;
      ImageView xToClose = ViewBindings.findChildViewById(rootView, id);
      if (xToClose == null) {
        break missingId;
      }

      // The card cast runs after all the lookups. A layout with a different root type therefore
      // fails here with a ClassCastException instead of the missing-view error.
      return new CradleCalibrationScreenLayoutBinding((CardView) rootView, calibrateButton,
          description, errorTitle, lottieCradle, spinner, title, xToClose);
    }
    // Maps the id of the failed lookup to a package:type/entry string, so the exception names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
