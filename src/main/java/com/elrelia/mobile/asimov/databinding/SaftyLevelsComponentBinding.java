/*
 * Gives typed access to the root LinearLayout of the safety-levels component layout, and binds no
 * child views. Both inflate overloads inflate the layout and then pass the view to bind. Callers
 * that already hold an inflated view call bind directly. bind stores the same root object in both
 * fields.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

/**
 * A view binding class for the layout resource {@code safty_levels_component.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class SaftyLevelsComponentBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it with the same object as rootView, so the two fields never differ.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final LinearLayout rootView;

  private SaftyLevelsComponentBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SaftyLevelsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaftyLevelsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; the parent only supplies layout params. Attaching
    // happens on the next step, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.safty_levels_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaftyLevelsComponentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new SaftyLevelsComponentBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
