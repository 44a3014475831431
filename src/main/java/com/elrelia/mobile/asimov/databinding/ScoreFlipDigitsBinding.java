/*
 * Binds the flip-digit row layout. Its root LinearLayout is also the container that callers fill.
 * bind does no child lookups, so the binding only exposes the root under two names. The inflate
 * overloads end in bind.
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
 * A view binding class for the layout resource {@code score_flip_digits.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class ScoreFlipDigitsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so views added
   * here are added to the root itself.
   */
  @NonNull public final LinearLayout container;

  private ScoreFlipDigitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreFlipDigitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreFlipDigitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the attach choice below stays with the caller. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.score_flip_digits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreFlipDigitsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast, like the one on the next line, throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new ScoreFlipDigitsBinding((LinearLayout) rootView, container);
  }
}
