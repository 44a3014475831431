/*
 * Gives typed access to the root of gr_splash_fragment_layout, a ConstraintLayout that exposes no
 * child views. inflate builds the tree and optionally attaches it. bind then wraps the root
 * without any child lookups.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

public final class GrSplashFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GrSplashFragmentLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrSplashFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrSplashFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, only layout params are taken from it until the addView below runs. The
    // one-argument overload passes null and so returns a detached root.
    View root = inflater.inflate(R.layout.gr_splash_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrSplashFragmentLayoutBinding bind(@NonNull View rootView) {
    // Since there are no child lookups, a null root is the only input rejected by name. A root
    // that is not a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrSplashFragmentLayoutBinding((ConstraintLayout) rootView);
  }
}
