/*
 * Binds R.layout.rankboard_empty_state, whose root is a LinearLayout and which exposes no child
 * views, so the binding only wraps and returns that root.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelia.mobile.asimov.R;

public final class RankboardEmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  private RankboardEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankboardEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankboardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root and not parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.rankboard_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RankboardEmptyStateBinding.bind(root);
  }

  @NonNull
  public static RankboardEmptyStateBinding bind(@NonNull View rootView) {
    // The only check bind makes: null is rejected with a NullPointerException named rootView, and
    // a root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RankboardEmptyStateBinding((LinearLayout) rootView);
  }
}
