/*
 * Gives typed access to the six child views of the cradle_setup layout under its ConstraintLayout
 * root: title, description, error title, Lottie animation, progress bar and close icon. Both
 * inflate overloads end in bind. bind finds each child by id in a fixed order and throws on the
 * first one absent. A constructed binding therefore always holds non-null views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.CircularProgressBar;

public final class CradleSetupBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ConstraintLayout, with no cast needed by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final LottieAnimationView lottieCradle;

  /**
   * A CircularProgressBar found under the spinner id, not a platform Spinner.
   */
  @NonNull
  public final CircularProgressBar spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView xToClose;

  private CradleSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView errorTitle,
      @NonNull LottieAnimationView lottieCradle, @NonNull CircularProgressBar spinner,
      @NonNull AppCompatTextView title, @NonNull ImageView xToClose) {
    this.rootView = rootView;
    this.description = description;
    this.errorTitle = errorTitle;
    this.lottieCradle = lottieCradle;
    this.spinner = spinner;
    this.title = title;
    this.xToClose = xToClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CradleSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root standalone and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CradleSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind needs for its cast. A parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.cradle_setup, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CradleSetupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    missingId: {
      // The first missing view wins. For example, if lottieCradle and xToClose are both absent,
      // the exception names only lottieCradle.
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

      // The cast assumes the layout root is a ConstraintLayout. It is reached only after all six
      // lookups succeed.
      return new CradleSetupBinding((ConstraintLayout) rootView, description, errorTitle,
          lottieCradle, spinner, title, xToClose);
    }
    // Turns the id of the failed lookup into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
