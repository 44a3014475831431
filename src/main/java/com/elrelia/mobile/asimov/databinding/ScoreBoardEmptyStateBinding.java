/*
 * Wraps the root LinearLayout of the score board empty-state layout. Callers get typed access to
 * the root and to no child views. The inflate overloads inflate detached and attach on request,
 * then hand the view to bind, which casts and wraps it.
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
 * A view binding class for the layout resource {@code score_board_empty_state.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class ScoreBoardEmptyStateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ScoreBoardEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBoardEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout_ attributes of the XML root
    // against, so those are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBoardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_board_empty_state, parent, false);
    // Adding the view by hand keeps the detached inflation above. A null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBoardEmptyStateBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, rather than later inside a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScoreBoardEmptyStateBinding((LinearLayout) rootView);
  }
}
